// A stand-in for the DiskCache library (cache.core.disk.local), written from its caller
// (util/LoginUtil): texts and Serializable objects kept in files under the app's cache folder,
// each for a lifetime in seconds; an expired entry reads as null.
package cache.core.disk.local;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class DiskCache {
    private static DiskCache sInstance;
    private final File mDir;

    private DiskCache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static synchronized DiskCache get(Context context) {
        if (sInstance == null) {
            sInstance = new DiskCache(new File(context.getCacheDir(), "DiskCache"));
        }
        return sInstance;
    }

    private File file(String key) {
        return new File(mDir, Integer.toHexString(key.hashCode()) + "-" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    /** The file holds the expiry time in milliseconds, then the value's bytes. */
    private void put(String key, byte[] value, int saveSeconds) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(System.currentTimeMillis() + saveSeconds * 1000L);
            out.write(value);
        } catch (IOException e) {
            file(key).delete();
        }
    }

    private byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readLong() < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            byte[] value = new byte[(int) file.length() - 8];
            in.readFully(value);
            return value;
        } catch (IOException e) {
            return null;
        }
    }

    public void putString(String key, String value, int saveSeconds) {
        put(key, value.getBytes(StandardCharsets.UTF_8), saveSeconds);
    }

    public void putObject(String key, Serializable value, int saveSeconds) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        put(key, bytes.toByteArray(), saveSeconds);
    }

    public String getAsString(String key) {
        byte[] value = read(key);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }
}

/*
 * Saves an OkHttp download to a file and reports progress, success or failure through three
 * abstract hooks that subclasses implement. OkHttp calls onFailure or onResponse off the main
 * thread. Success and failure are posted to a main-looper Handler, and so is a ProgressUpdate for
 * each chunk. onResponse hands the response to saveFile, which writes the body chunk by chunk, and
 * then posts success or failure.
 */
package com.example.nyapp.data;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class FileCallBack implements Callback {
    /**
     * 目标文件存储的文件夹路径
     */
    private String destFileDir;
    /**
     * 目标文件存储的文件名
     */
    private String destFileName;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onError(Call call, Exception e);

    public abstract void inProgress(float progress, long total);

    public abstract void onSuccess(File file);

    private void notifyFailure(Call call, IOException e) {
        onError(call, e);

    }

    private void notifySuccess(File file) {
        onSuccess(file);

    }

    private void notifyProgress(long byteWritten, long contentLength) {
        // Fraction of bytes written, for example 1024 of 4096 gives 0.25; the 1.0f makes this
        // float division, so a total of 0 yields Infinity or NaN rather than an exception.
        inProgress(byteWritten * 1.0f / contentLength, contentLength);

    }

    @Override
    public void onFailure(Call call, final IOException e) {
        mHandler.post(() -> notifyFailure(call, e));
    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // An error status or a failed write is reported as a failure, not saved as the file
        try {
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("download failed: HTTP " + response.code());
            }
            File file = saveFile(response);
            mHandler.post(() -> notifySuccess(file));
        } catch (IOException e) {
            mHandler.post(() -> notifyFailure(call, e));
        }
    }

    public File saveFile(Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {

            is = response.body().byteStream();
            // OkHttp's contentLength() is -1 when the server sends no length, and that value is
            // passed on as the progress total.
            long total = response.body().contentLength();
            long sum = 0;

            File dir = new File(destFileDir);
            if (!dir.exists()) {
                // If the folder still cannot be created, the FileOutputStream constructor below
                // throws FileNotFoundException, which onResponse reports through onError.
                dir.mkdirs();
            }
            File file = new File(dir, destFileName);
            // Opening the stream this way overwrites any existing file with the same name.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);

                // One update is posted per read, carrying the running byte count and the total, so
                // a large body queues many messages on the main thread.
                mHandler.post(new ProgressUpdate(this,sum,total));

            }
            fos.flush();
            return file;
        } finally {
            // Close errors are swallowed so they cannot replace the returned file or an exception
            // already leaving the try block.
            try {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
    }

    public void reportProgress(long sum, long total) {
        notifyProgress(sum, total);
    }
}

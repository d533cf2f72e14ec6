/*
 * Returns ANDROID_ID when the system gives a non-empty one; otherwise it creates a random UUID
 * once, keeps it in the NYAPP preferences and reuses it.
 */
package com.example.nyapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** 设备标识：ANDROID_ID，取不到时用首次生成并保存的 UUID */
public class DeviceIdFactory {
    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        SharedPreferences prefs = context.getSharedPreferences("NYAPP", Context.MODE_PRIVATE);
        id = prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the value, so an immediate second call reads the same UUID.
            prefs.edit().putString("deviceId", id).apply();
        }
        return id;
    }
}

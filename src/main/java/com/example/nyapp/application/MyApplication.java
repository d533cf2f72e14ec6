/*
 * Sets up process-wide state at application start: an application Context, the installed version
 * code and a release/debug flag, all kept in static fields for other code to read. It also
 * registers the Android log adapter for Logger.
 */
package com.example.nyapp.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class MyApplication extends Application {
    /**
     * Application context, set in onCreate; other classes pass it where a Context is needed
     * without holding an activity.
     */
    public static Context sContext;
    /** 版本号，随每个请求发给服务器 */
    public static int sVersionCode;
    /** true: 正式版（不打日志） */
    public static boolean sVersionType;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        try {
            // Falls back to 0 if the package's own info cannot be found.
            sVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            sVersionCode = 0;
        }
        // Release means the manifest's debuggable flag is clear; a debuggable build gives false.
        sVersionType = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}

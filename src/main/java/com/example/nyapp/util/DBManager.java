/*
 * Holds one open helper for nyapp.db per process, created lazily under double-checked locking; the
 * volatile field lets other threads see a fully built instance.
 */
package com.example.nyapp.util;

import android.content.Context;

import com.example.nyapp.greendao.DaoMaster;
import com.example.nyapp.greendao.DaoSession;

/**
 * greenDAO数据库管理类（单例）
 */
public class DBManager {
    private final static String DB_NAME = "nyapp.db";
    private static volatile DBManager mInstance;
    private DaoMaster.DevOpenHelper mOpenHelper;

    private DBManager(Context context) {
        mOpenHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
    }

    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    // Stores the application context so the singleton does not hold an Activity;
                    // any context passed after the first call is ignored.
                    mInstance = new DBManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    //获取可写数据库的会话
    public DaoSession getWriteDaoSession() {
        // Each call builds a new DaoMaster and session, so separate calls do not share an identity
        // scope.
        DaoMaster daoMaster = new DaoMaster(mOpenHelper.getWritableDb());
        return daoMaster.newSession();
    }
}

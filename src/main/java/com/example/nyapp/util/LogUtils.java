/*
 * Wraps the Logger library so that every message is dropped while MyApplication.sVersionType is
 * true. Each call reads the flag again, so a change to it applies to the next log call. The
 * one-argument methods log with Logger's default tag. The two-argument methods first set a tag
 * with Logger.t(tag), which applies only to the call chained after it.
 */
package com.example.nyapp.util;

import com.example.nyapp.application.MyApplication;
import com.orhanobut.logger.Logger;

public class LogUtils {

    // -----------------日志输出--------------------------------
    public static void d(String msg) {
        // The flag is true when logging is off, so only the false case reaches Logger.
        if (!MyApplication.sVersionType){
            Logger.d(msg);
        }
    }

    public static void e(String msg) {
        if (!MyApplication.sVersionType){
            Logger.e(msg);
        }
    }

    public static void i(String msg) {
        if (!MyApplication.sVersionType){
            Logger.i(msg);
        }
    }

    public static void v(String msg) {
        if (!MyApplication.sVersionType){
            Logger.v(msg);
        }
    }

    public static void w(String msg) {
        if (!MyApplication.sVersionType){
            Logger.w(msg);
        }
    }

    public static void d(String tag, String msg) {
        if (!MyApplication.sVersionType){
            // The tag is passed per call and is not kept for later messages.
            Logger.t(tag).d(msg);
        }
    }

    public static void e(String tag, String msg) {
        if (!MyApplication.sVersionType){
            Logger.t(tag).e(msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!MyApplication.sVersionType){
            Logger.t(tag).i(msg);
        }
    }

    public static void v(String tag, String msg) {
        if (!MyApplication.sVersionType){
            Logger.t(tag).v(msg);
        }
    }

    public static void w(String tag, String msg) {
        if (!MyApplication.sVersionType){
            Logger.t(tag).w(msg);
        }
    }

}

/*
 * Returns the current epoch time in milliseconds, a value that does not depend on time zone.
 */
package com.example.nyapp.util;

public class MyDateUtils {
    /** 当前的格林尼治时间戳（毫秒） */
    public static long getGMTime2() {
        return System.currentTimeMillis();
    }
}

/*
 * Hands out one shared Gson instance, which works because Gson is thread-safe.
 */
package com.example.nyapp.util;

import com.google.gson.Gson;

/** 全局共用的 Gson */
public class GsonUtils {
    private static final Gson sGson = new Gson();

    public static Gson getInstance() {
        return sGson;
    }
}

/*
 * Wraps Glide.with for an activity and casts the returned request manager to GlideRequests for
 * MyGlideUtils' loads.
 */
package com.example.nyapp.util.img;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide生成的入口，with()得到的请求管理器都是GlideRequests
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}

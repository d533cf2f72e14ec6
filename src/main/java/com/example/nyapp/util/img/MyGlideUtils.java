/*
 * Static helpers that start a Glide load into an ImageView through GlideApp, each request tied to
 * the activity passed in. The variants load a URL, a resource id, a URL left untransformed, or a
 * GIF resource with a set loop count.
 */
package com.example.nyapp.util.img;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载工具类
 */
public class MyGlideUtils {

    //加载网络图片
    public static void loadImage(Activity activity, String url, ImageView imageView) {
        GlideApp.with(activity).load(url).into(imageView);
    }

    //加载本地资源图片
    public static void loadImage(Activity activity, int resId, ImageView imageView) {
        GlideApp.with(activity).load(resId).into(imageView);
    }

    //加载原图，不按ImageView的scaleType裁剪
    public static void loadNativeImage(Activity activity, String url, ImageView imageView) {
        // dontTransform skips the fit or crop Glide would otherwise choose from the ImageView's
        // scaleType.
        GlideApp.with(activity).load(url).dontTransform().into(imageView);
    }

    //加载GIF，播放loopCount次
    public static void loadGifImage(Activity activity, int resId, final int loopCount, ImageView imageView) {
        // asGif makes the load decode to a GifDrawable, the type the listener needs for
        // setLoopCount.
        GlideApp.with(activity).asGif().load(resId).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // The count is set before Glide hands the drawable to the ImageView; returning
                // false lets Glide set and start it as usual.
                resource.setLoopCount(loopCount);
                return false;
            }
        }).into(imageView);
    }
}

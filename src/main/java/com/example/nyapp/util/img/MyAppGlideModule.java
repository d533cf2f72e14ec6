package com.example.nyapp.util.img;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的Glide模块，GlideApp、GlideRequests、GlideRequest、GlideOptions由它生成
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}

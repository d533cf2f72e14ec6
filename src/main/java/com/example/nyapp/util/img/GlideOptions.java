/*
 * Request options subclass whose apply override only narrows the return type, so merging other
 * options into it still yields GlideOptions rather than plain RequestOptions.
 */
package com.example.nyapp.util.img;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide生成的请求配置，GlideRequests保存的默认配置都是这个类型
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }
}

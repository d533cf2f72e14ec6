/*
 * RecyclerView divider subclass that keeps the context so setDivider can load a drawable by
 * resource id and pass it to setDrawable.
 */
package com.example.nyapp.view;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/** 列表分隔线，分隔线图片用资源 id 给出 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    private final Context mContext;

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
        this.mContext = context;
    }

    public void setDivider(@DrawableRes int drawableRes) {
        setDrawable(ContextCompat.getDrawable(mContext, drawableRes));
    }
}

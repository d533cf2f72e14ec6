/*
 * Uses a caller-built view as the whole dialog content under the CustomDialog style; the caller
 * still has to call show.
 */
package com.example.nyapp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.nyapp.R;

/** 以给定视图为内容的透明背景对话框 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, View view) {
        super(context, R.style.CustomDialog);
        setContentView(view);
    }
}

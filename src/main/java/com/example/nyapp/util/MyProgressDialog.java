/*
 * Shows one app-wide loading dialog with an animated icon and dismisses it on demand. The single
 * static field is shared by show and cancel: show builds a dialog only when none is showing, and
 * cancel dismisses it and drops the reference.
 */
package com.example.nyapp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.example.nyapp.R;

public class MyProgressDialog {
    /**
     * The static field holds the dialog, and through it the context it was built with, until
     * cancel runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomDialog sProgressDialog;

    public static void cancel() {
        if (sProgressDialog == null) {
            return;
        }
        if (sProgressDialog.isShowing()) {
            sProgressDialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so the next show builds a
        // fresh one.
        sProgressDialog = null;
    }

    private static void createProgressDialog(Context context, boolean isCancel) {
        // A show call made while a dialog is visible is ignored, even if its isCancel value
        // differs.
        if (sProgressDialog != null && sProgressDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_progress_dialog, null);
        //加载动画
        ImageView ivLoading = view.findViewById(R.id.iv_loading);
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        ivLoading.setAnimation(loadAnimation);

        sProgressDialog = new CustomDialog(context, view);
        sProgressDialog.setCancelable(isCancel);
        sProgressDialog.show();
    }

    public static void show(Context context, boolean isCancel) {
        createProgressDialog(context, isCancel);
    }
}

/*
 * Builds a loading dialog by inflating the progress layout, attaching the loading animation to its
 * image view, and wrapping that view in a CustomDialog whose cancelability the caller chooses.
 */
package com.example.nyapp.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.example.nyapp.R;

public class LoadDialog {

    public static CustomDialog createDialog(Context context, boolean cancelable) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_progress_dialog, null);
        ImageView imageView = view.findViewById(R.id.iv_loading);

        //装载自定义加载动画
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.loading_animation);

        // The animation is only attached here, not started, and it runs once the dialog draws the
        // view.
        imageView.setAnimation(operatingAnim);


        CustomDialog customProgressDialog = new CustomDialog(context, view);

        customProgressDialog.setCancelable(cancelable);

        return customProgressDialog;
    }
}

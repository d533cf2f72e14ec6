/*
 * Eagerly created singleton that builds, but does not show, simple alert dialogs with an OK
 * button; the caller must call show.
 */
package com.example.nyapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * 提示对话框
 */
public class DialogUtil {
    private static final DialogUtil INSTANCE = new DialogUtil();

    public static DialogUtil getInstance() {
        return INSTANCE;
    }

    /** 商品已抢完或不能抢购，显示服务器的原因 */
    public Dialog createSoldOutDialog(Activity activity, String message) {
        // A null click listener still closes the dialog when OK is tapped.
        return new AlertDialog.Builder(activity).setTitle("提示").setMessage(message).setPositiveButton("确定", null).create();
    }

    public Dialog createErrDialog(Activity activity) {
        return new AlertDialog.Builder(activity).setTitle("提示").setMessage("服务器连接失败，请稍后再试").setPositiveButton("确定", null).create();
    }
}

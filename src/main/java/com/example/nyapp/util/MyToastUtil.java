/*
 * Shows short or long toasts centred on screen through the application context, either with the
 * stock layout or with an inflated custom view that carries the message text.
 */
package com.example.nyapp.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nyapp.R;
import com.example.nyapp.application.MyApplication;

public class MyToastUtil {
    public static void showCenterMsg(String msg) {
        // The application context lets any caller show a toast without an activity.
        Toast toast = Toast.makeText(MyApplication.sContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);//居中
        toast.show();
    }

    private static void showCustomMsg(String msg, int duration) {
        //1.自定义Toast的界面
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.view_custom_toast, null);
        // The custom layout must contain tv_msg, or the setText call fails.
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);

        //2.创建一个Toast出来
        Toast toast = new Toast(MyApplication.sContext);
        //3.设置Toast显示在界面的位置  以及自己定义布局
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Only LENGTH_SHORT and LENGTH_LONG reach this method, through the two public wrappers.
        toast.setDuration(duration);
        toast.setView(view);
        //4.展示出来
        toast.show();
    }

    /**
     * Uses the stock toast with a fixed server-connection-failure message and the default gravity.
     */
    public static void showErrorMessage() {
        Toast.makeText(MyApplication.sContext, "服务器连接失败!", Toast.LENGTH_SHORT).show();
    }

    //默认是Toast.LENGTH_SHORT
    public static void showShortMessage(String msg) {
        showCustomMsg(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongMessage(String msg) {
        showCustomMsg(msg, Toast.LENGTH_LONG);
    }
}

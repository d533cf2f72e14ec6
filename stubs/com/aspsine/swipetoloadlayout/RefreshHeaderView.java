// A stand-in refresh header for the SwipeToLoadLayout library, for layouts to place as
// swipe_refresh_header: a line of text telling the state of the pull.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class RefreshHeaderView extends TextView {
    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        onPull(false);
    }

    void onPull(boolean enough) {
        setText(enough ? "松开刷新" : "下拉刷新");
    }

    void onRefreshing() {
        setText("正在刷新…");
    }
}

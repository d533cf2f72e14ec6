/*
 * Text view counting down from a given number of seconds, redrawn once a second by a runnable that
 * re-posts itself on the view.
 */
package com.example.nyapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字：每秒减一，显示为 时:分:秒，到 0 停止
 */
public class CountdownTextView extends AppCompatTextView {
    private long mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            show();
            // Shows first, then decrements, so zero is shown before stopping: start(2) shows
            // 00:00:02, 00:00:01, 00:00:00.
            if (mSeconds-- > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 从 seconds 秒开始倒数 */
    public void start(long seconds) {
        // Drops a pending tick so a restart runs only one chain.
        removeCallbacks(mTick);
        mSeconds = seconds;
        mTick.run();
    }

    private void show() {
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", mSeconds / 3600, mSeconds / 60 % 60, mSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}

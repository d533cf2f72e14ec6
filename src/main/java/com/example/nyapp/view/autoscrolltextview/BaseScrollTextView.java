package com.example.nyapp.view.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of lines one at a time, each pushed up by the next every three seconds, in text
 * views the subclass makes.
 */
public abstract class BaseScrollTextView extends TextSwitcher {
    private List<String> mTextList = new ArrayList<>();
    private int mIndex;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the chain without re-posting, so a later list needs another
            // startAutoScroll.
            if (mTextList.isEmpty()) return;
            // Wraps around: with 3 lines the index runs 1, 2, 0, 1.
            mIndex = (mIndex + 1) % mTextList.size();
            setText(mTextList.get(mIndex));
            postDelayed(this, 3000);
        }
    };

    public BaseScrollTextView(Context context) {
        this(context, null);
    }

    public BaseScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls the factory for the two views it switches between, both made by the
        // subclass.
        setFactory(this::makeTextView);
        // The new line slides from one height below into place and the old one from place to one
        // height above, each over 500 ms.
        setInAnimation(push(1, 0));
        setOutAnimation(push(0, -1));
    }

    private static Animation push(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public abstract MarqueeTextView makeTextView();

    public void setTextList(List<String> textList) {
        mTextList = new ArrayList<>(textList);
        mIndex = 0;
        setCurrentText(mTextList.isEmpty() ? "" : mTextList.get(0));
    }

    public void startAutoScroll() {
        // Removing first keeps repeated calls to a single chain.
        removeCallbacks(mNext);
        postDelayed(mNext, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mNext);
    }
}

/*
 * Scrolling text view whose makeTextView override supplies centred MarqueeTextView children drawn
 * in the accent colour.
 */
package com.example.nyapp.activity.lottery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import com.example.nyapp.R;
import com.example.nyapp.view.autoscrolltextview.BaseScrollTextView;
import com.example.nyapp.view.autoscrolltextview.MarqueeTextView;

public class MyAutoScrollTextView extends BaseScrollTextView {


    public MyAutoScrollTextView(Context context) {
        super(context);
    }

    public MyAutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public MarqueeTextView makeTextView() {
        MarqueeTextView tv = new MarqueeTextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.colorAccent));
        // An alpha of 1 out of 255 makes the background almost fully transparent.
        tv.setBackgroundColor(Color.argb(1, 2, 250, 120));
        return tv;
    }

}

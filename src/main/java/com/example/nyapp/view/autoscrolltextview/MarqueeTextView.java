package com.example.nyapp.view.autoscrolltextview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * One line of text that runs sideways when it is longer than the view.
 */
public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    // marquee runs only in a focused view
    @Override
    public boolean isFocused() {
        return true;
    }
}

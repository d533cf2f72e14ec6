/*
 * Replacement span that draws its own label in place of the characters it covers, which are
 * ignored. getSize reserves the label's width plus 4dp on each side, and draw fills a rounded box
 * of that same width in the background colour, then writes the label in white.
 */
package com.example.nyapp.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * 圆角背景的标签：文字 text 画在颜色 colorRes 的圆角块上，白字。
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int mBgColor;
    private final String mText;
    private final float mPadding;

    public RoundBackgroundColorSpan(Activity activity, int colorRes, String text) {
        mBgColor = ContextCompat.getColor(activity, colorRes);
        mText = text;
        mPadding = 4 * activity.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line's height is not changed by the span.
        return (int) (paint.measureText(mText) + 2 * mPadding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(mBgColor);
        // The box runs from the font's ascent to its descent around baseline y, so it is as tall
        // as the text, not the line.
        RectF rect = new RectF(x, y + paint.ascent(), x + paint.measureText(mText) + 2 * mPadding, y + paint.descent());
        canvas.drawRoundRect(rect, mPadding, mPadding, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(mText, x + mPadding, y, paint);
        // Puts back the caller's colour, since the same paint goes on to draw the rest of the
        // text.
        paint.setColor(color);
    }
}

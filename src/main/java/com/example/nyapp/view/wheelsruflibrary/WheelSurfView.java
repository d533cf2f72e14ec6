/*
 * The frame draws the wheel itself in onDraw beneath its one child, the round button, and paints
 * the button's label in dispatchDraw after the children so it sits on top. Settings arrive through
 * the Builder given to setConfig, which also decodes the ring image once. mAngle, written by the
 * animator and read by onDraw, is what turns the slices; setConfig must come before startRotate,
 * which divides by the slice count.
 */
package com.example.nyapp.view.wheelsruflibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A prize wheel: one slice per prize (colour, text, icon) inside a ring image, a pointer at the
 * top and a centre button. The button tells the listener (rotateBefore); startRotate(position)
 * turns the wheel until that position is under the pointer, then calls rotateEnd. Position 1 is
 * the slice at the top, positions count on counter-clockwise, so slice i of the config stops at
 * position N + 1 - i (N + 1 is slice 0 after one more turn).
 */
public class WheelSurfView extends FrameLayout {
    private final ImageView mGo;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Builder mConfig;
    private Bitmap mHuan;
    private RotateListener mListener;
    /** The wheel's turn, in degrees clockwise. */
    private float mAngle;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw unless this is cleared, which would leave only the button
        // showing.
        setWillNotDraw(false);
        mGo = new ImageView(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.rgb(230, 50, 40));
        mGo.setImageDrawable(dot);
        // 64dp in pixels.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        addView(mGo, new LayoutParams(size, size, Gravity.CENTER));
        // The tap only notifies; the listener decides whether to spin and to which position by
        // calling startRotate.
        mGo.setOnClickListener(v -> {
            if (mListener != null) mListener.rotateBefore(mGo);
        });
    }

    /** Each icon turned to lie along its slice, slice i at i / N of a full turn. */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> source) {
        List<Bitmap> rotated = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            Bitmap bitmap = source.get(i);
            Matrix matrix = new Matrix();
            // With 8 icons, icon 3 is turned 135 degrees, the direction of slice 3's centre from
            // the top.
            matrix.postRotate(360f * i / source.size());
            // createBitmap with a rotation enlarges the bounds to hold the turned image.
            rotated.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
        return rotated;
    }

    public void setConfig(Builder config) {
        mConfig = config;
        // The resource id is an Integer so that null can mean no ring.
        mHuan = config.mHuanImgRes == null ? null : BitmapFactory.decodeResource(getResources(), config.mHuanImgRes);
        invalidate();
    }

    public void setRotateListener(RotateListener listener) {
        mListener = listener;
    }

    public void startRotate(final int position) {
        final int n = mConfig.mTypeNum;
        // Four full turns plus (position - 1) / N of a turn: with N = 8 and position 3 the end is
        // 1440 + 90 = 1530 degrees, a net 90 clockwise, bringing slice 6 (8 + 1 - 3) under the
        // pointer.
        float target = 360f * 4 + 360f * (position - 1) / n;
        // Starting from the angle reduced below 360 keeps the wheel where it stopped visually, and
        // since the target is at least 1440 every spin covers more than three full turns.
        ValueAnimator animator = ValueAnimator.ofFloat(mAngle % 360, target);
        animator.setDuration(3000);
        // Starts fast and slows into the stop.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            // Each frame stores the angle and redraws; the animator itself is handed to the
            // listener.
            mAngle = (float) animation.getAnimatedValue();
            invalidate();
            if (mListener != null) mListener.rotating(animation);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Maps the position back to a config index: N = 8, position 3 gives (8 - 3 + 1) %
                // 8 = 6 and position 1 gives 0, the top slice. The outer + n and % n keep it in
                // range when positions exceed N + 1, e.g. position 10 gives ((-1 % 8) + 8) % 8 =
                // 7, the slice a net 45 degrees brings to the top.
                if (mListener != null) mListener.rotateEnd(position, mConfig.mDeses[((n - position + 1) % n + n) % n]);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures once as usual, then again with both sides forced to the smaller one, so 1080 by
        // 1500 becomes 1080 by 1080.
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        super.onMeasure(MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is 86% of the half side, leaving the ring image visible around the slices.
        float side = Math.min(getWidth(), getHeight()), c = side / 2, r = c * 0.86f;
        // Drawn before the canvas turns, so the ring stays still while the slices spin.
        if (mHuan != null) canvas.drawBitmap(mHuan, null, new RectF(0, 0, side, side), null);
        // With no config or no slices only the ring shows; the pointer is skipped too.
        if (mConfig == null || mConfig.mTypeNum <= 0) return;
        int n = mConfig.mTypeNum;
        float sweep = 360f / n;
        RectF oval = new RectF(c - r, c - r, c + r, c + r);
        canvas.save();
        canvas.rotate(mAngle, c, c);
        for (int i = 0; i < n; i++) {
            // slice i centred at i / N of a turn clockwise from the top
            mPaint.setColor(mConfig.mColors[i]);
            // mColors and mDeses need at least N entries. drawArc counts from three o'clock, so
            // -90 is the top: with N = 6 slice 0 spans -120 to -60, centred on the top.
            canvas.drawArc(oval, -90 - sweep / 2 + i * sweep, sweep, true, mPaint);
            canvas.save();
            // Turning the canvas to the slice lets the text be drawn straight up from the centre
            // and still land in the middle of its slice.
            canvas.rotate(i * sweep, c, c);
            mPaint.setColor(mConfig.mTextColor);
            mPaint.setTextSize(r / 8);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // The text sits 0.75 r out from the centre, beyond the icons at 0.45 r.
            canvas.drawText(mConfig.mDeses[i], c, c - r * 0.75f, mPaint);
            canvas.restore();
            // Icons are optional and may be fewer than the slices; slices past the list get none.
            if (mConfig.mIcons != null && i < mConfig.mIcons.size()) {
                // the icons come turned already (rotateBitmaps), so they are only placed
                double a = Math.toRadians(i * sweep);
                // Sine for x and minus cosine for y because angles run clockwise from the top: at
                // 90 degrees the icon sits 0.45 r right of centre. h is half the box, so icons are
                // 0.4 r across.
                float x = c + (float) Math.sin(a) * r * 0.45f, y = c - (float) Math.cos(a) * r * 0.45f, h = r / 5;
                canvas.drawBitmap(mConfig.mIcons.get(i), null, new RectF(x - h, y - h, x + h, y + h), null);
            }
        }
        // Restoring before the pointer keeps it fixed at the top whatever the angle.
        canvas.restore();
        // the pointer over the top slice
        Path pointer = new Path();
        // A triangle from 22% of the side above the centre down to a base 12% wide at the centre,
        // where the button covers it.
        pointer.moveTo(c, c - side * 0.22f);
        pointer.lineTo(c - side * 0.06f, c);
        pointer.lineTo(c + side * 0.06f, c);
        pointer.close();
        mPaint.setColor(Color.rgb(230, 50, 40));
        canvas.drawPath(pointer, mPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the label lands on top of the red button.
        super.dispatchDraw(canvas);
        // the word on the centre button
        mPaint.setColor(Color.WHITE);
        // Text a third of the button's height; the baseline a ninth below the centre roughly
        // centres the glyphs.
        mPaint.setTextSize(mGo.getHeight() / 3f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("抽奖", getWidth() / 2f, getHeight() / 2f + mGo.getHeight() / 9f, mPaint);
    }

    /**
     * Plain holder: setters store the references given and build returns the same object, so later
     * changes to it or to its arrays appear on the next draw.
     */
    public static final class Builder {
        private Integer[] mColors;
        private int mTextColor = Color.BLACK;
        private String[] mDeses;
        private List<Bitmap> mIcons;
        /**
         * Slice count, set apart from the arrays and lists that must cover it.
         */
        private int mTypeNum;
        private Integer mHuanImgRes;

        public Builder setmColors(Integer[] colors) {
            mColors = colors;
            return this;
        }

        public Builder setmTextColor(int textColor) {
            mTextColor = textColor;
            return this;
        }

        public Builder setmDeses(String[] deses) {
            mDeses = deses;
            return this;
        }

        public Builder setmIcons(List<Bitmap> icons) {
            mIcons = icons;
            return this;
        }

        public Builder setmTypeNum(int typeNum) {
            mTypeNum = typeNum;
            return this;
        }

        public Builder setmHuanImgRes(Integer huanImgRes) {
            mHuanImgRes = huanImgRes;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}

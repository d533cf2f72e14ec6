package com.example.nyapp.view.wheelsruflibrary;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Told by WheelSurfView when its centre button is tapped, while the wheel turns and where it stops.
 */
public interface RotateListener {
    void rotateBefore(ImageView go);

    void rotating(ValueAnimator valueAnimator);

    void rotateEnd(int position, String des);
}

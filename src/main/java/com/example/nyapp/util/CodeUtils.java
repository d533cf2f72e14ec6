/*
 * Generates a 4-character captcha as a 200 by 70 bitmap and keeps its text for comparing with user
 * input. Each createBitmap replaces the stored code. Until the first call, getCode returns null
 * and isEqualsIgnoreCase returns false.
 */
package com.example.nyapp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/** 图片验证码：随机字符画在图片上，最后一次画出的为有效验证码 */
public class CodeUtils {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 200, HEIGHT = 70, LENGTH = 4, LINES = 4;

    private static CodeUtils sCodeUtils;
    private final Random mRandom = new Random();
    private String mCode;

    public static CodeUtils getInstance() {
        if (sCodeUtils == null) sCodeUtils = new CodeUtils();
        return sCodeUtils;
    }

    public Bitmap createBitmap() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) code.append(CHARS[mRandom.nextInt(CHARS.length)]);
        mCode = code.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(randomColor());
            // x is 15 + i*170/4 in integer maths, giving 15, 57, 100 and 142; y is 49 plus or
            // minus 5 pixels, so each character sits at a slightly random height.
            canvas.drawText(mCode.substring(i, i + 1), 15 + i * (WIDTH - 30) / LENGTH,
                    HEIGHT * 0.7f + mRandom.nextInt(11) - 5, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel stays below 150, darker than the 238 grey background, so text and lines
        // stay visible.
        return Color.rgb(mRandom.nextInt(150), mRandom.nextInt(150), mRandom.nextInt(150));
    }

    public String getCode() {
        return mCode;
    }

    /**
     * Null input gives false; case is ignored, so "aB3k" matches "AB3K".
     */
    public boolean isEqualsIgnoreCase(String code) {
        return mCode != null && mCode.equalsIgnoreCase(code);
    }
}

/*
 * Runs a single Robolectric test steered by system properties: it starts the server, optionally
 * logs in, builds the named activity with typed extras, then pumps the main looper for a waiting
 * period. It then renders the decor view into a bitmap, writes it as a PNG and prints the visible
 * texts depth-first.
 */
package com.example.nyapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches a screen in the host (Robolectric) against the stand-in server, saves it to
 * target/screens/NAME.png and prints its texts. Not part of the default test run; see README.
 * -Dscreen=activity.order.PayActivity (default: the launcher, activity.main.MainActivity)
 * -Dextras="id=3;name=s:abc" (numbers and true/false are typed; s: keeps text)
 * -Duser=nongyou:123456 logs in first, -Dname=NAME names the picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen {

    @Test
    public void show() throws Exception {
        TestServer.start();
        String user = System.getProperty("user", "");
        // The value needs a colon, name before and password after; anything after a second colon
        // is dropped.
        if (!user.isEmpty()) TestServer.login(user.split(":")[0], user.split(":")[1]);

        String screen = System.getProperty("screen", "activity.main.MainActivity");
        Class<?> type = Class.forName("com.example.nyapp." + screen);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        for (String extra : System.getProperty("extras", "").split(";")) {
            if (extra.isEmpty()) continue;
            // Splits at the first '=', so values may hold more '='; an entry without '=' makes
            // substring throw.
            String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
            // Checked in order, so s:12 stays the text 12; id=3 becomes an int and flag=true a
            // boolean, a number beyond int range makes parseInt throw, and anything else goes as
            // text.
            if (value.startsWith("s:")) intent.putExtra(key, value.substring(2));
            else if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.matches("true|false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        // The wait property, 3000 ms by default, bounds the loop; await with an always-true
        // condition idles the main looper once per call, so posted work and server answers keep
        // being processed until time is up.
        long end = System.currentTimeMillis() + Long.getLong("wait", 3000);
        while (System.currentTimeMillis() < end) TestServer.await(() -> true);

        View decor = activity.getWindow().getDecorView();
        // The size comes from the layout that setup ran; a zero-sized decor makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + System.getProperty("name", type.getSimpleName()) + ".png");
        // The path is relative to the working directory; missing folders are made.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen saved: " + out.getAbsolutePath());
        printTexts(decor);
    }

    private static void printTexts(View view) {
        // Hidden or gone views are skipped together with their whole subtree; only non-empty
        // TextView texts print, in tree order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

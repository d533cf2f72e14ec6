package com.example.nyapp.activity.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.constants.UrlContact;

import java.net.URL;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What the account tests do and read: clicks, typing, the last toast, the server's pages and SMS outbox. */
public final class AccountHelper {
    private AccountHelper() {
    }

    /** the screen as the Intent its starter made starts it */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** a click, then the main looper runs: ButterKnife drops a second click until it has */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    public static String get(String url) {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** the SMS code the server last sent to the mobile */
    public static String smsCode(String mobile) {
        return get(UrlContact.URL_STRING + "/sms/outbox?mobile=" + mobile);
    }
}

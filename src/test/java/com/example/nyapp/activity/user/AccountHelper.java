package com.example.nyapp.activity.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.constants.UrlContact;

import java.net.URL;
import java.util.Scanner;

import org.robolectric.shadows.ShadowToast;

/** What the account tests read: the last toast, and the stand-in server's pages and SMS outbox. */
public final class AccountHelper {
    private AccountHelper() {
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

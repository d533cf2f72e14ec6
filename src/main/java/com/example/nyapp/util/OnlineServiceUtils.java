/*
 * Declares one static method taking a context, tel, qq, wx and a service URL.
 */
package com.example.nyapp.util;

import android.content.Context;

public class OnlineServiceUtils {
    public static void showOnlineService(Context context, String tel, String qq, String wx, String serviceUrl) {
    }
}

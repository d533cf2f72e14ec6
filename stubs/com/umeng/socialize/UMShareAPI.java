// A stand-in for the UMeng social SDK's UMShareAPI, written from its callers. No sign-in service
// is reached: getPlatformInfo answers with a local identity for the platform, the same on every
// call on this device, so the app's own account linking runs against its server.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = activity.getPackageName() + "/" + device;
        Map<String, String> data = new HashMap<>();
        data.put("openid", id(platform + "/openid/" + seed));
        data.put("unionid", id(platform + "/unionid/" + seed));
        data.put("access_token", id(platform + "/token/" + seed));
        listener.onComplete(platform, 0, data);
    }

    private static String id(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}

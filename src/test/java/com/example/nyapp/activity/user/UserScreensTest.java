/*
 * Checks the user screens against the test server as nongyou: editing and saving profile fields,
 * uploading a picked avatar, coupons, score and the privacy policy page. Every test logs in first;
 * the coupon test also logs out and back in. Saved values are checked by opening a fresh screen or
 * by reading the server's user info, not the edited screen. The shared account helper supplies
 * clicks, typing, toasts and direct page fetches.
 */
package com.example.nyapp.activity.user;

import static com.example.nyapp.activity.user.AccountHelper.click;
import static com.example.nyapp.activity.user.AccountHelper.get;
import static com.example.nyapp.activity.user.AccountHelper.text;
import static com.example.nyapp.activity.user.AccountHelper.toast;
import static com.example.nyapp.activity.user.AccountHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.PrivacyPolicyActivity;
import com.example.nyapp.classes.UserInfoBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @Before
    public void setUp() {
        // Every test starts logged in; the coupon test logs out and in again itself.
        TestServer.login("nongyou", "123456");
    }

    private static UserInfoActivity openUserInfo() {
        UserInfoActivity activity = Robolectric.setupActivity(UserInfoActivity.class);
        // The user name is the last field waited for; the other fields are read right after it.
        TestServer.await(() -> "nongyou".equals(text(activity, R.id.tv_userName)));
        return activity;
    }

    @Test
    public void userInfoShowsEditsAndSaves() {
        UserInfoActivity activity = openUserInfo();
        assertEquals("13800138000", text(activity, R.id.tv_phone));
        assertEquals("男", text(activity, R.id.tv_sex));
        assertEquals("河南省/郑州市/中牟县", text(activity, R.id.tv_address));
        // Fields are read-only until edit mode is entered.
        assertFalse(activity.mEtEmail.isEnabled());

        click(activity, R.id.btn_personal_edit);
        assertTrue(activity.mEtEmail.isEnabled());
        type(activity, R.id.et_email, "nongyou@farm.cn");
        click(activity, R.id.tv_job);
        // The job picker is the latest dialog; item 1 is what the test expects to save as "农资经销商".
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(1);
        click(activity, R.id.btn_save);
        // Saving is confirmed by the toast only after the server answers.
        TestServer.await(() -> "保存成功".equals(toast()));

        // A new screen reloads from the server, so the checks show what was stored.
        UserInfoActivity again = openUserInfo();
        assertEquals("nongyou@farm.cn", text(again, R.id.et_email));
        assertEquals("农资经销商", text(again, R.id.tv_job));
    }

    @Test
    public void pickedAvatarIsUploadedAndKept() throws Exception {
        UserInfoActivity activity = openUserInfo();
        File picture = new File(activity.getCacheDir(), "picked.jpg");
        // A small file in the app's cache stands for the picked image; its bytes are checked on
        // the server afterwards.
        Files.write(picture.toPath(), "picture bytes".getBytes(StandardCharsets.UTF_8));
        click(activity, R.id.iv_head_portrait);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker result is delivered by hand, with a file Uri as the chosen content.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestServer.await(() -> "保存成功".equals(toast()));

        String info = get(UrlContact.getGetUserInfoUrl() + "?loginKey=nongyou");
        String url = GsonUtils.getInstance().fromJson(info, UserInfoBean.class).getData().getHead_Img();
        // The head image URL in the user info serves exactly the uploaded bytes.
        assertEquals("picture bytes", get(url));
    }

    @Test
    public void myCouponsListsTheUsersCoupons() {
        // Logged out, the coupon screen only toasts "请先登录".
        TestServer.logout();
        Robolectric.setupActivity(MyCouponActivity.class);
        TestServer.await(() -> "请先登录".equals(toast()));

        TestServer.login("nongyou", "123456");
        MyCouponActivity activity = Robolectric.setupActivity(MyCouponActivity.class);
        TestServer.await(() -> activity.mRcyCoupon.getAdapter().getItemCount() == 2);
        // A fixed measure and layout make the RecyclerView create rows, so the field lookups below
        // find a coupon row.
        activity.mRcyCoupon.measure(0, 0);
        activity.mRcyCoupon.layout(0, 0, 480, 800);
        // findViewById on the activity returns the first matching view, i.e. the first coupon's
        // fields.
        assertEquals("满200可用", text(activity, R.id.tv_needPrice));
        assertEquals("使用期限：2024-01-01至2030-12-31", text(activity, R.id.tv_couponTime));
    }

    @Test
    public void myScoreShowsTheTotalAndRecords() {
        MyScoreActivity activity = Robolectric.setupActivity(MyScoreActivity.class);
        // The total and records are separate reads; the record count is checked once the total
        // shows.
        TestServer.await(() -> "128".equals(text(activity, R.id.tv_score)));
        assertEquals(3, activity.mRcyScore.getAdapter().getItemCount());
    }

    @Test
    public void privacyPolicyShowsThePolicyPage() {
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        // The WebView's last URL is fetched directly, so the check covers the page the server
        // serves.
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(get(url).contains("本隐私政策说明"));
        click(activity, R.id.layout_back);
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives the login screen and the screens it opens, under Robolectric and against TestServer:
 * password login, an account whose address is incomplete, QQ login for a new and then an already
 * linked account, registration with an SMS code, and password reset. setUp starts the server and
 * logs out, so each test begins logged out. It then registers the test instance on the default
 * EventBus, so onEvent collects every String event posted while the test runs. Answers that depend
 * on the server are checked through TestServer.await rather than asserted right after the click.
 * Screens an activity launches are taken from its shadow and opened with the helper start.
 */
package com.example.nyapp.activity.user.login;

import static com.example.nyapp.activity.user.AccountHelper.click;
import static com.example.nyapp.activity.user.AccountHelper.get;
import static com.example.nyapp.activity.user.AccountHelper.smsCode;
import static com.example.nyapp.activity.user.AccountHelper.start;
import static com.example.nyapp.activity.user.AccountHelper.text;
import static com.example.nyapp.activity.user.AccountHelper.toast;
import static com.example.nyapp.activity.user.AccountHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.user.password.FindPassword1Activity;
import com.example.nyapp.activity.user.register.Register1Activity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.util.LoginUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time. Its toString
     * is what the tests compare, e.g. a single event prints as [loginSuccess].
     */
    public final List<String> events = new ArrayList<>();

    /**
     * Any String posted to the default bus while this instance is registered lands here.
     */
    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // The server is started before logout is called, so the logout reaches it and no login is
        // left over from another test.
        TestServer.start();
        TestServer.logout();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is shared by the whole process, so without this an earlier test's
        // instance would stay subscribed.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void passwordLoginStoresTheUserAndCloses() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        click(activity, R.id.btn_login);
        // Checked without await, right after the click, with both fields empty.
        assertEquals("请全部填写", toast());

        type(activity, R.id.et_userName, "nongyou");
        // The user name alone leaves the button disabled; adding a password enables it and shows
        // the clear icon.
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        type(activity, R.id.et_password, "111111");
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_passwordClean).getVisibility());
        click(activity, R.id.btn_login);
        // The wrong password gives the error toast and stores no login.
        TestServer.await(() -> "用户名或密码错误".equals(toast()));
        assertFalse(LoginUtil.isLogin());

        // The clear icon empties the password, so the button is disabled again.
        click(activity, R.id.view_passwordClean);
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        type(activity, R.id.et_password, "123456");
        click(activity, R.id.btn_login);
        TestServer.await(activity::isFinishing);
        assertEquals("nongyou", LoginUtil.getUserName());
        // A successful login closes the screen, stores the user name and posts exactly one
        // loginSuccess event.
        assertEquals("[loginSuccess]", events.toString());
    }

    @Test
    public void incompleteAddressOpensTheAddressPage() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, R.id.et_userName, "xiaoli");
        type(activity, R.id.et_password, "123456");
        click(activity, R.id.btn_login);
        // Both checks are needed: there may be no dialog yet, or the latest dialog may be one
        // without the submit button.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        assertTrue(activity.isFinishing());

        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebViewActivity web = start(WebViewActivity.class, intent);
        assertEquals("完善地址信息", text(web, R.id.tv_title));
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL is the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.contains("/web/User/UpdateAddress?loginKey=xiaoli&deviceId="));
        assertTrue(get(url).contains("name=\"City_Name\""));
    }

    @Test
    public void unlinkedQQSetsANicknameThenLogsInDirectly() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        click(activity, R.id.iv_qq);
        // The QQ flow answers asynchronously, so this waits until the screen has started an
        // activity for result.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetNicknameActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("qq", next.intent.getStringExtra("platform"));

        SetNicknameActivity nickname = start(SetNicknameActivity.class, next.intent);
        EditText name = nickname.findViewById(R.id.et_nickname);
        // The nickname field is filled with a default beginning with QQ用户 once it loads; the test
        // then replaces it.
        TestServer.await(() -> name.getText().toString().startsWith("QQ用户"));
        name.setText("老张");
        click(nickname, R.id.btn_submit);
        TestServer.await(nickname::isFinishing);
        String userName = LoginUtil.getUserName();
        assertTrue(userName, userName.startsWith("qq"));
        assertEquals("老张", LoginUtil.getUser().getNick_Name());
        // Robolectric does not deliver results by itself, so RESULT_OK is handed back here, and
        // the login screen finishes on it.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals("[loginSuccess]", events.toString());

        TestServer.logout();
        // After logout, a second QQ login closes the screen and restores the same user name
        // without the test passing through the nickname screen.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        click(again, R.id.iv_qq);
        TestServer.await(again::isFinishing);
        assertEquals(userName, LoginUtil.getUserName());
    }

    @Test
    public void registerWithTheSmsCodeLogsIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_register);
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        // Register is opened for result with the extra daigou set to 2, and the login screen stays
        // open.
        assertEquals(2, next.intent.getIntExtra("daigou", 0));
        assertFalse(login.isFinishing());

        Register1Activity activity = start(Register1Activity.class, next.intent);
        type(activity, R.id.et_mobile, "1360013");
        click(activity, R.id.tv_sendCode);
        // The short number is refused with the format toast, checked right after the click.
        assertEquals("手机格式不正确！", toast());
        type(activity, R.id.et_mobile, "13600136000");
        click(activity, R.id.btn_submit);
        assertEquals("请全部填写", toast());
        click(activity, R.id.tv_sendCode);
        TestServer.await(() -> "验证码已发送".equals(toast()));
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_code, "x");
        click(activity, R.id.btn_submit);
        TestServer.await(() -> "验证码错误".equals(toast()));

        // The helper smsCode gives the code issued for that number, so this submit is the first
        // one that can pass.
        type(activity, R.id.et_code, smsCode("13600136000"));
        click(activity, R.id.btn_submit);
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13600136000", LoginUtil.getUserName());
        // Ends with a TestServer login using the newly registered password.
        TestServer.login("13600136000", "abc123");
    }

    @Test
    public void findPasswordSetsTheNewPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_find);
        // Find-password is started with a plain startActivity, so the next started intent is taken
        // rather than one for result.
        FindPassword1Activity activity = start(FindPassword1Activity.class, shadowOf(login).getNextStartedActivity());
        type(activity, R.id.et_mobile, "13800138000");
        click(activity, R.id.tv_sendCode);
        TestServer.await(() -> "验证码已发送".equals(toast()));
        type(activity, R.id.et_code, smsCode("13800138000"));
        type(activity, R.id.et_password, "123456");
        click(activity, R.id.btn_submit);
        TestServer.await(activity::isFinishing);
        assertEquals("密码已重置，请登录", toast());
        // The reset went through the mobile number, but the login uses the account name with the
        // new password.
        TestServer.login("nongyou", "123456");
    }
}

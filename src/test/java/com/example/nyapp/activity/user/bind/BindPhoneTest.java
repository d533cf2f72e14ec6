/*
 * Runs the phone-binding flow through its three screens, as a logged-out user and as a logged-in
 * user changing the bound number. Each next screen is built from the intent the previous one
 * started, through the account helper's `start`. SMS codes come from the server's outbox by mobile
 * number, and the picture code from the `CodeUtils` instance. One step makes the server answer
 * with an empty body to check that the screen treats it as a failed connection and stays.
 */
package com.example.nyapp.activity.user.bind;

import static com.example.nyapp.activity.user.AccountHelper.click;
import static com.example.nyapp.activity.user.AccountHelper.smsCode;
import static com.example.nyapp.activity.user.AccountHelper.start;
import static com.example.nyapp.activity.user.AccountHelper.text;
import static com.example.nyapp.activity.user.AccountHelper.toast;
import static com.example.nyapp.activity.user.AccountHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.util.CodeUtils;
import com.example.nyapp.util.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Test
    public void loggedOutGoesToLogin() {
        // The server is started here because this test never logs in, which would otherwise start
        // it.
        TestServer.start();
        TestServer.logout();
        BindPhone1Activity phone1 = Robolectric.setupActivity(BindPhone1Activity.class);
        // The first screen only starts login, without finishing.
        assertEquals(LoginActivity.class.getName(), shadowOf(phone1).getNextStartedActivity().getComponent().getClassName());
        BindPhone2Activity phone2 = Robolectric.setupActivity(BindPhone2Activity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(phone2).getNextStartedActivity().getComponent().getClassName());
        // The second screen also finishes itself, unlike the first.
        assertTrue(phone2.isFinishing());
    }

    @Test
    public void changeTheBoundPhone() {
        // xiaoli is bound to 13900139000, which screen one and screen two both show.
        TestServer.login("xiaoli", "123456");
        BindPhone1Activity phone1 = Robolectric.setupActivity(BindPhone1Activity.class);
        assertEquals("13900139000", text(phone1, R.id.tv_bindPhone));
        click(phone1, R.id.tv_changeBinding);

        BindPhone2Activity phone2 = start(BindPhone2Activity.class, shadowOf(phone1).getNextStartedActivity());
        assertEquals("13900139000", text(phone2, R.id.tv_phone));
        type(phone2, R.id.et_picCode, "0000");
        click(phone2, R.id.tv_sendCode);
        // A wrong picture code is refused locally, so the toast is read right after the click with
        // no wait.
        assertEquals("图文验证码错误！", toast());
        // CodeUtils keeps the code it last drew; typed in lower case, it is still accepted.
        type(phone2, R.id.et_picCode, CodeUtils.getInstance().getCode().toLowerCase());
        click(phone2, R.id.tv_sendCode);
        TestServer.await(() -> "验证码已发送".equals(toast()));
        // The countdown starts once the code is sent, showing the full 120 seconds.
        assertEquals("120秒后重新获取验证码", text(phone2, R.id.tv_sendCode));
        click(phone2, R.id.btn_next);
        // Next with no SMS code is refused locally.
        assertEquals("验证码不能为空", toast());
        // The code the server sent to the old number.
        type(phone2, R.id.et_code, smsCode("13900139000"));
        // an empty answer is a failed connection, and the screen stays
        TestServer.answering(200, "", () -> {
            click(phone2, R.id.btn_next);
            TestServer.await(() -> "服务器连接失败!".equals(toast()));
        });
        // Outside answering the server replies normally, and the same SMS code is still accepted.
        click(phone2, R.id.btn_next);
        TestServer.await(phone2::isFinishing);
        assertEquals("原手机号已解绑", toast());

        // The screen that finished starts the third screen, which takes the new number.
        Intent next = shadowOf(phone2).getNextStartedActivity();
        BindPhone3Activity phone3 = start(BindPhone3Activity.class, next);
        // A seven-digit number fails the format check before any request.
        type(phone3, R.id.et_mobile, "1370013");
        click(phone3, R.id.tv_sendCode);
        assertEquals("手机格式不正确！", toast());
        type(phone3, R.id.et_mobile, "13700137000");
        click(phone3, R.id.tv_sendCode);
        TestServer.await(() -> "验证码已发送".equals(toast()));
        type(phone3, R.id.et_code, smsCode("13700137000"));
        click(phone3, R.id.btn_submit);
        TestServer.await(phone3::isFinishing);
        assertEquals("绑定成功", toast());
        // LoginUtil's stored user now carries the new number, not only the server.
        assertEquals("13700137000", LoginUtil.getUser().getMobile());
    }
}

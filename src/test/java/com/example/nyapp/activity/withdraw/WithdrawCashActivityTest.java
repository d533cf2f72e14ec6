/*
 * Tests the withdrawal screen, which is opened with the extra canTake; 1 gives the earnings
 * withdrawal and 2 the move into the balance, as the title checks show. Each test logs in a seeded
 * account, asks for an SMS code through sendCode, types it and submits. The test then checks the
 * toast, whether the screen closed or stayed, and the user record fetched through the helper user.
 * The cases cover a wrong code, a withdrawal still pending, nothing left to move, no bound phone,
 * and a login the server no longer knows.
 */
package com.example.nyapp.activity.withdraw;

import static com.example.nyapp.activity.user.AccountHelper.click;
import static com.example.nyapp.activity.user.AccountHelper.smsCode;
import static com.example.nyapp.activity.user.AccountHelper.start;
import static com.example.nyapp.activity.user.AccountHelper.text;
import static com.example.nyapp.activity.user.AccountHelper.toast;
import static com.example.nyapp.activity.user.AccountHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WithdrawCashActivityTest {

    /**
     * The extra is read by the screen; the titles asserted below show what 1 and 2 select.
     */
    private static WithdrawCashActivity open(int canTake) {
        return start(WithdrawCashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawCashActivity.class).putExtra("canTake", canTake));
    }

    /**
     * Logs out first, so whatever login another test left is replaced by this account with the
     * password 123456.
     */
    private static void login(String name) {
        TestServer.logout();
        TestServer.login(name, "123456");
    }

    private static void sendCode(WithdrawCashActivity activity) {
        click(activity, R.id.btn_phoneCode);
        TestServer.await(() -> "验证码已发送".equals(toast()));
    }

    private static String user(String name) {
        // Returns the raw answer text, so callers match fragments of its JSON such as
        // "Earnings":0.
        return TestServer.get(UrlContact.getGetUserInfoUrl() + "?loginKey=" + name);
    }

    @Test
    public void withdrawAllEarnings() {
        login("xiaozhao");
        WithdrawCashActivity activity = open(1);
        assertEquals("收益提现", text(activity, R.id.tv_title));
        click(activity, R.id.tvSubmit);
        // Submitting with no code gives this toast at once.
        assertEquals("请输入手机验证码", toast());
        sendCode(activity);
        // Once the code is sent, the button turns into a countdown starting at 120 seconds.
        assertEquals("120秒后重新获取验证码", text(activity, R.id.btn_phoneCode));
        // a wrong code keeps the countdown and the typed code
        String code = smsCode("13600136091");
        // Appending a 1 to the right code makes it wrong.
        type(activity, R.id.et_apply_withdraw_cash, code + "1");
        click(activity, R.id.tvSubmit);
        TestServer.await(() -> "验证码错误".equals(toast()));
        assertEquals(code + "1", text(activity, R.id.et_apply_withdraw_cash));
        // The button stays disabled while the countdown runs.
        assertFalse(activity.findViewById(R.id.btn_phoneCode).isEnabled());
        type(activity, R.id.et_apply_withdraw_cash, code);
        click(activity, R.id.tvSubmit);
        TestServer.await(activity::isFinishing);
        assertEquals("提现申请已提交", toast());
        // After the withdrawal, the server record shows zero earnings.
        assertTrue(user("xiaozhao").contains("\"Earnings\":0"));

        // with a withdrawal in progress the code is refused and my withdrawals open
        WithdrawCashActivity again = open(1);
        // With a withdrawal pending, even the code request is refused, and the screen closes and
        // opens the withdrawal list.
        click(again, R.id.btn_phoneCode);
        TestServer.await(again::isFinishing);
        assertEquals("您有一笔提现正在处理中", toast());
        Intent next = shadowOf(again).getNextStartedActivity();
        MyWithdrawCashActivity mine = start(MyWithdrawCashActivity.class, next);
        RecyclerView list = mine.findViewById(R.id.rcy_withdraw);
        // The adapter count alone is not enough: getChildAt below needs both rows laid out.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The pending withdrawal is the first row, and the older dated record is the second.
        assertEquals("提现中", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("128.50", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("2024-04-02", ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void moveEarningsToTheBalance() {
        login("xiaozhou");
        WithdrawCashActivity activity = open(2);
        assertEquals("转入余额", text(activity, R.id.tv_title));
        sendCode(activity);
        type(activity, R.id.et_apply_withdraw_cash, smsCode("13600136092"));
        click(activity, R.id.tvSubmit);
        TestServer.await(activity::isFinishing);
        assertEquals("收益已转入余额", toast());
        // Earnings drop to 0 and the balance becomes 70.0 in the same record.
        assertTrue(user("xiaozhou").contains("\"Earnings\":0,\"Balance\":70.0"));

        // nothing left to move: refused, the code is cleared and the screen stays
        WithdrawCashActivity again = open(2);
        sendCode(again);
        type(again, R.id.et_apply_withdraw_cash, smsCode("13600136092"));
        click(again, R.id.tvSubmit);
        TestServer.await(() -> "暂无可提现的收益".equals(toast()));
        // The refusal clears the typed code, re-enables the button and resets its text, and the
        // screen does not finish.
        assertEquals("", text(again, R.id.et_apply_withdraw_cash));
        // the countdown is over: a new code can be asked for
        assertTrue(again.findViewById(R.id.btn_phoneCode).isEnabled());
        assertEquals("获取手机验证码", text(again, R.id.btn_phoneCode));
        assertFalse(again.isFinishing());
    }

    @Test
    public void noBoundPhoneOrNoLogin() {
        login("xiaosun");
        WithdrawCashActivity activity = open(1);
        click(activity, R.id.btn_phoneCode);
        TestServer.await(activity::isFinishing);
        assertEquals("请先绑定手机号", toast());
        // With no bound phone, the screen closes and opens BindPhone3Activity.
        assertEquals(BindPhone3Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the server no longer knows the login: the user is logged out and the screen closes
        User gone = new User();
        gone.setUser_Name("gone");
        TestServer.logout();
        LoginUtil.setLoginType(true, gone);
        WithdrawCashActivity stale = open(1);
        type(stale, R.id.et_apply_withdraw_cash, "123456");
        click(stale, R.id.tvSubmit);
        TestServer.await(stale::isFinishing);
        // Submitting with that login logs the user out locally and closes the screen.
        assertFalse(LoginUtil.isLogin());
    }
}

/*
 * Drives the payment screen against the test server for orders placed through the order-submit
 * test helper. `start` opens the screen for an order id and waits until the order number and
 * balance have loaded. `balance` turns the balance label into a number. `click` runs the main
 * looper before each tap so the click is not dropped. The tests cover an online payment that is
 * refused, a wrong and then a right balance password, a balance too small for the order, and an
 * unreachable server. Each test logs in first.
 */
package com.example.nyapp.activity.order;

import static com.example.nyapp.activity.order.OrderSubmitActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.example.nyapp.TestServer;
import com.example.nyapp.constants.UrlContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Runs before every test, so each one pays with the same account's session and balance.
     */
    @Before
    public void login() {
        TestServer.login("nongyou", "123456");
    }

    /**
     * Opens the screen as its caller does, with only the order id as extra, and returns it once
     * both labels are filled.
     */
    static PayActivity start(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("orderId", orderId);
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The order number and balance come from separate requests, so the test waits for both
        // before reading either.
        TestServer.await(() -> activity.mTvOrderNo.getText().length() > 0 && activity.mTvAllBalance.getText().length() > 0);
        return activity;
    }

    static double balance(PayActivity activity) {
        // Strips the label's prefix and parses the rest, e.g. "可用余额：¥300.00" becomes 300.0; any
        // other label format makes parseDouble throw.
        return Double.parseDouble(activity.mTvAllBalance.getText().toString().replace("可用余额：¥", ""));
    }

    static void click(View view) {
        // Letting the looper run first re-enables the view's click handling after the previous
        // tap, so this tap is not swallowed.
        TestServer.await(() -> true); // the click listeners take one click per frame
        view.performClick();
    }

    @Test
    public void paysTheSubmittedOrderWithTheBalance() {
        // The order is created on the server first; its id is what the screen loads.
        PayActivity activity = start(OrderSubmitActivityTest.submit(4));
        double before = balance(activity);
        // The test expects ¥152.00 as the total for the order that submit(4) creates.
        assertEquals("¥152.00", activity.mTvTotalPayPrice.getText().toString());

        // online pay: the payment service answers unpaid
        click(activity.mTvNext);
        TestServer.await(() -> "暂未开通".equals(toast()));

        // Ticking the balance box is what shows the password row.
        click(activity.mCbBalance);
        TestServer.await(() -> activity.mRlBalancePwd.getVisibility() == View.VISIBLE);
        // With the balance covering the whole order, nothing is left to pay online.
        assertEquals("¥0.00", activity.mTvTotalPayPrice.getText().toString());
        activity.mEtBalancePwd.setText("654321");
        click(activity.mTvNext);
        TestServer.await(() -> "支付密码错误".equals(toast()));
        // A wrong password keeps the screen open, so the same screen can retry with the right one.
        assertFalse(activity.isFinishing());
        activity.mEtBalancePwd.setText("123456");
        click(activity.mTvNext);
        TestServer.await(activity::isFinishing);
        assertEquals("支付成功", toast());

        // A fresh screen for the same order id reads the order's state from the server again, not
        // from the paid screen's fields.
        PayActivity paid = start(activity.getIntent().getStringExtra("orderId"));
        assertEquals("订单待发货", paid.mTvReminder.getText().toString());
        assertFalse(paid.mTvNext.isEnabled());
        // The balance falls by exactly the order total; the 0.001 delta absorbs double rounding,
        // e.g. 300.0 - 152 must read 148.0.
        assertEquals(before - 152, balance(paid), 0.001);
    }

    @Test
    public void balanceShortOfTheOrderIsRefused() {
        // An order of 30 is expected to cost more than the account's balance.
        PayActivity activity = start(OrderSubmitActivityTest.submit(30));
        click(activity.mCbBalance);
        TestServer.await(() -> "余额不足".equals(toast()));
        // A refused balance unticks the box again, and the password row is never shown.
        assertFalse(activity.mCbBalance.isChecked());
        assertEquals(View.GONE, activity.mRlBalancePwd.getVisibility());
    }

    @Test
    public void payErrorShowsTheConnectionToast() {
        PayActivity activity = start(OrderSubmitActivityTest.submit(1));
        String base = UrlContact.URL_STRING;
        // Nothing listens on port 1, so every request fails to connect; because URL_STRING is
        // static, every later request uses it until restored.
        UrlContact.URL_STRING = "http://localhost:1";
        try {
            click(activity.mCbBalance);
            TestServer.await(() -> "服务器连接失败!".equals(toast()));
        } finally {
            // Restored in finally so that a failed wait cannot leave later tests pointed at the
            // dead address.
            UrlContact.URL_STRING = base;
        }
    }
}

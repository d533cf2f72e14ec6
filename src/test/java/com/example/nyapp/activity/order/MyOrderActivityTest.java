/*
 * Tests the order list screen against the test server, with the same test account logged in before
 * each test. start opens MyOrderActivity on a given state tab and waits for rows; orders reads the
 * adapter's data; row lays the list out and finds a view in the first row. order submits a
 * one-product order through the server URL, skipping the UI, and returns its id.
 * OrderDetailActivityTest reuses start, row and order.
 */
package com.example.nyapp.activity.order;

import static com.example.nyapp.activity.order.OrderSubmitActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.adapter.MyOrderAdapter;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.MyOrderBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Before
    public void login() {
        TestServer.login("nongyou", "123456");
    }

    static MyOrderActivity start(int state) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("state", state);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        // Returns only once the tab has at least one order, so a state with no orders would never
        // satisfy this wait.
        TestServer.await(() -> !orders(activity).isEmpty());
        return activity;
    }

    static List<MyOrderBean.DataBean.OrdersBean> orders(MyOrderActivity activity) {
        return ((MyOrderAdapter) activity.mSwipeTarget.getAdapter()).getData();
    }

    static View row(MyOrderActivity activity, int id) {
        activity.mSwipeTarget.measure(0, 0);
        activity.mSwipeTarget.layout(0, 0, 1000, 4000);
        // Always the first row, which the tests rely on being the newest order.
        return activity.mSwipeTarget.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** An order of one product 7, submitted straight to the server; its id */
    static String order() {
        // ProList is a URL-encoded JSON list with one entry: product 7, count 1.
        String answer = TestServer.get(UrlContact.getSubmitOrderUrl()
                + "?loginKey=nongyou&addressId=1&ProList=%5B%7B%22Pro_Id%22%3A7%2C%22Count%22%3A1%7D%5D");
        // The Data field of the answer holds the new order's id.
        return GsonUtils.getInstance().fromJson(answer, BaseBean.class).getData();
    }

    @Test
    public void submittedOrderIsListedAndPaidFromTheList() {
        // The order goes through the submit screen: one unit of product 2.
        String orderId = OrderSubmitActivityTest.submit(1);
        MyOrderActivity unpaid = start(2);
        assertEquals(orderId, "" + orders(unpaid).get(0).getOrderGroup().getId());
        // The pay-all button passes the order id to the next screen and finishes the list.
        row(unpaid, R.id.btn_allPay).performClick();
        Intent next = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(orderId, next.getStringExtra("orderId"));
        assertTrue(unpaid.isFinishing());

        PayActivity pay = PayActivityTest.start(orderId);
        // Checking the balance option reveals the password row; entering the password and tapping
        // next pays, and the pay screen finishes.
        PayActivityTest.click(pay.mCbBalance);
        TestServer.await(() -> pay.mRlBalancePwd.getVisibility() == View.VISIBLE);
        pay.mEtBalancePwd.setText("123456");
        PayActivityTest.click(pay.mTvNext);
        TestServer.await(pay::isFinishing);

        // Once paid, the order appears first on the state 3 tab, with its item awaiting shipment.
        MyOrderActivity shipping = start(3);
        assertEquals(orderId, "" + orders(shipping).get(0).getOrderGroup().getId());
        assertEquals("待发货", orders(shipping).get(0).getOrderItems().get(0).getState());
        shipping.findViewById(R.id.layout_back).performClick();
        // The back button returns to MainActivity by starting it.
        assertEquals(MainActivity.class.getName(), shadowOf(shipping).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadMoreAppendsTheNextPageAfterTheLastRow() {
        // 21 orders are more than one page of 20, so loading more has something to append.
        for (int i = 0; i < 21; i++) order();
        MyOrderActivity activity = start(0);
        assertEquals(20, orders(activity).size());
        activity.mSwipeToLoadLayout.setLoadingMore(true);
        TestServer.await(() -> orders(activity).size() > 20);
        // newest first all the way down: no row twice, none out of place
        for (int i = 1; i < orders(activity).size(); i++) {
            assertTrue(orders(activity).get(i - 1).getOrderGroup().getId() > orders(activity).get(i).getOrderGroup().getId());
        }

        // an empty answer leaves the list as it is
        int shown = orders(activity).size();
        // While the block runs, the server answers every request with 200 and an empty body; the
        // wait ends only when OkHttp has no running or queued calls, so the load-more request has
        // finished.
        TestServer.answering(200, "", () -> {
            activity.mSwipeToLoadLayout.setLoadingMore(true);
            Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
            TestServer.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        });
        // Idling the main looper delivers any posted callback before the size is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, orders(activity).size());
    }

    @Test
    public void orderActionGoesThroughTheDialogAndTheServer() {
        String orderId = order();
        MyOrderActivity activity = start(2);
        row(activity, R.id.tv_action).performClick();
        // The action needs confirmation in a dialog before it reaches the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        TestServer.await(() -> "订单已取消".equals(toast()));
        // After cancelling, the unpaid tab is either empty or starts with a different order.
        TestServer.await(() -> orders(activity).isEmpty() || !orderId.equals("" + orders(activity).get(0).getOrderGroup().getId()));

        // the order changed on the server meanwhile: the server's refusal is shown
        String other = order();
        MyOrderActivity again = start(2);
        // Cancels the new order on the server with orderAction=2, so the screen's row is out of
        // date and the server refuses the action with its own message.
        TestServer.get(UrlContact.getOrderActionUrl() + "?loginKey=nongyou&orderAction=2&orderId=" + other);
        row(again, R.id.tv_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        TestServer.await(() -> "订单状态为已取消，不能这样操作".equals(toast()));

        String base = UrlContact.URL_STRING;
        UrlContact.URL_STRING = "http://localhost:1";
        try {
            row(again, R.id.tv_action).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
            // With the server unreachable, the toast text includes the connection exception's
            // name.
            TestServer.await(() -> toast().contains("ConnectException"));
        } finally {
            UrlContact.URL_STRING = base;
        }
    }
}

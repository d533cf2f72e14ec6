/*
 * Tests the order detail screen, logged in as the order tests' account. The first test opens the
 * screen from an order row in MyOrderActivity, checks the fields filled from the server, and
 * checks that a product line opens that product's detail. The second test opens it with an id the
 * server has no order for and expects the server's message. Both reuse MyOrderActivityTest's
 * helpers and OrderSubmitActivityTest.toast.
 */
package com.example.nyapp.activity.order;

import static com.example.nyapp.activity.order.OrderSubmitActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.product.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void login() {
        TestServer.login("nongyou", "123456");
    }

    @Test
    public void orderFromMyOrdersShowsItsDetailAndOpensItsProducts() {
        String orderId = MyOrderActivityTest.order();
        MyOrderActivity list = MyOrderActivityTest.start(2);
        ((ViewGroup) MyOrderActivityTest.row(list, R.id.ll_orderItems)).getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The row passes the order id as an int extra, while order returns it as a string, hence
        // the string concatenation.
        assertEquals(orderId, "" + intent.getIntExtra("id", 0));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The order number is the last field the test waits on; once it shows, the other fields
        // are read directly.
        TestServer.await(() -> detail.mTvOrderNo.getText().length() > 0);
        assertEquals("待支付", detail.mTvState.getText().toString());
        assertEquals("王农友", detail.mTvReceivingName.getText().toString());
        assertEquals("不开发票", detail.mTvInvoiceType.getText().toString());
        // One unit of product 7 gives this total.
        assertEquals("15.0元", detail.mTvAllPayMoney.getText().toString());
        // One product line in the order means one child view, which opens product 7.
        assertEquals(1, detail.mLlContent.getChildCount());
        detail.mLlContent.getChildAt(0).performClick();
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(7, product.getIntExtra("id", 0));
    }

    @Test
    public void unknownOrderShowsTheServersMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", 99999);
        Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        // The screen shows the server's message for an order that does not exist.
        TestServer.await(() -> "订单不存在".equals(toast()));
    }
}

/*
 * Tests the order submit screen against the test server, logged in as the order tests' account.
 * start opens the screen the way its callers do: it posts a sticky product list on EventBus, adds
 * the price extras, then waits until the consignee and coupon text have loaded. submit goes
 * through the whole screen to payment and returns the order id, and MyOrderActivityTest uses it.
 * toast, dialogWith and row read toasts and dialog lists. dialogWith searches from the newest
 * dialog, because a loading dialog can be shown between others.
 */
package com.example.nyapp.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.adapter.AddressAdapter;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderSubmitActivityTest {

    @Before
    public void login() {
        TestServer.login("nongyou", "123456");
    }

    /** Starts the submit screen as its starters do: the sticky product list, then the price extras. */
    static OrderSubmitActivity start(String products, double totalPrice) {
        List<ShoppingCartBean.DataBean.ProductBean> list = new Gson().fromJson(products,
                new TypeToken<List<ShoppingCartBean.DataBean.ProductBean>>() {
                }.getType());
        // A sticky post stays on EventBus until removed, so the activity receives it even though
        // it is built after the post.
        EventBus.getDefault().postSticky(list);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSubmitActivity.class)
                .putExtra("from", "ShoppingCart").putExtra("totalPrice", totalPrice).putExtra("freePrice", 0);
        OrderSubmitActivity activity = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup().get();
        TestServer.await(() -> activity.mTvConsigneeName.getText().length() > 0
                && activity.mTvCouponDetail.getText().length() > 0);
        return activity;
    }

    /** Submits an order of the given count of product 2 and returns the new order's id. */
    static String submit(int count) {
        // Product 2 costs 38, so totalPrice is 38 times the count; for example, a count of 2 gives
        // 76.
        OrderSubmitActivity activity = start("[{\"Pro_Id\":2,\"Count\":" + count + ",\"Price\":38,\"Pro_Name\":\"绿野\"}]", 38 * count);
        TestServer.await(() -> activity.mRcySubmitOrderList.getAdapter().getItemCount() == 1);
        activity.mBtnSubmitOrder.performClick();
        // Submitting finishes the screen and starts the pay screen with the new order id.
        TestServer.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("orderId");
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** The showing dialog that holds the view (the loading dialog comes and goes in between) */
    static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the most recently shown dialog backwards and skips dismissed ones, so the
        // current dialog holding the view wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        return null;
    }

    static View row(Dialog dialog, int id, int position) {
        return row((RecyclerView) dialog.findViewById(id), position);
    }

    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        // Fixed bounds give the list holders for the rows the tests click.
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void submitsTheProductsInStockWithACouponAndOpensPay() {
        OrderSubmitActivity activity = start("[{\"Pro_Id\":1,\"Count\":20,\"Price\":12.5,\"Pro_Name\":\"绿野\"},"
                + "{\"Pro_Id\":18,\"Count\":191,\"Price\":0,\"Pro_Name\":\"金穗\"}]", 250);
        assertEquals("王农友", activity.mTvConsigneeName.getText().toString());
        assertEquals("共211件商品", activity.mTvProNum.getText().toString());
        assertEquals("¥250.00", activity.mTvAllPayMoney.getText().toString());
        // only the second product is out of stock, so the order can't go
        RecyclerView products = activity.mRcySubmitOrderList;
        TestServer.await(() -> row(products, 1).findViewById(R.id.iv_stockOut).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_stockOut).getVisibility());
        assertEquals(View.VISIBLE, products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_stockOut).getVisibility());
        activity.mBtnSubmitOrder.performClick();
        // Submitting with an out-of-stock product is refused with a toast, and no order is made.
        assertEquals("部分商品库存不足", toast());
        TestServer.await(() -> true); // the click listeners take one click per frame

        // a coupon whose threshold the order doesn't reach is refused; one it reaches takes its money off
        activity.mLlCheckCoupon.performClick();
        Dialog coupons = dialogWith(R.id.rcy_list);
        // Row 1's coupon has a threshold above this order, so it is refused and no coupon row
        // appears.
        row(coupons, R.id.rcy_list, 1).performClick();
        TestServer.await(() -> "未满足该优惠券的使用条件".equals(toast()));
        assertEquals(View.GONE, activity.mRlOrderCoupon.getVisibility());
        row(coupons, R.id.rcy_list, 0).performClick();
        TestServer.await(() -> activity.mRlOrderCoupon.getVisibility() == View.VISIBLE);
        // Row 0's coupon takes 20 off the total: 250 becomes 230.
        assertEquals("¥230.00", activity.mTvAllPayMoney.getText().toString());

        // A fresh order through submit, separate from this screen, shows an order id comes back.
        String orderId = submit(2);
        assertNotNull(orderId);
    }

    static int regionAt(Dialog dialog, String name) {
        List<AddressBean.DataBean> regions = ((AddressAdapter) ((RecyclerView) dialog.findViewById(R.id.rcy_region)).getAdapter()).getData();
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getName().equals(name)) return i;
        }
        // -1 means the region has not loaded yet, which the caller waits out.
        return -1;
    }

    @Test
    public void consigneeListAddsPicksAndDeletesAddresses() {
        OrderSubmitActivity activity = start("[{\"Pro_Id\":1,\"Count\":1,\"Price\":12.5}]", 12.5);
        activity.findViewById(R.id.ll_Consignee).performClick();
        TestServer.await(() -> dialogWith(R.id.rcy_list) != null);
        Dialog list = dialogWith(R.id.rcy_list);
        list.findViewById(R.id.btn_bottom).performClick();
        Dialog add = dialogWith(R.id.rcy_region);
        // Province, city and county are picked in turn; each pick loads the next level, so each
        // name is awaited before its row is clicked.
        for (String region : new String[]{"河南省", "开封市", "杞县"}) {
            TestServer.await(() -> regionAt(add, region) >= 0);
            row(add, R.id.rcy_region, regionAt(add, region)).performClick();
        }
        // The region list hides once the county is picked, which lets the text fields be filled.
        TestServer.await(() -> add.findViewById(R.id.rcy_region).getVisibility() == View.GONE);
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.et_address)).setText("城关镇1号");
        add.findViewById(R.id.btn_save).performClick();
        RecyclerView rows = list.findViewById(R.id.rcy_list);
        // Saving closes the add dialog, and the address list then holds two entries.
        TestServer.await(() -> !add.isShowing() && rows.getAdapter().getItemCount() == 2);

        // picking an address makes it the order's (the default); then back to the first, and delete the new one
        row(list, R.id.rcy_list, 1).performClick();
        TestServer.await(() -> "李四".equals(activity.mTvConsigneeName.getText().toString()));
        // The shown address joins the three region names and the street text with no separators.
        assertEquals("河南省开封市杞县城关镇1号", activity.mTvConsigneeAddress.getText().toString());
        activity.findViewById(R.id.ll_Consignee).performClick();
        TestServer.await(() -> dialogWith(R.id.rcy_list) != null);
        Dialog again = dialogWith(R.id.rcy_list);
        row(again, R.id.rcy_list, 0).performClick();
        TestServer.await(() -> "王农友".equals(activity.mTvConsigneeName.getText().toString()));
        activity.findViewById(R.id.ll_Consignee).performClick();
        TestServer.await(() -> dialogWith(R.id.rcy_list) != null);
        Dialog last = dialogWith(R.id.rcy_list);
        // Deleting the new address at row 1 leaves one row in the list.
        row(last, R.id.rcy_list, 1).findViewById(R.id.tv_delete).performClick();
        TestServer.await(() -> ((RecyclerView) last.findViewById(R.id.rcy_list)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void presenterErrorShowsTheConnectionToastAndClosesTheDialog() {
        OrderSubmitActivity activity = start("[{\"Pro_Id\":1,\"Count\":1,\"Price\":12.5}]", 12.5);
        String base = UrlContact.URL_STRING;
        // The port switch comes after start, so only the consignee request fails to connect.
        UrlContact.URL_STRING = "http://localhost:1";
        try {
            activity.findViewById(R.id.ll_Consignee).performClick();
            TestServer.await(() -> "服务器连接失败!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            UrlContact.URL_STRING = base;
        }
        // After the failure, the latest dialog has been dismissed rather than left showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Tests the invoice order list and the invoice form for the user xiaozhao. Before each test the
 * user is logged in again, and the list is built through setup and awaited until its first page of
 * five orders is loaded and laid out. tickFirst ticks the first row that can be invoiced through
 * its bound view holder. One test pages through the list, checks the order count and total for one
 * row and then for select-all, and checks the extras passed to the detail screen. Another ticks
 * all on a list whose load failed. The last submits a form, checks on resume that the order is
 * marked applied, and checks that sending the same orders again is refused.
 */
package com.example.nyapp.activity.invoice;

import static com.example.nyapp.activity.user.AccountHelper.click;
import static com.example.nyapp.activity.user.AccountHelper.start;
import static com.example.nyapp.activity.user.AccountHelper.text;
import static com.example.nyapp.activity.user.AccountHelper.toast;
import static com.example.nyapp.activity.user.AccountHelper.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.adapter.MyReceiptAdapter;
import com.example.nyapp.classes.MyReceiptBean;
import com.example.nyapp.util.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyInvoiceActivityTest {
    private ActivityController<MyInvoiceActivity> mController;
    private MyInvoiceActivity mActivity;
    private RecyclerView mList;
    private MyReceiptAdapter mAdapter;

    @Before
    public void openList() {
        TestServer.logout();
        TestServer.login("xiaozhao", "123456");
        // setup() runs create, start and resume, so the first page request is already sent when
        // the await begins.
        mController = Robolectric.buildActivity(MyInvoiceActivity.class).setup();
        mActivity = mController.get();
        mList = mActivity.findViewById(R.id.swipe_target);
        mAdapter = (MyReceiptAdapter) mList.getAdapter();
        // The condition needs laid-out children as well, because tickFirst clicks through a view
        // holder and gets none for a row that is not yet bound.
        TestServer.await(() -> mAdapter.getData().size() == 5 && mList.getChildCount() > 0);
    }

    /** the first selectable row: its checkbox is ticked */
    private MyReceiptBean.DataBean tickFirst() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).isClickButton()) {
                // findViewHolderForAdapterPosition gives null for a row that is not laid out,
                // which would throw here.
                mList.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cbCheck).performClick();
                return mAdapter.getData().get(i);
            }
        }
        throw new AssertionError("no invoiceable order");
    }

    @Test
    public void pickOrdersPageByPage() {
        // Before any tick the bottom bar is shown, but its button stays disabled.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.rl_next).getVisibility());
        assertFalse(mActivity.findViewById(R.id.btn_next).isEnabled());
        SwipeToLoadLayout swipe = mActivity.findViewById(R.id.swipeToLoadLayout);
        // Starting a load-more asks for the next page; page 2 adds two rows, giving 7.
        swipe.setLoadingMore(true);
        TestServer.await(() -> mAdapter.getData().size() == 7);
        // page 3 is empty: the user is told, the list stays
        swipe.setLoadingMore(true);
        // Robolectric clears the toast count between tests, so 1 means the empty page caused
        // exactly this toast.
        TestServer.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(7, mAdapter.getData().size());

        MyReceiptBean.DataBean row = tickFirst();
        assertEquals("1", text(mActivity, R.id.tv_orderNum));
        // Ticking one row sets the count to 1 and the total to that row's real payment with two
        // decimals.
        assertEquals(DoubleUtils.format2decimals(row.getRealPayment()), text(mActivity, R.id.tv_allMoney));
        click(mActivity, R.id.cb_all);
        // The expected values are built from the rows with isClickButton only, so select-all must
        // leave out rows that cannot be invoiced. Ids are joined in list order, each followed by a
        // comma, e.g. ids 3 and 5 give "3,5,".
        int count = 0;
        double sum = 0;
        String ids = "";
        for (MyReceiptBean.DataBean bean : mAdapter.getData()) {
            if (bean.isClickButton()) {
                count++;
                sum += bean.getRealPayment();
                ids += bean.getOrderId() + ",";
            }
        }
        // More than one means select-all ticked rows beyond the one already ticked.
        assertTrue(count > 1);
        assertEquals(String.valueOf(count), text(mActivity, R.id.tv_orderNum));
        click(mActivity, R.id.btn_next);
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(MyInvoiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DoubleUtils.format2decimals(sum), next.getStringExtra("Total_Money"));
        assertEquals(ids, next.getStringExtra("OrderIds"));
    }

    @Test
    public void aListThatFailedToLoadCanStillBeTickedAll() {
        TestServer.answering(500, "", () -> {
            MyInvoiceActivity failed = Robolectric.setupActivity(MyInvoiceActivity.class);
            // The failure toast confirms that the load ended with no rows before select-all is
            // tried.
            TestServer.await(() -> "服务器连接失败!".equals(ShadowToast.getTextOfLatestToast()));
            click(failed, R.id.cb_all);
            // With no rows, select-all still works and the count stays "0".
            assertEquals("0", text(failed, R.id.tv_orderNum));
        });
    }

    @Test
    public void applyForAnInvoice() {
        MyReceiptBean.DataBean row = tickFirst();
        click(mActivity, R.id.btn_next);
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        // The captured intent is reused, so the form gets the same Total_Money and OrderIds that
        // the list sent.
        MyInvoiceDetailActivity detail = start(MyInvoiceDetailActivity.class, next);
        assertEquals("¥" + DoubleUtils.format2decimals(row.getRealPayment()), text(detail, R.id.tv_money));
        click(detail, R.id.btn_submit);
        // The title check happens without a request, so the toast is read at once with no await.
        assertEquals("请输入发票抬头", toast());
        type(detail, R.id.et_invoiceTitle, "小赵农资店");
        click(detail, R.id.btn_submit);
        // The screen finishes only once the submit reply has come back.
        TestServer.await(detail::isFinishing);
        assertEquals("发票申请已提交", toast());

        // back on the list the order is no longer invoiceable
        mController.pause().resume();
        TestServer.await(() -> {
            for (MyReceiptBean.DataBean bean : mAdapter.getData()) {
                if (bean.getOrderId().equals(row.getOrderId())) return !bean.isClickButton() && "已申请".equals(bean.getState());
            }
            return false;
        });

        // the same orders a second time are refused and the form stays
        MyInvoiceDetailActivity again = start(MyInvoiceDetailActivity.class, next);
        type(again, R.id.et_invoiceTitle, "小赵农资店");
        click(again, R.id.btn_submit);
        TestServer.await(() -> "订单不可开票".equals(toast()));
        // After the refusal the form stays open.
        assertFalse(again.isFinishing());
    }
}

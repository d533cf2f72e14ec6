/*
 * Drives the launcher activity under Robolectric against the local test server, one tab per test.
 * Each test logs a test account in or out through TestServer and opens the launcher with open.
 * open keeps the controller in screen, so a test can pause and resume the launcher to simulate
 * coming back to it. After taps, the tests wait with TestServer.await until adapters or texts show
 * the server's answers. started reads launched screens from the shadow's queue, toast reads the
 * latest toast, and cart reads the cart's state straight from the server. The last test points
 * UrlContact.URL_STRING at an unreachable port and restores it in a finally block, so later
 * requests reach the server again.
 */
package com.example.nyapp.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.cgj.CGJActivity;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.lottery.LotteryPrizeListActivity;
import com.example.nyapp.activity.order.MyOrderActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.withdraw.WithdrawCashActivity;
import com.example.nyapp.adapter.HomeCouponAdapter;
import com.example.nyapp.adapter.ShoppingCartAdapter;
import com.example.nyapp.classes.ClassificationBean;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void classificationTabShowsTheServersCategoriesAndOpensTheProductList() {
        // The server is started before the activity is built so that requests sent during setup
        // have something to answer them.
        TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the classification tab fills both lists asynchronously, so the test waits
        // on the left list before counting either one.
        activity.findViewById(R.id.rl_ClassificationFragment).performClick();

        RecyclerView left = activity.findViewById(R.id.rcy_left);
        RecyclerView right = activity.findViewById(R.id.swipe_target);
        TestServer.await(() -> left.getAdapter().getItemCount() > 0);
        // The server's data has six top-level categories; the right list is checked straight
        // after, relying on the same answer having filled it.
        assertEquals(6, left.getAdapter().getItemCount());
        // the first category's groups and sub-categories: header, 2 items, header, 2 items
        assertEquals(6, right.getAdapter().getItemCount());

        // RecyclerView creates view holders only after a measure and layout with real bounds;
        // without this, findViewHolderForAdapterPosition returns null.
        left.measure(0, 0);
        left.layout(0, 0, 300, 2000);
        // Picking the second category refills the right list, where position 1 is that category's
        // first sub-category, right under its group header.
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        right.measure(0, 0);
        right.layout(0, 0, 900, 2000);
        TextView name = right.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("吡虫啉", name.getText().toString());
        // This click starts the product list; the intent is read further down, after the reload
        // check, since the queue keeps it until polled.
        right.findViewHolderForAdapterPosition(1).itemView.performClick();
        // reloaded with fewer categories than the one picked: the first is shown
        ClassificationFragment tab = (ClassificationFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClassificationFragment).findFirst().get();
        // The reload has one category while the second one is still selected, so the fragment
        // falls back to the first: one group header plus one sub-category gives the count of 2.
        tab.setClassificationData(GsonUtils.getInstance().fromJson("{Data:[{Name:'除草剂',SubCate:[{Name:'茎叶',SubCate:[{Name:'草甘膦'}]}]}]}", ClassificationBean.class));
        assertEquals(2, right.getAdapter().getItemCount());

        // The product list intent carries the sub-category name as "type" with "from" set to
        // "search", and a ProductListActivity built from it shows that name in its search box.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("吡虫啉", started.getStringExtra("type"));
        assertEquals("search", started.getStringExtra("from"));
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, started).setup().get();
        assertEquals("吡虫啉", ((TextView) list.findViewById(R.id.et_searchWord)).getText().toString());
    }

    /** The launcher last opened, to leave and come back to. */
    private static ActivityController<MainActivity> screen;

    /** The launcher with the tab clicked (0: the Home tab it opens on). */
    private static MainActivity open(int tab) {
        TestServer.start();
        // Stored in screen so that tests can call pause().resume() on the same launcher to
        // simulate returning from another screen.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        // The argument is the id of the tab view to click; 0 skips the click because the launcher
        // opens on Home.
        if (tab != 0) tap(activity.findViewById(tab));
        return activity;
    }

    private static void tap(View view) {
        view.performClick();
        // The already-true condition is used only to let a frame and pending work run after the
        // click, since the click listeners accept one click per frame.
        TestServer.await(() -> true);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        // A tall fixed layout lets the list create holders for every row the tests reach, not only
        // the first few.
        list.layout(0, 0, 480, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent started(MainActivity activity, Class<?> type) {
        // A one-element array lets the lambda keep the polled intent; polling continues until one
        // appears, because some screens start only after a network answer.
        Intent[] intent = new Intent[1];
        TestServer.await(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** The last toast's text, plain or the app's own. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's own toasts carry a custom view with tv_msg, whose text the shadow's text
        // lookup would miss; plain toasts have no view, so the shadow's text is used.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** A product of xiaoliu's cart on the server, or null. */
    private static ShoppingCartBean.DataBean.ProductBean cart(int proId) {
        // Asks the server directly, bypassing the UI, so tests can check what the server holds;
        // the loop returns null when the product is no longer in the cart.
        String answer = TestServer.get(UrlContact.getCartUrl() + "?loginKey=xiaoliu");
        for (ShoppingCartBean.DataBean.ProductBean p : GsonUtils.getInstance().fromJson(answer, ShoppingCartBean.class).getData().getProduct()) {
            if (p.getPro_Id() == proId) return p;
        }
        return null;
    }

    @Test
    public void homeTabShowsTheServersHomeAndOpensProductsAndTheLottery() {
        TestServer.login("xiaoliu", "123456");
        MainActivity activity = open(0);
        RecyclerView commend = activity.findViewById(R.id.rcy_commend);
        RecyclerView banner = activity.findViewById(R.id.rcy_banner);
        RecyclerView station = activity.findViewById(R.id.rcy_workstation);
        TextView lottery = activity.findViewById(R.id.tv_lottery);
        View floatPicture = activity.findViewById(R.id.fl_float);
        // The five parts load separately, so the test waits until all of them show the server's
        // counts, the lottery text ending in its unit, and the floating picture visible.
        TestServer.await(() -> commend.getAdapter().getItemCount() == 6 && banner.getAdapter().getItemCount() == 2
                && station.getAdapter().getItemCount() == 3 && lottery.getText().toString().endsWith("次")
                && floatPicture.getVisibility() == View.VISIBLE);
        assertEquals("幸运大转盘：还可抽奖0次", lottery.getText().toString());
        assertEquals("中牟县官渡镇服务站\n负责人：张建国 13700137001",
                ((TextView) activity.findViewById(R.id.tv_workstation)).getText().toString());

        // the best seller first
        tap(row(commend, 0));
        // The first recommended row opens product detail with its product id, 1 here.
        assertEquals(1, started(activity, ProductDetailActivity.class).getIntExtra("id", 0));
        tap(lottery);
        started(activity, LotteryActivity.class);
        tap(activity.findViewById(R.id.tv_cgj));
        started(activity, CGJActivity.class);
        tap(activity.findViewById(R.id.tv_closeFloat));
        // Closing the floating picture hides it with GONE rather than INVISIBLE.
        assertEquals(View.GONE, floatPicture.getVisibility());

        // a row that showed an asking price shows the unit again for a priced product
        HomeCouponAdapter products = (HomeCouponAdapter) commend.getAdapter();
        products.setNewData(GsonUtils.getInstance().fromJson("[{Price:0,Show_Price:'电询'},{Price:12.5,Unit:'瓶'}]",
                new TypeToken<List<HomeProductBean>>() { }.getType()));
        // One holder bound twice, first to the asking-price product and then to the priced one, so
        // the second bind has to undo the unit hidden by the first.
        BaseViewHolder holder = products.createViewHolder(commend, 0);
        products.bindViewHolder(holder, 0);
        products.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.getView(R.id.tv_coupon_unit).getVisibility());
    }

    @Test
    public void cartTabChangesTheServersCartAndChecksOut() {
        TestServer.login("xiaoliu", "123456");
        MainActivity activity = open(R.id.rl_ShoppingCartFragment);
        RecyclerView list = activity.findViewById(R.id.rcy_shoppingCart);
        // The starting count is read from the server, because earlier tests may have changed the
        // cart.
        int count = cart(1).getCount();
        // a title for each maker, then its products
        TestServer.await(() -> list.getAdapter().getItemCount() == 6);
        // Row 2 holds a maker title, because titles and products share one list.
        assertEquals("山东丰收植保股份有限公司", ((TextView) row(list, 2).findViewById(R.id.tv_title)).getText().toString());

        // The add button on the row for product 1 raises the count on the server first; the row's
        // number follows, and each is awaited separately.
        row(list, 1).findViewById(R.id.tv_add_car).performClick();
        TestServer.await(() -> cart(1).getCount() == count + 1);
        TestServer.await(() -> String.valueOf(count + 1).equals(((TextView) row(list, 1).findViewById(R.id.tv_shoppingCart_num)).getText().toString()));

        tap(activity.findViewById(R.id.tv_settlement));
        Intent intent = started(activity, OrderSubmitActivity.class);
        // Product 1 costs 12.5, so the total is 12.5 times the new count; for example, a count of
        // 3 becomes 4, giving 50.0.
        assertEquals(12.5 * (count + 1), intent.getDoubleExtra("totalPrice", 0), 0.001);
        // Building the submit screen from the same intent shows the unit count, for example
        // "共4件商品" for 4.
        OrderSubmitActivity submit = Robolectric.buildActivity(OrderSubmitActivity.class, intent).setup().get();
        assertEquals("共" + (count + 1) + "件商品", ((TextView) submit.findViewById(R.id.tv_proNum)).getText().toString());

        // the checked products leave the cart
        row(list, 3).findViewById(R.id.cb_Check).performClick();
        TextView settlement = activity.findViewById(R.id.tv_settlement);
        TestServer.await(() -> cart(7).is_Submit() && "结算(2)".equals(settlement.getText().toString()));
        tap(activity.findViewById(R.id.tv_delete));
        // Confirming the dialog deletes the checked products on the server, leaving one title and
        // one product row.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit));
        TestServer.await(() -> cart(1) == null && cart(7) == null && list.getAdapter().getItemCount() == 2);

        // ordered or deleted on another screen: coming back shows the server's cart
        TestServer.get(UrlContact.getDeleteCartUrl() + "?loginKey=xiaoliu&ProIds=" + ((ShoppingCartAdapter) list.getAdapter()).getData().get(1).t.getPro_Id());
        // Pause and resume stand in for returning from another screen; the tab reloads and finds
        // the cart empty.
        screen.pause().resume();
        TestServer.await(() -> ((ShoppingCartAdapter) list.getAdapter()).getData().isEmpty());
        // The checkout left a sticky ArrayList on EventBus, and removing it keeps later tests from
        // receiving it.
        EventBus.getDefault().removeStickyEvent(ArrayList.class);
    }

    @Test
    public void myTabLeadsToLoginThenShowsTheUserSignsInAndOpensTheAccountScreens() {
        TestServer.logout();
        MainActivity activity = open(R.id.rl_MyNYFragment);
        TextView name = activity.findViewById(R.id.tv_name);
        RecyclerView items = activity.findViewById(R.id.rcy_nyItem);
        // The account list shows ten rows even when logged out.
        TestServer.await(() -> items.getAdapter().getItemCount() == 10);
        assertEquals("登录/注册", name.getText().toString());
        // Logged out, row 1 leads to the login screen instead of the orders.
        tap(row(items, 1));
        started(activity, LoginActivity.class);

        // back from logging in
        TestServer.login("xiaoliu", "123456");
        // Resuming after the login makes the tab reload the user, whose name then replaces the
        // login prompt.
        screen.pause().resume();
        TextView score = activity.findViewById(R.id.tv_score);
        TestServer.await(() -> "小刘".equals(name.getText().toString()));
        // The score text starts with the label and a line break, three characters, so substring(3)
        // is the number; signing in adds 5, so for example 20 becomes 25.
        String before = score.getText().toString();
        tap(activity.findViewById(R.id.tv_signIn));
        TestServer.await(() -> "已签到".equals(((TextView) activity.findViewById(R.id.tv_signIn)).getText().toString()));
        assertEquals("积分\n" + (Integer.parseInt(before.substring(3)) + 5), score.getText().toString());

        tap(row(items, 1));
        // Logged in, the same row 1 opens the order list with state 0.
        assertEquals(0, started(activity, MyOrderActivity.class).getIntExtra("state", -1));
        tap(row(items, 8));
        assertEquals("1", started(activity, LotteryPrizeListActivity.class).getStringExtra("activityGroupId"));
        // withdrawing sends the code first
        tap(row(items, 4));
        // The withdraw screen gets canTake 2 from the server, and a toast confirms the code was
        // sent.
        assertEquals(2, started(activity, WithdrawCashActivity.class).getIntExtra("canTake", 0));
        assertEquals("验证码已发送", toast());

        // with no bound mobile: to phone binding
        TestServer.logout();
        // This second test account has no bound mobile, so the same withdraw row leads to phone
        // binding instead.
        TestServer.login("xiaosun", "123456");
        screen.pause().resume();
        TestServer.await(() -> "小孙".equals(name.getText().toString()));
        tap(row(items, 4));
        started(activity, BindPhone3Activity.class);
    }

    @Test
    public void forumTabShowsTheServersForumPage() {
        MainActivity activity = open(R.id.rl_ForumFragment);
        String url = UrlContact.WEB_URL_STRING + "/Forum";
        // The forum tab is a WebView loading the site's Forum page; the page itself is fetched
        // separately to check its content.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(TestServer.get(url).contains("玉米苗后除草用什么药好？"));
    }

    @Test
    public void withoutTheServerOrALoginTheTabsSaySoAndShowNothing() {
        TestServer.start();
        TestServer.logout();
        String server = UrlContact.URL_STRING;
        // Nothing is expected to answer on port 1, so every request fails to connect.
        UrlContact.URL_STRING = "http://localhost:1";
        try {
            MainActivity activity = open(0);
            TestServer.await(() -> "服务器连接失败!".equals(toast()));
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rcy_commend)).getAdapter().getItemCount());
            // Resetting the toast record makes the next wait see a new failure toast rather than
            // the home tab's.
            ShadowToast.reset();
            tap(activity.findViewById(R.id.rl_ShoppingCartFragment));
            TestServer.await(() -> "服务器连接失败!".equals(toast()));
        } finally {
            // Restored in finally so that a failed assertion cannot leave later tests pointed at
            // the dead port.
            UrlContact.URL_STRING = server;
        }
        // With the server back but no login, the cart tab asks the user to log in, keeps its list
        // empty and shows a settlement count of zero.
        MainActivity activity = open(R.id.rl_ShoppingCartFragment);
        TestServer.await(() -> "请先登录".equals(toast()));
        RecyclerView list = activity.findViewById(R.id.rcy_shoppingCart);
        assertTrue(((ShoppingCartAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals("结算(0)", ((TextView) activity.findViewById(R.id.tv_settlement)).getText().toString());
    }
}

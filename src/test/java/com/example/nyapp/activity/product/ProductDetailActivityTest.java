/*
 * Opens the product detail screen against the test server in its normal and flash-sale (isSecKill
 * 2) modes and checks what it shows and where it leads. `open` starts the server and builds the
 * screen with the extras its callers pass. `cartCount` reads the server's cart for nongyou so that
 * adding to the cart is checked on the server, not only in the UI. Stock is compared with the
 * server's stock endpoint, because orders from other tests change it. The flash-sale purchase is
 * followed through the order screen, reading the product list it gets as a sticky EventBus event,
 * up to the order stored on the server.
 */
package com.example.nyapp.activity.product;

import static com.example.nyapp.activity.product.ProductListActivityTest.tap;
import static com.example.nyapp.activity.product.ProductListActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.classes.ProStockBean;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    /** Started as the order detail starts it, or as the flash sale does (isSecKill 2). */
    static ProductDetailActivity open(int id, int isSecKill) {
        // Starting the server here lets tests that never log in still get answers.
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("id", id).putExtra("name", "").putExtra("type", "").putExtra("isSecKill", isSecKill);
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    /** How many of a product the server's cart holds for nongyou. */
    static int cartCount(int proId) {
        // The cart is fetched with nongyou's login key, so counts are only meaningful after that
        // user has logged in.
        try (Scanner in = new Scanner(new URL(UrlContact.getCartUrl() + "?loginKey=nongyou").openStream(), "UTF-8")) {
            // The \A delimiter makes the whole response one token, so next() returns the full JSON
            // body.
            ShoppingCartBean cart = GsonUtils.getInstance().fromJson(in.useDelimiter("\\A").next(), ShoppingCartBean.class);
            for (ShoppingCartBean.DataBean.ProductBean product : cart.getData().getProduct()) {
                // Returns the count of the first entry with that product id.
                if (product.getPro_Id() == proId) return product.getCount();
            }
            // A product that is not in the cart counts as 0, e.g. before it was ever added.
            return 0;
        } catch (java.io.IOException e) {
            // Rethrown unchecked so callers, including await lambdas, need not declare
            // IOException.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void showsTheProductAndAddsItToTheServersCart() {
        TestServer.login("nongyou", "123456");
        ProductDetailActivity activity = open(2, 0);
        // The name, stock and promotion list arrive from separate requests; all three are waited
        // for before any is read.
        TestServer.await(() -> activity.mTvProName.length() > 0 && activity.mTvStock.length() > 0
                && activity.mRcyPromotion.getAdapter().getItemCount() == 1);
        assertEquals("除草剂 [绿野]41%草甘膦异丙胺盐水剂", activity.mTvProName.getText().toString());
        assertEquals("¥38.0  1000ml/瓶", activity.mTvPrice.getText().toString());
        // orders (other tests) take from the stock: compare with the server's
        String stock = TestServer.get(UrlContact.getProductStockUrl() + "?ProId=2&Province_Id=41");
        // Province 41 is the region queried here, and the label must read "库存" followed by the
        // server's current figure.
        assertEquals("库存" + GsonUtils.getInstance().fromJson(stock, ProStockBean.class).getData().getStock(),
                activity.mTvStock.getText().toString());
        assertEquals(2, activity.mRcySpecification.getAdapter().getItemCount());

        // Count before adding, so the check is relative to whatever earlier tests left in the
        // cart.
        int before = cartCount(2);
        tap(activity.findViewById(R.id.btn_addCart));
        TestServer.await(() -> "加入购物车成功".equals(toast()));
        assertEquals(before + 1, cartCount(2));

        tap(activity.findViewById(R.id.tv_share));
        TestServer.await(() -> "分享成功".equals(toast()));
    }

    @Test
    public void aClosedFloatPictureStaysClosed() {
        ProductDetailActivity activity = open(1, 0);
        // The float only appears once the product has loaded.
        TestServer.await(() -> activity.mFlFloat.getVisibility() == View.VISIBLE);
        tap(activity.findViewById(R.id.tv_closeFloat));
        assertEquals(View.GONE, activity.mFlFloat.getVisibility());
        // A second screen for the same product keeps the float hidden, so closing it is remembered
        // beyond the first screen.
        ProductDetailActivity again = open(1, 0);
        TestServer.await(() -> again.mTvProName.length() > 0);
        assertEquals(View.GONE, again.mFlFloat.getVisibility());
    }

    @Test
    public void theRegionPickedDecidesTheStock() {
        TestServer.login("nongyou", "123456");
        ProductDetailActivity activity = open(3, 0);
        TestServer.await(() -> activity.mTvStock.length() > 0);
        // 115 is the stock this test expects for product 3 in the default region.
        assertEquals("库存115", activity.mTvStock.getText().toString());
        tap(activity.findViewById(R.id.tv_region));
        // Province, city and district are picked in turn; clickRow waits for each level's rows to
        // load before tapping.
        for (String name : new String[]{"山东省", "济南市", "历城区"}) {
            ProductListActivityTest.clickRow(activity.mRcyRegion, name);
        }
        // The test expects the chosen district to have no stock for this product, so the label
        // shows the no-stock text instead of a number.
        TestServer.await(() -> "该地区暂无库存".equals(activity.mTvStock.getText().toString()));
        assertEquals("配送至：山东省/济南市/历城区", activity.mTvRegion.getText().toString());
        // Picking the last level closes the region panel.
        assertEquals(View.GONE, activity.mLlRegion.getVisibility());
    }

    @Test
    public void aRegionPickedHalfWayIsNotTaken() {
        TestServer.login("nongyou", "123456");
        ProductDetailActivity activity = open(2, 0);
        // Both specification rows must be laid out before getChildAt(0) is used below.
        TestServer.await(() -> activity.mTvStock.length() > 0 && activity.mRcySpecification.getChildCount() == 2);
        tap(activity.findViewById(R.id.tv_region));
        ProductListActivityTest.clickRow(activity.mRcyRegion, "山东省");
        // Leaving the panel after only a province does not change the region used for stock.
        tap(activity.findViewById(R.id.view_regionExit));
        // the other specification's stock, still where the user is
        activity.mRcySpecification.getChildAt(0).findViewById(R.id.tv_specification).performClick();
        // The first specification is expected to be product 1, whose stock in province 41 (the
        // region before the panel was opened) must be what the label shows.
        String stock = TestServer.get(UrlContact.getProductStockUrl() + "?ProId=1&Province_Id=41");
        TestServer.await(() -> activity.mTvStock.getText().toString()
                .equals("库存" + GsonUtils.getInstance().fromJson(stock, ProStockBean.class).getData().getStock()));
    }

    @Test
    public void aCrowdFundedProductLeadsToItsPage() {
        // Product 20 is expected to be crowd-funded, which shows the link.
        ProductDetailActivity activity = open(20, 0);
        TestServer.await(() -> activity.mTvCrowdFunding.getVisibility() == View.VISIBLE);
        tap(activity.findViewById(R.id.tv_crowdFunding));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The recorded intent is used to build the crowd-funding page, as the system would.
        CrowdFundingActivity page = Robolectric.buildActivity(CrowdFundingActivity.class, intent).setup().get();
        assertEquals("商品众筹", page.mTvTitle.getText().toString());
        assertEquals(UrlContact.WEB_URL_STRING + "/Crowdfunding?proId=20", shadowOf(page.mWebView).getLastLoadedUrl());
        tap(page.findViewById(R.id.layout_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theServersReasonShowsWhenAProductOrFlashSaleIsGone() {
        TestServer.login("nongyou", "123456");
        // Product 999 is expected to be missing; the server's message is shown as a toast.
        open(999, 0);
        TestServer.await(() -> "该商品不存在或已下架".equals(toast()));

        // isSecKill 2 opens the flash-sale layout; the refusal only comes when buying.
        ProductDetailActivity sale = open(12, 2);
        TestServer.await(() -> sale.mTvProName.length() > 0);
        assertEquals(View.VISIBLE, sale.mLlSecKill.getVisibility());
        tap(sale.findViewById(R.id.btn_buy));
        TestServer.await(() -> "该商品秒杀已结束".equals(toast()));

        // Product 5's flash sale is expected to be sold out, a different server reason from an
        // ended sale.
        ProductDetailActivity soldOut = open(5, 2);
        TestServer.await(() -> soldOut.mTvProName.length() > 0);
        tap(soldOut.findViewById(R.id.btn_buy));
        TestServer.await(() -> "该商品已抢光".equals(toast()));
    }

    @Test
    public void buyingAFlashSaleHandsItToTheOrderScreenAndLeavesTheCart() {
        TestServer.login("nongyou", "123456");
        // Cart count before buying, to show that buying directly leaves the cart alone.
        int before = cartCount(10);
        ProductDetailActivity activity = open(10, 2);
        TestServer.await(() -> activity.mTvSecKillTime.length() > 0);
        // the flash-sale list's item: ends in three hours, sells at 5.9
        assertTrue(activity.mTvSecKillTime.getText().toString().matches("秒杀中，距结束 0天(03:00|02:59):\\d\\d"));
        assertEquals("¥5.9  100ml/瓶", activity.mTvPrice.getText().toString());
        tap(activity.findViewById(R.id.btn_buy));
        // A one-element array lets the lambda store the intent it finds.
        Intent[] order = new Intent[1];
        TestServer.await(() -> (order[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(OrderSubmitActivity.class.getName(), order[0].getComponent().getClassName());
        assertEquals("ProductDetailActivity", order[0].getStringExtra("from"));
        // The products reach the order screen as a sticky ArrayList on EventBus, not through the
        // intent.
        List<?> products = EventBus.getDefault().getStickyEvent(ArrayList.class);
        assertEquals(10, ((ShoppingCartBean.DataBean.ProductBean) products.get(0)).getPro_Id());
        // The flash price 5.9 is carried, not the product's usual price.
        assertEquals(5.9, ((ShoppingCartBean.DataBean.ProductBean) products.get(0)).getPrice(), 0);
        assertEquals(before, cartCount(10));

        OrderSubmitActivity submit = Robolectric.buildActivity(OrderSubmitActivity.class, order[0]).setup().get();
        // Removed once the order screen is built, so that no later test finds a stale sticky list.
        EventBus.getDefault().removeStickyEvent(ArrayList.class);
        TestServer.await(() -> ((TextView) submit.findViewById(R.id.tv_ConsigneeName)).length() > 0);
        tap(submit.findViewById(R.id.btn_submitOrder));
        TestServer.await(submit::isFinishing);
        // The submit screen passes the new order's id on to the next screen it starts.
        String orderId = shadowOf(submit).getNextStartedActivity().getStringExtra("orderId");
        // The stored order's total is the flash price, so the price survives into the order on the
        // server.
        assertTrue(TestServer.get(UrlContact.getOrderDetailUrl() + "?loginKey=nongyou&orderId=" + orderId).contains("\"TotalPrice\":5.9,"));
    }

    @Test
    public void loggedOutBuyingLeadsToLogin() {
        // Logged out, the buy button starts the login screen.
        TestServer.logout();
        ProductDetailActivity activity = open(1, 0);
        tap(activity.findViewById(R.id.btn_buy));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests for the promotion screens against the server: hub tiles, activity product
 * grids, flash sale, combo packages, crowdfunding and try-out. Screens are opened with open,
 * tapped with tap, and their launches read with started, while row and text find list rows by
 * their joined text, waiting on the main looper until server data fills them. setUp leaves each
 * test starting as a guest, and cases log in where they need a user. Several cases also feed a
 * bean straight into an activity's setter to reach answers such as failures or ended campaigns.
 */
package com.example.nyapp.activity.adverts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.activity.product.DiscountPackageActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.util.GsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.Duration;
import java.util.Collections;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// tall enough that every row of a page is laid out
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner.class)
public class PromotionPagesTest {

    @Before
    public void setUp() {
        // start also re-enables ButterKnife clicks that an earlier test may have left disabled.
        TestServer.start();
        // Every test begins as a guest.
        TestServer.logout();
    }

    /**
     * promoType goes in as the String extra type, and null adds none; setup runs the lifecycle
     * through resume, so the screen starts its loads.
     */
    static <T extends Activity> T open(Class<T> type, String promoType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (promoType != null) intent.putExtra("type", promoType);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view and lets ButterKnife enable clicks again. */
    public static void tap(View view) {
        view.performClick();
        // An always-true await idles the main looper once, running the runnable that re-enables
        // clicks and any launch the click posted.
        TestServer.await(() -> true);
    }

    public static Intent started(Activity activity, Class<?> type) {
        // getNextStartedActivity takes the intent off the queue, so repeated calls check launches
        // in order; with no launch next is null and this throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    static String toast() {
        // Reads the tv_msg view inside the latest toast's custom view, so it serves toasts built
        // with that layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** The row (a list's or grid's child) that shows the text. */
    public static View row(ViewGroup list, String text) {
        // A one-slot array lets the lambda hand the match out; the last matching child wins, and
        // await retries for up to ten seconds while data and layout arrive.
        View[] found = new View[1];
        TestServer.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only children laid out count, which is why the class asks for a tall screen.
                if (text(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static String text(View view) {
        // Joins TextView texts depth-first, each followed by |, so a whole row can be compared at
        // once; a view that is neither kind gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void hubTilesOpenTheirPagesAndTheBlindBoxFollowsTheLotteryType() {
        HomeActivity home = open(HomeActivity.class, null);
        // Paired by index with types: the first tile must open type 4, the second 3, the third 1.
        int[] tiles = {R.id.product_find_1_1, R.id.special_bt_1, R.id.product_list_2_1};
        String[] types = {"4", "3", "1"};
        for (int i = 0; i < tiles.length; i++) {
            tap(home.findViewById(tiles[i]));
            assertEquals(types[i], started(home, ActiveProductActivity.class).getStringExtra("type"));
        }
        tap(home.findViewById(R.id.special_bt_2));
        started(home, SpikeActivity.class);
        // the server's blind-box lottery
        tap(home.findViewById(R.id.blind_box_1));
        // The blind box asks the server for lottery info first, so its launch is awaited.
        TestServer.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        started(home, BlindBoxActivity.class);
        // Lottery type 1 sends to the lottery screen instead of the blind box, and a failed answer
        // shows its message as a toast.
        home.setLotteryInfoData(GsonUtils.getInstance().fromJson("{Result:true,Data:{vLotteryInfo:{Lottery_Type:'1'}}}", LotteryInfoBean.class));
        started(home, LotteryActivity.class);
        home.setLotteryInfoData(GsonUtils.getInstance().fromJson("{Result:false,Message:'活动已结束'}", LotteryInfoBean.class));
        assertEquals("活动已结束", toast());
        // an answer that is no JSON, or none at all, is told as an error
        for (String body : new String[] {"<html>502</html>", ""}) {
            // Each body is served with status 200, an empty one with no body at all; resetting the
            // toasts makes the wait see only this tap's error.
            TestServer.answering(200, body, () -> {
                ShadowToast.reset();
                tap(home.findViewById(R.id.blind_box_1));
                TestServer.await(() -> "服务器连接失败!".equals(ShadowToast.getTextOfLatestToast()));
            });
        }

        NewHomeActivity newHome = open(NewHomeActivity.class, null);
        tap(newHome.findViewById(R.id.product_list_11));
        // On the newer home screen this tile opens type 2.
        assertEquals("2", started(newHome, ActiveProductActivity.class).getStringExtra("type"));
        tap(newHome.findViewById(R.id.product_list_31));
        started(newHome, SpikeActivity.class);
    }

    @Test
    public void activityProductsShowTheSloganOrOriginalPriceAndOpenTheDetail() {
        ActiveProductActivity find = open(ActiveProductActivity.class, "4");
        RecyclerView grid = find.findViewById(R.id.rv_list);
        // Waits for the slogan view before reading it.
        TestServer.await(() -> find.findViewById(R.id.product_h_text) != null);
        assertEquals("发现好物", ((TextView) find.findViewById(R.id.nav_title)).getText().toString());
        assertEquals("好药好肥，农友口碑之选", ((TextView) find.findViewById(R.id.product_h_text)).getText().toString());
        // The buy button of the row naming that product opens its detail with id 17 as an int
        // extra.
        tap(row(grid, "磷酸二氢钾").findViewById(R.id.tv_buy_bt));
        assertEquals(17, started(find, ProductDetailActivity.class).getIntExtra("id", 0));

        ActiveProductActivity special = open(ActiveProductActivity.class, "3");
        View item = row(special.findViewById(R.id.rv_list), "草甘膦");
        // The whole row is compared, separators included, so the original-price line and its order
        // are checked too.
        assertEquals("[丰收]30%草甘膦水剂|1000ml/瓶|限量200件|原价:￥25|19.9|购买|", text(item));
        // an answer without its Data adds nothing
        special.setCGJData(GsonUtils.getInstance().fromJson("{Result:false,Message:'活动不存在'}", ActiveProductBean.class));
    }

    @Test
    public void flashSaleShowsEachSessionsStateAndRefreshesTheStock() {
        // Logged in, so buying leads to the detail and not to login.
        TestServer.login("nongyou", "123456");
        SpikeActivity spike = open(SpikeActivity.class, null);
        ListView list = spike.findViewById(R.id.list_view_2);
        // Three rows in three states: ended, running and not yet started.
        View ended = row(list, "多菌灵"), on = row(list, "高效氯氰菊酯"), coming = row(list, "芸苔素内酯");
        assertEquals("已结束", ((TextView) ended.findViewById(R.id.tv_time)).getText().toString());
        // An ended session can't be bought.
        assertFalse(ended.findViewById(R.id.product_buy).isEnabled());
        // startsWith leaves the seconds free, since the countdowns run.
        assertTrue(((TextView) on.findViewById(R.id.tv_time)).getText().toString().startsWith("距离秒杀结束:02:59"));
        assertTrue(((TextView) coming.findViewById(R.id.tv_time)).getText().toString().startsWith("距离秒杀开始:01:59"));
        assertFalse(coming.findViewById(R.id.product_buy).isEnabled());
        // No stock bar for a session that hasn't started.
        assertEquals(View.INVISIBLE, coming.findViewById(R.id.progress_bg).getVisibility());

        tap(spike.findViewById(R.id.spike_head_1));
        // The head tap opens a dialog holding the purchase limit rule.
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).contains("每人每款限购1件"));

        // a minute on, the running item asks how much is left; a new count shows at once
        ProgressBar progress = on.findViewById(R.id.install_prpgress_product);
        // 60% before any refresh.
        assertEquals(60, progress.getProgress());
        // Sixty-one seconds on, the running item's stock request has been sent; waiting for
        // OkHttp's dispatcher to have no running or queued calls means its answer is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        TestServer.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The server's answer leaves the bar at 60.
        assertEquals(60, progress.getProgress());
        // A count of 50 fed in directly moves the running item to 75%, shown both in the bar and
        // in the percent text.
        spike.setSpikeProNumData(GsonUtils.getInstance().fromJson("{Result:true,Data:{Seckill10:'50'}}", SpikeProNumBean.class));
        assertEquals(75, progress.getProgress());
        assertEquals("75%", ((TextView) on.findViewById(R.id.progress_scal)).getText().toString());

        tap(on.findViewById(R.id.product_buy));
        Intent detail = started(spike, ProductDetailActivity.class);
        // The flash-sale detail gets the product id and an isSecKill marker of 2.
        assertEquals(10, detail.getIntExtra("id", 0));
        assertEquals(2, detail.getIntExtra("isSecKill", 0));

        TestServer.logout();
        // After logout the same button leads to login instead.
        tap(on.findViewById(R.id.product_buy));
        started(spike, LoginActivity.class);
        // no cart came back: the screen stays
        spike.setListCarts(null);
    }

    @Test
    public void comboPackagesShowAnImagePerProductAndOpenTheProductsPackages() {
        CombinationActivity combo = open(CombinationActivity.class, null);
        ListView list = combo.findViewById(R.id.clist_view_2);
        View three = row(list, "小麦病虫害防治套餐"), one = row(list, "复合肥囤货套餐");
        // Price text with the separators removed.
        assertEquals("￥102.00", text(three.findViewById(R.id.combination_price)).replace("|", ""));
        // The icon shows for the three-product package and not for the single-product one, whose
        // second image is also gone.
        assertEquals(View.VISIBLE, three.findViewById(R.id.combination_icon).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.combination_icon).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.combination_image2).getVisibility());
        // the one product's picture is asked for
        assertTrue(one.findViewById(R.id.combination_image1).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        tap(one.findViewById(R.id.combinationbg_buy));
        // Opens the package with id 15.
        assertEquals(15, started(combo, DiscountPackageActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void crowdfundingCountsDownAndBuysOnlyWhatCanStillBeBought() {
        CrowdfundingActivity crowd = open(CrowdfundingActivity.class, null);
        RecyclerView list = crowd.findViewById(R.id.rv_ca_list);
        View first = row(list, "[示例精品]5%高效氯氟氰菊酯水乳剂");
        assertEquals("众筹结束还有", text(crowd.findViewById(R.id.head_time_title)).replace("|", ""));
        // startsWith leaves the seconds free while the clock runs.
        assertTrue(text(crowd.findViewById(R.id.head_time)).startsWith("71:59"));
        // A campaign with nothing raised can't be bought.
        assertFalse(row(list, "0.0%").findViewById(R.id.tv_buy_bt_1).isEnabled());

        tap(first.findViewById(R.id.tv_buy_bt_1));
        // The buy checks with the server first, so the launch is awaited.
        TestServer.await(() -> shadowOf(crowd).peekNextStartedActivity() != null);
        assertEquals(20, started(crowd, ProductDetailActivity.class).getIntExtra("id", 0));
        // fully raised: the server says it can't be bought
        tap(row(list, "100.0%").findViewById(R.id.tv_buy_bt_1));
        // The refusal for a fully raised campaign comes as a toast.
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("无法抢购", toast());

        // reloaded after the end: no countdown starts again
        String ended = "{StartDays:'2020-01-01T00:00:00',EndDays:'2020-01-02T00:00:00',ProductId:'20',RaiseDreamsProgress:'100'}";
        // Four copies of one campaign dated in the past, joined with commas into the Data array.
        crowd.setCrowdfundingList(GsonUtils.getInstance().fromJson("{Data:[" + String.join(",", Collections.nCopies(4, ended)) + "]}", CrowdfundingBean.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds on, the heading says it has ended and the time view is empty, so the time
        // part gives only its separator.
        assertEquals("众筹已结束||", text(crowd.findViewById(R.id.head_time_title)) + text(crowd.findViewById(R.id.head_time)));

        // left by the system back key: the countdown stops
        ActivityController<CrowdfundingActivity> again = Robolectric.buildActivity(CrowdfundingActivity.class).setup();
        // Waits until the new screen has shown a time.
        TestServer.await(() -> again.get().findViewById(R.id.head_time) != null && ((TextView) again.get().findViewById(R.id.head_time)).length() > 0);
        TextView time = again.get().findViewById(R.id.head_time);
        // Runs the lifecycle down to destroy, as leaving does; the time text must then stay frozen
        // over two more seconds.
        again.pause().stop().destroy();
        String shown = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, time.getText().toString());
    }

    @Test
    public void tryOutAppliesOnceAndListsApplicationsAndWinners() {
        TryOutActivity tryOut = open(TryOutActivity.class, null);
        ListView list = tryOut.findViewById(R.id.lv_try_out);
        // A guest trying to apply is told to log in.
        tap(row(list, "大量元素水溶肥").findViewById(R.id.to_product_buy));
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先登录", toast());
        // An ended trial's button reads ended.
        assertEquals("已结束", text(row(list, "烟嘧磺隆").findViewById(R.id.to_product_buy)).replace("|", ""));
        // Tapping a title opens the detail of product 14.
        tap(row(list, "芸苔素内酯").findViewById(R.id.to_product_title));
        assertEquals(14, started(tryOut, ProductDetailActivity.class).getIntExtra("id", 0));

        // A second user who hasn't applied yet.
        TestServer.login("xiaochen", "123456");
        TryOutActivity mine = open(TryOutActivity.class, null);
        ListView rows = mine.findViewById(R.id.lv_try_out);
        tap(row(rows, "大量元素水溶肥").findViewById(R.id.to_product_buy));
        // Applying marks the row applied, shows the success toast and disables its button.
        TestServer.await(() -> text(row(rows, "大量元素水溶肥")).contains("已申请"));
        assertEquals("申请成功，请等待审核", toast());
        assertFalse(row(rows, "大量元素水溶肥").findViewById(R.id.to_product_buy).isEnabled());

        tap(mine.findViewById(R.id.tv_my_application));
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Each application item holds the product name, a line break and, at the end, the review
        // status.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString().contains("大量元素水溶肥粉剂\n"));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString().endsWith("审核中"));
        // Cleared so the wait below sees only the winners dialog.
        ShadowAlertDialog.reset();
        tap(mine.findViewById(R.id.tv_winners));
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Winner items are the user name, two spaces and the product name.
        assertEquals("xiaowang  [绿野]40g/L烟嘧磺隆可分散油悬浮剂", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
    }
}

/*
 * Checks the screen whose fields start with mTvCgj and mRcyCgj against the test server. The test
 * waits until the fifth countdown has a name and the special list has four laid-out rows, then
 * checks the countdown titles and that an offer ending in an hour loses exactly ten seconds when
 * the main looper is advanced ten seconds. Taps on a countdown and on two images are checked for
 * the activity and extras they start. The hot-sale and special screens are then given an empty
 * refetch through setCGJData, and rows captured beforehand must still open their products with the
 * right id and isSecKill.
 */
package com.example.nyapp.activity.cgj;

import static com.example.nyapp.activity.adverts.PromotionPagesTest.row;
import static com.example.nyapp.activity.adverts.PromotionPagesTest.started;
import static com.example.nyapp.activity.adverts.PromotionPagesTest.tap;
import static com.example.nyapp.activity.adverts.PromotionPagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.util.GsonUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The h1600dp qualifier gives a screen 1600dp high; the await below counts laid-out children of
 * the special list, and that count depends on how many rows fit.
 */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner.class)
public class CGJActivityTest {

    @Test
    public void festivalCountsDownItsOffersAndOpensItsLists() {
        TestServer.start();
        CGJActivity cgj = Robolectric.setupActivity(CGJActivity.class);
        // The fifth name is used as the signal that all five countdown slots are filled, and the
        // child count of four shows that the special rows are bound.
        TestServer.await(() -> cgj.mTvCgjCountdownProName5.length() > 0 && cgj.mRcyCgjSpecial.getChildCount() == 4);
        assertEquals("[丰收]200g/L草铵膦水剂", cgj.mTvCgjCountdownProName1.getText().toString());
        assertEquals("1000ml/瓶  ￥36.00", cgj.mTvCgjCountdownProNameStr1.getText().toString());
        assertEquals("距结束", cgj.mTvCgjCountdownTitle1.getText().toString());
        assertEquals("距开始", cgj.mTvCgjCountdownTitle3.getText().toString());
        assertEquals("已结束", cgj.mTvCgjCountdownTitle5.getText().toString());
        assertEquals(View.GONE, cgj.mCtvCgjCountdownTime5.getVisibility());
        // the offer ends in an hour, and the time counts down by the second
        int left = seconds(cgj.mCtvCgjCountdownTime2.getText());
        // The range leaves room for the seconds that pass between the offer's end time being
        // served and this read, up to ten.
        assertTrue(left > 3590 && left <= 3600);
        // Robolectric's main looper only moves its clock when idled, so this runs ten seconds of
        // posted countdown ticks; the exact difference of 10 shows one decrement per tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(left - 10, seconds(cgj.mCtvCgjCountdownTime2.getText()));
        assertEquals("[丰收]30%草甘膦水剂|1000ml/瓶|19.90|原价：25元/瓶|", text(row(cgj.mRcyCgjSpecial, "草甘膦")));

        tap(cgj.mRlCgjCountdown3);
        // Countdown 3 has not started yet, yet it still opens product 10.
        assertEquals(10, started(cgj, ProductDetailActivity.class).getIntExtra("id", 0));
        tap(cgj.mIvCgj4);
        started(cgj, SpecialActivity.class);
        tap(cgj.mIvCgj3);
        started(cgj, HotSaleActivity.class);

        // a refetch with no rows leaves the rows shown, and they still open their products
        HotSaleActivity hot = Robolectric.setupActivity(HotSaleActivity.class);
        View fertilizer = row(hot.mRcyCgjHotSale, "复合肥");
        // An empty Two list. The fertilizer row was captured before the call, so the tap tests
        // that the shown rows and their click targets survive.
        hot.setCGJData(GsonUtils.getInstance().fromJson("{Two:[]}", CGJBean.DataBean.class));
        tap(fertilizer);
        Intent detail = started(hot, ProductDetailActivity.class);
        assertEquals(15, detail.getIntExtra("id", 0));
        // The default of -1 makes the check fail if isSecKill is left unset, so 0 here has to be
        // passed explicitly.
        assertEquals(0, detail.getIntExtra("isSecKill", -1));
        SpecialActivity special = Robolectric.setupActivity(SpecialActivity.class);
        View acetamiprid = row(special.mRcyCgjSpecial, "啶虫脒");
        // Here the object has no lists at all, so its fields are null rather than empty.
        special.setCGJData(GsonUtils.getInstance().fromJson("{}", CGJBean.DataBean.class));
        tap(acetamiprid);
        detail = started(special, ProductDetailActivity.class);
        assertEquals(9, detail.getIntExtra("id", 0));
        assertEquals(6, detail.getIntExtra("isSecKill", 0));
    }

    /**
     * Parses an "H:M:S" text into seconds, e.g. "00:59:50" gives 0*3600 + 59*60 + 50 = 3590; text
     * with fewer than three parts throws.
     */
    private static int seconds(CharSequence time) {
        String[] hms = time.toString().split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }
}

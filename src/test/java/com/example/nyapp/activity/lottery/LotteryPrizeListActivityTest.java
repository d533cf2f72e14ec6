/*
 * Checks the prize list screen for nongyou in group 1. The test first fetches every prize from the
 * server in one page of up to 100 and expects at least one. It then opens the screen with the
 * group id as a string extra, waits until the adapter holds the same number of rows and they are
 * laid out, and compares the first row's date with Add_Date once its "T" is replaced by a space.
 * Two load-more requests follow, and each must raise one toast and leave the rows unchanged.
 */
package com.example.nyapp.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryPrizeListActivityTest {

    @Test
    public void myPrizesPageByPage() {
        TestServer.logout();
        TestServer.login("nongyou", "123456");
        String body = TestServer.get(UrlContact.postLuckyUserRecordUrl() + "?loginKey=nongyou&activityGroupId=1&page=1&limit=100");
        List<LotteryPrizeListBean.DataBean.LotteryWinningListBean> mine =
                GsonUtils.getInstance().fromJson(body, LotteryPrizeListBean.class).getData().getLotteryWinningList();
        // An empty prize list would make the count and date checks meaningless.
        assertTrue(mine.size() > 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryPrizeListActivity.class).putExtra("activityGroupId", "1");
        LotteryPrizeListActivity activity = Robolectric.buildActivity(LotteryPrizeListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        LotteryPrizeListAdapter adapter = (LotteryPrizeListAdapter) list.getAdapter();
        // Matching the full count requires the screen's first page to hold every prize.
        TestServer.await(() -> adapter.getData().size() == mine.size() && list.getChildCount() > 0);
        TextView date = list.getChildAt(0).findViewById(R.id.prizes_date);
        // Only the "T" separator is replaced, e.g. "xTy" is shown as "x y".
        assertEquals(mine.get(0).getAdd_Date().replace("T", " "), date.getText().toString());

        // page 2 is empty: the list stays, the user is told, and the page is not counted
        for (int i = 1; i <= 2; i++) {
            ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
            // An effectively final copy of i for the lambda.
            int shown = i;
            // One new toast for each attempt; the second attempt is again told the page is empty,
            // so the empty page was not counted as loaded.
            TestServer.await(() -> ShadowToast.shownToastCount() == shown);
            assertEquals(mine.size(), adapter.getData().size());
        }
    }
}

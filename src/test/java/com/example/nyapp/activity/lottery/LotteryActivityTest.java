/*
 * Tests the lottery wheel, its winners ticker, rules and prize link, and the blind box screen, all
 * against the test server with the user nongyou unless a test logs in as someone else. newestDraw
 * reads the draw record straight from the server so that results can be compared with what the
 * screen shows. Because Robolectric's main looper runs only when idled, the helpers idle it
 * themselves: awaitToast idles between polls and tapWheel idles after the icon-loading threads
 * end. The tests cover a won draw, icon loading that must not block, the ticker and dialogs,
 * replies that arrive after destroy, and refused draws on both screens.
 */
package com.example.nyapp.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.adverts.BlindBoxActivity;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {

    @Before
    public void setUp() {
        TestServer.logout();
        TestServer.login("nongyou", "123456");
    }

    /** The newest draw of the activity, as the server keeps it. */
    static LotteryLuckyUserBean.DataBean newestDraw() {
        String body = TestServer.get(UrlContact.getLuckyRecordUrl() + "?activityGroupId=1");
        // Takes entry 0 as the newest; an empty record list makes get(0) throw.
        return GsonUtils.getInstance().fromJson(body, LotteryLuckyUserBean.class).getData().get(0);
    }

    /** Also lets ButterKnife take clicks again (it ignores them until the main looper runs). */
    static void idle(int millis) {
        // Even idleFor(0) runs every task that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String awaitToast() {
        TestServer.await(() -> {
            // Idling inside the condition lets replies posted to the main looper run between
            // checks; without it the toast would never be shown.
            idle(200);
            return ShadowToast.getTextOfLatestToast() != null;
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the wheel once it is built, which is when the icon loaders are done. */
    private static void tapWheel(LotteryActivity activity) {
        // Waits until no live thread is an instance of a class nested in LotteryActivity, matched
        // by the "LotteryActivity$" name prefix.
        TestServer.await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(LotteryActivity.class.getName() + "$")));
        // Runs the work those threads posted, so the wheel is built before its first child is
        // clicked.
        idle(0);
        ((ViewGroup) activity.findViewById(R.id.wheelSurfView2)).getChildAt(0).performClick();
    }

    private static int drawsLeft(TextView count) {
        TestServer.await(() -> count.length() > 0);
        // Keeps only the digits, e.g. "您还有3次抽奖次数" gives 3; two separate numbers in the text would
        // be joined into one.
        return Integer.parseInt(count.getText().toString().replaceAll("\\D", ""));
    }

    @Test
    public void drawTurnsTheWheelToThePrizeWon() {
        LotteryActivity activity = Robolectric.setupActivity(LotteryActivity.class);
        TextView count = activity.findViewById(R.id.frequency);
        int left = drawsLeft(count);

        tapWheel(activity);
        String toast = awaitToast();
        LotteryLuckyUserBean.DataBean won = newestDraw();
        assertEquals("nongyou", won.getUser_Name());
        // The toast is the fixed prefix followed by the prize name that the server stored for this
        // draw.
        assertEquals("恭喜中奖" + won.getPrizes_Name(), toast);
        // The shown count drops by exactly one for the spent draw.
        TestServer.await(() -> count.getText().toString().equals("您还有" + (left - 1) + "次抽奖次数"));

        // a prize that is not on the wheel is still told
        ShadowToast.reset();
        // A reply built by hand is passed straight to the handler, and the toast is read with no
        // await, so it must be shown on the same call.
        activity.setLotteryLuckyDrawData(GsonUtils.getInstance().fromJson("{Result:true,Data:{errcode:999,ProName:'神秘大奖'}}", LuckyDrawBean.class));
        assertEquals("恭喜中奖神秘大奖", ShadowToast.getTextOfLatestToast());
    }

    /** The icons come from a server that never answers: the screen does not wait for them. */
    @Test
    public void prizeIconsLoadWithoutHoldingUpTheScreen() throws Exception {
        LotteryActivity activity = Robolectric.setupActivity(LotteryActivity.class);
        drawsLeft(activity.findViewById(R.id.frequency));
        // A socket bound to a free port that never accepts or answers makes every icon request
        // hang; try-with-resources closes it after the check.
        try (ServerSocket silent = new ServerSocket(0)) {
            // One prize whose picture path resolves against the silent port.
            LotteryInfoBean info = GsonUtils.getInstance().fromJson("{Result:true,Data:{imageSite:'http://localhost:" + silent.getLocalPort()
                    + "/',lotteryNumber:1,vLotteryInfo:{id:1},vlotteryPrizesRulesList:[{id:1,Prizes_Name:'化肥',Prizes_Pic_Url:'a.png'}]}}", LotteryInfoBean.class);
            long start = System.currentTimeMillis();
            activity.setLotteryInfoData(info);
            // Two seconds is the limit for setLotteryInfoData to return, so icons must not be
            // fetched on the calling thread.
            assertTrue(System.currentTimeMillis() - start < 2000);
        }
    }

    @Test
    public void winnersRulesAndMyPrizes() {
        LotteryActivity activity = Robolectric.setupActivity(LotteryActivity.class);
        MyAutoScrollTextView ticker = activity.findViewById(R.id.main_autoscroll_text1);
        TestServer.await(() -> ((TextView) ticker.getCurrentView()).length() > 0);
        LotteryLuckyUserBean.DataBean newest = newestDraw();
        // The ticker shows the newest winner as "user-prize".
        assertEquals(newest.getUser_Name() + "-" + newest.getPrizes_Name(), ((TextView) ticker.getCurrentView()).getText().toString());

        activity.findViewById(R.id.rules).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("每次消费满100元获得一次抽奖机会。", ((TextView) rules.findViewById(R.id.et_name)).getText().toString());
        // Cancel dismisses the rules dialog.
        rules.findViewById(R.id.alert_cancel).performClick();
        assertFalse(rules.isShowing());

        // Idling first lets the prize button take a click after the dialog clicks.
        idle(0);
        activity.findViewById(R.id.my_prize).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LotteryPrizeListActivity.class.getName(), next.getComponent().getClassName());
        // The group id is passed as the string "1", not as an int.
        assertEquals("1", next.getStringExtra("activityGroupId"));
        idle(0);
    }

    @Test
    public void repliesArrivingAfterTheScreenClosedAreStillShown() {
        // Only create() runs, then destroy() at once, so the await shows that requests sent in
        // create still fill the ticker after the screen is gone.
        ActivityController<LotteryActivity> screen = Robolectric.buildActivity(LotteryActivity.class).create();
        MyAutoScrollTextView ticker = screen.get().findViewById(R.id.main_autoscroll_text1);
        screen.destroy();
        TestServer.await(() -> ((TextView) ticker.getCurrentView()).length() > 0);
    }

    /** xiaowang's one draw of each is spent elsewhere, so both screens still offer one the server refuses. */
    @Test
    public void refusedDrawIsShownAndUnlocksThenNoDrawsLeft() {
        TestServer.logout();
        TestServer.login("xiaowang", "123456");
        LotteryActivity wheel = Robolectric.setupActivity(LotteryActivity.class);
        BlindBoxActivity box = Robolectric.setupActivity(BlindBoxActivity.class);
        TextView boxCount = box.findViewById(R.id.count_frequency);
        // Both screens show one draw before the draws are spent behind their backs.
        assertEquals(1, drawsLeft(wheel.findViewById(R.id.frequency)));
        assertEquals(1, drawsLeft(boxCount));
        // One draw is spent for group 1 and one for group 2.
        TestServer.get(UrlContact.postLuckyDrawUrl() + "?loginKey=xiaowang&activityGroupId=1");
        TestServer.get(UrlContact.postLuckyDrawUrl() + "?loginKey=xiaowang&activityGroupId=2");

        // twice: a refused draw leaves the wheel free for the next tap
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            tapWheel(wheel);
            assertEquals("抽奖次数不足", awaitToast());
        }

        box.findViewById(R.id.unweave_bt).performClick();
        TestServer.await(() -> {
            idle(200);
            // Waiting for a dialog that has box_dialog_content picks the result dialog rather than
            // any other dialog.
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.box_dialog_content) != null;
        });
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("抽奖次数不足", ((TextView) result.findViewById(R.id.box_dialog_content)).getText().toString());
        // Confirming the result refreshes the count to 0 and restores the button and the gif.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> boxCount.getText().toString().equals("你还有0次机会"));
        assertEquals(1f, box.findViewById(R.id.unweave_bt).getAlpha(), 0);
        assertEquals(View.VISIBLE, box.findViewById(R.id.blind_gif).getVisibility());

        ShadowToast.reset();
        box.findViewById(R.id.unweave_bt).performClick();
        // With no draws left the tap is refused on the spot, so the toast is read with no await.
        assertEquals("您的抽奖次数已用完", ShadowToast.getTextOfLatestToast());
        idle(0);
    }
}

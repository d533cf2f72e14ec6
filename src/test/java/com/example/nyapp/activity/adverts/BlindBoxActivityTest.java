/*
 * One Robolectric test drives the blind-box screen against the server. First, with every request
 * failing, a tap on the open button must do nothing. Then, logged in, it checks the rules dialog
 * and the locked shaking phase. Next it compares the prize dialog with the server's own winner
 * record. Finally it checks that one chance was used and that the my-prize link opens the prize
 * list.
 */
package com.example.nyapp.activity.adverts;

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
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.TestServer;
import com.example.nyapp.activity.lottery.LotteryLuckyUserBean;
import com.example.nyapp.activity.lottery.LotteryPrizeListActivity;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlindBoxActivityTest {

    @Test
    public void openTheBoxShowsThePrizeWon() {
        // Logging out first gives a fresh login whatever earlier tests left.
        TestServer.logout();
        TestServer.login("nongyou", "123456");
        // with no count loaded a tap does nothing
        TestServer.answering(500, "", () -> {
            // Inside answering every request gets status 500 and no body, so the count load fails;
            // the wait for its toast makes sure it did before tapping.
            BlindBoxActivity failed = Robolectric.setupActivity(BlindBoxActivity.class);
            TestServer.await(() -> ShadowToast.getLatestToast() != null);
            failed.findViewById(R.id.unweave_bt).performClick();
            // A tap that starts the shake sets alpha to 0, as checked below, so 1 here shows the
            // tap was ignored.
            assertEquals(1f, failed.findViewById(R.id.unweave_bt).getAlpha(), 0);
        });
        // Built after answering has put the real server address back.
        BlindBoxActivity activity = Robolectric.setupActivity(BlindBoxActivity.class);
        TextView count = activity.findViewById(R.id.count_frequency);
        TestServer.await(() -> count.length() > 0);
        // Drops every non-digit from the count text, keeping the number for the check that it
        // falls by one.
        int left = Integer.parseInt(count.getText().toString().replaceAll("\\D", ""));

        activity.findViewById(R.id.blind_rules).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("每次消费满200元获得一次拆盲盒机会。", ((TextView) rules.findViewById(R.id.et_name)).getText().toString());
        rules.findViewById(R.id.alert_cancel).performClick();
        // Lets the dismissal's posted work run before the next tap.
        shadowOf(Looper.getMainLooper()).idle();

        // the box shakes, locked, for two seconds before the draw is asked
        activity.findViewById(R.id.unweave_bt).performClick();
        // During the shake the button is hidden and both it and the my-prize button are disabled.
        assertEquals(0f, activity.findViewById(R.id.unweave_bt).getAlpha(), 0);
        assertFalse(activity.findViewById(R.id.unweave_bt).isEnabled());
        assertFalse(activity.findViewById(R.id.blind_my_prize).isEnabled());
        // Advancing the clock 200 ms a round moves through the two-second shake and the draw
        // request until the latest dialog is the result dialog.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowDialog.getLatestDialog().findViewById(R.id.box_dialog_content) != null;
        });
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        // The server's winner list for group 2; the test relies on its first entry being this
        // draw.
        String body = TestServer.get(UrlContact.getLuckyRecordUrl() + "?activityGroupId=2");
        LotteryLuckyUserBean.DataBean won = GsonUtils.getInstance().fromJson(body, LotteryLuckyUserBean.class).getData().get(0);
        assertEquals("nongyou", won.getUser_Name());
        // the prize ids are above 127: found by value, the prize is named
        assertEquals("恭喜中奖" + won.getPrizes_Name(), ((TextView) result.findViewById(R.id.box_dialog_content)).getText().toString());
        // The opened-box GIF is showing along with the result.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.blind_open_gif).getVisibility());

        // Confirming brings a count reload; waiting for exactly one less, e.g. 3 becoming 2, shows
        // one chance was spent.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> count.getText().toString().equals("你还有" + (left - 1) + "次机会"));
        // Unlocked again after the draw.
        assertTrue(activity.findViewById(R.id.unweave_bt).isEnabled());
        activity.findViewById(R.id.blind_my_prize).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LotteryPrizeListActivity.class.getName(), next.getComponent().getClassName());
        // The group id travels as a String extra, not an int.
        assertEquals("2", next.getStringExtra("activityGroupId"));
        // Drains posted work before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Shows the MsgDialog form that takes button texts and checks that the texts and the cancelable
 * flag reach the dialog.
 */
package com.example.nyapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.example.nyapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgDialogTest {

    @Test
    public void theFormWithButtonTextsKeepsThemAndItsCancelableFlag() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Both buttons just dismiss. The true argument is the flag that isCancelable confirms
        // below.
        MsgDialog dialog = new MsgDialog(activity, true, "删除该地址？", "删除", "保留", MsgDialog::dismiss, MsgDialog::dismiss);
        dialog.show();
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.tvSubmit)).getText().toString());
        assertEquals("保留", ((TextView) dialog.findViewById(R.id.tvCancel)).getText().toString());
        assertTrue(shadowOf(dialog).isCancelable());
    }
}

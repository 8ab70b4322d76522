/*
 * Checks the confirm dialog built through its fluent setters: once shown, it displays the given
 * message, hides the second button because it got no text, and on a first-button click runs the
 * supplied handler, which also closes the dialog.
 */
package com.gardenor.basiclib.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The confirm dialog as the booking screens build it. */
@RunWith(RobolectricTestRunner.class)
public class TalkAlertDialogTest {

    @Test
    public void confirmDialogShowsItsTextsAndRunsTheChosenButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the click lambda count calls, since a lambda cannot assign a
        // captured local.
        final int[] confirmed = {0};
        final TalkAlertDialog dialog = new TalkAlertDialog(activity);
        dialog.withTitle("确认预约").withTitleColor("#020202").withMessage("明天 10:00")
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
                .withButton1Text("确定").setButton1Click(v -> { confirmed[0]++; dialog.dismiss(); })
                .show();

        assertTrue(dialog.isShowing());
        assertEquals("明天 10:00", dialog.getMessageView().getText().toString());
        // no text for button 2: it stays hidden
        assertEquals(View.GONE, dialog.getButton2().getVisibility());
        // The handler increments the counter and calls dismiss itself, so the next two assertions
        // show it ran exactly once and that the dialog closed.
        dialog.getButton1().performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isShowing());
    }
}

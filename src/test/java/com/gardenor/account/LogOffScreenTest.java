/*
 * Opens the log-off screen for a user id and checks the title and tips the local backend provides
 * by default. It expects the title text to match and one tip row to be inflated into
 * ll_tip_content with the expected subtitle.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.account.setting.LogOffActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.AppState;

/** Log off (settings, "注销账号"): the screen shows the notice and the tips the backend gives for the account. */
@RunWith(RobolectricTestRunner.class)
public class LogOffScreenTest {

    /**
     * Clears the user id so the next test does not inherit it.
     */
    @After
    public void forget() {
        AppState.userId = "";
    }

    @Test
    public void theScreenShowsTheBackendsNoticeAndTips() throws Exception {
        // The returned backend is unused here because nothing is seeded. The call still comes
        // before ApiConfig.init, in the same order as the other tests.
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "leaving-soon";
        LogOffActivity activity = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        LinearLayout tips = activity.findViewById(R.id.ll_tip_content);
        // Waits until at least one tip row has been added, up to about two seconds, idling the
        // main looper so the response handler can run.
        for (int i = 0; i < 100 && tips.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("注销账号后将无法恢复", ((TextView) activity.findViewById(R.id.tv_logoff_title)).getText().toString());
        assertEquals(1, tips.getChildCount());
        assertEquals("账号信息将被清除", ((TextView) tips.getChildAt(0).findViewById(R.id.tv_sub_title)).getText().toString());
    }
}

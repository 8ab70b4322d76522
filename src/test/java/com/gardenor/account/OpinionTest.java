/*
 * Walks the feedback form step by step. Tapping the type row starts the category screen for a
 * result, and a result carrying a title and id 7 fills the type label. Submitting typed text then
 * sends an advice to the local backend. The test reads the last advice SettingApi recorded and
 * checks the category id, the trimmed content and the nick name taken from AppState.
 */
package com.gardenor.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenor.account.setting.OpinionActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.classroom.AppState;
import server.SettingApi;

/** Opinions (service center, "意见反馈"): a category picked on the type screen and the text typed reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class OpinionTest {

    @After
    public void forget() {
        AppState.nickName = "";
    }

    @Test
    public void theOpinionIsSentWithItsCategory() throws Exception {
        SettingApi settings = SettingApi.of(LocalBackend.get());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.nickName = "Lily";
        OpinionActivity activity = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        activity.findViewById(R.id.ll_tousu_type).performClick();
        // Only the started intent is taken; the category screen never runs, and receiveResult
        // hands back the title and id it would return.
        Intent typeScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(typeScreen, Activity.RESULT_OK, new Intent().putExtra("title", "课程问题").putExtra("id", 7));
        assertEquals("课程问题", ((TextView) activity.findViewById(R.id.txtView_tousu_type)).getText().toString());

        ((EditText) activity.findViewById(R.id.edittxt_tousu_context)).setText("  老师的声音太小  ");
        // The text was typed with spaces on both sides, and the content checked below has them
        // removed, so the form trims before sending.
        activity.findViewById(R.id.setting_submit).performClick();
        // Sleeps without idling the looper until the backend has recorded at least one advice, up
        // to about two seconds.
        for (int i = 0; i < 100 && settings.advices().isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The last entry is read, so earlier advices in the list do not affect the check.
        Map<String, String> sent = settings.advices().get(settings.advices().size() - 1);
        // The integer id 7 from the result arrives as the string "7" under q_category_1.
        assertEquals("7", sent.get("q_category_1"));
        assertEquals("老师的声音太小", sent.get("content"));
        assertEquals("Lily", sent.get("nick_name"));
    }
}

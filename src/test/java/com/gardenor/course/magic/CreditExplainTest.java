/*
 * Walks the credit screens in order on the shared local backend. Two credit entries are seeded for
 * a user id set straight into AppState. The magic task page's title-bar right view starts the
 * record page, and the record page's right view starts the rules page. Each hop reads the Intent
 * Robolectric recorded for the current activity and builds the next activity from it, so the pages
 * can only be reached in this sequence. The static user id is the only sign-in state set here, and
 * the After method blanks it.
 */
package com.gardenor.course.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.magic.activity.CreditExplainActivity;
import com.gardenor.course.magic.activity.MagicTaskActivity;
import com.gardenor.course.magic.activity.TreasureRecordActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.classroom.AppState;
import res.R;
import server.Backend;
import server.CourseApi;

/** The credits (学豆): from the magic task page's title bar to the credit records, and from there to the rules. */
@RunWith(RobolectricTestRunner.class)
public class CreditExplainTest {

    @After
    public void signOut() {
        // AppState.userId is static and outlives the test, so clearing it keeps this user out of
        // later tests on the same backend.
        AppState.userId = "";
    }

    @Test
    public void theTaskPageOpensTheCreditRecordsAndTheirRules() throws Exception {
        Backend backend = LocalBackend.get();
        // ApiConfig gets the application context before any of the pages sends a request.
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "credit-1";
        // These two entries are the records the page lists. Their amounts, 10 and 2, are the
        // values the assertions below check.
        CourseApi.of(backend).addCredit("credit-1", "完成一节课", 10, "2026-12-01");
        CourseApi.of(backend).addCredit("credit-1", "课后评价老师", 2, "2026-12-02");

        MagicTaskActivity tasks = Robolectric.buildActivity(MagicTaskActivity.class).setup().get();
        tasks.mTitlebar.getRightView().performClick();
        Intent opened = shadowOf(tasks).getNextStartedActivity();
        assertEquals(TreasureRecordActivity.class.getName(), opened.getComponent().getClassName());

        TreasureRecordActivity records = Robolectric.buildActivity(TreasureRecordActivity.class, opened).setup().get();
        // Waiting for the second entry's name means the list has arrived before the total and the
        // rows are read.
        List<String> texts = TabHost.waitForText(records, "课后评价老师");
        // The total is the sum of the two seeded entries: 10 + 2 = 12.
        assertEquals("12", ((TextView) records.findViewById(R.id.total_xuedou)).getText().toString());
        assertTrue(texts.toString(), texts.contains("完成一节课") && texts.contains("+2"));

        records.mTitlebar.getRightView().performClick();
        Intent rules = shadowOf(records).getNextStartedActivity();
        assertEquals(CreditExplainActivity.class.getName(), rules.getComponent().getClassName());
        CreditExplainActivity explain = Robolectric.buildActivity(CreditExplainActivity.class, rules).setup().get();
        // The rules page loads asynchronously too; waiting for an entry name ensures its list is
        // in before its texts are checked.
        texts = TabHost.waitForText(explain, "课后评价老师");
        // the rules the backend gave with the records
        assertTrue(texts.toString(), texts.contains("完成一节课") && texts.contains("+10") && texts.contains("学豆说明"));
    }
}

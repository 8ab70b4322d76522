/*
 * Checks that the test course report screen shows the level a teacher gave the student, using the
 * local backend. The test signs a student in by setting the static AppState.userId and saving a
 * session token. It grades the test course through TeacherApi, then builds the report activity and
 * polls its view tree until the level label appears. The texts helper collects what the tree
 * displays. The @After hook clears the static user id so later tests in the same JVM start signed
 * out.
 */
package com.gardenor.bespoke;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.bespoke.ui.testcourse.TestCourseReportActivity;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;
import server.Backend;
import server.Store;
import server.TeacherApi;

/** The test course's report (评测报告): the level the test course's teacher gave the student. */
@RunWith(RobolectricTestRunner.class)
public class TestCourseReportTest {

    @After
    public void signOut() {
        AppState.userId = "";
    }

    /**
     * Walks the tree depth first and appends each TextView's text. A TextView is not searched
     * further, and views that are neither a TextView nor a ViewGroup add nothing.
     */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void showsTheLevelTheTestCourseGave() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("report-kid", "md5", "Zoe");
        AppState.userId = kid.userId;
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        // The grade is stored before the activity is built, so the report's first load can already
        // see it.
        TeacherApi.of(backend).gradeTestCourse(kid.userId, "L5");

        TestCourseReportActivity activity = Robolectric.buildActivity(TestCourseReportActivity.class).setup().get();
        View report = activity.findViewById(R.id.reportView);
        List<String> shown = new ArrayList<>();
        // Polls up to 150 times with 20 ms sleeps, about three seconds, because the report is
        // filled only after its backend call returns. Each pass idles the main looper so posted UI
        // updates run, then rebuilds the list from scratch so texts from an earlier pass don't
        // count.
        for (int i = 0; i < 150 && !shown.contains("L5 初级 Elementary"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            texts(report, shown);
        }
        // The list is the failure message, so a failing run shows every text the report displayed.
        assertTrue(shown.toString(), shown.contains("L5 初级 Elementary"));
    }
}

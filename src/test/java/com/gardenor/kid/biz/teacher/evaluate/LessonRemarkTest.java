/*
 * Opens LessonRemarkActivity with the intent extras it reads, after TeacherApi.remarkLesson has
 * stored a remark for the appointment on the local backend. The remark is fetched after the page
 * opens, so the test polls for the performance text before checking the teacher name and the
 * formatted lesson time.
 */
package com.gardenor.kid.biz.teacher.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.Backend;
import server.TeacherApi;

/** The teacher's remark on a lesson (课评), opened as the teacher-grade notice opens it. */
@RunWith(RobolectricTestRunner.class)
public class LessonRemarkTest {
    private Backend backend;

    /**
     * No one signs in here; only the backend and ApiConfig are prepared.
     */
    @Before
    public void setUp() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls up to 200 times at 20 ms, running the main looper each round, and then asserts the
     * condition.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The extra keys are spelled with a capital "ID", unlike the parameter names, and the type
     * extra is "buy".
     */
    private static LessonRemarkActivity open(String appointId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonRemarkActivity.class)
                .putExtra("appointID", appointId).putExtra("type", "buy").putExtra("teaID", "tea-rm")
                .putExtra("courseID", "c-rm");
        return Robolectric.buildActivity(LessonRemarkActivity.class, intent).setup().get();
    }

    @Test
    public void showsWhatTheTeacherWroteAboutTheLesson() throws Exception {
        // The remark is tied to the opened page only through its appointment id.
        TeacherApi.of(backend).remarkLesson("ap-rm-1", "Anna", "2026-12-14 10:00", "2026-12-14 10:25",
                "Spoke in full sentences", "apple", "I like apples.", "苹果");
        LessonRemarkActivity remark = open("ap-rm-1");
        TextView performance = remark.findViewById(R.id.tv_performance);
        // Waiting for the performance text also covers the name and time, which are checked
        // without polling.
        waitFor(() -> "Spoke in full sentences".contentEquals(performance.getText()));
        assertEquals("Anna", ((TextView) remark.findViewById(R.id.tv_tearemark_name)).getText().toString());
        // The two stored times become one label: the month and day come from the start, followed
        // by the start and end hour:minute joined by a dash.
        assertEquals("上课时间：12月14日 10:00-10:25", ((TextView) remark.findViewById(R.id.tv_time)).getText().toString());
    }

}

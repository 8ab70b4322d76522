/*
 * Robolectric tests of the course detail's recording cells for a lesson that has ended. detail()
 * seeds the lesson, opens the page through PageRouterUtil and waits for cell_course_record,
 * keeping the controller in page for tearDown. With a recording stored, the replay cell starts
 * CourseRewindActivity with the parts' URLs and the title 课堂回看, and the wonderful-moment cell
 * starts it with the best clip alone. Without a recording, the wonderful cell is hidden and the
 * replay cell only shows a toast. Views are found among shown ones only, since hidden copies with
 * the same ids exist.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.video.CourseRewindActivity;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.classroom.AppState;
import server.Backend;
import server.CourseApi;
import server.CourseDetailApi;

/** A lesson taken: its course detail offers the replay and the wonderful moment the classroom recorded, in the rewind player. */
@RunWith(RobolectricTestRunner.class)
public class LessonRecordingTest {
    /**
     * Set by detail(); null if a test fails before that, hence the check in tearDown.
     */
    private ActivityController<CourseDetailActivity> page;

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        AppState.userId = "";
    }

    private CourseDetailActivity detail(String userId, String appointId) throws InterruptedException {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = userId;
        // The lesson started three hours ago and ran 25 minutes, so it has ended.
        long start = System.currentTimeMillis() - 3 * 3_600_000L;
        CourseApi.of(backend).addLesson(userId, appointId, "Colours", "Ms. Gale", start, start + 1_500_000);
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openCourseDetail(app, appointId, 1);
        page = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Waits up to about 5 s for the replay cell to be shown.
        for (int i = 0; i < 250 && !shown(R.id.cell_course_record); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page.get();
    }

    private boolean shown(int id) {
        return shownView(page.get().getWindow().getDecorView(), id) != null;
    }

    /** the view with the id on the page's shown fragment (the detail keeps both the new-style and the old-style page) */
    private static View shownView(View root, int id) {
        // Hidden matches are skipped so the search reaches the shown copy.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View cell(int id) {
        // the cells' click listeners take one tap until the main looper runs again
        shadowOf(Looper.getMainLooper()).idle();
        return shownView(page.get().getWindow().getDecorView(), id);
    }

    @Test
    public void theReplayAndTheWonderfulMomentPlayInTheRewindPlayer() throws Exception {
        Backend backend = LocalBackend.get();
        // The two replay parts are served from the local backend's own URL.
        List<String> parts = Arrays.asList(backend.url() + "/video/rec-1a.mp4", backend.url() + "/video/rec-1b.mp4");
        // The third argument is the wonderful-moment clip.
        CourseDetailApi.of(backend).addRecording("rec-1", parts, backend.url() + "/video/rec-1-best.mp4");
        CourseDetailActivity activity = detail("rec-kid", "rec-1");

        cell(R.id.cell_course_record).performClick();
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseRewindActivity.class.getName(), replay.getComponent().getClassName());
        // Both parts must arrive in the urls extra in the order they were added.
        assertEquals(parts, replay.getStringArrayListExtra("urls"));
        assertEquals("课堂回看", replay.getStringExtra("title"));

        cell(R.id.cell_course_wonderful).performClick();
        Intent moment = shadowOf(activity).getNextStartedActivity();
        // The moment starts the same player with a list holding only the best clip.
        assertEquals(Arrays.asList(backend.url() + "/video/rec-1-best.mp4"), moment.getStringArrayListExtra("urls"));
        // the player starts on the clip
        Robolectric.buildActivity(CourseRewindActivity.class, moment).setup();
    }

    @Test
    public void aReplayNotYetMadeOnlySaysSo() throws Exception {
        CourseDetailActivity activity = detail("rec-kid2", "rec-2");
        // With no recording stored, the wonderful-moment cell isn't shown at all.
        assertEquals(false, shown(R.id.cell_course_wonderful));

        cell(R.id.cell_course_record).performClick();
        // No page is started; the toast is the only response.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("课堂回放生成中，请稍后再看", ShadowToast.getTextOfLatestToast());
    }
}

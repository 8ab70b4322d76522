/*
 * Opens the course detail of a lesson taken three hours ago. The lesson has an AI lesson record,
 * so the detail is the new style and shows a wonderful-moment view. Clicking that view opens the
 * moments page, which must list this lesson and an earlier one, and its rewind button must open
 * CourseRewindActivity with this lesson's replay URLs. The shared state is the static AppState
 * (user id and AI support) and the local backend, on which both lessons, the AI lesson and both
 * recordings are registered before the detail opens. tearDown closes the detail page and clears
 * the user id.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.selnetix.kid.utils.NetworkApi;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.video.CourseRewindActivity;
import com.gardenor.coursedetail.ui.video.WonderfulDetailActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.classroom.AppState;
import server.Backend;
import server.CourseApi;
import server.CourseDetailApi;
import server.UnityApi;

/** The new-style course detail of a lesson taken: its wonderful moment opens the moments page (route /coursedetail/WonderfulDetail). */
@RunWith(RobolectricTestRunner.class)
public class WonderfulMomentTest {
    private ActivityController<CourseDetailActivity> page;

    @After
    public void tearDown() {
        if (page != null) {
            // The detail is taken down through pause and stop before destroy, as the system would
            // do.
            page.pause().stop().destroy();
        }
        AppState.userId = "";
    }

    @Test
    public void theMomentOpensItsPageWithTheOtherLessonsAndTheReplay() throws Exception {
        Backend backend = LocalBackend.get();
        Application app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        NetworkApi.getInstance().init(app, false, "");
        AppState.userId = "wm-kid";
        AppState.aiSupported = true;
        // Three hours ago. Both lessons below last 1 500 000 ms (25 minutes), and wm-0 starts one
        // day (86 400 000 ms) earlier, so both are over.
        long start = System.currentTimeMillis() - 3 * 3_600_000L;
        CourseApi.of(backend).addLesson("wm-kid", "wm-1", "Colours", "Ms. Gale", start, start + 1_500_000);
        CourseApi.of(backend).addLesson("wm-kid", "wm-0", "Animals", "Ms. Gale", start - 86_400_000L, start - 84_900_000L);
        // an AI lesson before it: the detail comes in the new style
        UnityApi.addLesson("wm-1", JSON.parseObject("{\"id\":\"wm-s1\",\"child_id\":\"child-wm-kid\","
                + "\"subs\":[{\"user_course_id\":\"wm-u1\",\"course_type\":\"reading-word\"}]}"),
                Collections.singletonMap("wm-u1", "{\"pages\":[\"red\"]}"));
        // Kept so the rewind intent can be compared with exactly this list.
        List<String> replay = Arrays.asList(backend.url() + "/video/wm-1a.mp4");
        // Each lesson gets its replay list and a separate highlight video, so the moments page has
        // two lessons to show.
        CourseDetailApi.of(backend).addRecording("wm-1", replay, backend.url() + "/video/wm-1-best.mp4");
        CourseDetailApi.of(backend).addRecording("wm-0", Arrays.asList(backend.url() + "/video/wm-0a.mp4"),
                backend.url() + "/video/wm-0-best.mp4");

        // The detail is started from the application context, so the started intent is read from
        // the application's shadow.
        PageRouterUtil.openCourseDetail(app, "wm-1", 1);
        page = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        View moment = page.get().findViewById(R.id.view_wonderful_share);
        // Polls for up to 250 rounds of 20 ms until the view exists and isShown, which requires it
        // and all its parents to be visible.
        for (int i = 0; i < 250 && !(moment != null && moment.isShown()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            moment = page.get().findViewById(R.id.view_wonderful_share);
        }
        assertTrue(moment != null && moment.isShown());

        moment.performClick();
        Intent opened = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(WonderfulDetailActivity.class.getName(), opened.getComponent().getClassName());
        WonderfulDetailActivity moments = Robolectric.buildActivity(WonderfulDetailActivity.class, opened).setup().get();
        // Waits for the earlier lesson's title, which appears only after the moments page has
        // loaded the other lessons.
        List<String> texts = TabHost.waitForText(moments, "Animals");
        assertTrue(texts.toString(), texts.contains("Colours") && texts.contains("Animals"));

        moments.findViewById(R.id.tv_course_rewind).performClick();
        Intent rewind = shadowOf(moments).getNextStartedActivity();
        assertEquals(CourseRewindActivity.class.getName(), rewind.getComponent().getClassName());
        // The rewind page gets wm-1's replay list, not the highlight video.
        assertEquals(replay, rewind.getStringArrayListExtra("urls"));
    }
}

/*
 * Seeds a signed-in trial user whose homepage setting is "2" with one upcoming lesson and hosts
 * the course tab. Its home page must be ExpBCourseFragment, showing the lesson's title and
 * teacher. Clicking the lesson content view must start CourseDetailActivity with the lesson id
 * under key_appoint_id. The detail screen built from that intent must then show the same title.
 */
package com.gardenor.course.testcourse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.Backend;
import server.CourseApi;
import server.Store;
import server.TabCourseApi;

/** The trial home of test group B: the course tab shows it with the lesson booked on the backend; its card opens the lesson. */
@RunWith(RobolectricTestRunner.class)
public class TrialHomeBTest {

    @Test
    public void theCourseTabShowsHomeBAndItsLessonCardOpensTheLesson() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("trial-b-kid", "md5", "Amy");
        // The value "2" selects the trial home that is asserted below to be ExpBCourseFragment.
        TabCourseApi.of(backend).setTrialHomepage(kid.userId, "2");
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // Starts two hours ahead and lasts 25 minutes (8,700,000 minus 7,200,000 ms), so it is
        // still to come.
        CourseApi.of(backend).addLesson(kid.userId, "trial-b1", "Animals on the Farm", "Ms. Kim", now + 7_200_000,
                now + 8_700_000);

        TabCourseFragment tab = new TabCourseFragment();
        FragmentActivity home = TabHost.host(tab);
        // the trial home loads its parts one after another (profile, WeChat guide, banners, lessons)
        List<String> texts = TabHost.waitForText(home, "Animals on the Farm");
        // One wait can end before the lessons part has loaded, so it is repeated up to five more
        // times until the title shows.
        for (int i = 0; i < 5 && !texts.contains("Animals on the Farm"); i++) {
            texts = TabHost.waitForText(home, "Animals on the Farm");
        }
        Fragment page = tab.getChildFragmentManager().findFragmentByTag("courseF_preAdd");
        assertTrue(String.valueOf(page), page instanceof ExpBCourseFragment);
        assertTrue(texts.toString(), texts.contains("Animals on the Farm") && texts.contains("Ms. Kim"));

        page.getView().findViewById(R.id.ll_course_content).performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the lesson was not opened", intent);
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The id given to addLesson is what the detail screen receives, which ties the card back
        // to the booked lesson.
        assertEquals("trial-b1", intent.getStringExtra("key_appoint_id"));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        List<String> shown = TabHost.waitForText(detail, "Animals on the Farm");
        assertTrue(shown.toString(), shown.contains("Animals on the Farm"));
    }
}

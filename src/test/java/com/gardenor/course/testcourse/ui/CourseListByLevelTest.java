/*
 * Seeds a signed-in trial user whose homepage setting is "1" and gives them two upcoming lessons,
 * then hosts the course tab. Its home page must be ExpACourseFragment, showing the earlier lesson.
 * Clicking the text view reading "课程表" must start CourseListV2Activity, and that screen is built
 * from the intent. It is checked for both lessons in start order and for the right title in the
 * second row. A recursive search finds the clickable text by its exact words.
 */
package com.gardenor.course.testcourse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.schedule.ui.CourseListV2Activity;
import com.gardenor.course.schedule.ui.TabCourseFragment;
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

/** The trial home (test group A): its booked-lesson card's "课程表" opens the course list with the lessons booked on the backend. */
@RunWith(RobolectricTestRunner.class)
public class CourseListByLevelTest {

    @Test
    public void theTrialLessonCardOpensTheCourseList() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("trial-list-kid", "md5", "Tom");
        // The value "1" selects the trial home that is asserted below to be ExpACourseFragment.
        TabCourseApi.of(backend).setTrialHomepage(kid.userId, "1");
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // Two hours ahead and 25 minutes long. The second lesson starts 25 hours ahead (90,000,000
        // ms), so this one is the next lesson and comes first in the list.
        CourseApi.of(backend).addLesson(kid.userId, "trial-l1", "Colours and Shapes", "Ms. Ivy", now + 7_200_000,
                now + 8_700_000);
        CourseApi.of(backend).addLesson(kid.userId, "trial-l2", "Fruit We Like", "Mr. Ben", now + 90_000_000,
                now + 91_500_000);

        TabCourseFragment tab = new TabCourseFragment();
        FragmentActivity home = TabHost.host(tab);
        // the trial home loads its parts one after another (profile, WeChat guide, banners, lessons)
        List<String> texts = TabHost.waitForText(home, "课程表");
        // One wait can return before the later parts have loaded, so it is repeated up to five
        // more times (six waits in all) until the label shows.
        for (int i = 0; i < 5 && !texts.contains("课程表"); i++) {
            texts = TabHost.waitForText(home, "课程表");
        }
        Fragment page = tab.getChildFragmentManager().findFragmentByTag("courseF_preAdd");
        assertTrue(String.valueOf(page), page instanceof ExpACourseFragment);
        // the card holds the next lesson booked
        assertTrue(texts.toString(), texts.contains("Colours and Shapes"));

        TextView schedule = find(page.getView(), "课程表");
        assertNotNull(schedule);
        schedule.performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the course list was not started", intent);
        assertEquals(CourseListV2Activity.class.getName(), intent.getComponent().getClassName());
        CourseListV2Activity list = Robolectric.buildActivity(CourseListV2Activity.class, intent).setup().get();
        // both lessons booked on the backend, in start order
        List<String> rows = TabHost.waitForText(list, "Mr. Ben");
        assertTrue(rows.toString(), rows.contains("Colours and Shapes"));
        // Ms. Ivy must appear, and before Mr. Ben, as start order gives for lessons two hours and
        // 25 hours ahead.
        assertTrue(rows.toString(), rows.indexOf("Ms. Ivy") >= 0 && rows.indexOf("Ms. Ivy") < rows.indexOf("Mr. Ben"));
        // the second row names its own lesson
        ListView lessons = list.findViewById(R.id.rv_course_list);
        // ListView keeps children only for visible rows, so the adapter position (header count
        // plus one for the second lesson) is shifted back by the first visible position. With one
        // header and no scrolling this is child 2.
        View second = lessons.getChildAt(lessons.getHeaderViewsCount() + 1 - lessons.getFirstVisiblePosition());
        assertEquals("Fruit We Like", ((TextView) second.findViewById(R.id.tv_course_name_ch)).getText().toString());
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null when
     * none does; contentEquals compares against any CharSequence, styled text included.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

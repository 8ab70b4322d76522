/*
 * Tests, with Robolectric, that the schedule and the lesson history list the signed-in student's
 * lessons on the right side of now. Each test gets a Backend from Backend.start() in setUp, which
 * tearDown stops. signIn writes the login entries and a session token, then seeds one lesson a day
 * ahead and one a day behind. open runs a route, checks the class the started intent names, and
 * builds that activity from the intent. Each test then waits on TabHost.waitForText for one
 * lesson's text and checks which other texts share the screen.
 */
package com.gardenor.course.schedule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import res.R;
import server.Backend;
import server.CourseApi;
import server.Store;

/** My schedule (/schedule/CourseList) and the lesson history (/schedule/CourseHistory), opened by their routes. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Store.User signIn(String name) {
        Store.User kid = backend.store.addUser(name, "md5", name);
        // The preference entries are written before initUserInfo is called, so that it reads this
        // student's id and token rather than empty values.
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        // The lessons are 30 minutes long. cl-1 runs from now + 24 h (86_400_000 ms) to now + 24.5
        // h (88_200_000 ms), so it is upcoming. cl-0 ran from now − 24.5 h to now − 24 h, so it is
        // past. That way each page should show exactly one of the two.
        long now = System.currentTimeMillis();
        CourseApi.of(backend).addLesson(kid.userId, "cl-1", "Colours of the Rainbow", "Ms. Hazel", now + 86_400_000,
                now + 88_200_000);
        CourseApi.of(backend).addLesson(kid.userId, "cl-0", "Fruit in the Basket", "Mr. Alder", now - 88_200_000,
                now - 86_400_000);
        return kid;
    }

    /**
     * If the route starts nothing, getNextStartedActivity returns null and getComponent throws.
     * The activity is built from the captured intent, so any extras the route put on it reach the
     * activity. setup() takes it through create, start and resume.
     */
    private static FragmentActivity open(Runnable route, Class<? extends FragmentActivity> type) {
        Application app = RuntimeEnvironment.getApplication();
        route.run();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theScheduleShowsTheLessonsToCome() throws Exception {
        signIn("list-kid");
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = open(() -> PageRouterUtil.openCourseList(app), CourseListActivity.class);
        // The texts are collected once the future lesson's teacher appears. The same list must
        // then hold its title, and must not hold the past lesson's teacher.
        List<String> texts = TabHost.waitForText(activity, "Ms. Hazel");
        assertTrue(texts.toString(), texts.contains("Colours of the Rainbow"));
        assertFalse(texts.toString(), texts.contains("Mr. Alder"));
        activity.finish();
    }

    @Test
    public void aLessonBookedAfterAnEmptyScheduleReplacesTheEmptyPage() throws Exception {
        // Signs in the way signIn does, but seeds no lesson, so the first load finds an empty
        // schedule.
        Store.User kid = backend.store.addUser("booking-kid", "md5", "booking-kid");
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        Application app = RuntimeEnvironment.getApplication();
        CourseListActivity activity = (CourseListActivity) open(() -> PageRouterUtil.openCourseList(app), CourseListActivity.class);
        // Waits until the tab_square_empty text is on screen, and the link_error view is visible
        // along with it.
        TabHost.waitForText(activity, app.getString(R.string.tab_square_empty));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.link_error).getVisibility());

        long now = System.currentTimeMillis();
        CourseApi.of(backend).addLesson(kid.userId, "cl-2", "Animals on the Farm", "Ms. Hazel", now + 86_400_000,
                now + 88_200_000);
        // Reloads the same activity instead of opening it again. The test therefore checks that
        // one instance swaps its empty page for the list.
        activity.loadData();
        List<String> texts = TabHost.waitForText(activity, "Animals on the Farm");
        // the empty page goes once the lesson is listed
        assertEquals(View.GONE, activity.findViewById(R.id.link_error).getVisibility());
        assertFalse(texts.toString(), texts.contains(app.getString(R.string.tab_square_empty)));
        activity.finish();
    }

    @Test
    public void theHistoryShowsTheLessonsTaken() throws Exception {
        signIn("history-kid");
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = open(() -> PageRouterUtil.openCourseHistory(app), CourseHistoryActivity.class);
        // The history waits for the past lesson's teacher. The future lesson's teacher must be
        // absent.
        List<String> texts = TabHost.waitForText(activity, "Mr. Alder");
        assertTrue(texts.toString(), texts.contains("Fruit in the Basket"));
        assertFalse(texts.toString(), texts.contains("Ms. Hazel"));
        activity.finish();
    }

    @Test
    public void signedOutTheScheduleIsEmptyRatherThanSomeoneElses() throws Exception {
        // Only the isLogin flag is written, and this test seeds no student or lesson. Anything
        // listed would therefore not belong to a signed-in student, so the empty text and the
        // visible link_error view are expected.
        SpUtils.put("login", "isLogin", Boolean.FALSE);
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = open(() -> PageRouterUtil.openCourseList(app), CourseListActivity.class);
        List<String> texts = TabHost.waitForText(activity, app.getString(R.string.tab_square_empty));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.link_error).getVisibility());
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.tab_square_empty)));
        activity.finish();
    }
}

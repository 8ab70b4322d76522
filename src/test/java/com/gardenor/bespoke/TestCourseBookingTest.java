/*
 * Tests booking the test course along the app's own route. The first test signs in a new user by
 * password, hosts the course tab and waits for the trial offer view. It then walks the time page
 * and the way page to the success page and checks what the backend recorded. A second test makes
 * the trial banners fail and checks that the offer still shows. A third opens the way page
 * directly for a time another student already holds and expects a refusal toast. signOut restores
 * the default time zone and the AppState fields that signing in sets.
 */
package com.gardenor.bespoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.util.FragmentListPagerAdapter;
import com.gardenor.bespoke.bean.TestCourseTime;
import com.gardenor.bespoke.ui.testcourse.TestAppointSuccessActivity;
import com.gardenor.bespoke.ui.testcourse.TestCourseClassTypeActivity;
import com.gardenor.bespoke.ui.testcourse.TestCourseSelectTimeAct;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.course.testcourse.view.UnAppointExtView;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.classroom.AppState;
import server.Backend;
import server.LessonMethodApi;
import server.Store;
import server.TabCourseApi;
import server.TestCourseApi;

/** The test course (体验课): a day and a time the school opens are picked, then the way to take it; booking keeps it. */
@RunWith(RobolectricTestRunner.class)
public class TestCourseBookingTest {

    /**
     * Captured when the test instance is built, before any test changes it, so signOut can put it
     * back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void signOut() {
        TimeZone.setDefault(zone);
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
    }

    /**
     * Polls up to 150 rounds of 20 ms, idling the main looper each time; a timeout is left for the
     * asserts to catch.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** the ListView of the time page shown */
    private static ListView timesOf(TestCourseSelectTimeAct activity, int page) {
        ViewPager pager = activity.findViewById(R.id.vp_items);
        View pageView = pager.getAdapter() == null ? null
                : ((FragmentListPagerAdapter) pager.getAdapter()).fragments.get(page).getView();
        return pageView == null ? null : pageView.findViewById(R.id.lv_items);
    }

    /** A new free student signed in: the course tab's trial home offers the test course, its time page books it. */
    @Test
    public void aTimeAndAWayBookTheTestCourse() throws Exception {
        Backend backend = LocalBackend.get();
        // The store keeps the MD5 hash of the password; the login below passes the plain password.
        Store.User kid = backend.store.addUser("13800002405", Md5Utils.md5("trial24"), "Ben");
        // a phone in China: the time page counts its days from the phone's today, the school's days are China days
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // Computed after the zone change, so the date is tomorrow in GMT+8, the time page's second
        // day.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        TestCourseApi.of(backend).openTimes(tomorrow, "19:00");
        SignIn.withPassword("13800002405", "trial24");
        // the home the login opened
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        FragmentActivity home = TabHost.host(new TabCourseFragment());
        // the trial home loads its parts one after another (profile, WeChat guide, banners, lessons)
        View offer = null;
        // Up to 750 rounds of 20 ms (about 15 s), far longer than waitFor, because the home loads
        // its parts one after another. find matches only a view that is shown.
        for (int i = 0; i < 750 && (offer = find(home.getWindow().getDecorView(), UnAppointExtView.class)) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // its picture
        ((ViewGroup) offer).getChildAt(0).performClick();
        // A one-slot array lets the lambda keep the intent it polls for.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(TestCourseSelectTimeAct.class.getName(), started[0].getComponent().getClassName());
        TestCourseSelectTimeAct times = Robolectric.buildActivity(TestCourseSelectTimeAct.class, started[0]).setup().get();
        GridView dates = times.findViewById(R.id.gv_date);
        // today and tomorrow
        waitFor(() -> dates.getAdapter().getCount() == 2);
        assertEquals(2, dates.getAdapter().getCount());
        View next = times.findViewById(R.id.btn_next);
        // Next stays disabled until a time is picked.
        assertFalse(next.isEnabled());
        // Position 1 is tomorrow; the view argument is null, so only the item listener's position
        // matters.
        dates.performItemClick(null, 1, 1);
        // Each date has its own pager page, and page 1's list exists only once its fragment has a
        // view.
        waitFor(() -> timesOf(times, 1) != null && timesOf(times, 1).getAdapter() != null);
        ListView list = timesOf(times, 1);
        // The 19:00 time opened above shows as a 25-minute span.
        assertEquals("19:00-19:25", ((TestCourseTime) list.getAdapter().getItem(0)).getTimeStr());
        list.performItemClick(null, 0, 0);
        assertTrue(next.isEnabled());
        next.performClick();

        Intent wayPage = shadowOf(times).getNextStartedActivity();
        assertEquals(TestCourseClassTypeActivity.class.getName(), wayPage.getComponent().getClassName());
        TestCourseClassTypeActivity ways = Robolectric.buildActivity(TestCourseClassTypeActivity.class, wayPage).setup().get();
        ListView tools = ways.findViewById(R.id.lv_items);
        waitFor(() -> tools.getAdapter() != null);
        // The first tool listed is the way chosen.
        tools.performItemClick(null, 0, 0);
        ways.findViewById(R.id.btn_next).performClick();
        waitFor(ways::isFinishing);

        Intent booked = shadowOf(ways).getNextStartedActivity();
        assertEquals(TestAppointSuccessActivity.class.getName(), booked.getComponent().getClassName());
        // The backend's booked map is keyed by date and time and holds the student's id.
        assertEquals(kid.userId, TestCourseApi.of(backend).booked.get(tomorrow + " 19:00"));
        // Choosing the first tool also stored it as the kid's default way on the backend.
        assertEquals("51TalkAC", LessonMethodApi.of(backend).ways.get(kid.userId).getString("default"));
    }

    /** The trial home's banners fail to load: the rest of the home still loads and offers the test course. */
    @Test
    public void theTestCourseIsOfferedWhenTheBannersFail() throws Exception {
        Backend backend = LocalBackend.get();
        backend.store.addUser("13800002406", Md5Utils.md5("trial25"), "Amy");
        // Set before sign-in so the trial home's banner load fails; the finally block resets it
        // even when an assert fails.
        TabCourseApi.of(backend).failTrialBanners(true);
        try {
            SignIn.withPassword("13800002406", "trial25");
            FragmentActivity home = TabHost.host(new TabCourseFragment());
            View offer = null;
            for (int i = 0; i < 750 && (offer = find(home.getWindow().getDecorView(), UnAppointExtView.class)) == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(offer);
        } finally {
            TabCourseApi.of(backend).failTrialBanners(false);
        }
    }

    /**
     * Depth-first search for the first shown view of the given type. isShown needs the view and
     * all its ancestors visible, so hidden matches are passed over.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTimeBookedMeanwhileIsRefused() throws Exception {
        Backend backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        Store.User kid = backend.store.addUser("late-kid", "md5", "Amy");
        AppState.userId = kid.userId;
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        // Three days ahead; both date strings below are formatted in the default zone.
        Date at = new Date(System.currentTimeMillis() + 3 * 86_400_000L);
        TestCourseApi.of(backend).openTimes(new SimpleDateFormat("yyyy-MM-dd").format(at), "20:00");
        // another student takes the time first
        TestCourseApi.of(backend).booked.put(new SimpleDateFormat("yyyy-MM-dd").format(at) + " 20:00", "someone");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestCourseClassTypeActivity.class)
                .putExtra("courseTime", new SimpleDateFormat("yyyyMMdd").format(at) + "_41");
        TestCourseClassTypeActivity ways = Robolectric.buildActivity(TestCourseClassTypeActivity.class, intent).setup().get();
        ListView tools = ways.findViewById(R.id.lv_items);
        waitFor(() -> tools.getAdapter() != null);
        tools.performItemClick(null, 0, 0);
        ways.findViewById(R.id.btn_next).performClick();
        // Waits for any toast to appear, then requires it to be the refusal.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("这个时间已约满，请换个时间", ShadowToast.getTextOfLatestToast());
        // After the refusal the page stays open.
        assertFalse(ways.isFinishing());
    }
}

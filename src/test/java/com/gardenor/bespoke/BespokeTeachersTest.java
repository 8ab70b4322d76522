/*
 * Tests of the booking tab's data against a Backend started fresh before each test and stopped
 * after it. Sign-in is written to SpUtils before UserInfoHelper.initUserInfo. BespokeViewModel's
 * tab info and teacher search are read from its LiveData, which waitFor polls while pumping the
 * main looper. Times use tomorrow's date as a string; lesson start times are parsed in GMT+08:00.
 * A last test stops the backend and checks that the old booking tab shows its network error text.
 */
package com.gardenor.bespoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.bespoke.bean.BespokeTabInfoBean;
import com.gardenor.bespoke.bean.BespokeTeaPageBean;
import com.gardenor.bespoke.bean.QueryTeacherParams;
import com.gardenor.bespoke.frag.TabBespokeFragmentOld;
import com.gardenor.bespoke.viewmodel.BespokeViewModel;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import server.Backend;
import server.BespokeApi;
import server.CourseApi;
import server.Store;

/** The booking tab's data: its pages and the teachers free at the time the student picks, as the backend holds them. */
@RunWith(RobolectricTestRunner.class)
public class BespokeTeachersTest {
    private Backend backend;
    private Store.User kid;
    /**
     * Turns a "yyyy-MM-dd HH:mm" string into epoch milliseconds for the lesson start times; its
     * zone is set in the initializer block.
     */
    private final SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    {
        // the school's times are China time
        minute.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
    }

    @Before
    public void setUp() {
        // A backend per test, stopped in tearDown, so teachers and lessons added by one test do
        // not reach the next.
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        kid = backend.store.addUser("kid", "md5", "Kid");
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Waits only for a non-null page, so a model that already holds a page would return that page
     * at once.
     */
    private BespokeTeaPageBean search(BespokeViewModel model, QueryTeacherParams params) {
        model.loadTeachers(params);
        waitFor(() -> model.getTeacherPage().getValue() != null);
        return model.getTeacherPage().getValue();
    }

    @Test
    public void theTeachersFreeAtThePickedTimeAreListedButNotOnesAlreadyBooked() {
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(tomorrow));
        // Ann opens 19:00 and 19:30; Bob and Eve open only 19:30, Eve with "ea" where the others
        // have "ph". The search below expects Ann alone.
        BespokeApi.of(backend).addTeacher("t1", "Ann", "ph", "4.5", day + " 19:00", day + " 19:30");
        BespokeApi.of(backend).addTeacher("t2", "Bob", "ph", "5", day + " 19:30");
        BespokeApi.of(backend).addTeacher("t3", "Eve", "ea", "5", day + " 19:30");
        long booked = parse(day + " 19:30");
        // The lesson belongs to another user id, not the signed-in kid, and still takes Bob's
        // 19:30.
        CourseApi.of(backend).addLesson("10099", "b1", "Unit 1", "Bob", booked, booked + 1_500_000);

        BespokeViewModel model = new BespokeViewModel();
        model.requestTabInfo();
        waitFor(() -> model.getTabInfoData().getValue() != null);
        BespokeTabInfoBean tabs = model.getTabInfoData().getValue();
        assertEquals(2, tabs.getTabList().size());
        assertEquals("优选外教", tabs.getTabList().get(0).getTitle());
        assertEquals(2, tabs.getTabList().get(1).getId());

        QueryTeacherParams params = new QueryTeacherParams();
        // The search time comes from "date" and "time" extras, as an Intent carries them.
        params.setTimeFromIntent(new Intent().putExtra("date", day).putExtra("time", "19:30"));
        BespokeTeaPageBean page = search(model, params);
        assertEquals(1, page.getTeacherList().size());
        assertEquals("Ann", page.getTeacherList().get(0).getRealName());
        // The appoint time is the picked day joined with the picked time, not Ann's first open
        // time (19:00).
        assertEquals(day + " 19:30", page.getTeacherList().get(0).getAppointTime());
    }

    @Test
    public void aTimeNoTeacherOpensGivesTheEmptyPageWithItsMessage() {
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(tomorrow));
        BespokeApi.of(backend).addTeacher("t1", "Ann", "ph", "4.5", day + " 19:00");

        QueryTeacherParams params = new QueryTeacherParams();
        params.setTimeFromIntent(new Intent().putExtra("date", day).putExtra("time", "08:00"));
        BespokeTeaPageBean page = search(new BespokeViewModel(), params);
        // Ann opens only 19:00, so 08:00 finds no one: code 203, an empty list and the empty-page
        // message.
        assertEquals(203, page.getCode());
        assertTrue(page.getTeacherList().isEmpty());
        assertEquals("这个时间没有可约的老师，换个时间试试", page.getEmptyMsg());
    }

    @Test
    public void theBookingTabShowsItsErrorPageWhenItsPagesCannotBeHad() throws InterruptedException {
        // Stopped before the tab is hosted, so every request it makes fails; tearDown then calls
        // stop a second time.
        backend.stop();
        FragmentActivity home = TabHost.host(new TabBespokeFragmentOld());
        assertTrue(TabHost.waitForText(home, "网络连接失败").contains("网络连接失败，请查看网络设置"));
    }

    /**
     * Polls for up to 10 s. Each round checks the deadline, runs the main looper's queued work and
     * sleeps 20 ms. A timeout or an interrupt fails the test with an AssertionError.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private long parse(String time) {
        try {
            // A ParseException is rethrown unchecked, so callers need no throws clause.
            return minute.parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}

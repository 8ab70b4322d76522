/*
 * Checks the calendar schedule the home loads and the calendar permission status it reports. Each
 * test starts its own backend and stops it afterwards, initialising ApiConfig after the start. The
 * test seeds a signed-in user and two lessons, one already over and one ahead, runs
 * CalendarViewModel's load and status report, then waits with AppStartTest.waitFor until both have
 * reached the backend.
 */
package com.gardenor.kid;

import static org.junit.Assert.assertEquals;

import com.gardenor.basiclib.bean.calendar.CalendarScheduleListBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.main.viewmodel.CalendarViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;
import server.CourseApi;
import server.HomeApi;
import server.Store;

/** What the home writes into the system calendar: the booked lessons still to come, as the backend holds them. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScheduleTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Stopped after each test, so the next one starts from an empty store.
        backend.stop();
    }

    @Test
    public void onlyTheLessonsStillToComeAreScheduledAndThePermissionIsReported() {
        Store.User kid = backend.store.addUser("kid", "md5", "Kid");
        // signed in as the login leaves it, read back as at start
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        // The session token from newSession is stored where the app reads its token.
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        // Must follow the three puts: it reads the login state back from them.
        UserInfoHelper.initUserInfo(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // Offsets are milliseconds: this lesson ran from 2 h ago to 1.5 h ago; the next runs from
        // 1 h ahead to 1.5 h ahead.
        CourseApi.of(backend).addLesson(kid.userId, "a1", "Unit 1", "Ann", now - 7_200_000, now - 5_400_000);
        CourseApi.of(backend).addLesson(kid.userId, "a2", "Unit 2", "Ann", now + 3_600_000, now + 5_400_000);

        CalendarViewModel model = new CalendarViewModel();
        model.loadSchedule();
        model.setStatus(1);
        // Both are awaited because the schedule answer and the status report may arrive in either
        // order.
        AppStartTest.waitFor(() -> model.scheduleLiveData.getValue() != null
                && HomeApi.of(backend).calendarStatus.containsKey(kid.userId));

        CalendarScheduleListBean schedule = model.scheduleLiveData.getValue();
        assertEquals(1, schedule.list.size());
        assertEquals("a2", schedule.list.get(0).appointId);
        // startTime is in seconds; integer division drops the milliseconds, e.g. now =
        // 1,000,000,000,000 gives 1,000,003,600.
        assertEquals((now + 3_600_000) / 1000, schedule.list.get(0).startTime);
        // The backend keeps the status per user id; 1 is what setStatus sent.
        assertEquals(Integer.valueOf(1), HomeApi.of(backend).calendarStatus.get(kid.userId));
    }
}

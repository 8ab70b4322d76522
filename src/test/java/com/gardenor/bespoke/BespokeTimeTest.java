/*
 * Tests of the choose-time screen BespokeTimeActivity and of what it feeds into the booking list.
 * Before each test a fresh Backend starts, a new student is signed in through LoginBean.save, and
 * two teachers are added for tomorrow. After each test AppState is cleared and the backend
 * stopped. Each test drives the screen as a finger would: a touch on the date picker, a tap on a
 * time tag and then save. When saved, the result intent is handed to the hosting activity and the
 * list's visible texts are compared.
 */
package com.gardenor.bespoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.frag.BespokeFragment;
import com.gardenor.bespoke.view.BespokeCheckView;
import com.gardenor.bespoke.view.BespokePickerView;
import com.gardenor.kid.TabHost;
import com.gardenor.kid.biz.course.bespoke.ui.BespokeTimeActivity;
import com.gardenor.login.bean.LoginBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import server.Backend;
import server.BespokeApi;
import server.CourseApi;
import server.Store;

/** The booking list's time choice: the time picked on the choose-time screen is the time the list asks the teachers for. */
@RunWith(RobolectricTestRunner.class)
public class BespokeTimeTest {
    private Backend backend;
    private Store.User kid;
    /**
     * Tomorrow's date in the default zone; setup and tests build teacher and lesson times from it.
     */
    private String day;

    @Before
    public void signIn() {
        backend = Backend.start();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The nanoTime suffix gives each test its own student id.
        kid = backend.store.addUser("time-kid-" + System.nanoTime(), "md5", "Tom");
        LoginBean login = new LoginBean();
        login.userId = kid.userId;
        login.talk_token = backend.store.newSession(kid);
        login.save();
        day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        BespokeApi.of(backend).addTeacher("501", "Ann", "ph", "5", day + " 19:00", day + " 19:30");
        // Together the teachers open 19:00, 19:30 and 20:00, the three time tags the tests wait
        // for.
        BespokeApi.of(backend).addTeacher("502", "Bob", "ph", "5", day + " 20:00");
    }

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
        backend.stop();
    }

    @Test
    public void theTimeChosenFiltersTheTeachersListed() throws Exception {
        BespokeFragment list = new BespokeFragment().setHint("ph", "");
        FragmentActivity home = TabHost.host(list);
        // Before any time is chosen, both teachers are listed.
        assertTrue(TabHost.waitForText(home, "Bob").contains("Ann"));

        BespokeCheckView check = list.getView().findViewById(R.id.bespoke_check_view);
        check.tvDateTimeView.performClick();
        // Robolectric only records the started intent, so the time screen is built from it by hand
        // below.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(BespokeTimeActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<BespokeTimeActivity> controller = Robolectric.buildActivity(BespokeTimeActivity.class, started).setup();
        BespokeTimeActivity screen = controller.get();
        // Day index 1 is the date the tests expect to be tomorrow, where the teachers' times are.
        tapDay(screen, 1);
        TagFlowLayout times = screen.findViewById(R.id.timeView);
        waitFor(() -> times.getChildCount() == 3);
        tapTime(times, "19:30");
        screen.findViewById(R.id.save_date_time).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The result goes to the hosting activity, which passes the picked time to the list.
        // Waiting for Bob to vanish works because he opens only at 20:00, not at 19:30.
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        waitFor(() -> !texts(home.getWindow().getDecorView()).contains("Bob"));
        assertTrue(texts(home.getWindow().getDecorView()).contains("Ann"));
        controller.destroy();
    }

    @Test
    public void aTimeNoTeacherIsFreeAtCannotBeChosen() throws Exception {
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // the school's times are China time
        minute.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
        long booked = minute.parse(day + " 20:00").getTime();
        // Bob is the only teacher at 20:00, so this other student's lesson leaves that time with
        // no one free. Save then refuses it with a toast and the screen stays open.
        CourseApi.of(backend).addLesson("other-kid", "30001", "Unit 2", "Bob", booked, booked + 1_500_000);
        ActivityController<BespokeTimeActivity> controller = Robolectric.buildActivity(BespokeTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BespokeTimeActivity.class)).setup();
        BespokeTimeActivity screen = controller.get();
        tapDay(screen, 1);
        TagFlowLayout times = screen.findViewById(R.id.timeView);
        waitFor(() -> times.getChildCount() == 3);

        tapTime(times, "20:00");
        screen.findViewById(R.id.save_date_time).performClick();
        assertFalse(screen.isFinishing());
        assertEquals("请选择上课时间", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void aTimeTappedAgainIsNoLongerChosen() throws Exception {
        ActivityController<BespokeTimeActivity> controller = Robolectric.buildActivity(BespokeTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BespokeTimeActivity.class)).setup();
        BespokeTimeActivity screen = controller.get();
        tapDay(screen, 1);
        TagFlowLayout times = screen.findViewById(R.id.timeView);
        waitFor(() -> times.getChildCount() == 3);

        tapTime(times, "19:30");
        // A second tap on the same tag clears the choice, so save finds no time.
        tapTime(times, "19:30");
        screen.findViewById(R.id.save_date_time).performClick();
        assertFalse(screen.isFinishing());
        assertEquals("请选择上课时间", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    /** taps the day'th day of the date row, as a finger does */
    private static void tapDay(BespokeTimeActivity screen, int day) {
        BespokePickerView picker = screen.findViewById(R.id.dateView);
        // Idling first lets layout run, so the picker's width is no longer zero.
        shadowOf(Looper.getMainLooper()).idle();
        // x is width / 14 × (day + 0.5); for a 700 px picker and day 1, that is 50 × 1.5 = 75 px.
        // y stays at 10.
        float x = picker.getWidth() / 14f * (day + 0.5f);
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Down and up at the same point 50 ms apart read as a tap rather than a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapTime(TagFlowLayout times, String time) {
        for (int i = 0; i < times.getChildCount(); i++) {
            // The first child with the text somewhere among its descendants is clicked. With no
            // match, the error lists every text in the layout.
            if (texts(times.getChildAt(i)).contains(time)) {
                times.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no time " + time + " in " + texts(times));
    }

    private static List<String> texts(View view) {
        List<String> into = new java.util.ArrayList<>();
        collect(view, into);
        return into;
    }

    private static void collect(View view, List<String> into) {
        // Views that are not VISIBLE, and all their children, are skipped, so hidden rows do not
        // count in the Bob and Ann checks.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s. The condition is checked once more afterwards,
        // so a late success still passes.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}

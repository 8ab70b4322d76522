/*
 * Checks the open class booking page against a local backend in three cases: booking a time tapped
 * on the time picker, refusing to book with no time chosen, and the date picker shrinking to zero
 * width when its data is emptied. setUp gives each test the backend's open class API and a fixed
 * user id. open() routes to the page and builds it, then forces measure and layout at 320×470
 * until the time picker has a height, so taps land on laid-out cells. tap, idle and collect feed
 * touches, drain the main looper and gather texts.
 */
package com.gardenor.coursedetail.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.ui.OcAppointSuccessActivity;
import com.gardenor.coursedetail.view.OcDatePickerView;
import com.gardenor.kid.LocalBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;
import res.R;
import server.OpenClassApi;

/**
 * The open class booking page (route /coursedetail/OcDetail): the backend's open class times by day; a chosen time is
 * booked and the success page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OcDetailTest {
    /**
     * Open class API of the shared local backend, recreated before each test; the booking test
     * seeds a class and checks the booking through it.
     */
    private OpenClassApi api;

    @Before
    public void setUp() {
        api = OpenClassApi.of(LocalBackend.get());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        AppState.userId = "oc-u1";
    }

    @Test
    public void aChosenTimeIsBookedAndShownAsBooked() throws Exception {
        // in five days (no other class that day): column 5, first row
        long start = System.currentTimeMillis() / 1000 + 5 * 86400L;
        // Times here are in seconds, unlike the milliseconds used elsewhere; the class lasts 1800
        // s, i.e. 30 minutes.
        JSONObject item = api.addClass("oc-d1", "Animal Songs", "7", "自然拼读", start, start + 1800);
        // Set on the returned object after addClass; the success page is later expected to show
        // this name.
        item.put("teaName", "Ms Green");
        OcDetailActivity activity = open();

        View picker = activity.findViewById(R.id.oc_time_picker_view);
        // 8 dp converted to pixels with +0.5 rounding, e.g. 16 px at density 2 or 8 px at density
        // 1.
        int pad = (int) (8 * picker.getResources().getDisplayMetrics().density + 0.5f);
        // Column width is the shorter screen side split into five, minus the padding; with a 320
        // px short side at density 1 that is 320 / 5 − 8 = 56 px.
        int width = (int) Math.min(picker.getResources().getDisplayMetrics().widthPixels,
                picker.getResources().getDisplayMetrics().heightPixels) / 5 - pad;
        // Aims at the middle of column index 5: the leading padding, five columns of width plus
        // padding, then half a width, e.g. 8 + 64 × 5 + 28 = 356 px; y = 4 falls in the first row.
        tap(picker, pad + (width + pad) * 5 + width / 2f, 4);
        // The booking result arrives asynchronously, so the loop polls for the next started
        // activity up to 300 times.
        activity.findViewById(R.id.btn_do_follow).performClick();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            // getNextStartedActivity removes what it returns, so the loop stops at the first
            // activity started.
            next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }

        assertTrue(api.booked("oc-d1", "oc-u1"));
        assertEquals(OcAppointSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The booking page finishes itself once it has moved on to the success page.
        assertTrue(activity.isFinishing());
        OcAppointSuccessActivity success = Robolectric.buildActivity(OcAppointSuccessActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        // Every TextView's text is gathered, and the list goes into the failure message to show
        // what the page held instead.
        collect(success.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Ms Green") && texts.contains("Animal Songs"));
    }

    @Test
    public void bookingWithoutATimeAsksForOne() throws Exception {
        OcDetailActivity activity = open();
        activity.findViewById(R.id.btn_do_follow).performClick();
        // Lets the click's work run before the toast is read.
        idle();

        assertEquals("请至少选择一个时间", ShadowToast.getTextOfLatestToast());
        // The page stays open, so a time can still be picked.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptiedDatesShrinkThePicker() throws Exception {
        OcDetailActivity activity = open();
        View dates = activity.findViewById(R.id.oc_date_picker_view);
        // Guards that the picker had a width to lose before its data is cleared.
        assertTrue(dates.getWidth() > 0);

        ((OcDatePickerView) dates).setData(new ArrayList<>());
        // A layout pass is forced at the same 320×470 size open() uses, so the width read below
        // reflects the emptied data.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 470);

        assertEquals(0, dates.getWidth());
    }

    /**
     * Opens the page through the router and builds the intent it started. It then repeats idle and
     * a forced 320×470 measure and layout up to 100 times, until the time picker's height is
     * nonzero, which the loop takes as the sign that the backend's times have arrived.
     */
    private static OcDetailActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openOcActivity(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        OcDetailActivity activity = Robolectric.buildActivity(OcDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.findViewById(R.id.oc_time_picker_view).getHeight() == 0; i++) {
            idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 320, 470);
        }
        return activity;
    }

    /**
     * Sends a down, then an up 50 ms later at the same point in the view's own coordinates, then
     * drains the looper so the click is handled.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Idles, sleeps 20 ms for work running on other threads, then idles again to run what that
     * work posted back.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, appends every TextView's text, shown or not, to out.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

/*
 * Tests the regular-time offer on the booking success page. Each test books a lesson three days
 * ahead at 19:00 with a teacher no earlier test in this class used, waits for the page's regular
 * section, then taps its first item and confirms it. One test checks the result dialog and the
 * binding stored under teacher, weekday and time, starting one week after the lesson. The other
 * first posts a competing binding straight to the backend over HTTP. It then checks the failure
 * dialog, that the section is hidden and that the binding still belongs to the other student.
 */
package com.gardenor.bespoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.bespoke.ui.AppointSuccessActivity;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.bespoke.ui.regular.AppointSuccessDialog;
import com.gardenor.bespoke.ui.regular.TwoButtonDialog;
import com.gardenor.kid.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.classroom.AppState;
import server.Backend;
import server.BespokeApi;
import server.Store;
import server.TeacherBindApi;

/** The booking success page offers the time just booked as a regular (fixed) time: confirming it fixes it on the backend. */
@RunWith(RobolectricTestRunner.class)
public class RegularTimeDialogTest {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Sunday is 1: a Tuesday lesson (3) picks
     * index 2.
     */
    private static final String[] WEEK = {"每周日", "每周一", "每周二", "每周三", "每周四", "每周五", "每周六"};
    private Backend backend;
    private Store.User kid;
    private Date lesson;
    private String teacherId;
    /**
     * Static, so it keeps rising across the tests of a run (9101, 9102, ...) and each test's
     * binding keys differ.
     */
    private static int nextTeacher = 9101;

    @Before
    public void signIn() {
        backend = LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        kid = backend.store.addUser("regular-kid-" + System.nanoTime(), "md5", "Leo");
        AppState.userId = kid.userId;
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        // Cuts now down to a whole UTC day, then adds three days: any time on UTC day N gives
        // midnight UTC of day N+3. Both day() and dayOfWeek read this date in the default zone, so
        // the two agree.
        lesson = new Date(System.currentTimeMillis() / 86_400_000L * 86_400_000L + 3 * 86_400_000L);
        // a teacher of this test's own, so no other test fixed a time with them
        teacherId = String.valueOf(nextTeacher++);
        BespokeApi.of(backend).addTeacher(teacherId, "Tom" + teacherId, "ph", "5", day(lesson) + " 19:00");
    }

    @After
    public void signOut() {
        AppState.userId = "";
    }

    /**
     * Formats in the default time zone, the same zone that dayOfWeek reads in.
     */
    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Books the time on the confirm screen; the success page it opens offers the time to fix. */
    private AppointSuccessActivity bookAndOpenSuccessPage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewAppointActivtiy.class)
                .putExtra("key_teacher_id", teacherId).putExtra("key_time_list", day(lesson) + " 19:00");
        PreviewAppointActivtiy preview = Robolectric.buildActivity(PreviewAppointActivtiy.class, intent).setup().get();
        waitFor(() -> ((android.widget.ListView) preview.findViewById(R.id.listview)).getAdapter().getCount() == 2);
        // no way chosen yet: the picker opens, and the way picked in it books the lesson
        BookLessonTest.book(preview);
        waitFor(preview::isFinishing);
        Intent success = shadowOf(preview).getNextStartedActivity();
        AppointSuccessActivity page = Robolectric.buildActivity(AppointSuccessActivity.class, success).setup().get();
        View section = page.findViewById(R.id.llytRegularClasses);
        // The regular section stays hidden until the page's offer loads; the assert below fails
        // plainly if the wait timed out.
        waitFor(() -> section.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, section.getVisibility());
        return page;
    }

    /** Taps the regular time offered and confirms it in the dialog that asks. */
    private void fixTheTimeOffered(AppointSuccessActivity page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.listRegular);
        // RecyclerView makes no view holders until it is measured and laid out. An exact 1080
        // width and at most 400 height give the first item a holder without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The weekday label is derived from the lesson date, so the expected text matches whatever
        // day the run falls on.
        String week = WEEK[dayOfWeek() - 1];
        // Position 0 is the only offer, the time just booked; its text is the weekday label, a
        // newline, then the time.
        TextView item = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(week + "\n19:00", item.getText().toString());
        item.performClick();

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof TwoButtonDialog);
        assertEquals("是否确认 " + week + " 19:00 固定上课?", ((TextView) ask.findViewById(R.id.alertTitle)).getText().toString());
        ask.findViewById(R.id.buttonConfirm).performClick();
        // Confirming must close the question before the request's result dialog arrives.
        assertTrue(!ask.isShowing());
        // The result dialog takes the question's place as the latest dialog once the backend
        // answers.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppointSuccessDialog);
    }

    private int dayOfWeek() {
        Calendar c = Calendar.getInstance();
        c.setTime(lesson);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    @Test
    public void confirmingTheRegularTimeFixesItFromNextWeek() throws Exception {
        AppointSuccessActivity page = bookAndOpenSuccessPage();
        fixTheTimeOffered(page);

        Dialog result = ShadowDialog.getLatestDialog();
        // Seven days of milliseconds past the lesson, formatted with day(); for example, a lesson
        // on the 13th gives the 20th at 19:00.
        String nextWeek = day(new Date(lesson.getTime() + 7 * 86_400_000L)) + " 19:00";
        assertEquals("已开启", ((TextView) result.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("开始固定上课时间：" + nextWeek, ((TextView) result.findViewById(R.id.txtHint)).getText().toString());
        // Bindings are keyed teacherId_weekday_HHmm, so a Tuesday 19:00 with teacher 9101 is
        // 9101_3_1900.
        TeacherBindApi.Binding fixed = TeacherBindApi.of(backend).bindings.get(teacherId + "_" + dayOfWeek() + "_1900");
        assertEquals(kid.userId, fixed.stuId);
        assertEquals(nextWeek, fixed.startTime);

        // its button closes it, and the time fixed is offered no more
        result.findViewById(R.id.buttonConfirm).performClick();
        assertTrue(!result.isShowing());
        // With its only offer fixed, the section hides.
        assertEquals(View.GONE, page.findViewById(R.id.llytRegularClasses).getVisibility());
    }

    @Test
    public void aTimeSomeoneElseFixedMeanwhileFailsAndIsDropped() throws Exception {
        AppointSuccessActivity page = bookAndOpenSuccessPage();
        // another student fixes the same weekday and time with the teacher first
        String id = teacherId + "_" + dayOfWeek() + "_1900";
        // The binding is posted as form data straight to the backend, not through the app, so the
        // page still shows the offer when it is tapped.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + "/userprofile/v1/teacher_bind/front/add_bind").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("stu_id=other-kid&uniq_ids=" + id).getBytes(StandardCharsets.UTF_8));
        }
        // A 200 shows the other binding is in place before the tap.
        assertEquals(200, http.getResponseCode());

        fixTheTimeOffered(page);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("开启失败", ((TextView) result.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("这个时间已经被其他小朋友固定了", ((TextView) result.findViewById(R.id.txtContent)).getText().toString());
        // On failure no start-time hint is shown.
        assertEquals(View.GONE, result.findViewById(R.id.txtHint).getVisibility());
        // the time is dropped from the page at once; it stays the other student's
        assertEquals(View.GONE, page.findViewById(R.id.llytRegularClasses).getVisibility());
        assertEquals("other-kid", TeacherBindApi.of(backend).bindings.get(id).stuId);
    }
}

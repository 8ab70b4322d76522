package com.gardenor.bespoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.dao.MyCourseDao;
import com.gardenor.bespoke.frag.TabBespokeFragment;
import com.gardenor.bespoke.ui.AppointSuccessActivity;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.bespoke.ui.SelClassMethodActivity;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.kid.AppStartTest;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.TabHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.classroom.AppState;

import server.AccountApi;
import server.Backend;
import server.BespokeApi;
import server.Store;

/** Booking a lesson as the confirm screen does: the times still free are offered, booking one keeps it on the backend and the time is gone. */
@RunWith(RobolectricTestRunner.class)
public class BookLessonTest {

    @After
    public void signOut() {
        AppState.userId = "";
        AppState.isLogin = false;
        AppState.userIsBuy = "";
        AppState.isTrail = false;
        AppState.isAllowBuy = "";
    }

    @Test
    public void aBookedTimeIsKeptAndCannotBeBookedAgain() throws Exception {
        Backend backend = LocalBackend.get();
        Context context = RuntimeEnvironment.getApplication();
        ApiConfig.init(context);
        Store.User kid = backend.store.addUser("book-kid", "md5", "Tom");
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(context);
        String day = chinaDay(1);
        BespokeApi.of(backend).addTeacher("301", "Ann", "ph", "5", day + " 19:00", day + " 19:30");

        CourseStateBean preview = MyCourseDao.confirmBatchReserve(kid.userId, "301", day + " 19:00," + day + " 20:00", context);
        assertEquals("Ann", preview.teacherName);
        assertEquals(1, preview.courseList.get(0).state);
        // 20:00 is no time the teacher opens
        assertEquals(0, preview.courseList.get(1).state);
        assertFalse(preview.isAppointSuccess());

        CourseStateBean.CourseState slot = preview.courseList.get(0);
        CourseStateBean booked = MyCourseDao.reserveSingleLesson(kid.userId, context, "301", "", slot.courseId, slot.timeId,
                slot.originDate, "", "pt");
        assertTrue(booked.isAppointSuccess());
        assertFalse(booked.allFailed);
        String appointId = booked.courseList.get(0).appointId;
        assertEquals(appointId, booked.mSbSucessAppointIds.toString());

        // the lesson is kept: the time is taken now
        CourseStateBean again = MyCourseDao.confirmBatchReserve(kid.userId, "301", day + " 19:00", context);
        assertTrue(again.allFailed);
    }

    /** A buyer who has taken the level (trial) lesson, signed in; the home's course tab has read the profile. */
    private static void signInBuyer(String phone) {
        Store.User kid = LocalBackend.get().store.addUser(phone, Md5Utils.md5("book24"), "Tom");
        kid.isBuy = "buy";
        // the school placed the student at a level: the level (trial) lesson is done
        AccountApi.of(LocalBackend.get()).setLevel(kid.userId, "3");
        SignIn.withPassword(phone, "book24");
        TabHost.host(new TabCourseFragment());
        AppStartTest.waitFor(() -> AppState.isTrail);
    }

    /**
     * A buyer who has taken the level lesson books from the booking tab: the teacher list, a teacher's detail, a free
     * time there and the confirm page; the lesson is kept and the course tab shows it.
     */
    @Test
    public void aLessonBookedFromATeachersFreeTimeShowsOnTheCourseTab() throws Exception {
        String day = chinaDay(1);
        BespokeApi.of(LocalBackend.get()).addTeacher("2401", "Annika", "ph", "5", day + " 18:00");
        BespokeApi.of(LocalBackend.get()).addTeacher("2402", "Bodhi", "ph", "4", day + " 19:00");
        signInBuyer("13800002401");

        PreviewAppointActivtiy preview = confirmFreeTime(openTeacher(TabHost.host(new TabBespokeFragment()), "Annika"));
        book(preview);
        AppStartTest.waitFor(preview::isFinishing);
        assertEquals(AppointSuccessActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        // the course tab's schedule card: the lesson booked, with its teacher, at the time picked
        java.util.List<String> texts = TabHost.waitForText(TabHost.host(new TabCourseFragment()), "Annika");
        assertTrue(texts.toString(), texts.contains("（1节）"));
        assertTrue(texts.toString(), texts.contains("Annika"));
        assertTrue(texts.toString(), texts.contains(day.substring(5) + " 18:00"));
    }

    /**
     * A buyer books from the booking tab's list: the teacher's row shows what the school says of the teacher, its 预约
     * opens the confirm page, and the way picker offers the AC room the teacher teaches in.
     */
    @Test
    public void aLessonBookedFromATeachersRowOffersTheAcRoom() throws Exception {
        String day = chinaDay(1);
        BespokeApi bespoke = BespokeApi.of(LocalBackend.get());
        bespoke.addTeacher("2404", "Dorian", "ph", "5", day + " 18:30");
        bespoke.describeTeacher("2404", "", "教龄6年", true, true, "暑期特惠", "发音标准");
        signInBuyer("13800002404");

        FragmentActivity tab = TabHost.host(new TabBespokeFragment());
        java.util.List<String> texts = TabHost.waitForText(tab, "Dorian");
        assertTrue(texts.toString(), texts.contains("教龄6年") && texts.contains("发音标准") && texts.contains("暑期特惠"));
        ListView list = tab.findViewById(R.id.rv_course_list);
        list.getChildAt(row(list, "Dorian")).findViewById(R.id.tv_bookClass_yuyue).performClick();
        PreviewAppointActivtiy preview = Robolectric.buildActivity(PreviewAppointActivtiy.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        ListView rows = preview.findViewById(R.id.listview);
        AppStartTest.waitFor(() -> rows.getAdapter().getCount() == 2);
        book(preview);
        AppStartTest.waitFor(preview::isFinishing);
        assertEquals(AppointSuccessActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    /** A time another student booked while the confirm page was open: booking it is refused with the school's message. */
    @Test
    public void aTimeTakenMeanwhileIsRefused() throws Exception {
        String day = chinaDay(1);
        BespokeApi.of(LocalBackend.get()).addTeacher("2403", "Cyrus", "ph", "5", day + " 18:00");
        signInBuyer("13800002403");
        PreviewAppointActivtiy preview = confirmFreeTime(openTeacher(TabHost.host(new TabBespokeFragment()), "Cyrus"));

        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        minute.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        long start = minute.parse(day + " 18:00").getTime();
        server.CourseApi.of(LocalBackend.get()).addLesson("other-2403", "taken-2403", "Lesson 1", "Cyrus", start, start + 1_500_000);
        book(preview);
        // the confirm page's error dialog (not its progress dialog): its title, the message, its button
        AppStartTest.waitFor(() -> errorDialog() != null);
        ViewGroup box = (ViewGroup) ((ViewGroup) errorDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("所选时间都不能约了，换个时间试试", ((TextView) box.getChildAt(1)).getText().toString());
        assertFalse(preview.isFinishing());
    }

    private static android.app.Dialog errorDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.gardenor.bespoke.view.ConfirmDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** The teacher detail's one free time (tomorrow's column) tapped and confirmed: the confirm page with it loaded. */
    private static PreviewAppointActivtiy confirmFreeTime(TeacherDetailActivity detail) {
        View times = detail.findViewById(R.id.mDateView);
        AppStartTest.waitFor(() -> times.getHeight() > 0);
        tap(times, 78 + 16 + 10, 10);
        detail.findViewById(R.id.tv_sure_order).performClick();
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        PreviewAppointActivtiy preview = Robolectric.buildActivity(PreviewAppointActivtiy.class, confirm).setup().get();
        ListView rows = preview.findViewById(R.id.listview);
        AppStartTest.waitFor(() -> rows.getAdapter().getCount() == 2);
        return preview;
    }

    /** 确认预约, and the way to take the lesson (the AC client) picked in the picker it opens: its 确定 answers the confirm page. */
    public static void book(PreviewAppointActivtiy preview) {
        preview.findViewById(R.id.goAhead).performClick();
        Intent opened = shadowOf(preview).getNextStartedActivity();
        SelClassMethodActivity picker = Robolectric.buildActivity(SelClassMethodActivity.class, opened).setup().get();
        picker.findViewById(R.id.iv_method_checkbox_ac).performClick();
        // 确定 waits for the student's ways to load
        AppStartTest.waitFor(() -> {
            picker.findViewById(R.id.btn_method_ok).performClick();
            return picker.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(preview).receiveResult(opened, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The day daysAhead from today, China time (the school's times, as the app shows them). */
    static String chinaDay(int daysAhead) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date(System.currentTimeMillis() + daysAhead * 86_400_000L));
    }
    /** The booking tab's list of teachers, the row of the one named clicked: the teacher's detail. */
    private static TeacherDetailActivity openTeacher(FragmentActivity tab, String name) throws InterruptedException {
        TabHost.waitForText(tab, name);
        ListView list = tab.findViewById(R.id.rv_course_list);
        int row = row(list, name);
        list.performItemClick(list.getChildAt(row), row, row);
        Intent opened = shadowOf(tab).getNextStartedActivity();
        return Robolectric.buildActivity(TeacherDetailActivity.class, opened).setup().get();
    }

    /** The position of the named teacher's row in the booking tab's list. */
    private static int row(ListView list, String name) {
        int row = -1;
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof com.gardenor.bespoke.bean.BespokeTeaItemBean && name.equals(((com.gardenor.bespoke.bean.BespokeTeaItemBean) item).getRealName())) {
                row = i;
            }
        }
        return row;
    }

    /** A finger's tap at (x, y) of the view. */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

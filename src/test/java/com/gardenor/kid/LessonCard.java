package com.gardenor.kid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.course.view.Course1V1ItemView;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.main.app.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.CourseApi;
import server.Store;

/**
 * A booked lesson's card on the home course tab, as a student takes it: the card's button opens the course detail
 * (the page for its lesson type), whose enter entry (进入教室) starts the lesson's room.
 */
public final class LessonCard {

    /** A student who buys lessons (the course tab then lists them as cards), signed in through the login page. */
    public static Store.User signIn(String phone) {
        Store.User kid = LocalBackend.get().store.addUser(phone, Md5Utils.md5("secret1"), "Mia");
        kid.isBuy = "buy";
        SignIn.withPassword(phone, "secret1");
        return kid;
    }

    /**
     * Books the student a lesson of this type with Ms. Rosalind (teacher 9) starting in 20 minutes (it may be entered:
     * within the hour before it); the lesson kept is returned for the school to set more of it.
     */
    public static JSONObject book(String userId, String appointId, String courseName, int lessonType) {
        long start = System.currentTimeMillis() + 20 * 60_000L;
        JSONObject lesson = CourseApi.of(LocalBackend.get()).addLesson(userId, appointId, courseName, "Ms. Rosalind",
                start, start + 25 * 60_000L);
        lesson.put("lessonType", lessonType);
        lesson.put("teaId", "9");
        lesson.put("courseId", "c-" + appointId);
        return lesson;
    }

    /** The home the lesson's card is on, and the course detail the card opened. */
    public final ActivityController<HomeActivity> home;
    public final ActivityController<CourseDetailActivity> detail;

    private LessonCard(ActivityController<HomeActivity> home, ActivityController<CourseDetailActivity> detail) {
        this.home = home;
        this.detail = detail;
    }

    /** The home, on its course tab; the button of the lesson's card opens its course detail, started here. */
    public static LessonCard open(String appointId, String courseName) throws InterruptedException {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TabHost.waitForText(home.get(), courseName);
        Course1V1ItemView card = find(home.get().getWindow().getDecorView(), appointId);
        assertNotNull("no schedule card for " + appointId, card);
        Intent page = click(home.get(), card.findViewById(R.id.btn_enter_class));
        assertEquals(CourseDetailActivity.class.getName(), page.getComponent().getClassName());
        return new LessonCard(home, Robolectric.buildActivity(CourseDetailActivity.class, page).setup());
    }

    /** The course tab; the button of the lesson's card opens its course detail, set up (the caller closes it). */
    public static ActivityController<CourseDetailActivity> openDetail(String appointId, String courseName)
            throws InterruptedException {
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        TabHost.waitForText(home, courseName);
        Course1V1ItemView card = find(home.getWindow().getDecorView(), appointId);
        assertNotNull("no schedule card for " + appointId, card);
        Intent page = click(home, card.findViewById(R.id.btn_enter_class));
        assertEquals(CourseDetailActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(CourseDetailActivity.class, page).setup();
    }

    /** The detail's enter entry, clicked once it shows: the room it starts. */
    public static Intent enter(Activity page, int enterId) throws InterruptedException {
        View enter = waitForEnter(page, enterId);
        assertNotNull("no enter entry on the course detail", enter);
        Intent room = click(page, enter);
        assertNotNull("no room started", room);
        return room;
    }

    /** The detail's enter entry clicked once it shows: the room it starts. */
    public Intent enter(int enterId) throws InterruptedException {
        return enter(detail.get(), enterId);
    }

    /** The detail and the home closed, as when the student leaves the app (the home's listeners go with it). */
    public void close() {
        detail.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    /** Clicks, lets the click's follow-ups run (a bound listener is enabled again), and gives what it started. */
    public static Intent click(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the detail load from the backend until its enter entry shows (an enter state tag set where it has one). */
    public static View waitForEnter(Activity page, int enterId) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View v = page.findViewById(enterId);
            if (v != null && v.isShown() && (enterId != R.id.rl_enterclass || Integer.valueOf(1).equals(v.getTag()))) {
                // past the click guard of the card's click
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return v;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static Course1V1ItemView find(View view, String appointId) {
        if (view instanceof Course1V1ItemView && view.getTag() instanceof PayCourseBean
                && appointId.equals(((PayCourseBean) view.getTag()).scheduleCourBean.appointId)) {
            return (Course1V1ItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Course1V1ItemView found = find(((ViewGroup) view).getChildAt(i), appointId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.gardenor.kid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.course.view.Course1V1ItemView;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** A booked lesson reached as the student reaches it: its card on the home's course tab opens its course detail. */
public final class LessonCard {

    /** The course tab; the button of the lesson's card opens its course detail, set up (the caller closes it). */
    public static ActivityController<CourseDetailActivity> openDetail(String appointId, String courseName)
            throws InterruptedException {
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        TabHost.waitForText(home, courseName);
        Course1V1ItemView card = findCard(home.getWindow().getDecorView(), appointId);
        assertNotNull("no schedule card for " + appointId, card);
        card.findViewById(R.id.btn_enter_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(CourseDetailActivity.class, page).setup();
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

    /** The detail's enter entry, clicked once it shows: the room it starts. */
    public static Intent enter(Activity page, int enterId) throws InterruptedException {
        View enter = waitForEnter(page, enterId);
        assertNotNull("no enter entry on the course detail", enter);
        enter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent room = shadowOf(page).getNextStartedActivity();
        assertNotNull("no room started", room);
        return room;
    }

    private static Course1V1ItemView findCard(View view, String appointId) {
        if (view instanceof Course1V1ItemView && view.getTag() instanceof PayCourseBean
                && appointId.equals(((PayCourseBean) view.getTag()).scheduleCourBean.appointId)) {
            return (Course1V1ItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Course1V1ItemView found = findCard(((ViewGroup) view).getChildAt(i), appointId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.gardenor.course.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.bean.PayCourseBean;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.course.view.Course1V1ItemView;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.TabHost;
import com.gardenor.youthclass.ui.TorriRaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.classroom.AppState;
import server.Backend;
import server.CourseApi;
import server.Store;

/**
 * A lesson booked on the backend, entered from the home course tab: its schedule card opens the course detail (the
 * page for its lesson type), whose enter button hands the lesson to the class service (ClassLauncher), which starts
 * the lesson's room.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleRoomEntryTest {
    private Backend backend;
    private Store.User kid;
    private ActivityController<CourseDetailActivity> detail;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        backend = LocalBackend.get();
        ApiConfig.init(app);
        kid = backend.store.addUser("room-kid", "md5", "Lily");
        kid.isBuy = "buy";
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", backend.store.newSession(kid));
        UserInfoHelper.initUserInfo(app);
        AppState.userId = kid.userId;
        // the room-entry device check: the classroom asks for the microphone and camera
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        AppState.userId = "";
    }

    @Test
    public void a1v1LessonEntersTheTalkRoom() throws Exception {
        book("r1", 1);

        Intent room = enterFromSchedule("r1", R.id.cell_enter_class);

        assertEquals(TorriRaActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1, room.getIntExtra("key_lesson_type", 0));
        assertEquals("r1", JSONObject.parseObject(room.getStringExtra("data")).getString("appointId"));
    }

    /** Books a lesson of this type starting in 20 minutes (it may be entered: within the hour before it). */
    private JSONObject book(String appointId, int lessonType) {
        long start = System.currentTimeMillis() + 20 * 60_000L;
        JSONObject lesson = CourseApi.of(backend).addLesson(kid.userId, appointId, "Lesson " + appointId,
                "Ms. Rosalind", start, start + 25 * 60_000L);
        lesson.put("lessonType", lessonType);
        lesson.put("teaId", "t-rosalind");
        lesson.put("courseId", "c-" + appointId);
        return lesson;
    }

    /** The lesson's card on the course tab: its button, then the course detail's enter entry; the room started. */
    private Intent enterFromSchedule(String appointId, int enterId) throws Exception {
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        TabHost.waitForText(home, "Lesson " + appointId);
        Course1V1ItemView card = findCard(home.getWindow().getDecorView(), appointId);
        assertNotNull("no schedule card for " + appointId, card);
        card.findViewById(R.id.btn_enter_class).performClick();

        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), page.getComponent().getClassName());
        detail = Robolectric.buildActivity(CourseDetailActivity.class, page).setup();
        View enter = waitForEnter(detail.get(), enterId);
        assertNotNull("no enter entry on the course detail", enter);
        enter.performClick();
        Intent room = shadowOf(detail.get()).getNextStartedActivity();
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

    /** Lets the detail load from the backend until its enter entry shows (an enter state tag set where it has one). */
    private static View waitForEnter(Activity page, int enterId) throws InterruptedException {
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
}

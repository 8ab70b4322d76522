package com.gardenor.course.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.util.ClassStringUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.R;
import com.gardenor.kid.TabHost;
import com.gardenor.bigclass.BigClassActivity;
import com.gardenor.lanlavik.LanlaVikActivity;
import com.gardenor.multiclass.MultiClassActivity;
import com.gardenor.previewclass.PreViewClassActivity;
import com.gardenor.urclass.ui.UrClassActivity;
import com.gardenor.youthclass.ui.TorriRaActivity;
import com.gardenor.youthclass.ui.YouthClassActivity;
import com.gardenor.youthclass.ui.YouthClassV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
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
    private LessonCard card;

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
    }

    @After
    public void tearDown() {
        if (card != null) {
            card.close();
        }
        AppState.userId = "";
    }

    @Test
    public void a1v1LessonEntersTheTalkRoom() throws Exception {
        book("101", 1);

        Intent room = enterFromSchedule("101", R.id.cell_enter_class);

        assertEquals(TorriRaActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(1, room.getIntExtra("key_lesson_type", 0));
        assertEquals("101", JSONObject.parseObject(room.getStringExtra("data")).getString("appointId"));
        // the class the room's socket joins is the lesson's
        assertEquals(101L, AppState.getUserIdentityKey());
    }

    @Test
    public void a1v1LessonInTheNewClassroomEntersTheYouthRoom() throws Exception {
        book("r2", 1).put("newClassRoom", 1);

        Intent room = enterFromSchedule("r2", R.id.cell_enter_class);

        assertEquals(YouthClassActivity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void a1v1LessonInTheH5ClassroomEntersTheYouthV2Room() throws Exception {
        book("r3", 1).fluentPut("newClassRoom", 1).fluentPut("isNewClassRoom", true).fluentPut("material", 1);

        Intent room = enterFromSchedule("r3", R.id.cell_enter_class);

        assertEquals(YouthClassV2Activity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void aBoutiqueLessonEntersTheMultiRoom() throws Exception {
        // 精品课 (10): its class type is the lesson's courseStyle
        book("r10", 10).put("courseStyle", 16);

        Intent room = enterFromSchedule("r10", R.id.cell_enter_class);

        assertEquals(MultiClassActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(10, room.getIntExtra("key_lesson_type", 0));
        assertEquals(16, AppState.classTypeId);
    }

    @Test
    public void aSmallClassLessonEntersTheUrRoom() throws Exception {
        book("r4", 2).put("roomId", "room-4");

        Intent room = enterFromSchedule("r4", R.id.cell_enter_class);

        assertEquals(UrClassActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("room-4", JSONObject.parseObject(room.getStringExtra("data")).getString("roomId"));
    }

    @Test
    public void aBigClassLessonEntersTheBigRoom() throws Exception {
        book("r26", 26);

        Intent room = enterFromSchedule("r26", R.id.rl_enterclass);

        assertEquals(BigClassActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(26, room.getIntExtra("key_lesson_type", 0));
    }

    @Test
    public void aVideoGroupClassLessonEntersTheVideoRoom() throws Exception {
        book("r23", 23).fluentPut("courseType", 23).fluentPut("isVideoClass", 1);

        Intent room = enterFromSchedule("r23", R.id.rl_enterclass);

        assertEquals(LanlaVikActivity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void aPreviewClassLessonEntersThePreviewRoom() throws Exception {
        book("r29", 29).put("lessonId", "lesson-29");

        Intent room = enterFromSchedule("r29", R.id.rl_enterclass);

        assertEquals(PreViewClassActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("lesson-29", JSONObject.parseObject(room.getStringExtra("data")).getString("roomId"));
    }

    @Test
    public void aLessonMoreThanAnHourAwayCannotBeEnteredYet() throws Exception {
        long start = System.currentTimeMillis() + 90 * 60_000L;
        CourseApi.of(backend).addLesson(kid.userId, "r27", "Lesson r27", "Ms. Rosalind", start, start + 25 * 60_000L)
                .put("lessonType", 26);
        openDetailFromSchedule("r27");

        List<String> texts = TabHost.waitForText(card.detail.get(), "小时后开课");
        assertTrue(texts.toString(), texts.contains("1小时后开课"));
        View enter = card.detail.get().findViewById(R.id.rl_enterclass);
        assertEquals(0, enter.getTag());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(LessonCard.click(card.detail.get(), enter));
    }

    @Test
    public void aStudentPutOutOfAClassComesBackOnlyAfterTenMinutes() throws Exception {
        book("r11", 10);
        // what the classroom keeps when the teacher puts the student out
        ClassStringUtil.saveForceExitTime("r11");

        openDetailFromSchedule("r11");
        View enter = LessonCard.waitForEnter(card.detail.get(), R.id.cell_enter_class);

        assertNull(LessonCard.click(card.detail.get(), enter));
        assertEquals("您已被请出教室，10分钟后再进入", ShadowToast.getTextOfLatestToast());

        // put out eleven minutes ago
        SpUtils.putString("force_classes", "r11", new JSONObject().fluentPut("uid", kid.userId)
                .fluentPut("exit_time", System.currentTimeMillis() - 11 * 60_000L).toJSONString());
        Intent room = LessonCard.click(card.detail.get(), enter);
        assertEquals(MultiClassActivity.class.getName(), room.getComponent().getClassName());
    }

    private JSONObject book(String appointId, int lessonType) {
        return LessonCard.book(kid.userId, appointId, "Lesson " + appointId, lessonType);
    }

    /** The lesson's card on the course tab: its button, then the course detail's enter entry; the room started. */
    private Intent enterFromSchedule(String appointId, int enterId) throws Exception {
        openDetailFromSchedule(appointId);
        return card.enter(enterId);
    }

    private void openDetailFromSchedule(String appointId) throws Exception {
        card = LessonCard.open(appointId, "Lesson " + appointId);
    }
}

package ai.selnetix.kid.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.selnetix.kid.LocalServers;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.utils.NetworkApi;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import server.CourseApi;
import server.UnityApi;

/** A booked lesson with an AI lesson before it: its course detail (the route the course tab opens) enters the AI lesson in Unity. */
@RunWith(RobolectricTestRunner.class)
public class AiLessonEntryTest {
    private ActivityController<CourseDetailActivity> page;

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        AppState.userId = "";
    }

    private static void runUntil(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        looper.idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            looper.poll(Math.max(1, end - System.currentTimeMillis()));
            looper.idle();
        }
    }

    @Test
    public void theAiEntryOpensTheLessonInUnity() {
        Application app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        NetworkApi.getInstance().init(app, false, "");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_PHONE_STATE);
        AppState.userId = "ai-kid";
        AppState.aiSupported = true;
        long start = System.currentTimeMillis() + 30 * 60_000L;
        CourseApi.of(LocalServers.BACKEND).addLesson("ai-kid", "7001", "Colours", "Ms. Gale", start, start + 1_500_000);
        UnityApi.addLesson("7001", JSON.parseObject("{\"id\":\"ai-s1\",\"child_id\":\"child-ai-kid\","
                + "\"subs\":[{\"user_course_id\":\"ai-u1\",\"course_type\":\"reading-word\"}]}"),
                Collections.singletonMap("ai-u1", "{\"pages\":[\"red\"]}"));

        PageRouterUtil.openCourseDetail(app, "7001", 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        page = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        // the detail comes from the backend; the page logs in to the AI backend when it shows an AI lesson
        runUntil(() -> page.get().findViewById(R.id.rl_ai_enter_class) != null
                && page.get().findViewById(R.id.rl_ai_enter_class).getTag() != null
                && NetworkApi.getInstance().getLoginRsp() != null);
        View aiEntry = page.get().findViewById(R.id.rl_ai_enter_class);
        // half an hour before the lesson the AI lesson may be taken
        assertEquals(1, aiEntry.getTag());

        aiEntry.performClick();
        Intent[] unity = new Intent[1];
        runUntil(() -> (unity[0] = shadowOf(page.get()).getNextStartedActivity()) != null);
        assertEquals(UnityPlayerActivity.class.getName(), unity[0].getComponent().getClassName());
        assertEquals("ai-u1", unity[0].getStringExtra("userCourseId"));
        assertEquals("ai-s1", ((LessonModule) unity[0].getSerializableExtra("lessonModule")).getId());
        assertEquals("7001", ((Course1v1DetailBean) unity[0].getSerializableExtra("detailBean")).appointId);
    }
}

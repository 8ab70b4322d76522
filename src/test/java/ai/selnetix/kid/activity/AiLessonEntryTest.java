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
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.course.schedule.ui.TabCourseFragment;
import com.gardenor.course.view.Course1V1ItemView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.TabHost;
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
import server.Store;
import server.UnityApi;

/** A booked lesson with an AI lesson before it: its course tab card opens its course detail, which enters the AI lesson in Unity. */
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
    public void theAiEntryOpensTheLessonInUnity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiConfig.init(app);
        NetworkApi.getInstance().init(app, false, "");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_PHONE_STATE);
        Store.User kid = LocalServers.BACKEND.store.addUser("ai-kid", "md5", "Ai");
        kid.isBuy = "buy";
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", LocalServers.BACKEND.store.newSession(kid));
        UserInfoHelper.initUserInfo(app);
        AppState.userId = kid.userId;
        AppState.aiSupported = true;
        long start = System.currentTimeMillis() + 30 * 60_000L;
        CourseApi.of(LocalServers.BACKEND).addLesson(kid.userId, "7001", "Colours", "Ms. Gale", start, start + 1_500_000);
        UnityApi.addLesson("7001", JSON.parseObject("{\"id\":\"ai-s1\",\"child_id\":\"child-ai-kid\","
                + "\"subs\":[{\"user_course_id\":\"ai-u1\",\"course_type\":\"reading-word\"}]}"),
                Collections.singletonMap("ai-u1", "{\"pages\":[\"red\"]}"));

        // the lesson's card on the course tab opens its course detail
        FragmentActivity home = TabHost.host(new TabCourseFragment());
        TabHost.waitForText(home, "Colours");
        Course1V1ItemView card = findCard(home.getWindow().getDecorView());
        card.findViewById(R.id.btn_enter_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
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

    private static Course1V1ItemView findCard(View view) {
        if (view instanceof Course1V1ItemView) {
            return (Course1V1ItemView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Course1V1ItemView found = findCard(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

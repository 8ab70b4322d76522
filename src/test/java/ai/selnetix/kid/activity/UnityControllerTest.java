/*
 * Tests UnityController against the local AI backend. Each controller is set up the way the course
 * page does it, and the test waits for the AI backend login before calling startAIClass with a
 * schedule id and a callback. For a known lesson, the module content is fetched and saved to the
 * cache, and the host starts UnityPlayerActivity with the user data. An unknown id, or a lesson
 * with no modules, still runs the callback but starts nothing. Every wait pumps the main looper.
 */
package ai.selnetix.kid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.selnetix.kid.LocalServers;
import ai.selnetix.kid.utils.NetworkApi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import server.UnityApi;

@RunWith(RobolectricTestRunner.class)
public class UnityControllerTest {

    @Before
    public void setUp() {
        // Reading BACKEND loads LocalServers, so both local servers are running before
        // NetworkApi.init below reads its addresses.
        LocalServers.BACKEND.url();
        Application app = RuntimeEnvironment.getApplication();
        NetworkApi.getInstance().init(app, false, "");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Runs what the program posts to the main thread (its answers from the AI backend) until the condition holds,
     * waking on each post; 10 s at most.
     */
    private static void runUntil(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        looper.idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Blocks until the next post or the time left, never less than 1 ms; past the deadline
            // the loop just returns, and the test's assertions report the failure.
            looper.poll(Math.max(1, end - System.currentTimeMillis()));
            looper.idle();
        }
    }

    /** As the course page does: init logs in to the AI backend when the page opens, the lesson is tapped later. */
    private static UnityController openedPage(Activity host, ClassInfoItem enterBean, Course1v1DetailBean detailBean) {
        UnityController controller = new UnityController();
        controller.init(host, enterBean, detailBean);
        // init alone starts the AI backend login; waiting here means startAIClass runs with a
        // login answer already present, as on the real page.
        runUntil(() -> NetworkApi.getInstance().getLoginRsp() != null);
        return controller;
    }

    @Test
    public void aLessonIsFetchedSavedAndOpenedInUnity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user id the AI backend login is expected to answer with, checked below.
        AppState.userId = "42";
        // Registers schedule s1 for child-42 with followTime 1.5 in its config and one
        // reading-word module, u1, whose content is keyed by u1; the 1.5 comes back as thre_alpha
        // in Unity's user data.
        UnityApi.addLesson(JSON.parseObject("{\"id\":\"s1\",\"child_id\":\"child-42\",\"config\":{\"followTime\":1.5},"
                + "\"subs\":[{\"user_course_id\":\"u1\",\"course_type\":\"reading-word\"}]}"),
                Collections.singletonMap("u1", "{\"pages\":[\"apple\"]}"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClassInfoItem enterBean = new ClassInfoItem();
        enterBean.appointId = "7";
        Course1v1DetailBean detailBean = new Course1v1DetailBean();
        // The lesson is an hour away (3 600 000 ms).
        detailBean.startTimestamp = System.currentTimeMillis() + 3600_000L;
        UnityController controller = openedPage(host, enterBean, detailBean);
        AtomicBoolean entered = new AtomicBoolean();
        // The callback is the only sign that startAIClass has finished, so the wait below watches
        // the flag it sets.
        controller.startAIClass("s1", () -> entered.set(true));
        runUntil(entered::get);

        assertTrue(entered.get());
        // the AI backend's login is kept for Unity's user data
        assertEquals("42", NetworkApi.getInstance().loadLoginRsp().getUser().getId());
        // The module content is written under the app cache at lesson/<user_course_id>, exactly as
        // the backend served it.
        String saved = new String(Files.readAllBytes(new File(app.getCacheDir(), "lesson/u1").toPath()), StandardCharsets.UTF_8);
        assertEquals("{\"pages\":[\"apple\"]}", saved);
        // The host activity starts Unity, with the module id and a userInfoJson that holds a
        // Token.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("u1", started.getStringExtra("userCourseId"));
        JSONObject userInfo = JSON.parseObject(started.getStringExtra("userInfoJson"));
        assertNotNull(userInfo.getString("Token"));
        assertEquals(1.5, userInfo.getDoubleValue("thre_alpha"), 1e-6);
    }

    @Test
    public void anUnknownLessonOpensNothing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnityController controller = openedPage(host, new ClassInfoItem(), new Course1v1DetailBean());
        AtomicBoolean answered = new AtomicBoolean();
        // No lesson is registered under this id.
        controller.startAIClass("no-such-lesson", () -> answered.set(true));
        runUntil(answered::get);

        // the caller hears back, and no lesson starts
        assertTrue(answered.get());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aLessonWithoutModulesOpensNothing() throws Exception {
        // A schedule whose subs list is empty and that has no content.
        UnityApi.addLesson(JSON.parseObject("{\"id\":\"s-empty\",\"subs\":[]}"), Collections.emptyMap());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnityController controller = openedPage(host, new ClassInfoItem(), new Course1v1DetailBean());
        AtomicBoolean answered = new AtomicBoolean();
        controller.startAIClass("s-empty", () -> answered.set(true));
        runUntil(answered::get);

        // the caller hears back, and no lesson starts
        assertTrue(answered.get());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}

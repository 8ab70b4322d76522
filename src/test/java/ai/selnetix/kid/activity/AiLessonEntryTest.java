/*
 * Drives the AI-lesson path end to end under Robolectric against the local backend. Each test adds
 * a kid to the backend store and signs them in, then registers a booked lesson and its AI
 * schedule. LessonCard then opens CourseDetailActivity, and the test pumps the main looper until
 * the AI entry carries its tag and the AI backend login has answered. The first test checks the
 * intent that starts UnityPlayerActivity. The second drives that activity as Unity would and waits
 * for the record upload and the completion report. The page controller and AppState.userId are
 * shared between tests and are reset in tearDown.
 */
package ai.selnetix.kid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.selnetix.kid.LocalServers;
import ai.selnetix.kid.data.Event;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.utils.CourseNetworkHelper;
import ai.selnetix.kid.utils.NetworkApi;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.UserInfoHelper;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.SignIn;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.unity3d.player.UnityPlayer;

import java.util.Collections;
import java.util.List;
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
    /**
     * Kept in a field so tearDown can take the opened page through pause, stop and destroy; it
     * stays null if a test fails before opening it.
     */
    private ActivityController<CourseDetailActivity> page;

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        // Clears the user id the first test set, so the next test does not start with it in
        // AppState.
        AppState.userId = "";
    }

    /**
     * Waits at most 10 s. Each turn runs everything due on the main looper, then blocks in poll
     * until the next post or the time left, never less than 1 ms, so answers from other threads
     * are handled as soon as they are posted. On timeout it returns without failing, and the
     * assertions after it report what never happened.
     */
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
        // Grants the audio, camera, storage, Bluetooth and phone permissions up front, so
        // Robolectric reports them as held whenever the app checks.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_PHONE_STATE);
        // Signs the kid in by hand: the login flag, the user id and a fresh backend session token
        // are stored in SpUtils before UserInfoHelper.initUserInfo runs.
        Store.User kid = LocalServers.BACKEND.store.addUser("ai-kid", "md5", "Ai");
        kid.isBuy = "buy";
        SpUtils.put("login", "isLogin", Boolean.TRUE);
        SpUtils.putString("login", "user_id", kid.userId);
        SpUtils.putString("token", "talk_token", LocalServers.BACKEND.store.newSession(kid));
        UserInfoHelper.initUserInfo(app);
        // AppState gets the same user id, with AI support turned on.
        AppState.userId = kid.userId;
        AppState.aiSupported = true;
        // The lesson starts 30 minutes from now (30 × 60 000 ms) and ends 1 500 000 ms, that is 25
        // minutes, after its start.
        long start = System.currentTimeMillis() + 30 * 60_000L;
        CourseApi.of(LocalServers.BACKEND).addLesson(kid.userId, "7001", "Colours", "Ms. Gale", start, start + 1_500_000);
        // Registers AI schedule ai-s1 under appointment 7001 with one reading-word module, ai-u1,
        // whose content is the small JSON keyed by that module id; the asserts below expect these
        // ids in the Unity intent.
        UnityApi.addLesson("7001", JSON.parseObject("{\"id\":\"ai-s1\",\"child_id\":\"child-ai-kid\","
                + "\"subs\":[{\"user_course_id\":\"ai-u1\",\"course_type\":\"reading-word\"}]}"),
                Collections.singletonMap("ai-u1", "{\"pages\":[\"red\"]}"));

        // the lesson's card on the course tab opens its course detail
        page = LessonCard.openDetail("7001", "Colours");
        // the detail comes from the backend; the page logs in to the AI backend when it shows an AI lesson
        runUntil(() -> page.get().findViewById(R.id.rl_ai_enter_class) != null
                && page.get().findViewById(R.id.rl_ai_enter_class).getTag() != null
                && NetworkApi.getInstance().getLoginRsp() != null);
        // Looked up again after the wait, because the view may not exist until the detail has
        // arrived.
        View aiEntry = page.get().findViewById(R.id.rl_ai_enter_class);
        // half an hour before the lesson the AI lesson may be taken
        assertEquals(1, aiEntry.getTag());

        // The click is what starts Unity; the wait below lets any posted or background work finish
        // before the started intent is read.
        aiEntry.performClick();
        // A one-slot array lets the lambda keep the intent it reads, since a lambda may only
        // capture effectively final locals; getNextStartedActivity removes the intent it returns,
        // so the intent must be kept the first time it is seen.
        Intent[] unity = new Intent[1];
        runUntil(() -> (unity[0] = shadowOf(page.get()).getNextStartedActivity()) != null);
        // The intent names UnityPlayerActivity and carries the module id, the whole LessonModule
        // and the course detail, whose appointId ties it back to the booked lesson.
        assertEquals(UnityPlayerActivity.class.getName(), unity[0].getComponent().getClassName());
        assertEquals("ai-u1", unity[0].getStringExtra("userCourseId"));
        assertEquals("ai-s1", ((LessonModule) unity[0].getSerializableExtra("lessonModule")).getId());
        assertEquals("7001", ((Course1v1DetailBean) unity[0].getSerializableExtra("detailBean")).appointId);
    }

    /**
     * A student signs in and takes the AI lesson from the course tab's card; when Unity ends the lesson (CourseEnd 0)
     * its record goes to the AI backend, which hands it back to Unity, and the AI lesson is reported completed.
     */
    @Test
    public void theFinishedAiLessonsRecordIsUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_PHONE_STATE);
        // The store keeps the MD5 of the password, while SignIn below is given the plain one, so
        // the two must match after hashing.
        Store.User kid = LocalServers.BACKEND.store.addUser("13900002701", Md5Utils.md5("ai2701"), "Ai");
        kid.isBuy = "buy";
        // Signs in through the app's own login flow instead of writing SpUtils by hand as the
        // first test does.
        SignIn.withPassword("13900002701", "ai2701");
        long start = System.currentTimeMillis() + 30 * 60_000L;
        CourseApi.of(LocalServers.BACKEND).addLesson(kid.userId, "7101", "Shapes", "Ms. Gale", start, start + 1_500_000);
        UnityApi.addLesson("7101", JSON.parseObject("{\"id\":\"ai-s2\",\"child_id\":\"child-ai-2\","
                + "\"subs\":[{\"user_course_id\":\"ai-u2\",\"course_type\":\"reading-word\"}]}"),
                Collections.singletonMap("ai-u2", "{\"pages\":[\"circle\"]}"));
        page = LessonCard.openDetail("7101", "Shapes");
        // Waits for the tag to equal 1, not merely to exist, so the click below reaches an entry
        // that may be taken.
        runUntil(() -> page.get().findViewById(R.id.rl_ai_enter_class) != null
                && Integer.valueOf(1).equals(page.get().findViewById(R.id.rl_ai_enter_class).getTag())
                && NetworkApi.getInstance().getLoginRsp() != null);
        page.get().findViewById(R.id.rl_ai_enter_class).performClick();
        // (the home the login page opened was started before)
        Intent[] unity = new Intent[1];
        // Passes over any activity started earlier and stops at the first Unity intent, since each
        // call consumes one started intent.
        runUntil(() -> (unity[0] = shadowOf(page.get()).getNextStartedActivity()) != null
                && unity[0].getComponent().getClassName().equals(UnityPlayerActivity.class.getName()));
        // setup runs create, start and resume, so the activity is live when Unity's calls come in.
        UnityPlayerActivity lesson = Robolectric.buildActivity(UnityPlayerActivity.class, unity[0]).setup().get();

        // Unity's part: the child takes the lesson, Unity ends it
        lesson.RecordUnityEvent(Event.SessionStart.ordinal(), "{\"page\":1}");
        // The wait below needs both Unity's LessonRecordUploaded message naming ai-u2 and the
        // backend's completed list for the kid holding ai-s2.
        lesson.CourseEnd(0);
        runUntil(() -> sentTo("LessonRecordUploaded", "ai-u2")
                && UnityApi.completedSchedules.getOrDefault(kid.userId, List.of()).contains("ai-s2"));

        // The one SessionStart event sent above is the only event in the uploaded record.
        assertEquals(1, UnityApi.courseRecords.get("ai-u2").getJSONArray("events").size());
        assertTrue(UnityApi.completedSchedules.get(kid.userId).contains("ai-s2"));
        assertTrue(sentTo("LessonRecordUploaded", "ai-u2"));
        // the uploaded record no longer waits on the device
        assertNull(CourseNetworkHelper.get(lesson, "ai-u2"));
    }

    /** Whether the app sent Unity's method a message naming this text. */
    private static boolean sentTo(String method, String text) {
        // Each sent message is an array whose index 1 is Unity's method and index 2 the message
        // text; the text only has to contain the wanted string.
        return UnityPlayer.sentMessages().stream().anyMatch(m -> m[1].equals(method) && m[2].contains(text));
    }
}

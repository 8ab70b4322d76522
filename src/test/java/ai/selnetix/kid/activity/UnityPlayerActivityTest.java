/*
 * Tests UnityPlayerActivity by calling the methods Unity calls on it and reading what it sends
 * back through UnityPlayer's sentMessages. setUp builds the activity from an intent carrying a
 * one-module LessonModule, the module id, a user JSON and the course beans; lastSent picks the
 * newest message for a method. The tests cover starting the lesson, surviving a pause and resume,
 * posting through the backend gateway, keeping and resuming a lesson record, and scoring speech
 * from a simulated microphone at the local evaluation service.
 */
package ai.selnetix.kid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ai.selnetix.kid.LocalServers;
import ai.selnetix.kid.data.Event;
import ai.selnetix.kid.data.LessonBody;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.utils.CourseRecordHelper;
import ai.selnetix.kid.utils.NetworkApi;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import server.EvalSocketServer;
import server.UnityApi;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Reading LocalServers.EVAL makes sure the evaluation service is running; the last test checks
     * the requests it received.
     */
    private final EvalSocketServer eval = LocalServers.EVAL;
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void setUp() {
        // Touches the backend so LocalServers is loaded before NetworkApi.init.
        LocalServers.BACKEND.url();
        Application app = RuntimeEnvironment.getApplication();
        NetworkApi.getInstance().init(app, false, "");
        // Gson builds the LessonModule that the intent carries as an extra, with one reading-word
        // module, u1.
        LessonModule lesson = new Gson().fromJson("{\"id\":\"s1\",\"child_id\":\"c1\",\"subs\":["
                + "{\"user_course_id\":\"u1\",\"course_type\":\"reading-word\"}]}", LessonModule.class);
        ClassInfoItem enterBean = new ClassInfoItem();
        enterBean.appointId = "7";
        Course1v1DetailBean detailBean = new Course1v1DetailBean();
        detailBean.startTimestamp = System.currentTimeMillis() + 3600_000L;
        Intent intent = new Intent(app, UnityPlayerActivity.class)
                .putExtra("lessonModule", lesson)
                .putExtra("userCourseId", "u1")
                .putExtra("userInfoJson", "{\"Name\":\"Tom\"}")
                .putExtra("enterBean", enterBean)
                .putExtra("detailBean", detailBean);
        // setup runs create, start and resume, so each test begins with the engine view in place.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Drops the simulated microphone, so the source set by the speech test does not carry over
        // into later tests.
        ShadowAudioRecord.clearSource();
    }

    /** The last message the app sent to Unity's method, or null. */
    private static String lastSent(String method) {
        List<String[]> sent = UnityPlayer.sentMessages();
        // Walks from the newest message backwards, so a method that was sent to more than once
        // yields its latest text.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i)[1].equals(method)) {
                return sent.get(i)[2];
            }
        }
        return null;
    }

    @Test
    public void theLessonOpensInUnityAndStartsOnItsRequest() {
        // the engine's view fills the screen
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);

        // Unity asks for the lesson and the child's data
        activity.InitApp();
        // Both calls come in as Unity's would; their answers are read back from the sent messages.
        activity.SendUserInfo();

        JSONObject start = JSON.parseObject(lastSent("StartCourse"));
        String lessonFile = RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath() + "/lesson/u1";
        assertEquals("file://" + lessonFile + "?reading-word;0", start.getString("url"));
        assertEquals(false, start.getBooleanValue("haveNext"));
        // The user JSON goes back to Unity exactly as the intent carried it.
        assertEquals("{\"Name\":\"Tom\"}", lastSent("SendUserJsonInfo"));
    }

    @Test
    public void theLessonStillShowsAfterTheChildSwitchesAwayAndBack() {
        // The full lifecycle of leaving the app and coming back.
        controller.pause().stop().restart().start().resume();

        activity.InitApp();
        // Lets posted work run before the player view is read.
        ShadowLooper.idleMainLooper();
        UnityPlayer player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Reads the player's first child as a TextView and expects its text to end with
        // .StartCourse, so the start request still reaches the player after the restart.
        assertTrue(((TextView) player.getChildAt(0)).getText().toString().endsWith(".StartCourse"));
    }

    @Test
    public void unitySavesTheLessonRecordThroughTheGatewayAndHearsBack() {
        // Unity's request: the gateway path, a JSON body, and the uuid r1 it expects to see echoed
        // in the answer.
        activity.PostRequest("gkids/user/course/record", "{\"user_course_id\":\"u1\",\"events\":[]}", "r1");

        // The backend stored the record under its user_course_id, and the answer to Unity carries
        // r1 and success true.
        assertEquals("u1", UnityApi.courseRecords.get("u1").getString("user_course_id"));
        JSONObject answer = JSON.parseObject(lastSent("ResponseRequest"));
        assertEquals("r1", answer.getString("uuid"));
        assertTrue(answer.getBooleanValue("success"));
    }

    @Test
    public void theRecordUnityKeepsCanBeResumed() {
        activity.RecordUnityEvent(Event.SessionStart.ordinal(), "{\"page\":1}");
        // a noisy event id is not recorded
        activity.RecordUnityEvent(14, "{}");
        // Here the lesson ends with 1, and the record stays on the device under u1, as the checks
        // below show.
        activity.CourseEnd(1);

        LessonBody saved = CourseRecordHelper.get(activity, "u1");
        assertNotNull(saved);
        assertEquals(1, saved.getEvents().size());
        assertEquals("SessionStart", saved.getEvents().get(0).event);

        // Resuming with 1 answers 1; resuming with 0 then deletes the kept record and answers 0.
        activity.ResumeCourse(1);
        assertEquals("1", lastSent("ResumeCourseFinish"));
        activity.ResumeCourse(0);
        assertEquals(null, CourseRecordHelper.get(activity, "u1"));
        assertEquals("0", lastSent("ResumeCourseFinish"));
    }

    @Test
    public void whatTheChildSaysIsEvaluatedAndTheScoresGoToUnity() throws Exception {
        // Counts the buffers the microphone has handed out and serves as the clock of the
        // simulated speech.
        AtomicInteger frame = new AtomicInteger();
        // the microphone, in real time (16 kHz, 16 bit): silence, the child's words, then silence
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // At 16 kHz and 16 bits the microphone yields 32 bytes per ms, so sleeping
                    // sizeInBytes / 32 ms keeps real time: 3 200 bytes take 100 ms.
                    Thread.sleep(sizeInBytes / 32);
                } catch (InterruptedException e) {
                    return 0;
                }
                int n = frame.getAndIncrement();
                // Buffers 10 to 39 are filled with a nonzero byte and every other buffer with
                // zeros, so the recording runs silence, sound, then silence.
                java.util.Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) (n >= 10 && n < 40 ? ' ' : 0));
                // The first loud buffer begins with the sentence as text.
                if (n == 10) {
                    byte[] said = "i like apples".getBytes();
                    System.arraycopy(said, 0, audioData, offsetInBytes, said.length);
                }
                return sizeInBytes;
            }
        });
        // Where the recording for this prompt is written.
        String file = activity.getCacheDir().getAbsolutePath() + "/rec/p1.wav";

        activity.Eval("I like apples", file, 0, "");
        // the child has spoken; Unity ends the recording
        for (int i = 0; i < 500 && frame.get() < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Unity must already have been told that speech started before the recording is stopped.
        assertNotNull(lastSent("DidDetectedSpeechStarted"));
        activity.StopRecord();
        String result = null;
        // Waits the same way, for up to about 10 s, for the scores to arrive.
        for (int i = 0; i < 500 && result == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            result = lastSent("EvalReturn");
        }

        assertNotNull(result);
        JSONObject scores = JSON.parseObject(result);
        assertEquals(0, scores.getIntValue("status"));
        // Three words come back, the third being apples with a score of 0.92.
        assertEquals(3, scores.getJSONArray("words").size());
        assertEquals("apples", scores.getJSONArray("words").getJSONObject(2).getString("w"));
        assertEquals(0.92, scores.getJSONArray("words").getJSONObject(2).getDoubleValue("s"), 1e-6);
        // the evaluation service got the text and the recorded voice
        assertTrue(eval.requests.stream().anyMatch(r -> "I like apples".equals(r.getString("text"))
                && r.getIntValue("audio_bytes") > 0));
    }
}

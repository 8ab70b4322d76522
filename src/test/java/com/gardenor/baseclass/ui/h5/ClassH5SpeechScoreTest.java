/*
 * End-to-end Robolectric test of speech grading in the youth H5 classroom. setUp starts a
 * ClassroomSocketServer on a free port, points SocketHandler at it, sets the AppState user and
 * class and grants audio, camera and Bluetooth permissions. It also registers on EventBus, so each
 * TorriRaEvent the room posts lands in events. The test builds YouthClassV2Activity from a
 * ClassInfoItem whose classAllInfo is a serialized Course1v1DetailBean, and waits with runUntil
 * for room events 20004 and 10002. It then drives the H5Fragment's WebView: it reports page loads
 * by hand, feeds words through ShadowAudioRecord, calls the JsBridge and reads the reply from the
 * last loaded javascript: URL.
 */
package com.gardenor.baseclass.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gardenor.baseclass.socket.core.SocketHandler;
import com.gardenor.baseclass.socket.core.SocketManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TorriRaEvent;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.LocalBackend;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.youthclass.ui.YouthClassV2Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.classroom.AppState;
import app.webview.JsBridge;
import server.Backend;
import server.CommunityApi;
import server.classroom.ClassroomSocketServer;

/**
 * Speech grading on the classroom's H5 page (the youth H5 room, a speaking lesson): the room enters the live-video
 * session, the page asks for grading through its JS bridge, the child reads and the page gets the score; another page
 * the web view goes on to is not heard through the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassH5SpeechScoreTest {
    private ClassroomSocketServer server;
    /**
     * Events may be added from a posting thread while first() iterates; a copy-on-write list lets
     * both happen without ConcurrentModificationException.
     */
    private final List<TorriRaEvent> events = new CopyOnWriteArrayList<>();
    private ActivityController<YouthClassV2Activity> controller;

    @Before
    public void setUp() throws Exception {
        LocalBackend.get();
        ApiConfig.init(RuntimeEnvironment.getApplication());
        server = new ClassroomSocketServer(0).start();
        SocketHandler.setAddress("127.0.0.1", server.getPort());
        AppState.userId = "703";
        // the class key the room's socket joins with and the speech engine's session id (class type 0 << 56 | appoint id)
        AppState.identityTag = 0;
        AppState.classId = "1003";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Registered before the activity is built, so the room's earliest events are not missed.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(TorriRaEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // controller stays null when setUp or the test failed before the activity was built.
        if (controller != null) {
            controller.destroy();
        }
        // The socket singleton is released after the activity is gone and before its server stops.
        SocketManager.getInstance().release();
        server.stop();
        // Clears the microphone source set by childSays so no later test reads these frames.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void theChildReadsOnTheClassPageAndThePageGetsTheScore() throws Exception {
        Backend backend = LocalBackend.get();
        Course1v1DetailBean detail = new Course1v1DetailBean();
        detail.appointId = "1003";
        detail.courseId = "c26";
        detail.courseName = "Fruit";
        detail.teachName = "Anna";
        detail.teaId = "9";
        detail.lessonType = 1;
        detail.material = 1;
        detail.bookId = "77";
        detail.courseStyle = 26;
        detail.courseH5Source = "h5-77";
        // controller holds the served page's URL. onPageFinished later reports it as the page the
        // web view loaded.
        detail.controller = CommunityApi.of(backend).addPage(backend, "fruit.html", "<html></html>");
        ClassInfoItem item = new ClassInfoItem();
        item.lessonType = 1;
        item.newClassRoom = 1;
        item.newYouthClassRoom = true;
        item.material = 1;
        item.appointId = "1003";
        // The detail travels as a JSON string inside the item, and the item as JSON again under
        // the intent's data extra.
        item.classAllInfo = JsonUtils.toJson(detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouthClassV2Activity.class);
        intent.putExtra("key_lesson_type", item.lessonType);
        intent.putExtra("data", JsonUtils.toJson(item));
        controller = Robolectric.buildActivity(YouthClassV2Activity.class, intent).setup();

        // the room enters the classroom, then the live-video session the room's SDK list names
        runUntil(() -> has(20004) && has(10002));
        assertEquals(Boolean.TRUE, first(10002).data);

        // The fragment is found by its tag, and the WebView by walking the fragment's view tree.
        H5Fragment h5 = (H5Fragment) controller.get().getSupportFragmentManager().findFragmentByTag("h5-fragment");
        WebView web = find(h5.getView(), WebView.class);
        assertNotNull(web);
        // Robolectric loads no page, so the client is told by hand that the served page finished,
        // just as the page switch below is reported.
        shadowOf(web).getWebViewClient().onPageFinished(web, detail.controller);
        JsBridge page = (JsBridge) shadowOf(web).getJavascriptInterface("android");

        // The audio source is installed before the grading request, so recording reads these
        // frames from its first read.
        AtomicInteger frames = childSays("i like apples");
        // The request's otherInfor is expected back unchanged under info.otherInfor in the graded
        // result.
        page.AcJs_get("js2cpp_startspeechgrading", "{\"mode\":11,\"text\":\"I like apples\",\"timeout\":1,"
                + "\"otherInfor\":{\"qid\":\"q1\"}}");
        runUntil(() -> shadowOf(web).getLastLoadedUrl().contains("speechresult"));

        JSONObject graded = sentToPage(shadowOf(web).getLastLoadedUrl(), "cpp2js_onspeechgraded");
        // More than 20 reads means recording ran past the first frame with the words into the
        // silent frames after it.
        assertTrue(frames.get() > 20);
        assertEquals(0, graded.getInt("code"));
        assertEquals("q1", graded.getJSONObject("info").getJSONObject("otherInfor").getString("qid"));
        assertTrue(graded.getString("wavfile"), graded.getString("wavfile").contains("asr_record"));
        // the sentence's words scored against what the child said (the app's ASR scoring)
        int overall = graded.getJSONObject("result").getInt("overall");
        // The score must be above 50 and at most 100; the failure message shows the actual value.
        assertTrue(String.valueOf(overall), overall > 50 && overall <= 100);

        // a link takes the web view to another page: what that page sends through the bridge goes nowhere
        String other = backend.url() + "/other.html";
        // The page switch is reported as started and then finished for another URL. A later runjs
        // call must then produce no loaded URL carrying 'runjs'.
        shadowOf(web).getWebViewClient().onPageStarted(web, other, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, other);
        page.AcJs_get("runjs", "{\"n\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(web).getLastLoadedUrl().contains("'runjs'"));
    }

    /** The microphone: the child says the words (the recogniser stand-in hears the letters), then silence. */
    private static AtomicInteger childSays(String words) {
        // The first read returns the text's bytes padded with zeros to sizeInBytes; "i like
        // apples" fills 13 bytes. Every later read is all zeros. Each read reports a full buffer
        // and sleeps 2 ms, so frames counts the reads made.
        AtomicInteger frames = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                byte[] said = frames.getAndIncrement() == 0 ? words.getBytes() : new byte[0];
                for (int i = 0; i < sizeInBytes; i++) {
                    audioData[offsetInBytes + i] = i < said.length ? said[i] : 0;
                }
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    // The interrupt flag is set again, since readInByteArray cannot throw
                    // InterruptedException.
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        return frames;
    }

    /** What native code handed the page: javascript:window.comm_type_get('type',{...}); */
    private static JSONObject sentToPage(String url, String type) throws Exception {
        // Checks the call names the expected type, then parses the text from the first '{' to the
        // last '}' as the JSON argument.
        assertTrue(url, url.contains("comm_type_get('" + type + "',"));
        return new JSONObject(url.substring(url.indexOf('{'), url.lastIndexOf('}') + 1));
    }

    private boolean has(int cmd) {
        return first(cmd) != null;
    }

    /**
     * Returns the earliest event with that command in arrival order, or null.
     */
    private TorriRaEvent first(int cmd) {
        for (TorriRaEvent e : events) {
            if (e.cmd == cmd) {
                return e;
            }
        }
        return null;
    }

    /**
     * One idle runs what is already queued. Each later round sleeps 10 ms and idles the looper for
     * 50 ms, which also moves the looper's clock so delayed messages fall due. It stops at 15 s of
     * wall time, and a timeout fails with the events seen so far.
     */
    private void runUntil(BooleanSupplier done) throws InterruptedException {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15_000;
        looper.idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            looper.idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out; room events " + events, done.getAsBoolean());
    }

    /**
     * Depth-first search that returns the first match in child order, the view itself included, or
     * null when none matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

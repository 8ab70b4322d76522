/*
 * Opens a booked lesson's course detail and goes into 课前预习, which shows the H5 page served by the
 * local backend in a BridgeWebView. The test then plays the page's side of the bridge: pageCalls()
 * queues a handler call the way the page's script would, and answer() reads the native reply from
 * the URL the bridge loads next. The first visit saves beans with setPreviewData and waits for the
 * result screen. A second visit checks that getPreviewData returns the task topics from the zipped
 * answers.json, and that getBeansData returns the saved beans. Each screen is destroyed before the
 * next one opens.
 */
package com.gardenor.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.exercises.CourseExercisesActivity;
import com.gardenor.kid.LessonCard;
import com.gardenor.kid.LocalBackend;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.Backend;
import server.CommunityApi;
import server.CoursewareApi;
import server.Store;

/** The lesson's 课前预习 on its course detail, shown by the school's H5 page: the page's bridge calls are answered. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPageTest {

    @Test
    public void thePageGetsThePreviewSavesItsAnswersAndGetsThemBack() throws Exception {
        // Signs the child in and books lesson 880601. The preview task below is registered under
        // "c-880601", the same lesson id with a prefix.
        Store.User kid = LessonCard.signIn("13900003301");
        LessonCard.book(kid.userId, "880601", "Garden Bugs", 1);
        Backend backend = LocalBackend.get();
        String page = CommunityApi.of(backend).addPage(backend, "preview.html", "<html></html>");
        // The task's zip carries a single topic t1, and the registered page is the one the screen
        // must end up loading.
        CoursewareApi.of(backend).addPreviewTask("c-880601", "pv1", zip("[{\"id\":\"t1\",\"type\":\"read\","
                + "\"title\":\"Read the words\"}]"), 6, page);
        // These permissions are granted up front so the screens do not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        ActivityController<CourseDetailActivity> detail = LessonCard.openDetail("880601", "Garden Bugs");

        ActivityController<CourseExercisesActivity> screen = openPreview(detail);
        BridgeWebView web = screen.get().findViewById(R.id.web_view_container);
        pageCalls(web, "setPreviewData", "[{\"id\":\"t1\",\"bean\":3}]", "cb1");
        // saved (the page is told so), the screen turns to the result page: the task done once
        TextView done = null;
        // Polls for up to 300 rounds until the result page's counter has text, because saving goes
        // through the backend first.
        for (int i = 0; i < 300 && (done == null || done.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            done = screen.get().findViewById(R.id.mTvHintCount);
        }
        assertEquals("1次！", done.getText().toString());
        // The backend must hold the bean count sent by the page under the task and topic ids.
        assertEquals(3, CoursewareApi.of(backend).answers.get("pv1").getIntValue("t1"));
        screen.pause().stop().destroy();

        // the child comes back to the preview: the page gets the task's topics and the beans saved
        screen = openPreview(detail);
        web = screen.get().findViewById(R.id.web_view_container);
        pageCalls(web, "getPreviewData", "", "cb2");
        // The reply carries the appointment id and, as a JSON string, the topics from the task's
        // answers.json.
        JSONObject preview = new JSONObject(answer(web, "cb2"));
        assertEquals("880601", preview.getString("appointment_id"));
        assertEquals("Read the words", new JSONArray(preview.getString("answers")).getJSONObject(0).getString("title"));
        pageCalls(web, "getBeansData", "", "cb3");
        JSONObject saved = new JSONObject(answer(web, "cb3")).getJSONArray("list").getJSONObject(0);
        assertEquals("t1", saved.getString("id"));
        assertEquals(3, saved.getInt("bean"));
        screen.pause().stop().destroy();
        detail.pause().stop().destroy();
    }

    /** The detail's 课前预习 clicked: the homework screen, once it has the task, shows the school's page (loaded). */
    private static ActivityController<CourseExercisesActivity> openPreview(
            ActivityController<CourseDetailActivity> detail) throws Exception {
        // Waits until the 课前预习 entry can be entered, then clicks it and takes the intent it
        // starts.
        Intent task = LessonCard.click(detail.get(), LessonCard.waitForEnter(detail.get(), R.id.rl_course_pre));
        assertEquals(CourseExercisesActivity.class.getName(), task.getComponent().getClassName());
        ActivityController<CourseExercisesActivity> screen = Robolectric.buildActivity(CourseExercisesActivity.class,
                task).setup();
        BridgeWebView web = null;
        // The web view only appears once the screen has fetched the task, so this polls for up to
        // 300 rounds of 100 ms of looper time each.
        for (int i = 0; i < 300 && web == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            web = screen.get().findViewById(R.id.web_view_container);
        }
        assertNotNull("no preview page", web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("preview.html"));
        // Robolectric loads no real page, so the finished callback is fired by hand; this is the
        // point at which the bridge is treated as ready.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return screen;
    }

    /** The page calls a native handler, as the bridge's script does (it queues the message, then hands it over). */
    private static void pageCalls(BridgeWebView web, String handler, String data, String callbackId) throws Exception {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // One message in the bridge's queue format: handler name, data and the callback id that
        // the reply must carry.
        String queue = new JSONArray().put(new JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", callbackId)).toString();
        // The first URL tells the client that a message is waiting; the second hands over the
        // URL-encoded queue.
        client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }

    /** The native answer to the page's call. */
    private static String answer(BridgeWebView web, String callbackId) throws Exception {
        // The bridge answers by loading a URL with a JSON message in it. The JSON is cut out from
        // the first '{' to the last '}', and escaped quotes and backslashes are turned back into
        // plain ones.
        String url = shadowOf(web).getLastLoadedUrl();
        JSONObject message = new JSONObject(url.substring(url.indexOf('{'), url.lastIndexOf('}') + 1)
                .replace("\\'", "'").replace("\\\\", "\\"));
        // A reply for a different callback would mean the wrong call was answered.
        assertEquals(callbackId, message.getString("responseId"));
        return message.getString("responseData");
    }

    /**
     * Builds the task archive in memory with an answers.json holding the given topics and an
     * answers.dic holding plain text.
     */
    private static byte[] zip(String answersJson) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("answers.json"));
            out.write(answersJson.getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("answers.dic"));
            out.write("read words".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // The bytes are read only after try-with-resources has closed the stream, which finishes
        // the zip; earlier, the archive would be incomplete.
        return bytes.toByteArray();
    }
}

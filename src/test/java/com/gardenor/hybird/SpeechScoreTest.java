/*
 * Runs a speech practice round through the H5 screen's JS bridge. Each test grants microphone
 * permission, opens a page and calls initSDK, then calls startRecord and stopRecord; it reads each
 * native reply from the last URL loaded into the WebView. ShadowAudioRecord's source decides what
 * each recording read returns, and runUntil pumps the main looper for up to 10 s while that work
 * runs. One test expects a score above 50 for matching words; the other feeds empty reads and
 * still expects the stop answered, with score "0". The page controller and the audio source are
 * shared state that tearDown resets.
 */
package com.gardenor.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.kid.LocalBackend;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowPausedLooper;

import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.Backend;
import server.CommunityApi;

/** An H5 page's speech practice through its JS bridge: the page asks for evaluation, the child reads, the page gets the score. */
@RunWith(RobolectricTestRunner.class)
public class SpeechScoreTest {
    /**
     * Controller of the screen opened by openPageWithSpeech, kept so tearDown can destroy it.
     */
    private ActivityController<GuideACActivity> page;

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        // The audio source is static on ShadowAudioRecord, so it is cleared to keep one test's
        // microphone out of the next.
        ShadowAudioRecord.clearSource();
    }

    /** The microphone: the child says the words (the recogniser stand-in hears the letters), then silence. */
    private static AtomicInteger childSays(String words) {
        // Counts reads: the first read gets the words' bytes and every later one gets zeros, so
        // one burst of words is followed by silence.
        AtomicInteger frames = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                byte[] said = frames.getAndIncrement() == 0 ? words.getBytes() : new byte[0];
                for (int i = 0; i < sizeInBytes; i++) {
                    // Fills the whole requested size, padding with zeros past the words, e.g. the
                    // 13 bytes of "i like apples" then zeros; words longer than sizeInBytes are
                    // cut off.
                    audioData[offsetInBytes + i] = i < said.length ? said[i] : 0;
                }
                try {
                    // A short sleep keeps the recording thread from spinning, so the read count
                    // rises at a steady pace.
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Always reports a full buffer, so the recorder never sees an end of stream.
                return sizeInBytes;
            }
        });
        return frames;
    }

    /**
     * Idles the paused main looper, then alternates a poll of up to 20 ms with idling until done
     * is true or 10 s pass; on timeout it returns without failing and leaves the next assertion to
     * fail.
     */
    private static void runUntil(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        looper.idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            looper.poll(20);
            looper.idle();
        }
    }

    /** The page calls a native handler, as the bridge's script does (it queues the message, then hands it over). */
    private static void pageCalls(BridgeWebView web, String handler, String data, String callbackId) throws Exception {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A single message with handler, data and callbackId, where data stays a JSON string
        // rather than a nested object.
        String queue = new JSONArray().put(new JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", callbackId)).toString();
        // The first URL only signals that a message is waiting; the second carries the URL-encoded
        // queue itself.
        client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"));
    }

    /** The page's last answer from native code, to the given call. */
    private static JSONObject answer(BridgeWebView web, String callbackId) throws Exception {
        // The bridge answers by loading a URL with the message JSON embedded, and everything from
        // the first '{' to the last '}' is taken as that message.
        String url = shadowOf(web).getLastLoadedUrl();
        int from = url.indexOf('{');
        // Doubled backslashes are collapsed before parsing, undoing the escaping applied when the
        // JSON was embedded in the URL.
        JSONObject message = new JSONObject(url.substring(from, url.lastIndexOf('}') + 1).replace("\\\\", "\\"));
        // Fails when the last answer belongs to another call.
        assertEquals(callbackId, message.getString("responseId"));
        // responseData is a JSON string of its own, so it is parsed a second time.
        return new JSONObject(message.getString("responseData"));
    }

    /** The H5 page, loaded, with the speech engine set up through its bridge. */
    private BridgeWebView openPageWithSpeech() throws Exception {
        Backend backend = LocalBackend.get();
        // RECORD_AUDIO is granted before the screen is built, so startRecord finds the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        H5Params params = new H5Params();
        params.url = CommunityApi.of(backend).addPage(backend, "review.html", "<html></html>");
        params.title = "Unit review";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideACActivity.class);
        intent.putExtra(GuideACActivity.KEY_PARAMS, params);
        page = Robolectric.buildActivity(GuideACActivity.class, intent).setup();
        BridgeWebView web = page.get().findViewById(R.id.web_ac_guide);
        // The page's finished event is fired by hand, since no real loading happens under
        // Robolectric.
        shadowOf(web).getWebViewClient().onPageFinished(web, params.url);

        pageCalls(web, "initSDK", "{\"course_id\":\"c7\"}", "cb1");
        // The reply to cb1 has arrived once the last loaded URL mentions that id.
        runUntil(() -> shadowOf(web).getLastLoadedUrl().contains("cb1"));
        assertEquals(0, answer(web, "cb1").getInt("code"));
        return web;
    }

    @Test
    public void theChildReadsTheSentenceAndThePageGetsItsScore() throws Exception {
        BridgeWebView web = openPageWithSpeech();

        AtomicInteger frames = childSays("i like apples");
        pageCalls(web, "startRecord", "{\"sentence\":\"I like apples\",\"questionId\":1}", "cb2");
        // startRecord answers cb2 at once, with no looper pumping before the answer is read.
        assertEquals("RECORD_AUDIO_PERMISSION_GRANTED", answer(web, "cb2").getString("message"));
        // More than 20 reads means recording has run well past the single read that carries the
        // words.
        runUntil(() -> frames.get() > 20);
        pageCalls(web, "stopRecord", "{}", "cb3");
        runUntil(() -> shadowOf(web).getLastLoadedUrl().contains("cb3"));

        JSONObject score = answer(web, "cb3");
        assertEquals(0, score.getInt("code"));
        // the sentence's words scored against what the child said (the app's ASR scoring)
        int overall = Integer.parseInt(score.getString("score"));
        // The score arrives as a string and is asserted only within a range, not as an exact
        // value.
        assertTrue(String.valueOf(overall), overall > 50 && overall <= 100);
        // The reply also names where the recording went, checked only by a path fragment.
        assertTrue(score.getString("uploadURL"), score.getString("uploadURL").contains("asr_record"));
    }

    /** The microphone gives nothing: the page's stop is answered all the same, after the engine's error. */
    @Test
    public void aSilentMicrophoneStillAnswersTheStop() throws Exception {
        BridgeWebView web = openPageWithSpeech();
        // Every read returns 0 bytes, so the recorder gets no audio at all.
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                reads.incrementAndGet();
                return 0;
            }
        });

        pageCalls(web, "startRecord", "{\"sentence\":\"I like apples\",\"questionId\":1}", "cb2");
        // A few reads show the recording loop is running before the stop is sent.
        runUntil(() -> reads.get() > 3);
        pageCalls(web, "stopRecord", "{}", "cb3");
        runUntil(() -> shadowOf(web).getLastLoadedUrl().contains("cb3"));

        // nothing heard: no score
        assertEquals("0", answer(web, "cb3").getString("score"));
    }
}

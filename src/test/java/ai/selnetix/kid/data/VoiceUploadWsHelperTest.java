/*
 * Sends speech to the local evaluation service through VoiceUploadWsHelper and reads the scores
 * back. upload opens a chunked upload with an eval request and a listener, writes the audio if
 * there is any, and stops the upload. It then waits up to 10 s for the first answer and parses it
 * as an EvalResult. The listener puts every answer and error into a queue that the test thread
 * reads from.
 */
package ai.selnetix.kid.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.selnetix.kid.LocalServers;
import ai.selnetix.kid.utils.NetworkApi;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.EvalSocketServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceUploadWsHelperTest {
    private final EvalSocketServer server = LocalServers.EVAL;
    /**
     * A blocking queue hands answers from the listener's thread to the test thread.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private final VoiceUploadListener listener = new VoiceUploadListener() {
        @Override
        public void onMessage(String text, int message_id) {
            answers.add(text);
        }

        @Override
        public void onError(Exception e) {
            answers.add("error: " + e.getMessage());
        }

        @Override
        public void onError(FailResult failResult) {
            answers.add("fail: " + failResult.getMsg());
        }
    };

    @Before
    public void setUp() {
        NetworkApi.getInstance().init(RuntimeEnvironment.getApplication(), false, "");
    }

    private EvalResult upload(String text, byte[] audio) throws InterruptedException {
        VoiceUploadWsHelper helper = VoiceUploadWsHelper.getInstance();
        helper.chunkUpload(new EvalRequest(VoiceUploadInterface.EvalType.eval, text, null, "session-1", 0L, 1000L, 0L,
                true, 2000L, "uuid-1", false, null, null, null), listener);
        // An empty recording is never written, so that upload is stopped with no audio at all.
        if (audio.length > 0) {
            helper.write(audio, audio.length);
        }
        helper.stopUpload(false);
        String answer = answers.poll(10, TimeUnit.SECONDS);
        return new Gson().fromJson(answer, EvalResult.class);
    }

    @Test
    public void recordingGoesToTheEvaluationServiceAndItsScoresComeBack() throws Exception {
        // the recording carries what the child said
        byte[] voice = new byte[3200];
        // The words sit at byte 640 of 3 200 zero bytes.
        byte[] said = "i like apples".getBytes();
        System.arraycopy(said, 0, voice, 640, said.length);
        EvalResult result = upload("I like apples", voice);

        assertEquals(200, result.getRet());
        assertTrue(result.isFinished());
        assertEquals(3, result.words.size());
        assertEquals("apples", result.words.get(2).w);
        assertEquals(0.92, result.words.get(2).s, 1e-6);
        List<JSONObject> requests = server.requests;
        // The newest request the service received is this upload's.
        JSONObject sent = requests.get(requests.size() - 1);
        assertEquals("/ws_eval", sent.getString("path"));
        assertEquals("I like apples", sent.getString("text"));
        // All 3 200 bytes were sent, zeros included.
        assertEquals(3200, sent.getIntValue("audio_bytes"));
    }

    @Test
    public void anUploadWithoutAudioEndsWithTheServiceError() throws Exception {
        EvalResult result = upload("go home", new byte[0]);

        // The service's error comes back in ret and err_code.
        assertEquals(400, result.getRet());
        assertEquals(-11, result.getErr_code());
    }
}

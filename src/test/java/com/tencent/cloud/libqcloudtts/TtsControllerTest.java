/*
 * Robolectric tests of the TtsController singleton: online synthesis is accepted and answered on
 * the listener, while synthesis before init and an init in mixed mode come back as errors.
 */
package com.tencent.cloud.libqcloudtts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TtsControllerTest {
    private final BlockingQueue<String> reports = new ArrayBlockingQueue<>(4);
    /**
     * Each report joins code, id and text with single spaces, so an empty id and an empty text
     * leave two trailing spaces.
     */
    private final TtsResultListener listener = (error, id, text) -> reports.add(error.getCode() + " " + id + " " + text);

    @After
    public void tearDown() {
        // Releasing the singleton makes the next test start uninitialized.
        TtsController.release();
    }

    @Test
    public void onlineSynthesisGoesToTheEngineWithItsTextId() throws Exception {
        TtsController tts = TtsController.getInstance();
        tts.init(RuntimeEnvironment.getApplication(), TtsMode.ONLINE, listener);
        // null means the request was accepted; the outcome arrives later on the listener, which is
        // why the poll waits up to 5 s.
        assertNull(tts.synthesize("Hello, Tom!", "line-3"));
        // the stand-in engine has no cloud service behind it: the request is answered with that error
        assertEquals("TTS_ERROR_CODE_SERVICE_UNAVAILABLE line-3 Hello, Tom!", reports.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void synthesizeBeforeInitAndOfflineModeAreRefused() throws Exception {
        assertEquals(TtsErrorCode.TTS_ERROR_CODE_UNINITIALIZED, TtsController.getInstance().synthesize("Hi").getCode());
        // an online-only build reports offline (and mixed) mode as unsupported on the listener
        TtsController.getInstance().init(RuntimeEnvironment.getApplication(), TtsMode.MIX, listener);
        assertEquals("TTS_ERROR_CODE_OFFLINE_NOSUPPORT  ", reports.poll(5, TimeUnit.SECONDS));
        // Only that one report arrives.
        assertTrue(reports.isEmpty());
    }
}

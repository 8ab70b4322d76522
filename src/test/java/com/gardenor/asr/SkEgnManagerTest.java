/*
 * Robolectric tests of SkEgnManager's session lifecycle: init, start, feed, stop, cancel and
 * deInit, with results observed through an ASRManager.CallBack. The callback records each sound
 * level in levels and each result as "code:result" in results; the tests check only these two
 * lists. Audio is fed in 320-sample chunks. The manager holds back four chunks and reports one
 * level when the fifth completes a batch. stop ends the session with a single result, and tearDown
 * calls deInit after each test.
 */
package com.gardenor.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkEgnManagerTest {

    /**
     * JUnit creates a new test instance for each method, so each test starts with its own manager
     * and empty lists.
     */
    private final SkEgnManager manager = new SkEgnManager();
    private final List<Integer> levels = new ArrayList<>();
    private final List<String> results = new ArrayList<>();

    private final ASRManager.CallBack callBack = new ASRManager.CallBack() {
        @Override
        public void onResult(int code, String result) {
            // The codes in these tests are one digit long, so substring(2) later strips the
            // "code:" prefix to reach the JSON.
            results.add(code + ":" + result);
        }

        @Override
        public void onALREvent(int soundIntensity, int vadStatus) {
            levels.add(soundIntensity);
        }
    };

    @After
    public void tearDown() {
        manager.deInit();
    }

    private static short[] chunk(short level) {
        // 320 samples per chunk, the same length that is passed to feed.
        short[] s = new short[320];
        java.util.Arrays.fill(s, level);
        return s;
    }

    /** A chunk of 16-bit samples whose bytes carry the words said (the evaluation stand-in hears them). */
    private static short[] saying(String words) {
        short[] s = new short[320];
        byte[] b = words.getBytes();
        for (int i = 0; i < b.length; i++) {
            // Each byte goes into sample i/2: an even byte fills the low half and an odd byte the
            // high half. For example, "i like" is six bytes and fills samples 0 to 2, leaving the
            // rest zero. The text must fit in 640 bytes, two per sample.
            s[i / 2] |= (short) ((b[i] & 0xff) << (8 * (i % 2)));
        }
        return s;
    }

    @Test
    public void aSentenceIsFedInBatchesOfFiveChunksAndStoppedForItsResult() throws Exception {
        assertEquals(0, manager.init(RuntimeEnvironment.getApplication(), callBack));
        assertEquals(0, manager.start(new ASRRecordConfig("u12", 11, "I like apples", "")));
        assertTrue(manager.isStarted());
        // starting again during the session changes nothing
        assertEquals(0, manager.start(new ASRRecordConfig("u12", 11, "Go home", "")));

        for (int i = 0; i < 4; i++) {
            manager.feed(chunk((short) 16384), 320);
        }
        assertTrue("four chunks are kept back", levels.isEmpty());
        manager.feed(chunk((short) 16384), 320);
        // 16384 is half of 32768, the full scale of a 16-bit sample, and it is reported as 50.
        assertEquals("the fifth sends the batch: half of full scale", java.util.Collections.singletonList(50), levels);
        // the child says the sentence but one word
        manager.feed(saying("i like"), 320);
        // The spoken chunk plus four silent ones make the second batch of five, so levels reaches
        // two entries.
        for (int i = 0; i < 4; i++) {
            manager.feed(chunk((short) 0), 320);
        }

        assertEquals(0, manager.stop());
        assertFalse(manager.isStarted());
        assertEquals(1, results.size());
        // A finished evaluation is reported with code 2.
        assertTrue(results.get(0).startsWith("2:"));
        JSONObject result = new JSONObject(results.get(0).substring(2)).getJSONObject("result");
        assertEquals("apples", result.getJSONArray("words").getJSONObject(2).getString("word"));
        // "like" was said and scores 83, while "apples" was not and scores 40; the sentence's
        // overall score is 55.
        assertEquals(83, result.getJSONArray("words").getJSONObject(1).getJSONObject("scores").getInt("overall"));
        assertEquals(40, result.getJSONArray("words").getJSONObject(2).getJSONObject("scores").getInt("overall"));
        assertEquals(55, result.getInt("overall"));

        // after stop the audio goes nowhere
        for (int i = 0; i < 5; i++) {
            manager.feed(chunk((short) 16384), 320);
        }
        // Still two entries: the five chunks fed after stop produce no level report.
        assertEquals(2, levels.size());
    }

    @Test
    public void startWithoutConfigOrEngineIsRefused() throws Exception {
        // Before init there is no engine, so start returns -1.
        assertEquals(-1, manager.start(new ASRRecordConfig("c1", 0, "hello", "")));
        assertEquals(0, manager.init(RuntimeEnvironment.getApplication(), callBack));
        assertEquals(-1, manager.start(null));
        assertFalse(manager.isStarted());
        // a cancelled session reports nothing
        assertEquals(0, manager.start(new ASRRecordConfig("c1", 0, "hello", "")));
        // cancel ends the session without calling onResult.
        assertEquals(0, manager.cancel());
        assertTrue(results.isEmpty());
        // a session without audio is answered with an error
        assertEquals(0, manager.start(new ASRRecordConfig("c1", 0, "hello", "")));
        assertEquals(0, manager.stop());
        // With no audio fed, stop still delivers one result, and its JSON carries errId.
        assertTrue(new JSONObject(results.get(0).substring(2)).has("errId"));
    }
}

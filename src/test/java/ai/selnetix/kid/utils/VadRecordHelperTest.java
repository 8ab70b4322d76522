/*
 * Drives the voice-activity recorder with a fake microphone installed through Robolectric's
 * ShadowAudioRecord source, and collects what its listener receives. The first test feeds silence,
 * a loud stretch and silence again. It checks the cut-out voice, the detection callback, the peak
 * volume, and that the recorder stops recording afterwards. The second test feeds only silence
 * with a short silence timeout and checks that the buffered audio is still delivered before the
 * stop. tearDown resets the shared singleton's recording, its listeners and the source, so one
 * test does not leak into the next.
 */
package ai.selnetix.kid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.selnetix.kid.audio.AudioRecordHelper;
import ai.selnetix.kid.data.EvalBaseRequest;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class VadRecordHelperTest {

    /** The microphone: 10 silent frames, 20 loud ones, then silence. */
    private static void micSaysSomething() {
        // Counts reads, with each read filling one frame: reads 10 to 29 are loud, and all reads
        // before and after are silent.
        AtomicInteger frame = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                int n = frame.getAndIncrement();
                short level = (short) (n >= 10 && n < 30 ? 8000 : 0);
                // Writes each 16-bit sample little-endian, low byte first; 8000 is 0x1F40, giving
                // 0x40 then 0x1F. The i + 1 bound stops a trailing odd byte from being written
                // past the requested range.
                for (int i = offsetInBytes; i + 1 < offsetInBytes + sizeInBytes; i += 2) {
                    audioData[i] = (byte) level;
                    audioData[i + 1] = (byte) (level >> 8);
                }
                return sizeInBytes;
            }
        });
    }

    private static class Recorded implements VadListener {
        final CountDownLatch stopped = new CountDownLatch(1);
        final ByteArrayOutputStream voice = new ByteArrayOutputStream();
        /**
         * -1 means the callback never ran, so a value of 0 or more shows onVoiceDetected was
         * called.
         */
        float discardRate = -1;
        /**
         * Keeps the highest volume reported over the whole recording.
         */
        int maxVolume;

        @Override public void onVoiceDetected(float rate) { discardRate = rate; }
        @Override public void onStart() { }
        @Override public boolean onFrame(byte[] frame, int readSize) { voice.write(frame, 0, readSize); return true; }
        @Override public void onStop() { stopped.countDown(); }
        @Override public void onVolume(int volume) { maxVolume = Math.max(maxVolume, volume); }
        @Override public void onError(Exception e) { }
    }

    @After
    public void tearDown() {
        // Stops any recording left running and clears the singleton's listeners so a later test
        // starts fresh.
        VadRecordHelper.getInstance().stopRecord(100);
        VadRecordHelper.getInstance().getListenerManager().clear();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void voiceIsCutFromTheMicrophoneBetweenSilences() throws Exception {
        micSaysSomething();
        Recorded rec = new Recorded();
        EvalBaseRequest request = new EvalBaseRequest();
        request.voiceMinMills = 50;
        VadRecordHelper.getInstance().startRecord(request, rec);

        assertTrue(rec.stopped.await(5, TimeUnit.SECONDS));
        // the silence before the voice goes along (up to 600 ms), then the 20 loud frames
        assertTrue(rec.voice.size() >= 30 * 640);
        assertTrue(rec.discardRate >= 0f);
        // 8000 of 32768 full scale
        assertEquals(2441, rec.maxVolume);
        // Gives the recorder time to release the microphone after onStop has fired.
        Thread.sleep(200);
        assertFalse(AudioRecordHelper.getInstance().isRecording());
    }

    @Test
    public void forcedStopWithoutVoiceSendsWhatWasHeard() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Leaves the buffer untouched and reports it as full, so every read is silent.
                return sizeInBytes;
            }
        });
        Recorded rec = new Recorded();
        EvalBaseRequest request = new EvalBaseRequest();
        request.silenceTimeout = 100;
        VadRecordHelper.getInstance().startRecord(request, rec);

        // silence timeout: the buffered silence is handed over as voice, then the recording stops
        assertTrue(rec.stopped.await(5, TimeUnit.SECONDS));
        assertTrue(rec.voice.size() > 0);
        // No loud sample was ever read, so the peak stays 0.
        assertEquals(0, rec.maxVolume);
    }
}

// Stand-in for the speech-recognition engine SDK (com.gardenor.asr, not served by any registry): the SDK's front,
// over the SDK's own evaluation manager in the tree (SkEgnManager, on the SkEgn stand-in: the app's ASR scoring).
// initialize makes the manager; the engine then enters the session the caller names (state event entered): in a
// class, the live-video session the caller has entered; out of class, its own (the homework's screens wait for it);
// start records the microphone (16 kHz mono PCM, kept as WAV at the record path), feeds the manager and stops by
// itself after the record's timeout (not when the microphone gives nothing); stop ends the recording and asks for
// the result, which is reported with each word's score (0..100), or the error (no audio); its volume messages are
// reported as sound intensity.
// The audio/video merge has no encoder: it writes the output file at the path it is given from the files it is given,
// the videos' bytes and then the audios' bytes as they are, in order (the times are not applied; not a playable mp4),
// off the main thread, and reports its end (code 0 and the output path, or the error) as a merge end event.
// Events reach the listener on the main thread.
package com.gardenor.asr;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.gardenor.asr.util.WavFileWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ASREngine {
    /** Code of the failed initialize event (the engine could not be made) and of a merge that could not write its output. */
    public static final int ERROR_NO_ENGINE = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ASRManager manager;
    private static ASREngineEventListener listener;
    private static Thread recorder;
    private static volatile boolean recording;
    private static int sceneType;
    private static volatile Thread merger;

    private ASREngine() {
    }

    public static synchronized void initialize(ASREngineConfig config, ASREngineEventListener l, Context context) {
        listener = l;
        if (manager == null) {
            manager = new SkEgnManager();
        }
        int code = manager.init(context, new ASRManager.CallBack() {
            @Override
            public void onResult(int c, String result) {
                post(toResultEvent(result));
            }

            @Override
            public void onALREvent(int soundIntensity, int vadStatus) {
                post(new ASREngineSoundIntensityEvent(soundIntensity));
            }
        });
        post(new ASREngineInitializeEvent(code == 0 ? 0 : ERROR_NO_ENGINE));
        if (code == 0) {
            post(new ASREngineStateEvent(config.getSessionId() != null && !config.getSessionId().isEmpty()
                    ? ASREngineState.ENGINE_STATE_ENTERED : ASREngineState.ENGINE_STATE_ERROR));
        }
    }

    public static synchronized void start(ASRRecordConfig config) {
        if (manager == null || recording || manager.start(config) != 0) {
            return;
        }
        sceneType = config.getSceneType();
        recording = true;
        final ASRManager m = manager;
        recorder = new Thread(() -> record(m, config), "ASREngine-record");
        recorder.start();
    }

    private static void record(ASRManager m, ASRRecordConfig config) {
        int rate = 16000;
        AudioRecord audio = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(640, AudioRecord.getMinBufferSize(rate,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)));
        WavFileWriter wav = new WavFileWriter(1, rate);
        boolean saving = config.getSavePath() != null && wav.open(config.getSavePath());
        long end = System.currentTimeMillis() + config.getStopTimeout() * 1000L;
        byte[] frame = new byte[640];
        short[] samples = new short[320];
        try {
            audio.startRecording();
            while (recording && (config.getStopTimeout() <= 0 || System.currentTimeMillis() < end)) {
                int n = audio.read(frame, 0, frame.length);
                if (n <= 0) {
                    // the microphone gives nothing (yet): the recording lasts until it is stopped or times out
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        break;
                    }
                    continue;
                }
                for (int i = 0; i < n / 2; i++) {
                    samples[i] = (short) ((frame[2 * i] & 0xff) | (frame[2 * i + 1] << 8));
                }
                m.feed(samples, n / 2);
                if (saving) {
                    wav.write(frame, 0, n);
                }
            }
        } finally {
            audio.release();
            if (saving) {
                wav.close();
            }
        }
        // the record's timeout ends it as stop would
        if (recording) {
            recording = false;
            m.stop();
        }
    }

    /** Ends the recording (waiting for the audio read so far to be fed); the manager then gives the result. */
    private static boolean endRecording() {
        Thread t = recorder;
        boolean was = recording;
        recording = false;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        recorder = null;
        return was;
    }

    public static synchronized void stop() {
        if (endRecording() && manager != null) {
            manager.stop();
        }
    }

    public static synchronized void cancel() {
        endRecording();
        if (manager != null) {
            manager.cancel();
        }
    }

    public static synchronized void unInit() {
        endRecording();
        if (manager != null) {
            manager.deInit();
        }
        listener = null;
    }

    /** The manager's result as the SDK reports it: its words as [{word, score}]; an error (errId) fails. */
    private static ASREngineResultEvent toResultEvent(String json) {
        try {
            JSONObject root = new JSONObject(json);
            if (root.has("errId")) {
                return new ASREngineResultEvent(root.getInt("errId"), sceneType, 0, json);
            }
            JSONObject result = root.getJSONObject("result");
            JSONArray words = new JSONArray();
            JSONArray scored = result.getJSONArray("words");
            for (int i = 0; i < scored.length(); i++) {
                JSONObject w = scored.getJSONObject(i);
                words.put(new JSONObject().put("word", w.getString("word"))
                        .put("score", w.getJSONObject("scores").getInt("overall")));
            }
            int overall = result.getInt("overall");
            JSONObject out = new JSONObject().put("refText", root.optString("refText")).put("overall", overall)
                    .put("words", words);
            return new ASREngineResultEvent(0, sceneType, overall, out.toString());
        } catch (Exception e) {
            return new ASREngineResultEvent(ERROR_NO_ENGINE, sceneType, 0, json);
        }
    }

    private static void post(ASREngineEvent event) {
        MAIN.post(() -> {
            ASREngineEventListener l = listener;
            if (l != null) {
                l.OnASREngineEvent(event);
            }
        });
    }

    /** A merge in progress is let go: it reports no end. */
    public static int StopMergeAVToMp4() {
        merger = null;
        return 0;
    }

    public static int StartMergeAVToMp4(String output, List<String> mp3, List<Integer> times, List<String> mp4) {
        Thread t = new Thread(() -> {
            int code = merge(output, mp4, mp3);
            if (merger == Thread.currentThread()) {
                post(new ASREngineMergeAVToMp4EndEvent(code, code == 0 ? output : ""));
            }
        }, "ASREngine-merge");
        merger = t;
        t.start();
        return 0;
    }

    /** Writes the output from the videos and then the audios, each file's bytes as they are. */
    private static int merge(String output, List<String> mp4, List<String> mp3) {
        File out = new File(output);
        out.getParentFile().mkdirs();
        byte[] buffer = new byte[8192];
        try (OutputStream o = new FileOutputStream(out)) {
            for (List<String> files : Arrays.asList(mp4, mp3)) {
                for (String f : files) {
                    try (InputStream in = new FileInputStream(f)) {
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            o.write(buffer, 0, n);
                        }
                    }
                }
            }
            return 0;
        } catch (IOException e) {
            out.delete();
            return ERROR_NO_ENGINE;
        }
    }
}

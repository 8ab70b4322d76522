// Stand-in for the SkEgn cloud speech evaluation SDK (com.stkouyu, native library, not served by any registry).
// Handles are made locally; a session takes the audio fed to it and, when sound intensity is asked for, reports the
// level of each batch. In place of the cloud, stopping a session scores what the audio carries (server.Recogniser)
// against the request's reference text with the app's own ASR scoring (ScoreMgr); a session without audio gets an
// error result (errId).
package com.stkouyu;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.velmevan.asr.AsrResult;
import org.velmevan.asr.ScoreMgr;
import org.velmevan.asr.Word2Phone;

import server.Recogniser;

/**
 * Keeps one Session per handle in a static map. skegn_start parses the request JSON, skegn_feed
 * appends PCM and may report its level, and skegn_stop or skegn_cancel detach the audio and
 * callback so the same handle can be started again.
 */
public class SkEgn {
    public static final int SKEGN_OPT_GET_VERSION = 1;
    public static final int SKEGN_MESSAGE_TYPE_JSON = 1;
    /** Error id of the result a stopped session without audio gets. */
    public static final int ERROR_NO_AUDIO = 20009;

    public interface skegn_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }

    private static final class Session {
        skegn_callback callback;
        boolean intensity;
        byte[] id;
        String refText;
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
    }

    private static long next = 1;
    private static final Map<Long, Session> engines = new HashMap<>();

    /**
     * cfg and context are ignored, so any configuration, even one the SDK would reject, yields a
     * new handle.
     */
    public static synchronized long skegn_new(String cfg, Context context) {
        long handle = next++;
        engines.put(handle, new Session());
        return handle;
    }

    public static synchronized int skegn_delete(long engine) {
        return engines.remove(engine) == null ? -1 : 0;
    }

    public static int skegn_opt(long engine, int opt, byte[] data, int size) {
        if (opt != SKEGN_OPT_GET_VERSION) {
            return -1;
        }
        // Always this fixed version JSON, not a version reported by an engine.
        byte[] v = "{\"version\":\"stand-in\"}".getBytes();
        System.arraycopy(v, 0, data, 0, Math.min(v.length, size));
        return 0;
    }

    public static synchronized int skegn_start(long engine, String param, byte[] id, skegn_callback callback, Context context) {
        Session s = engines.get(engine);
        if (s == null || callback == null) {
            return -1;
        }
        try {
            JSONObject p = new JSONObject(param);
            s.intensity = p.optInt("soundIntensityEnable") == 1;
            s.refText = p.getJSONObject("request").optString("refText");
        } catch (Exception e) {
            return -1;
        }
        s.callback = callback;
        s.id = id;
        s.audio.reset();
        return 0;
    }

    public static int skegn_feed(long engine, byte[] data, int size) {
        Session s;
        synchronized (SkEgn.class) {
            s = engines.get(engine);
        }
        if (s == null || s.callback == null) {
            return -1;
        }
        synchronized (s) {
            s.audio.write(data, 0, size);
        }
        if (s.intensity && size >= 2) {
            long sum = 0;
            for (int i = 0; i + 1 < size; i += 2) {
                sum += Math.abs((short) ((data[i] & 0xFF) | (data[i + 1] << 8)));
            }
            int level = (int) (sum * 100 / (size / 2) / 32768);
            send(s, "{\"sound_intensity\":" + level + ",\"vad_status\":" + (level > 0 ? 1 : 0) + "}");
        }
        return 0;
    }

    public static int skegn_stop(long engine) {
        Session s = end(engine);
        if (s == null) {
            return -1;
        }
        if (s.audio.size() == 0) {
            send(s, "{\"errId\":" + ERROR_NO_AUDIO + ",\"error\":\"no audio\"}");
        } else {
            // The result callback runs on the calling thread before skegn_stop returns, not later
            // from a service reply.
            send(s, score(s));
        }
        return 0;
    }

    public static int skegn_cancel(long engine) {
        return end(engine) == null ? -1 : 0;
    }

    private static synchronized Session end(long engine) {
        Session s = engines.get(engine);
        if (s == null || s.callback == null) {
            return null;
        }
        Session ended = new Session();
        ended.callback = s.callback;
        ended.id = s.id;
        ended.refText = s.refText;
        ended.audio = s.audio;
        s.audio = new ByteArrayOutputStream();
        s.callback = null;
        return ended;
    }

    /** The result of a session: each word of the reference text scored (0..100) against what was heard. */
    private static String score(Session s) {
        String[] names = Arrays.stream(s.refText.split("[ \",.?!\n]")).filter(w -> !w.isEmpty()).toArray(String[]::new);
        ScoreMgr mgr = new ScoreMgr();
        mgr.initWords(new ScoreMgr.Item(names, new String[names.length]), new Word2Phone(null));
        byte[] audio = s.audio.toByteArray();
        mgr.calc(Recogniser.hear(audio, audio.length));
        AsrResult res = new AsrResult();
        mgr.getBestItem(res);
        try {
            JSONArray words = new JSONArray();
            for (int i = 0; i < names.length; i++) {
                words.put(new JSONObject().put("word", names[i]).put("scores", new JSONObject().put("overall", res.nameScores[i])));
            }
            JSONObject result = new JSONObject().put("overall", Math.round(res.sumScore)).put("words", words);
            return new JSONObject().put("refText", s.refText).put("result", result).put("eof", 1).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(Session s, String json) {
        byte[] b = json.getBytes();
        s.callback.run(s.id, SKEGN_MESSAGE_TYPE_JSON, b, b.length);
    }
}

package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Children's songs (儿歌跟读) of the picture-book record page: each unit's song the school publishes ({@link #addSong}:
 * its background music, its silent video and the times in it the child sings), /User/getChildrenSongs with the
 * files' addresses (their md5 as "hash", which the app checks the downloads against) and the files themselves.
 * Also the upload the app's recordings and videos go to: /platform_gateway/user/image/get_temp_token hands a
 * signed-in student a temporary token (kept, an hour long) for the bucket this backend stands in for (Aliyun OSS,
 * at /oss/&lt;bucket&gt;/&lt;key&gt;: a PUT with a token handed out and not expired keeps the file, a GET gives it back).
 */
public final class ChildSongApi {
    private static final Map<Backend, ChildSongApi> AREAS = new ConcurrentHashMap<>();
    private static final String BUCKET = "kid-upload";

    /** each unit's song: {homepageBgAudio, homepageSilentMp4Url, questionContentsList}, by unit id */
    private final Map<String, JSONObject> songs = new ConcurrentHashMap<>();
    /** the songs' files by their path under /childsongs/ */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** the upload tokens handed out (securityToken) and when each expires (ms) */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** the files uploaded to the bucket, by key */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    public static ChildSongApi of(Backend b) {
        return AREAS.get(b);
    }

    static void register(Backend b) {
        ChildSongApi area = new ChildSongApi();
        AREAS.put(b, area);
        b.route("/User/getChildrenSongs", r -> {
            JSONObject song = area.songs.get(r.get("unitId"));
            if (song == null) {
                return reply(0, "没有这个单元的儿歌", null);
            }
            JSONObject res = (JSONObject) song.clone();
            res.put("ossDomain", b.url() + "/childsongs/");
            return reply(1, "ok", res);
        });
        b.route("/childsongs/", r -> {
            byte[] file = area.files.get(r.path.substring("/childsongs/".length()));
            if (file == null) {
                throw new IllegalArgumentException("no file");
            }
            return file;
        });
        b.route("/platform_gateway/user/image/get_temp_token", r -> {
            if (b.store.userOf(r) == null) {
                return reply(0, "请先登录", null);
            }
            String token = UUID.randomUUID().toString();
            long expires = System.currentTimeMillis() + 3_600_000L;
            area.tokens.put(token, expires);
            JSONObject res = new JSONObject();
            res.put("accessKeyId", "STS." + r.get("business_type"));
            res.put("accessKeySecret", UUID.randomUUID().toString());
            res.put("securityToken", token);
            res.put("expiration", Instant.ofEpochMilli(expires).toString());
            res.put("endpoint", b.url() + "/oss");
            res.put("bucket", BUCKET);
            return reply(1, "ok", res);
        });
        b.routeRaw("/oss/", area::bucket);
    }

    /**
     * The school publishes a unit's song: its background music and silent video, and the times (ms, start and end
     * in turn) in it at which the child sings each line.
     */
    public void addSong(String unitId, byte[] bgAudio, byte[] silentMp4, int... sliceTimes) {
        files.put(unitId + "/bg.mp3", bgAudio);
        files.put(unitId + "/silent.mp4", silentMp4);
        JSONArray questions = new JSONArray();
        for (int i = 0; i + 1 < sliceTimes.length; i += 2) {
            questions.add(new JSONObject().fluentPut("sliceStartTime", String.valueOf(sliceTimes[i]))
                    .fluentPut("sliceEndTime", String.valueOf(sliceTimes[i + 1])));
        }
        JSONObject song = new JSONObject();
        song.put("homepageBgAudio", unitId + "/bg.mp3?hash=" + md5(bgAudio));
        song.put("homepageSilentMp4Url", unitId + "/silent.mp4?hash=" + md5(silentMp4));
        song.put("questionContentsList", questions);
        songs.put(unitId, song);
    }

    /** The file uploaded to the bucket under a key (dir/name), or null. */
    public byte[] uploaded(String key) {
        return uploads.get(key);
    }

    private void bucket(HttpExchange exchange) throws IOException {
        String prefix = "/oss/" + BUCKET + "/";
        String path = exchange.getRequestURI().getPath();
        String key = path.startsWith(prefix) ? path.substring(prefix.length()) : "";
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status;
        byte[] reply = new byte[0];
        if ("PUT".equals(exchange.getRequestMethod())) {
            Long expires = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-oss-security-token")));
            boolean allowed = !key.isEmpty() && expires != null && expires > System.currentTimeMillis();
            if (allowed) {
                uploads.put(key, body);
            }
            status = allowed ? 200 : 403;
        } else {
            byte[] file = uploads.get(key);
            status = file == null ? 404 : 200;
            reply = file == null ? reply : file;
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** {"code", "message", "res"}: the envelope the app's ApiBookResult reads */
    private static JSONObject reply(int code, String message, Object res) {
        return new JSONObject().fluentPut("code", code).fluentPut("message", message).fluentPut("res", res);
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

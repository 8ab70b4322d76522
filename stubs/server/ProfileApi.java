package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Profile area: what a student sets on the profile screens (/UserCenter/setUserInfo: type 0 English name, 1 gender
 * "man"/"woman", 2 birthday, 3 nickname) and the member card that shows it back (/ClassChat/getClassMemberInfo).
 * The English names the school suggests (/User/getEnglishNames, type 1 boys, 2 girls) are what it added
 * ({@link #addEnglishName}). The avatar a student uploads (/UserCenter/setUserAvatar, multipart: the image under
 * "file") is kept and served back at the address it hands out (res.pic_url), which the student then carries.
 * All answer in the older {"code", "res": {...}} envelope.
 */
public final class ProfileApi {

    /** suggested English names ({"en_name", "name"}) by type: "1" boys, "2" girls */
    private static final Map<String, List<JSONObject>> NAMES = new ConcurrentHashMap<>();

    private ProfileApi() {
    }

    /** The school suggests an English name (with its Chinese reading) for boys (type 1) or girls (type 2). */
    public static void addEnglishName(int type, String enName, String cnName) {
        JSONObject name = new JSONObject();
        name.put("en_name", enName);
        name.put("name", cnName);
        NAMES.computeIfAbsent(String.valueOf(type), k -> new CopyOnWriteArrayList<>()).add(name);
    }

    static void register(Backend b) {
        // set profile fields by user id: "enName", "gender" (m/f), "birthday"
        Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
        b.route("/UserCenter/setUserInfo", r -> {
            Store.User user = b.store.userOf(r);
            if (user == null || !user.userId.equals(r.get("userId"))) {
                return res(0, "请先登录", null);
            }
            String value = r.get("value");
            if (value.isEmpty()) {
                return res(0, "请填写内容", null);
            }
            Map<String, String> profile = profiles.computeIfAbsent(user.userId, k -> new ConcurrentHashMap<>());
            switch (r.get("type")) {
                case "0":
                    profile.put("enName", value);
                    break;
                case "1":
                    if (!value.equals("man") && !value.equals("woman")) {
                        return res(0, "性别不正确", null);
                    }
                    profile.put("gender", value.equals("man") ? "m" : "f");
                    break;
                case "2":
                    profile.put("birthday", value);
                    break;
                case "3":
                    user.nickName = value;
                    break;
                default:
                    return res(0, "不支持的修改", null);
            }
            return res(1, "修改成功", null);
        });
        // uploaded avatars by the name in their address: "<userId>/<n>"
        Map<String, byte[]> avatars = new ConcurrentHashMap<>();
        AtomicInteger uploads = new AtomicInteger();
        b.route("/UserCenter/setUserAvatar", r -> {
            Map<String, byte[]> files = parts(r);
            Store.User user = b.store.userOf(r);
            if (user == null || !user.userId.equals(r.get("userId"))) {
                return res(0, "请先登录", null);
            }
            byte[] image = files.get("file");
            if (image == null || image.length == 0) {
                return res(0, "请选择图片", null);
            }
            String name = user.userId + "/" + uploads.incrementAndGet();
            avatars.put(name, image);
            user.avatarUrl = b.url() + "/UserCenter/avatar/" + name;
            JSONObject o = res(1, "设置成功", null);
            o.getJSONObject("res").put("pic_url", user.avatarUrl);
            return o;
        });
        b.route("/UserCenter/avatar/", r -> {
            byte[] image = avatars.get(r.path.substring("/UserCenter/avatar/".length()));
            return image != null ? image : res(0, "没有这张图片", null);
        });
        b.route("/User/getEnglishNames", r -> {
            Store.User user = b.store.userOf(r);
            if (user == null) {
                return res(0, "请先登录", null);
            }
            JSONObject o = res(1, "", null);
            JSONObject res = o.getJSONObject("res");
            res.put("title", "选择英文名");
            res.put("nickName", profiles.getOrDefault(user.userId, Map.of()).getOrDefault("enName", ""));
            res.put("list", new JSONArray(new ArrayList<Object>(NAMES.getOrDefault(r.get("type"), List.of()))));
            return o;
        });
        b.route("/ClassChat/getClassMemberInfo", r -> {
            if (b.store.userOf(r) == null) {
                return res(0, "请先登录", null);
            }
            Store.User member = null;
            for (Store.User u : b.store.usersByName.values()) {
                if (u.userId.equals(r.get("uid"))) {
                    member = u;
                }
            }
            if (member == null) {
                return res(0, "没有这个成员", null);
            }
            Map<String, String> profile = profiles.getOrDefault(member.userId, Map.of());
            JSONObject info = new JSONObject();
            info.put("userId", Long.parseLong(member.userId));
            info.put("userName", profile.getOrDefault("enName", member.nickName));
            info.put("realName", member.nickName);
            info.put("gender", profile.getOrDefault("gender", ""));
            info.put("birthday", profile.getOrDefault("birthday", ""));
            info.put("headerPic", member.avatarUrl);
            info.put("isSetAvatar", member.avatarUrl.isEmpty() ? 0 : 1);
            // the level the school assessed (-1 is level S; below -1: not assessed yet)
            String level = AccountApi.of(b).levelOf(member.userId);
            info.put("level", level != null ? Integer.parseInt(level) : -2);
            return res(1, "", info);
        });
    }

    /**
     * Reads a multipart/form-data body: its plain fields go into the request's parameters, its files (the parts with a
     * filename) are returned by field name.
     */
    static Map<String, byte[]> parts(Api.Request r) {
        Map<String, byte[]> files = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!boundary.find()) {
            return files;
        }
        byte[] raw = r.raw;
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter opens the body without the CRLF before it
        int at = indexOf(raw, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        if (at < 0) {
            return files;
        }
        at += delimiter.length - 2;
        // each part: CRLF, its headers, a blank line, its content, then the next delimiter; "--" ends the body
        while (at + 2 <= raw.length && !(raw[at] == '-' && raw[at + 1] == '-')) {
            int headersEnd = indexOf(raw, blank, at);
            int next = headersEnd < 0 ? -1 : indexOf(raw, delimiter, headersEnd + blank.length);
            if (next < 0) {
                break;
            }
            String headers = new String(raw, at, headersEnd - at, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headersEnd + blank.length, next);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (name != null && filename != null) {
                files.put(name, content);
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next + delimiter.length;
        }
        return files;
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject res(int code, String remindMsg, JSONObject memberInfo) {
        JSONObject res = new JSONObject();
        res.put("remindMsg", remindMsg);
        if (memberInfo != null) {
            res.put("memberInfo", memberInfo);
        }
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("res", res);
        return o;
    }
}

package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Settings area: push settings (the reminder types and ways the school offers, each on or off per user), the
 * opinions and recommendation scores users send, and changing the password with a code the server sent.
 */
public final class SettingApi {

    private static final Map<Backend, SettingApi> AREAS = new WeakHashMap<>();

    /** reminder types ("list") and reminder ways ("noticeModList"): type and text */
    private final List<String[]> pushTypes = new CopyOnWriteArrayList<>();
    private final List<String[]> pushModes = new CopyOnWriteArrayList<>();
    /** "y"/"n" by type, by user id; a type not set yet is on */
    private final Map<String, Map<String, String>> pushSettings = new ConcurrentHashMap<>();
    /** what users sent: opinions (/User/addAdvice) and recommendation scores (/User/addOpinion), as sent */
    private final List<Map<String, String>> advices = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> opinions = new CopyOnWriteArrayList<>();
    private Store store;

    public static synchronized SettingApi of(Backend backend) {
        return AREAS.get(backend);
    }

    static void register(Backend b) {
        SettingApi area = new SettingApi();
        area.store = b.store;
        synchronized (SettingApi.class) {
            AREAS.put(b, area);
        }
        b.route("/UserCenter/getPushSet", r -> {
            Map<String, String> set = area.pushSettings.getOrDefault(r.get("userId"), Map.of());
            JSONObject data = new JSONObject();
            data.put("list", area.items(area.pushTypes, set));
            data.put("noticeModList", area.items(area.pushModes, set));
            return Api.ok(data);
        });
        b.route("/UserCenter/setPushSet", r -> {
            Map<String, String> set = area.pushSettings.computeIfAbsent(r.get("userId"), k -> new ConcurrentHashMap<>());
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("userId")) {
                    set.put(e.getKey(), e.getValue());
                }
            }
            return Api.ok(new JSONObject());
        });
        b.route("/User/addAdvice", r -> {
            // this endpoint answers in the older {"code", "res": {"remindMsg"}} envelope
            if (r.get("content").isEmpty()) {
                return res(0, "请填写问题描述");
            }
            area.advices.add(Map.copyOf(r.params));
            return res(1, "提交成功");
        });
        b.route("/User/addOpinion", r -> {
            if (r.get("msg").isEmpty()) {
                return Api.fail(0, "请填写建议内容");
            }
            area.opinions.add(Map.copyOf(r.params));
            JSONObject data = new JSONObject();
            data.put("remindMsg", "感谢您的反馈");
            return Api.ok(data);
        });
        b.route("/UserCenter/newEditPassword", r -> {
            Store.User user = null;
            for (Store.User u : b.store.usersByName.values()) {
                if (u.userId.equals(r.get("userId"))) {
                    user = u;
                }
            }
            String sent = user == null ? null : b.store.sentCodes.get(user.username);
            if (sent == null || !sent.equals(r.get("checkCode"))) {
                return Api.fail(0, "验证码错误");
            }
            if (r.get("password").isEmpty()) {
                return Api.fail(0, "请输入新密码");
            }
            b.store.sentCodes.remove(user.username);
            user.passwordMd5 = md5(r.get("password"));
            JSONObject data = new JSONObject();
            data.put("remindMsg", "密码修改成功");
            return Api.ok(data);
        });
    }

    /** Offers a reminder type (or, with mode, a reminder way) in the push settings. */
    public void addPushType(String type, String text, boolean mode) {
        (mode ? pushModes : pushTypes).add(new String[]{type, text});
    }

    /** A user's push setting of a type: "y" or "n". */
    public String pushSetting(String userId, String type) {
        return pushSettings.getOrDefault(userId, Map.of()).getOrDefault(type, "y");
    }

    /** The code last sent to a mobile number (what the SMS would carry), or null. */
    public String sentCode(String mobile) {
        return store.sentCodes.get(mobile);
    }

    public List<Map<String, String>> advices() {
        return advices;
    }

    public List<Map<String, String>> opinions() {
        return opinions;
    }

    private JSONArray items(List<String[]> types, Map<String, String> set) {
        JSONArray list = new JSONArray();
        for (String[] t : types) {
            JSONObject item = new JSONObject();
            item.put("type", t[0]);
            item.put("text", t[1]);
            item.put("status", "n".equals(set.get(t[0])) ? 0 : 1);
            list.add(item);
        }
        return list;
    }

    private static JSONObject res(int code, String remindMsg) {
        JSONObject res = new JSONObject();
        res.put("remindMsg", remindMsg);
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("res", res);
        return o;
    }

    /** md5 in hex, as the app sends passwords when it logs in */
    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

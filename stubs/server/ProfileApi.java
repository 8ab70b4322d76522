package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Profile area: what a student sets on the profile screens (/UserCenter/setUserInfo: type 0 English name, 1 gender
 * "man"/"woman", 2 birthday, 3 nickname) and the member card that shows it back (/ClassChat/getClassMemberInfo).
 * The English names the school suggests (/User/getEnglishNames, type 1 boys, 2 girls) are what it added
 * ({@link #addEnglishName}). All answer in the older {"code", "res": {...}} envelope.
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
            return res(1, "", info);
        });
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

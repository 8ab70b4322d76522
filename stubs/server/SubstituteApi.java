package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the school's substitute teacher (缺席代课) service and the classroom's quality config
 * ({@code /User/getGKConfig}). The config carries the {@code substitute} part (switch, timeout, allowDefault) only
 * while the school has one ({@link #setSwitch}); a lesson's substitute state is the school's ({@link #setSubstitute}:
 * its status, the original and the new teacher), answered for the appointment the room asks about.
 */
public final class SubstituteApi {
    private static final Map<Backend, SubstituteApi> APIS = new ConcurrentHashMap<>();

    /** the config's substitute part; null: the config has none */
    private volatile JSONObject config;
    /** substitute state by appointment id */
    private final Map<String, JSONObject> substitutes = new ConcurrentHashMap<>();

    public static SubstituteApi of(Backend backend) {
        return APIS.get(backend);
    }

    static void register(Backend b) {
        SubstituteApi api = new SubstituteApi();
        APIS.put(b, api);
        b.route("/User/getGKConfig", api::gkConfig);
        b.route("/ClassRoom/getSubstituteData", api::substituteData);
    }

    /** the config's substitute switch ("1" on); null takes the substitute part out of the config */
    public void setSwitch(String value) {
        if (value == null) {
            config = null;
            return;
        }
        JSONObject c = new JSONObject();
        c.put("switch", value);
        c.put("timeout", "60");
        c.put("allowDefault", "0");
        config = c;
    }

    /** the appointment's substitute state: status (1 found, 2 to confirm, 3 none found) and the two teachers (id, name) */
    public void setSubstitute(String appointId, int status, String originalId, String originalName, String nowId, String nowName) {
        JSONObject data = new JSONObject();
        data.put("originalTeaInfo", teacher(originalId, originalName));
        data.put("nowTeaInfo", teacher(nowId, nowName));
        JSONObject s = new JSONObject();
        s.put("status", status);
        s.put("costType", "month");
        s.put("costTypeText", "");
        s.put("substituteData", data);
        substitutes.put(appointId, s);
    }

    public void clear() {
        config = null;
        substitutes.clear();
    }

    private static JSONObject teacher(String id, String name) {
        JSONObject t = new JSONObject();
        t.put("teaId", id);
        t.put("teaNickName", name);
        t.put("teaPicUrl", "");
        return t;
    }

    private JSONObject gkConfig(Api.Request r) {
        JSONObject c = new JSONObject();
        JSONObject s = config;
        if (s != null) {
            c.put("substitute", s);
        }
        JSONObject res = new JSONObject();
        res.put("config", c);
        JSONObject o = Api.ok(res);
        o.put("res", res);
        return o;
    }

    private JSONObject substituteData(Api.Request r) {
        JSONObject s = substitutes.get(r.get("appointId"));
        if (s == null) {
            // no substitute for the lesson: nothing to show
            s = new JSONObject();
            s.put("status", 0);
        }
        return Api.ok(s);
    }
}

package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The classroom's issue report (上报问题): the question types a student may tick (/ReportQuestion/getClassQuestionOptions,
 * in three groups: voice, video, chat; the school's, added through {@link #addOption}), the reports the rooms send
 * (/ReportQuestion/reportQuestions, kept as sent, answered with the school's hotline) and the days the service desk
 * can call back (/ReportQuestion/getDateAndTime; none unless the school adds some).
 */
public final class ReportQuestionApi {
    private static final Map<Backend, ReportQuestionApi> AREAS = new WeakHashMap<>();

    /** the question types by group ("voice", "video", "chat") */
    private final Map<String, JSONArray> options = Map.of("voice", new JSONArray(), "video", new JSONArray(),
            "chat", new JSONArray());
    /** the reports received, each with its parameters as sent */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    /** the days the service desk can call back */
    public final JSONArray callBackDays = new JSONArray();
    public volatile String hotline = "";

    public static synchronized ReportQuestionApi of(Backend backend) {
        return AREAS.get(backend);
    }

    static void register(Backend b) {
        ReportQuestionApi area = new ReportQuestionApi();
        synchronized (ReportQuestionApi.class) {
            AREAS.put(b, area);
        }
        b.route("/ReportQuestion/getClassQuestionOptions", r -> {
            JSONObject data = new JSONObject();
            for (Map.Entry<String, JSONArray> group : area.options.entrySet()) {
                synchronized (group.getValue()) {
                    data.put(group.getKey(), group.getValue().clone());
                }
            }
            return Api.ok(data);
        });
        b.route("/ReportQuestion/reportQuestions", area::report);
        b.route("/ReportQuestion/getDateAndTime", r -> {
            JSONObject data = new JSONObject();
            synchronized (area.callBackDays) {
                data.put("mDate", area.callBackDays.clone());
            }
            return Api.ok(data);
        });
    }

    /** A question type the student may tick, in group "voice", "video" or "chat". */
    public void addOption(String group, int id, String text) {
        JSONObject option = new JSONObject();
        option.put("id", id);
        option.put("text", text);
        JSONArray list = options.get(group);
        synchronized (list) {
            list.add(option);
        }
    }

    public void clear() {
        for (JSONArray list : options.values()) {
            synchronized (list) {
                list.clear();
            }
        }
        reports.clear();
    }

    /** A report names its room and holds ticked types or a description; the answer carries the hotline to call. */
    private Object report(Api.Request r) {
        if (r.get("roomId").isEmpty() || (r.get("text").isEmpty() && !JSONObject.parseObject(
                r.get("selectOpetions").isEmpty() ? "{}" : r.get("selectOpetions")).values().stream()
                .anyMatch(v -> !String.valueOf(v).isEmpty()))) {
            return Api.fail(0, "请选择问题类型或输入问题描述");
        }
        reports.add(Map.copyOf(r.params));
        JSONObject res = new JSONObject();
        res.put("phoneNumber", hotline);
        res.put("buttons", new JSONArray());
        JSONObject o = Api.ok(null);
        o.put("res", res);
        return o;
    }
}

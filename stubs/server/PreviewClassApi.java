package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Preview (recorded) class area: the classroom info of a preview class (its students, replay script, teacher video
 * slices and times), the script file itself, and the issue-report tips. The classes, scripts and tips are the
 * school's (here: added through {@link #addClass}, {@link #addScript}, {@link #setTroubleTips}); a student who
 * asks for the classroom is added to its roster and answered as "self".
 */
public final class PreviewClassApi {
    private static final Map<Backend, PreviewClassApi> AREAS = new WeakHashMap<>();

    /** classroom info by appoint id */
    private final Map<String, JSONObject> classes = new ConcurrentHashMap<>();
    /** replay script text by appoint id */
    private final Map<String, String> scripts = new ConcurrentHashMap<>();
    private volatile String troubleTips;
    private Backend backend;

    public static synchronized PreviewClassApi of(Backend backend) {
        return AREAS.get(backend);
    }

    static void register(Backend b) {
        PreviewClassApi area = new PreviewClassApi();
        area.backend = b;
        synchronized (PreviewClassApi.class) {
            AREAS.put(b, area);
        }
        b.route("/CnPreviewCourse/getClassroomInfo", area::classroomInfo);
        b.route("/CnPreviewCourse/script/", r -> {
            String script = area.scripts.get(r.path.substring("/CnPreviewCourse/script/".length()));
            if (script == null) {
                throw new IllegalArgumentException("no script");
            }
            return script.getBytes(StandardCharsets.UTF_8);
        });
        b.route("/ReportQuestion/troubleTips", r -> {
            if (area.troubleTips == null) {
                return Api.fail(0, "暂无提示");
            }
            JSONObject data = new JSONObject();
            data.put("issueDescription", area.troubleTips);
            return Api.ok(data);
        });
    }

    /** Adds a preview class; times in milliseconds. Returns its info, to add students, videos and questions to. */
    public JSONObject addClass(String appointId, String courseName, long startMs, long endMs) {
        JSONObject info = new JSONObject();
        info.put("courseName", courseName);
        info.put("startTimestamp", startMs);
        info.put("endTimestamp", endMs);
        info.put("students", new JSONObject());
        info.put("teaVideos", new JSONArray());
        info.put("questionBeans", new JSONArray());
        classes.put(appointId, info);
        return info;
    }

    /** Adds a classmate to the class's roster. */
    public void addStudent(String appointId, String userId, String name, int star) {
        JSONObject info = classes.get(appointId);
        synchronized (info) {
            info.getJSONObject("students").put(userId, student(userId, name, star));
        }
    }

    /** The replay script of a class, served at /CnPreviewCourse/script/<appointId>. */
    public void addScript(String appointId, String script) {
        scripts.put(appointId, script);
    }

    public void setTroubleTips(String tips) {
        troubleTips = tips;
    }

    private static JSONObject student(String userId, String name, int star) {
        JSONObject s = new JSONObject();
        s.put("userId", userId);
        s.put("name", name);
        s.put("star", star);
        s.put("nameColor", "#333333");
        return s;
    }

    private Object classroomInfo(Api.Request r) {
        JSONObject info = classes.get(r.get("appointId"));
        if (info == null) {
            return Api.fail(0, "教室不存在");
        }
        synchronized (info) {
            JSONObject students = info.getJSONObject("students");
            String stuId = r.get("stuId");
            JSONObject self = students.getJSONObject(stuId);
            if (self == null && !stuId.isEmpty()) {
                Store.User user = backend.store.signedIn;
                String name = user != null && stuId.equals(user.userId) ? user.nickName : stuId;
                self = student(stuId, name, 0);
                students.put(stuId, self);
            }
            JSONObject data = (JSONObject) info.clone();
            data.put("self", self);
            data.put("studentSize", students.size());
            data.put("serverTimeStamp", System.currentTimeMillis());
            if (scripts.containsKey(r.get("appointId"))) {
                data.put("scriptUrl", backend.url() + "/CnPreviewCourse/script/" + r.get("appointId"));
            }
            return Api.ok(data);
        }
    }
}

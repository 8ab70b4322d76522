package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The AI course (Unity) and speech area: device features, event tracking, the AI backend's login and the
 * lessons (a schedule's modules and each module's lesson file, as the school adds them through
 * {@link #addLesson}).
 */
public final class UnityApi {

    /** features set for a device model (no_echo, discard_ms); a model never set gets none */
    static final Map<String, JSONObject> featuresByModel = new ConcurrentHashMap<>();
    /** the devices that asked, by model: the request as sent */
    static final Map<String, JSONObject> reportedDevices = new ConcurrentHashMap<>();

    /** the tracked events received, oldest first, each as sent */
    public static final List<JSONObject> trackedEvents = new CopyOnWriteArrayList<>();

    /** lesson modules by schedule (lesson) id, as added */
    static final Map<String, JSONObject> lessons = new ConcurrentHashMap<>();
    /** the AI lesson (schedule id) of a booked 1v1 lesson, by its appoint id */
    static final Map<String, String> scheduleByAppoint = new ConcurrentHashMap<>();
    /** lesson files by user course id, as added */
    static final Map<String, String> lessonFiles = new ConcurrentHashMap<>();
    /** the AI backend's accounts by the app's user id: {user: {id, token, gkidno}, child: {id}} */
    static final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    /** the records of AI lessons taken, by user course id: the lesson's record as uploaded */
    public static final Map<String, JSONObject> courseRecords = new ConcurrentHashMap<>();
    /** the AI lessons (schedule ids) each student completed, by the app's user id */
    public static final Map<String, List<String>> completedSchedules = new ConcurrentHashMap<>();

    static void register(Backend b) {
        // body {stu_id, appkey, token}: the account kept for the user (made at the first login)
        b.route("/gkids/user/login", r -> {
            JSONObject req = JSON.parseObject(r.body);
            String stuId = req == null || req.getString("stu_id") == null ? "" : req.getString("stu_id");
            return accounts.computeIfAbsent(stuId, id -> {
                JSONObject user = new JSONObject();
                user.put("id", id);
                user.put("token", UUID.randomUUID().toString());
                user.put("gkidno", accounts.size() + 1);
                JSONObject child = new JSONObject();
                child.put("id", "child-" + id);
                JSONObject account = new JSONObject();
                account.put("user", user);
                account.put("child", child);
                return account;
            });
        });
        // body {child_id, lesson_id}: the lesson's modules, each module's url pointing at its lesson file
        b.route("/gkids/user/lesson_modules", r -> {
            JSONObject req = JSON.parseObject(r.body);
            JSONObject lesson = req == null ? null : lessons.get(String.valueOf(req.getString("lesson_id")));
            if (lesson == null) {
                throw new IllegalArgumentException("no lesson " + (req == null ? null : req.getString("lesson_id")));
            }
            return lesson;
        });
        // the lesson file of a user course, Base64 as the service sends lesson files
        b.route("/gkids/lesson_file/", r -> {
            String file = lessonFiles.get(r.path.substring("/gkids/lesson_file/".length()));
            if (file == null) {
                throw new IllegalArgumentException("no lesson file " + r.path);
            }
            return Base64.getEncoder().encode(file.getBytes(StandardCharsets.UTF_8));
        });
        // body {events: [...]}; the reply counts what was kept
        b.route("/gkids/event_track", r -> {
            JSONObject req = JSON.parseObject(r.body);
            List<JSONObject> events = req == null || req.getJSONArray("events") == null
                    ? new ArrayList<JSONObject>() : req.getJSONArray("events").toJavaList(JSONObject.class);
            trackedEvents.addAll(events);
            JSONObject reply = new JSONObject();
            reply.put("received", events.size());
            return reply;
        });
        // through the gateway (platform_gateway/aikid/v1/transfer/<api>): body the lesson's record (LessonBody) and
        // appkey, kept by its user course id; the reply hands back the record kept
        String transfer = "/platform_gateway/aikid/v1/transfer/gkids";
        for (String api : new String[]{"/user/course/record", "/weekend_quiz/course_record"}) {
            b.route(transfer + api, r -> {
                JSONObject record = JSON.parseObject(r.body);
                if (record == null || record.getString("user_course_id") == null) {
                    return Api.fail(0, "user_course_id is required");
                }
                record.remove("appkey");
                courseRecords.put(record.getString("user_course_id"), record);
                return Api.gateway(record);
            });
        }
        // stu_id, schedule_id (appoint_id, ai_course_id ...): the student completed the AI lesson
        Api.Handler completed = r -> {
            if (r.get("stu_id").isEmpty() || r.get("schedule_id").isEmpty()) {
                return Api.gateway(null).fluentPut("code", 0).fluentPut("message", "stu_id and schedule_id are required");
            }
            List<String> done = completedSchedules.computeIfAbsent(r.get("stu_id"), u -> new CopyOnWriteArrayList<>());
            if (!done.contains(r.get("schedule_id"))) {
                done.add(r.get("schedule_id"));
            }
            return Api.gateway(new JSONObject());
        };
        b.route("/platform_gateway/timetable/v2/student/aikid/front/schedule/update_completed", completed);
        b.route("/userprofile/v1/ai_package/front/update_completed", completed);
        // body {manufacturer, brand, model, version}; the reply is the feature object itself
        b.route("/gkids/version/android_feature", r -> {
            JSONObject device = JSON.parseObject(r.body);
            String model = device == null ? "" : device.getString("model");
            if (model == null) {
                model = "";
            }
            reportedDevices.put(model, device);
            JSONObject features = featuresByModel.get(model);
            return features != null ? features : new JSONObject();
        });
    }

    /** Sets what the backend answers for a device model. */
    public static void setFeatures(String model, int noEcho, long discardMs) {
        JSONObject f = new JSONObject();
        f.put("no_echo", noEcho);
        f.put("discard_ms", discardMs);
        featuresByModel.put(model, f);
    }

    /**
     * Adds a lesson: its modules (LessonModule as JSON, with "subs") and the lesson file of each module by user
     * course id; each module's url is set to its file.
     */
    public static void addLesson(JSONObject lessonModule, Map<String, String> files) {
        for (Object sub : lessonModule.getJSONArray("subs")) {
            JSONObject module = (JSONObject) sub;
            module.put("url", "/gkids/lesson_file/" + module.getString("user_course_id"));
        }
        lessons.put(lessonModule.getString("id"), lessonModule);
        lessonFiles.putAll(files);
    }

    /** Adds an AI lesson as above, held before the booked 1v1 lesson appointId (its course detail's aiExtra). */
    public static void addLesson(String appointId, JSONObject lessonModule, Map<String, String> files) {
        addLesson(lessonModule, files);
        scheduleByAppoint.put(appointId, lessonModule.getString("id"));
    }

    /** The AI lesson of a booked lesson ({scheduleId, appointId}), or null. */
    static JSONObject aiExtra(String appointId) {
        String scheduleId = scheduleByAppoint.get(appointId);
        if (scheduleId == null) {
            return null;
        }
        JSONObject extra = new JSONObject();
        extra.put("scheduleId", scheduleId);
        extra.put("appointId", appointId);
        return extra;
    }
}

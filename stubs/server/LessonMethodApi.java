package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Course detail area, a lesson's class method and make-up: how the student takes a booked lesson (qq, skype,
 * phone, the app or the AC client; the numbers given last are kept per student, the method per lesson), and for a
 * class lesson the make-up times the school offers ({@link #addMakeUpSlot}) and the one the student applies for; a
 * lesson's archived playback the student asks to have restored for download.
 */
public final class LessonMethodApi {
    private static final Map<Backend, LessonMethodApi> APIS = new ConcurrentHashMap<>();

    /** per student: qq, skype, phone and the default method last saved */
    public final Map<String, JSONObject> ways = new ConcurrentHashMap<>();
    /** per appointment: the method chosen for it */
    public final Map<String, String> lessonMethods = new ConcurrentHashMap<>();
    /** make-up times offered, by lesson id: {slotId, startTime, endTime, displayDate} */
    final Map<String, List<JSONObject>> makeUpSlots = new ConcurrentHashMap<>();
    /** make-ups applied for, by appointment id: the slot */
    public final Map<String, JSONObject> makeUps = new ConcurrentHashMap<>();
    /** playback restores asked for: the playback address and when (ms) */
    public final Map<String, Long> restores = new ConcurrentHashMap<>();

    static void register(Backend b) {
        LessonMethodApi api = new LessonMethodApi();
        APIS.put(b, api);
        b.route("/User/getLessonWay", api::getLessonWay);
        b.route("/User/changeTeachType", api::changeTeachType);
        b.route("/Reserve/getTeachType", api::getTeachType);
        b.route("/Class/getMakeUpSlots", api::getMakeUpSlots);
        b.route("/Class/applyMakeUp", api::applyMakeUp);
        b.route("/User/restoreVideo", api::restoreVideo);
    }

    public static LessonMethodApi of(Backend b) {
        return APIS.get(b);
    }

    /** The school offers a make-up time for a class lesson. */
    public void addMakeUpSlot(String lessonId, String slotId, String startTime, String endTime, String displayDate) {
        JSONObject slot = new JSONObject();
        slot.put("slotId", slotId);
        slot.put("startTime", startTime);
        slot.put("endTime", endTime);
        slot.put("displayDate", displayDate);
        makeUpSlots.computeIfAbsent(lessonId, k -> new CopyOnWriteArrayList<>()).add(slot);
    }

    private Object getLessonWay(Api.Request r) {
        if (r.get("userId").isEmpty()) {
            return Api.fail(0, "userId is required");
        }
        JSONObject way = ways.get(r.get("userId"));
        return Api.ok(way == null ? new JSONObject() : way);
    }

    /**
     * The way picker's answer ({"code":1,"res":{"teachType":{...}}}): the student's qq and skype, the default way and
     * the lesson preferences last saved; the school sells no phone package (电话包月) here, so none is held or usable.
     */
    private Object getTeachType(Api.Request r) {
        if (r.get("userId").isEmpty()) {
            return Api.fail(0, "userId is required");
        }
        JSONObject way = ways.getOrDefault(r.get("userId"), new JSONObject());
        JSONObject teachType = new JSONObject();
        teachType.put("qq", way.getString("qq") == null ? "" : way.getString("qq"));
        teachType.put("skype", way.getString("skype") == null ? "" : way.getString("skype"));
        teachType.put("defaultType", way.getString("default") == null ? "" : way.getString("default"));
        teachType.put("hasPhone", "n");
        teachType.put("phoneUsable", "n");
        teachType.put("introPreference", way.getIntValue("introPreference"));
        teachType.put("correctPreference", way.getIntValue("correctPreference"));
        return new JSONObject().fluentPut("code", 1).fluentPut("res", new JSONObject().fluentPut("teachType", teachType));
    }

    private Object changeTeachType(Api.Request r) {
        String type = r.get("teachType");
        if (r.get("userId").isEmpty() || r.get("appointId").isEmpty() || type.isEmpty()) {
            return Api.fail(0, "userId, appointId and teachType are required");
        }
        if (("qq".equals(type) || "skype".equals(type) || "phone".equals(type)) && r.get("teachValue").isEmpty()) {
            return Api.fail(0, "请填写您的" + type + "号");
        }
        JSONObject way = ways.computeIfAbsent(r.get("userId"), k -> new JSONObject());
        if (!r.get("teachValue").isEmpty()) {
            way.put(type, r.get("teachValue"));
        }
        way.put("default", type);
        lessonMethods.put(r.get("appointId"), type);
        JSONObject data = new JSONObject();
        data.put("remindMsg", "上课方式已修改");
        return Api.ok(data);
    }

    private Object getMakeUpSlots(Api.Request r) {
        if (r.get("userId").isEmpty() || r.get("lessonId").isEmpty()) {
            return Api.fail(0, "userId and lessonId are required");
        }
        return Api.ok(new JSONArray(new java.util.ArrayList<>(makeUpSlots.getOrDefault(r.get("lessonId"), List.of()))));
    }

    private Object applyMakeUp(Api.Request r) {
        if (r.get("userId").isEmpty() || r.get("appointId").isEmpty() || r.get("slotId").isEmpty()) {
            return Api.fail(0, "userId, appointId and slotId are required");
        }
        for (List<JSONObject> slots : makeUpSlots.values()) {
            for (JSONObject slot : slots) {
                if (r.get("slotId").equals(slot.getString("slotId"))) {
                    makeUps.put(r.get("appointId"), slot);
                    JSONObject o = Api.ok(null);
                    o.put("message", "已申请" + slot.getString("displayDate") + "的补课");
                    return o;
                }
            }
        }
        return Api.fail(0, "没有这个补课时间");
    }

    private Object restoreVideo(Api.Request r) {
        if (r.get("lookBackUrl").isEmpty()) {
            return Api.fail(0, "lookBackUrl is required");
        }
        restores.putIfAbsent(r.get("lookBackUrl"), System.currentTimeMillis());
        return Api.ok(null);
    }
}

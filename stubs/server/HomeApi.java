package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Home area: what the home screen asks for when it starts and resumes: the latest message time per kind of
 * message (online service, adviser, message box) for the red dots, the device check, the push token upload,
 * and the booked lessons as calendar entries with the calendar permission status the app reports.
 * Messages come from the service staff (here: {@link #addMessage}); devices known to run classes badly from the
 * school ({@link #addBadDevice}); lessons from {@link CourseApi#addLesson}.
 */
public final class HomeApi {

    private static final Map<Backend, HomeApi> AREAS = new ConcurrentHashMap<>();

    /** latest message time (seconds) by user id, then by kind ("online_service", "online_adviser", "msg_red_dot") */
    final Map<String, Map<String, Long>> lastMessages = new ConcurrentHashMap<>();
    /** device models known to run classes badly, with the tip to show */
    final Map<String, String> badDevices = new ConcurrentHashMap<>();
    /** the devices the app reported, newest last */
    public final List<Map<String, String>> checkedDevices = new CopyOnWriteArrayList<>();
    /** push tokens by user id */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    /** calendar permission status the app reported (1 granted, 0 refused), by user id */
    public final Map<String, Integer> calendarStatus = new ConcurrentHashMap<>();

    static void register(Backend b) {
        HomeApi area = new HomeApi();
        AREAS.put(b, area);
        b.route("/FeedBack/getMessageNotice", r -> area.messageNotice(b, r));
        b.route("/Tool/checkDevice", area::checkDevice);
        b.route("/User/updateUserIosByToken", r -> area.pushToken(b, r));
        b.route("/Index/calendarSchedule", r -> area.calendarSchedule(b, r));
        b.route("/Log/setCalendarStatus", r -> area.setCalendarStatus(b, r));
    }

    public static HomeApi of(Backend b) {
        return AREAS.get(b);
    }

    /** A message of that kind reaches the user at that time (seconds); the newest one per kind counts. */
    public void addMessage(String userId, String kind, long timeSeconds) {
        lastMessages.computeIfAbsent(userId, u -> new ConcurrentHashMap<>()).merge(kind, timeSeconds, Math::max);
    }

    public void addBadDevice(String model, String tips) {
        badDevices.put(model, tips);
    }

    private Object messageNotice(Backend b, Api.Request r) {
        Store.User user = b.store.userOf(r);
        if (user == null) {
            return Api.fail(0, "请先登录");
        }
        JSONArray list = new JSONArray();
        lastMessages.getOrDefault(user.userId, new ConcurrentHashMap<>()).forEach((kind, time) -> {
            JSONObject notice = new JSONObject();
            notice.put("type", kind);
            notice.put("last_time", time);
            list.add(notice);
        });
        JSONObject res = new JSONObject();
        res.put("list", list);
        return envelope(1, res);
    }

    private Object checkDevice(Api.Request r) {
        checkedDevices.add(r.params);
        String tips = badDevices.get(r.get("model"));
        JSONObject detail = new JSONObject();
        detail.put("isBadDevice", tips == null ? 0 : 1);
        detail.put("tips", tips == null ? "" : tips);
        JSONObject res = new JSONObject();
        res.put("detail", detail);
        return envelope(1, res);
    }

    private Object pushToken(Backend b, Api.Request r) {
        Store.User user = b.store.userOf(r);
        if (user == null) {
            return Api.fail(0, "请先登录");
        }
        pushTokens.put(user.userId, r.get("device_token"));
        return Api.ok(new JSONObject());
    }

    /** The user's lessons still to come, as calendar entries (seconds), in the gateway envelope. */
    private Object calendarSchedule(Backend b, Api.Request r) {
        Store.User user = b.store.userOf(r);
        if (user == null) {
            return Api.fail(0, "请先登录");
        }
        long now = System.currentTimeMillis();
        JSONArray list = new JSONArray();
        for (JSONObject lesson : CourseApi.of(b).lessons.getOrDefault(user.userId, new CopyOnWriteArrayList<>())) {
            if (lesson.getLongValue("endTimestamp") <= now) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("appointId", lesson.getString("appointId"));
            item.put("title", lesson.getString("courseNameLesson"));
            item.put("startTime", lesson.getLongValue("startTimestamp") / 1000);
            item.put("endTime", lesson.getLongValue("endTimestamp") / 1000);
            list.add(item);
        }
        JSONObject res = new JSONObject();
        res.put("list", list);
        JSONObject o = Api.gateway(res);
        o.put("serviceTime", now / 1000);
        return o;
    }

    private Object setCalendarStatus(Backend b, Api.Request r) {
        Store.User user = b.store.userOf(r);
        if (user == null) {
            return Api.fail(0, "请先登录");
        }
        calendarStatus.put(user.userId, "1".equals(r.get("status")) ? 1 : 0);
        return envelope(1, "");
    }

    /** {"code":..,"message":..,"res":res}: the older envelope these endpoints answer in */
    private static JSONObject envelope(int code, Object res) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("message", "ok");
        o.put("res", res);
        return o;
    }
}

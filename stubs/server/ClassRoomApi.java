package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Live class rooms (one-to-many, small and video classes): who is in a room. The rooms are the school's (here: added
 * through {@link #addRoom} and {@link #addStudent}); a student who asks to enter a room is added to its roster.
 * A room is named by its roomId; the /Ur/ path (lesson type 11) names it by the same id. The rooms report a student
 * entering and leaving (/Im/login_room), kept as each room's presence. The stars the teacher gives a student in a
 * lesson are kept as the classroom reports them ({@link #giveStar}) and answered by /User/getAppointStar.
 */
public final class ClassRoomApi {
    private static final Map<Backend, ClassRoomApi> AREAS = new WeakHashMap<>();

    /** roster (userId -> student) by room id */
    private final Map<String, JSONObject> rooms = new ConcurrentHashMap<>();
    /** groups (groupId -> group) by room id: the small classes split a room into groups */
    private final Map<String, JSONObject> groups = new ConcurrentHashMap<>();
    /** what each room last reported of a user (/Im/login_room: "ain" entering, "aout" leaving): room id -> user id -> type */
    public final Map<String, Map<String, String>> presence = new ConcurrentHashMap<>();
    /** the school's support page for a room (set by a test's own call) */
    private final Map<String, String> supportUrls = new ConcurrentHashMap<>();
    /** the stars the teacher gave each student in a lesson: appointId + "/" + userId -> count */
    public final Map<String, Integer> stars = new ConcurrentHashMap<>();
    private Backend backend;

    public static synchronized ClassRoomApi of(Backend backend) {
        return AREAS.get(backend);
    }

    static void register(Backend b) {
        ClassRoomApi area = new ClassRoomApi();
        area.backend = b;
        synchronized (ClassRoomApi.class) {
            AREAS.put(b, area);
        }
        b.route("/classes/getEnterClassRoomInfo", area::enterRoomInfo);
        b.route("/Ur/getEnterClassRoomInfo", area::enterRoomInfo);
        b.route("/Im/login_room", area::loginRoom);
        b.route("/User/getAppointStar", area::appointStar);
    }

    public void addRoom(String roomId) {
        rooms.putIfAbsent(roomId, new JSONObject());
        groups.putIfAbsent(roomId, new JSONObject());
    }

    public void addGroup(String roomId, String groupId, String name) {
        JSONObject g = new JSONObject();
        g.put("groupId", groupId);
        g.put("groupName", name);
        g.put("star", 0);
        groups.get(roomId).put(groupId, g);
    }

    /** a student in one of the room's groups */
    public void addStudent(String roomId, String userId, String name, int star, String groupId) {
        addStudent(roomId, userId, name, star);
        JSONObject roster = rooms.get(roomId);
        synchronized (roster) {
            roster.getJSONObject(userId).put("groupId", groupId);
        }
    }

    public void addStudent(String roomId, String userId, String name, int star) {
        JSONObject roster = rooms.get(roomId);
        synchronized (roster) {
            roster.put(userId, student(userId, name, star));
        }
    }

    private static JSONObject student(String userId, String name, int star) {
        JSONObject s = new JSONObject();
        s.put("userId", userId);
        s.put("name", name);
        s.put("star", star);
        s.put("nameColor", "#333333");
        return s;
    }

    /**
     * The teacher gave the student a star in the lesson (the classroom reports it): num, when above the count kept, is
     * the lesson's new count; otherwise the star adds one, as the rooms count it.
     */
    public void giveStar(String appointId, String userId, Integer num) {
        stars.compute(appointId + "/" + userId, (k, kept) -> {
            int count = kept == null ? 0 : kept;
            return num != null && num > count ? num : count + 1;
        });
    }

    /**
     * A student's stars in a lesson: the count kept (starNum, currentNum) and the lesson's star total, "maxNum" as the
     * school set it on the lesson kept (0 when none).
     */
    private Object appointStar(Api.Request r) {
        String appointId = r.get("appointId");
        String userId = r.get("userId");
        int count = stars.getOrDefault(appointId + "/" + userId, 0);
        int total = 0;
        for (JSONObject lesson : CourseApi.of(backend).lessons.getOrDefault(userId, List.of())) {
            if (appointId.equals(lesson.getString("appointId"))) {
                total = lesson.getIntValue("maxNum");
            }
        }
        JSONObject data = new JSONObject();
        data.put("starNum", count);
        data.put("currentNum", count);
        data.put("maxNum", total);
        return Api.ok(data);
    }

    public void setSupportUrl(String roomId, String url) {
        supportUrls.put(roomId, url);
    }

    /** a room reports a user entering ("ain") or leaving ("aout"); the answer carries the room's support page */
    private Object loginRoom(Api.Request r) {
        String type = r.get("type");
        String roomId = r.get("room_id");
        if (!("ain".equals(type) || "aout".equals(type)) || roomId.isEmpty() || r.get("userId").isEmpty()) {
            return Api.fail(0, "参数错误");
        }
        presence.computeIfAbsent(roomId, k -> new ConcurrentHashMap<>()).put(r.get("userId"), type);
        JSONObject data = new JSONObject();
        data.put("code", type);
        data.put("supportUrl", supportUrls.get(roomId));
        return Api.ok(data);
    }

    private Object enterRoomInfo(Api.Request r) {
        JSONObject roster = rooms.get(r.get("roomId"));
        if (roster == null) {
            JSONObject o = Api.fail(0, "教室不存在");
            o.put("msg", "教室不存在");
            return o;
        }
        synchronized (roster) {
            String userId = r.get("userId");
            if (!userId.isEmpty() && !roster.containsKey(userId)) {
                Store.User user = backend.store.signedIn;
                String name = user != null && userId.equals(user.userId) ? user.nickName : userId;
                roster.put(userId, student(userId, name, 0));
            }
            JSONObject data = new JSONObject();
            data.put("students", roster.clone());
            data.put("groups", groups.get(r.get("roomId")));
            return Api.ok(data);
        }
    }
}

/*
 * Answers the attendance and growth-card endpoints from in-memory maps, with one AttendApi per
 * Backend that register creates and that both the routes and of() use. Lessons are looked up in
 * CourseApi's per-user lessons; check and confirm accept a check-in from the lesson's start until
 * OPEN_AFTER_END_MS after its end, and cards records it per user. Counts set through
 * setLessonStats feed the word and talk totals of check and the word total of growthCard, while
 * growthCard's minutes come from the finished lessons' own start and end times.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Attendance cards (上课打卡): a learner checks in for a booked lesson ({@link CourseApi#addLesson}) from its start
 * until {@link #OPEN_AFTER_END_MS} after its end, once. {@code check} gives the lesson's card (its words and talks,
 * set by {@link #setLessonStats}, and the learner's totals), {@code confirm} records the check-in, {@code myRecord}
 * lists a month's check-ins (the current month when none is named). {@code getShareCourseInfo} gives a lesson's growth
 * card (成长记录): the lessons finished so far, their words and minutes with the teacher.
 */
public final class AttendApi {
    /** check-in stays open one day after the lesson ends */
    static final long OPEN_AFTER_END_MS = 24L * 60 * 60 * 1000;

    private static final Map<Backend, AttendApi> APIS = new ConcurrentHashMap<>();

    /** check-ins by user id, oldest first: {appointId, courseName, day} */
    final Map<String, List<JSONObject>> cards = new ConcurrentHashMap<>();
    /** words learnt and talks made per lesson, by appoint id */
    final Map<String, int[]> stats = new ConcurrentHashMap<>();
    private Backend backend;

    static void register(Backend b) {
        AttendApi api = new AttendApi();
        api.backend = b;
        APIS.put(b, api);
        b.route("/Attend/check", api::check);
        b.route("/Attend/confirm", api::confirm);
        b.route("/Attend/myRecord", api::myRecord);
        b.route("/Experience/getShareCourseInfo", api::growthCard);
    }

    public static AttendApi of(Backend b) {
        return APIS.get(b);
    }

    public void setLessonStats(String appointId, int words, int talks) {
        stats.put(appointId, new int[]{words, talks});
    }

    /** The learner's check-ins, oldest first. */
    public List<JSONObject> cards(String userId) {
        return cards.getOrDefault(userId, new CopyOnWriteArrayList<>());
    }

    /** {"code":code,"res":res}; a refusal's res carries its remindMsg */
    private static JSONObject reply(int code, JSONObject res) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("res", res);
        return o;
    }

    private static JSONObject refuse(String remindMsg) {
        return reply(0, new JSONObject().fluentPut("remindMsg", remindMsg));
    }

    private JSONObject lesson(String userId, String appointId) {
        for (JSONObject l : CourseApi.of(backend).lessons.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
            if (l.getString("appointId").equals(appointId)) {
                return l;
            }
        }
        return null;
    }

    private boolean checkedIn(String userId, String appointId) {
        for (JSONObject c : cards(userId)) {
            if (c.getString("appointId").equals(appointId)) {
                return true;
            }
        }
        return false;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    private Object check(Api.Request r) {
        String userId = r.get("userId");
        JSONObject lesson = lesson(userId, r.get("appointId"));
        if (lesson == null) {
            return refuse("没有这节课");
        }
        long now = System.currentTimeMillis();
        long close = lesson.getLongValue("endTimestamp") + OPEN_AFTER_END_MS;
        boolean open = now >= lesson.getLongValue("startTimestamp") && now < close
                && !checkedIn(userId, r.get("appointId"));
        int words = 0;
        int talks = 0;
        for (JSONObject c : cards(userId)) {
            int[] s = stats.getOrDefault(c.getString("appointId"), new int[2]);
            words += s[0];
            talks += s[1];
        }
        int[] own = stats.getOrDefault(r.get("appointId"), new int[2]);
        JSONObject card = new JSONObject();
        card.put("status", open ? "1" : "0");
        card.put("courseName", lesson.getString("courseNameLesson"));
        card.put("totalCourse", String.valueOf(cards(userId).size()));
        card.put("totalWord", String.valueOf(words + own[0]));
        card.put("totalChat", String.valueOf(talks + own[1]));
        card.put("countDown", open ? (close - now) / 1000 : 0);
        card.put("month", format("yyyy-MM", lesson.getLongValue("startTimestamp")));
        return reply(1, card);
    }

    private Object confirm(Api.Request r) {
        String userId = r.get("userId");
        String appointId = r.get("appointId");
        JSONObject lesson = lesson(userId, appointId);
        if (lesson == null) {
            return refuse("没有这节课");
        }
        if (checkedIn(userId, appointId)) {
            return refuse("这节课已经打过卡了");
        }
        long now = System.currentTimeMillis();
        if (now < lesson.getLongValue("startTimestamp")
                || now >= lesson.getLongValue("endTimestamp") + OPEN_AFTER_END_MS) {
            return refuse("不在打卡时间内");
        }
        checkIn(userId, lesson);
        return reply(1, new JSONObject().fluentPut("remindMsg", ""));
    }

    /** Records the learner's check-in for a booked lesson (the lesson's day is the card's day). */
    public void checkIn(String userId, String appointId) {
        checkIn(userId, lesson(userId, appointId));
    }

    private void checkIn(String userId, JSONObject lesson) {
        JSONObject card = new JSONObject();
        card.put("appointId", lesson.getString("appointId"));
        card.put("courseName", lesson.getString("courseNameLesson"));
        card.put("day", format("yyyy-MM-dd", lesson.getLongValue("startTimestamp")));
        cards.computeIfAbsent(userId, u -> new CopyOnWriteArrayList<>()).add(card);
    }

    private Object myRecord(Api.Request r) {
        String month = r.get("month").isEmpty() ? format("yyyy-MM", System.currentTimeMillis()) : r.get("month");
        JSONArray list = new JSONArray();
        for (JSONObject c : cards(r.get("userId"))) {
            if (c.getString("day").startsWith(month + "-")) {
                list.add(c);
            }
        }
        JSONObject record = new JSONObject();
        record.put("month", month);
        record.put("list", list);
        return reply(1, record);
    }

    private Object growthCard(Api.Request r) {
        String userId = r.get("userId");
        JSONObject lesson = lesson(userId, r.get("appointId"));
        if (lesson == null) {
            return refuse("没有这节课");
        }
        long now = System.currentTimeMillis();
        int finished = 0;
        long minutes = 0;
        int words = 0;
        for (JSONObject l : CourseApi.of(backend).lessons.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
            if (l.getLongValue("endTimestamp") <= now) {
                finished++;
                minutes += (l.getLongValue("endTimestamp") - l.getLongValue("startTimestamp")) / 60000;
                words += stats.getOrDefault(l.getString("appointId"), new int[2])[0];
            }
        }
        JSONObject card = new JSONObject();
        card.put("courseName", lesson.getString("courseNameLesson"));
        card.put("title", new JSONArray().fluentAdd("宝贝完成了第").fluentAdd(String.valueOf(finished)).fluentAdd("节课"));
        card.put("wordTotal", String.valueOf(words));
        card.put("chatTotal", String.valueOf(minutes));
        card.put("shareUrl", backend.url() + "/share/growth?appointId=" + r.get("appointId"));
        return reply(1, card);
    }
}

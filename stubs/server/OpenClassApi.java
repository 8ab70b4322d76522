package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Open-class area: the school tab's open classes (by category, paged), the top navigation, and booking (follow,
 * unfollow, check), the booking page's days and times (OcSlot) and its success page, and the one-key booking page's
 * recommendations (the upcoming classes of the booked class's level the user has not booked) and its booking of several. The classes and the navigation are the school's schedule (here: added through
 * {@link #addClass} / {@link #addNavigation}); bookings are what the app sent, kept per class.
 */
public final class OpenClassApi {
    static final int PAGE_SIZE = 10;

    private static final Map<Backend, OpenClassApi> AREAS = new WeakHashMap<>();

    /** open classes in schedule order: the fields the app reads (id, title, time, end_time, c_cate_id1 ...) */
    private final List<JSONObject> classes = new CopyOnWriteArrayList<>();
    /** categories in the order first seen: value -> name */
    private final Map<String, String> categories = new java.util.LinkedHashMap<>();
    private final List<JSONObject> navigation = new CopyOnWriteArrayList<>();
    /** user ids that booked, by class id ("" when the request named no user) */
    private final Map<String, Set<String>> bookings = new ConcurrentHashMap<>();

    public static synchronized OpenClassApi of(Backend backend) {
        return AREAS.get(backend);
    }

    static void register(Backend b) {
        OpenClassApi area = new OpenClassApi();
        synchronized (OpenClassApi.class) {
            AREAS.put(b, area);
        }
        b.route("/Bbs/schoolIndex", area::schoolIndex);
        b.route("/OpenClass/TopNavigation", r -> {
            JSONObject data = new JSONObject();
            data.put("navigationList", new JSONArray(new java.util.ArrayList<>(area.navigation)));
            return Api.ok(data);
        });
        b.route("/OpenClass/getSearchOptions", area::searchOptions);
        b.route("/OpenClass/follow", area::follow);
        b.route("/OpenClass/unfollow", area::unfollow);
        b.route("/OpenClass/classDetail", area::classDetail);
        b.route("/OcSlot/lists", area::slots);
        b.route("/EntranceStrategy/success", area::appointSuccess);
        b.route("/OpenClass/recommendCourseList", area::recommendCourses);
        b.route("/OpenClass/courseAppointment", area::appointCourses);
        b.route("/OpenClass/checkAppoint", r -> {
            JSONObject item = area.find(r.get("classId"));
            if (item == null) {
                return Api.fail(0, "课程不存在");
            }
            JSONObject data = new JSONObject();
            data.put("appointFlag", area.booked(r.get("classId"), r.get("userId")) ? 1 : 0);
            return Api.ok(data);
        });
    }

    /** Adds an open class in category cateValue (named cateName); startSec/endSec in seconds. */
    public synchronized JSONObject addClass(String id, String title, String cateValue, String cateName,
                                            long startSec, long endSec) {
        JSONObject item = new JSONObject();
        item.put("id", id);
        item.put("title", title);
        item.put("time", String.valueOf(startSec));
        item.put("end_time", String.valueOf(endSec));
        item.put("c_cate_id1", cateValue);
        item.put("appointNum", "0");
        item.put("is_charge", 1);
        classes.add(item);
        categories.putIfAbsent(cateValue, cateName);
        return item;
    }

    public void addNavigation(String id, String title, String url) {
        JSONObject item = new JSONObject();
        item.put("id", id);
        item.put("title", title);
        item.put("url", url);
        navigation.add(item);
    }

    public boolean booked(String classId, String userId) {
        Set<String> users = bookings.get(classId);
        return users != null && users.contains(userId);
    }

    /** Books the class for the user (as the app's follow does); false when already booked. */
    public boolean book(String classId, String userId) {
        return bookings.computeIfAbsent(classId, k -> ConcurrentHashMap.newKeySet()).add(userId);
    }

    /** Takes back the user's booking of the class. */
    public void cancel(String classId, String userId) {
        Set<String> users = bookings.get(classId);
        if (users != null) {
            users.remove(userId);
        }
    }

    /**
     * The open classes the user booked, as lessons of the schedule (lessonType 6, times in ms): the class's own
     * fields (id, title, time, teaName ...) with the schedule's names for its name and times.
     */
    List<JSONObject> bookedLessons(String userId) {
        List<JSONObject> list = new java.util.ArrayList<>();
        for (JSONObject item : classes) {
            if (booked(item.getString("id"), userId)) {
                JSONObject lesson = new JSONObject(new java.util.LinkedHashMap<>(item));
                lesson.put("lessonType", 6);
                lesson.put("lessonTypeText", "公开课");
                lesson.put("appointFlag", 1);
                lesson.put("courseNameLesson", item.getString("title"));
                lesson.put("startTimestamp", item.getLongValue("time") * 1000);
                lesson.put("endTimestamp", item.getLongValue("end_time") * 1000);
                list.add(lesson);
            }
        }
        return list;
    }

    private JSONObject find(String classId) {
        for (JSONObject item : classes) {
            if (item.getString("id").equals(classId)) {
                return item;
            }
        }
        return null;
    }

    private Object schoolIndex(Api.Request r) {
        String cate = r.get("c_cate_id1");
        List<String> dates = r.get("date").isEmpty() ? null : java.util.Arrays.asList(r.get("date").split(","));
        List<JSONObject> shown = new java.util.ArrayList<>();
        for (JSONObject item : classes) {
            if ((cate.isEmpty() || java.util.Arrays.asList(cate.split(",")).contains(item.getString("c_cate_id1")))
                    && (dates == null || dates.contains(day(item)))) {
                shown.add(item);
            }
        }
        int page = Math.max(1, parseInt(r.get("page"), 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(shown.size(), page * PAGE_SIZE); i++) {
            JSONObject item = (JSONObject) shown.get(i).clone();
            item.put("appointFlag", booked(item.getString("id"), r.get("userId")) ? 1 : 0);
            list.add(item);
        }
        JSONObject openClass = new JSONObject();
        openClass.put("totalPage", (shown.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        openClass.put("list", list);
        JSONArray cateList = new JSONArray();
        synchronized (this) {
            for (Map.Entry<String, String> e : categories.entrySet()) {
                JSONObject c = new JSONObject();
                c.put("value", e.getKey());
                c.put("showName", e.getValue());
                cateList.add(c);
            }
        }
        JSONObject data = new JSONObject();
        data.put("lastTime", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("cateList", cateList);
        data.put("openClass", openClass);
        return Api.ok(data);
    }

    /** The filter panel's options: the days that have classes, and the categories. */
    private Object searchOptions(Api.Request r) {
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        for (JSONObject item : classes) {
            days.add(day(item));
        }
        JSONArray items = new JSONArray();
        synchronized (this) {
            for (Map.Entry<String, String> e : categories.entrySet()) {
                JSONObject c = new JSONObject();
                c.put("value", e.getKey());
                c.put("show_name", e.getValue());
                items.add(c);
            }
        }
        JSONObject param = new JSONObject();
        param.put("param", "c_cate_id1");
        param.put("title", "类别");
        param.put("list", items);
        JSONArray params = new JSONArray();
        params.add(param);
        JSONObject data = new JSONObject();
        data.put("dates", new JSONArray(new java.util.ArrayList<>(days)));
        data.put("params", params);
        return Api.ok(data);
    }

    /** The start day of a class, yyyy-MM-dd (China time). */
    private static String day(JSONObject item) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        return f.format(new java.util.Date(item.getLongValue("time") * 1000));
    }

    private Object follow(Api.Request r) {
        JSONObject item = find(r.get("classId"));
        if (item == null) {
            return Api.fail(0, "课程不存在");
        }
        if (System.currentTimeMillis() / 1000 > item.getLongValue("end_time")) {
            return Api.fail(0, "课程已结束");
        }
        if (!bookings.computeIfAbsent(r.get("classId"), k -> ConcurrentHashMap.newKeySet()).add(r.get("userId"))) {
            return Api.fail(0, "您已预约该课程");
        }
        synchronized (this) {
            item.put("appointNum", String.valueOf(parseInt(item.getString("appointNum"), 0) + 1));
        }
        JSONObject data = new JSONObject();
        data.put("remindMsg", "预约成功");
        return Api.ok(data);
    }

    /** One class's detail: what is stored for it, its times under the detail's names and the caller's booking. */
    private Object classDetail(Api.Request r) {
        JSONObject item = find(r.get("classId"));
        if (item == null) {
            return Api.fail(0, "课程不存在");
        }
        JSONObject info = new JSONObject(new java.util.LinkedHashMap<>(item));
        info.put("startTime", item.getString("time"));
        info.put("endTime", item.getString("end_time"));
        info.put("isReserved", booked(r.get("classId"), r.get("userId")) ? "1" : "0");
        JSONObject data = new JSONObject();
        data.put("remindMsg", "");
        data.put("classInfo", info);
        return Api.ok(data);
    }

    /** The open class times of the next {@code days} days (from today, China time): one date cell and one column each. */
    private Object slots(Api.Request r) {
        int days = Math.max(1, parseInt(r.get("days"), 7));
        long now = System.currentTimeMillis() / 1000;
        java.text.SimpleDateFormat date = format("MM-dd");
        java.text.SimpleDateFormat week = format("EEE");
        java.text.SimpleDateFormat clock = format("HH:mm");
        List<JSONObject> sorted = new java.util.ArrayList<>(classes);
        sorted.sort(java.util.Comparator.comparingLong(o -> o.getLongValue("time")));
        JSONArray slotList = new JSONArray();
        JSONArray timeList = new JSONArray();
        for (int d = 0; d < days; d++) {
            java.util.Date day = new java.util.Date((now + d * 86400L) * 1000);
            JSONArray column = new JSONArray();
            int open = 0;
            for (JSONObject item : sorted) {
                if (day(item).equals(format("yyyy-MM-dd").format(day))) {
                    JSONObject t = new JSONObject();
                    t.put("course_id", item.getString("id"));
                    t.put("time_str", clock.format(new java.util.Date(item.getLongValue("time") * 1000)));
                    t.put("is_disabled", item.getLongValue("time") <= now ? 1 : 0);
                    open += item.getLongValue("time") <= now ? 0 : 1;
                    column.add(t);
                }
            }
            JSONObject slot = new JSONObject();
            slot.put("date_str", date.format(day));
            slot.put("week_str", week.format(day));
            slot.put("status", open > 0 ? 1 : 0);
            slotList.add(slot);
            timeList.add(column);
        }
        JSONObject data = new JSONObject();
        data.put("slot_list", slotList);
        data.put("slot_time_list", timeList);
        return Api.ok(data);
    }

    /** What the booking success page shows for a class the user booked. */
    private Object appointSuccess(Api.Request r) {
        JSONObject item = find(r.get("classId"));
        if (item == null || !booked(r.get("classId"), r.get("userId"))) {
            return Api.fail(0, "您未预约该课程");
        }
        java.text.SimpleDateFormat clock = format("MM月dd日 HH:mm");
        JSONObject data = new JSONObject();
        data.put("teacher_avatar", item.getString("teaPic"));
        data.put("teacher_name", item.getString("teaName"));
        data.put("lesson_time", clock.format(new java.util.Date(item.getLongValue("time") * 1000)) + "-"
                + format("HH:mm").format(new java.util.Date(item.getLongValue("end_time") * 1000)));
        data.put("lesson_title", item.getString("title"));
        synchronized (this) {
            data.put("lesson_sub_title", categories.get(item.getString("c_cate_id1")));
        }
        data.put("lesson_notice", item.containsKey("lesson_notice") ? item.get("lesson_notice") : new JSONArray());
        return Api.ok(data);
    }

    private static java.text.SimpleDateFormat format(String pattern) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA);
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        return f;
    }

    private Object unfollow(Api.Request r) {
        JSONObject item = find(r.get("classId"));
        Set<String> users = bookings.get(r.get("classId"));
        if (item == null || users == null || !users.remove(r.get("userId"))) {
            return Api.fail(0, "您未预约该课程");
        }
        synchronized (this) {
            item.put("appointNum", String.valueOf(Math.max(0, parseInt(item.getString("appointNum"), 0) - 1)));
        }
        JSONObject data = new JSONObject();
        data.put("remindMsg", "已取消预约");
        return Api.ok(data);
    }

    /**
     * The one-key booking page's courses: upcoming classes other than the one just booked, of its level (c_cate_id2,
     * when it names one), that the user has not booked; each chosen (isSelected) with its start in seconds and its
     * times as dates (China time).
     */
    private Object recommendCourses(Api.Request r) {
        long now = System.currentTimeMillis() / 1000;
        List<JSONObject> shown = new java.util.ArrayList<>();
        for (JSONObject item : classes) {
            if (!item.getString("id").equals(r.get("classId")) && item.getLongValue("time") > now
                    && !booked(item.getString("id"), r.get("userId"))
                    && (r.get("c_cate_id2").isEmpty() || r.get("c_cate_id2").equals(item.getString("c_cate_id2")))) {
                shown.add(item);
            }
        }
        int page = Math.max(1, parseInt(r.get("page"), 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(shown.size(), page * PAGE_SIZE); i++) {
            JSONObject item = (JSONObject) shown.get(i).clone();
            item.put("startTime", shown.get(i).getLongValue("time"));
            item.put("courseTimeStart", format("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(item.getLongValue("time") * 1000)));
            item.put("courseTimeEnd", format("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(item.getLongValue("end_time") * 1000)));
            item.put("isSelected", true);
            list.add(item);
        }
        JSONObject data = new JSONObject();
        data.put("totalPage", (shown.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.put("courseList", list);
        return Api.ok(data);
    }

    /** Books each class of the comma-separated classId as follow does (skipping ended or already booked ones). */
    private Object appointCourses(Api.Request r) {
        int booked = 0;
        for (String id : r.get("classId").split(",")) {
            JSONObject item = find(id.trim());
            if (item == null || System.currentTimeMillis() / 1000 > item.getLongValue("end_time")
                    || !book(id.trim(), r.get("userId"))) {
                continue;
            }
            synchronized (this) {
                item.put("appointNum", String.valueOf(parseInt(item.getString("appointNum"), 0) + 1));
            }
            booked++;
        }
        JSONObject data = new JSONObject();
        data.put("appointNum", String.valueOf(booked));
        data.put("remindMsg", booked > 0 ? "预约成功" : "预约失败");
        return Api.ok(data);
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}

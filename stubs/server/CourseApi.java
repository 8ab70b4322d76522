package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Courses area: the learner's credit (学豆) records and achievements, and the lessons booked (the pay home's
 * schedule). Records are kept per user, newest first; whatever adds them (a finished lesson, a task reward) goes
 * through {@link #addCredit}; booked lessons through {@link #addLesson}.
 */
public final class CourseApi {
    static final int PAGE_SIZE = 10;

    private static final Map<Backend, CourseApi> APIS = new ConcurrentHashMap<>();

    /** credit records by user id, newest first: {name, credit, date} */
    final Map<String, List<JSONObject>> credits = new ConcurrentHashMap<>();
    /** how often each achievement (type 1..6) was earned, by user id */
    final Map<String, int[]> achievements = new ConcurrentHashMap<>();
    /** the names of the achievements (type 1..6) the school gives */
    final String[] achievementNames = {"开口说英语", "学习达人", "英语学霸", "口语之王", "一天三节课", "评价达人"};
    /** the achievement type (1..6) each user earned last */
    final Map<String, Integer> latestAchievement = new ConcurrentHashMap<>();
    /**
     * booked lessons by user id, in the schedule bean's fields (ScheduleCourBean): {appointId, courseNameLesson, teaName,
     * startTimestamp, endTimestamp} (ms)
     */
    final Map<String, List<JSONObject>> lessons = new ConcurrentHashMap<>();
    /** the lessons a month each student's package asks to be taken at least (最低课耗), by user id */
    final Map<String, Double> monthlyMinimums = new ConcurrentHashMap<>();
    private Backend backend;
    /** the rules shown on the credit explanation page: {name, credit} */
    final JSONArray creditRules = new JSONArray();

    static void register(Backend b) {
        CourseApi api = new CourseApi();
        APIS.put(b, api);
        api.backend = b;
        api.creditRules.add(rule("完成一节课", "+10"));
        api.creditRules.add(rule("课后评价老师", "+2"));
        b.route("/Credit/getCreditDetail", api::creditDetail);
        b.route("/Achieve/userAchieve", api::userAchieve);
        // the home's latest achievement: the one earned last, or none
        b.route("/Achieve/showAchieve", r -> api.userAchieve(r, true));
        b.route("/PayHomepage/schedule", api::paySchedule);
        b.route("/Index/lessonList", r -> api.lessonPage(r, false, "page_no"));
        b.route("/Schedule/getMyLessons", r -> api.lessonPage(r, true, "page"));
        // the lessons still to come, all of them page by page (the schedule's "more lessons")
        b.route("/Schedule/getMoreMyLessons", r -> api.lessonPage(r, false, "page"));
        // the lessons taken, which feedback about a lesson chooses from
        b.route("/FeedBack/getClassHistoryList", r -> api.lessonPage(r, true, "page"));
        b.route("/Teacher/getRecommendTeacher", api::recommendTeachers);
    }

    public static CourseApi of(Backend b) {
        return APIS.get(b);
    }

    /** Adds a record for the user (newest first). */
    public void addCredit(String userId, String name, int credit, String date) {
        JSONObject record = new JSONObject();
        record.put("name", name);
        record.put("credit", (credit > 0 ? "+" : "") + credit);
        record.put("date", date);
        credits.computeIfAbsent(userId, u -> new CopyOnWriteArrayList<>()).add(0, record);
    }

    /**
     * Books a 1v1 lesson (lessonType 1, as the course detail gives it) for the user (kept in start time order). The
     * lesson kept is returned: the school may give it another kind ({@link #ROOM_FIELDS}).
     */
    public JSONObject addLesson(String userId, String appointId, String courseName, String teaName, long startMillis,
            long endMillis) {
        JSONObject lesson = new JSONObject();
        lesson.put("appointId", appointId);
        lesson.put("lessonType", 1);
        lesson.put("courseNameLesson", courseName);
        lesson.put("teaName", teaName);
        lesson.put("startTimestamp", startMillis);
        lesson.put("endTimestamp", endMillis);
        List<JSONObject> list = lessons.computeIfAbsent(userId, u -> new CopyOnWriteArrayList<>());
        list.add(lesson);
        list.sort((x, y) -> Long.compare(x.getLongValue("startTimestamp"), y.getLongValue("startTimestamp")));
        return lesson;
    }

    /**
     * What the school says of a lesson's kind and room, under the course detail's names: the lesson type, the
     * teacher and course, the room (roomId; lessonId for a preview class), the classroom (newClassRoom: the new
     * classroom; isNewClassRoom with material 1: its H5 version), a class's type (classType, courseType,
     * courseStyle), whether it is a video class, and a big class lesson's class (1VMLC: its sub-classroom subClassId
     * and its size classNum), whether its courseware is H5 (is_h5).
     */
    static final String[] ROOM_FIELDS = {"lessonType", "teaId", "courseId", "newClassRoom", "isNewClassRoom",
            "material", "isVideoClass", "classType", "courseType", "courseStyle", "roomId", "lessonId", "1VMLC",
            "is_h5"};

    /** A lesson may be entered ("1") from an hour before it starts until it ends. */
    static String canEnter(JSONObject lesson, long now) {
        return now >= lesson.getLongValue("startTimestamp") - 3_600_000L
                && now < lesson.getLongValue("endTimestamp") ? "1" : "0";
    }

    /** Counts one more of achievement type 1..6 for the user. */
    public void earnAchievement(String userId, int type) {
        achievements.computeIfAbsent(userId, u -> new int[6])[type - 1]++;
        latestAchievement.put(userId, type);
    }

    private Object creditDetail(Api.Request r) {
        String userId = r.get("userId");
        if (userId.isEmpty()) {
            return Api.fail(0, "userId is required");
        }
        int page = Math.max(1, parseInt(r.get("page"), 1));
        List<JSONObject> all = credits.getOrDefault(userId, new CopyOnWriteArrayList<>());
        int total = 0;
        for (JSONObject record : all) {
            total += parseInt(record.getString("credit").replace("+", ""), 0);
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("totalCredit", total);
        data.put("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.put("desc", creditRules);
        data.put("list", list);
        return Api.ok(data);
    }

    /** {"code":1,"res":{"userAchieve":[{"type":1..6,"name","num":n}]}} */
    private Object userAchieve(Api.Request r) {
        return userAchieve(r, false);
    }

    private Object userAchieve(Api.Request r, boolean latestOnly) {
        String userId = r.get("userId");
        if (userId.isEmpty()) {
            JSONObject o = Api.fail(0, "userId is required");
            o.put("res", o.get("data"));
            return o;
        }
        int[] counts = achievements.getOrDefault(userId, new int[6]);
        JSONArray list = new JSONArray();
        Integer latest = latestAchievement.get(userId);
        for (int i = 0; i < counts.length; i++) {
            if (latestOnly && (latest == null || latest != i + 1)) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("type", i + 1);
            item.put("name", achievementNames[i]);
            item.put("num", counts[i]);
            list.add(item);
        }
        JSONObject res = new JSONObject();
        res.put("userAchieve", list);
        JSONObject o = new JSONObject();
        o.put("code", 1);
        o.put("res", res);
        return o;
    }

    /**
     * The pay home's lesson modules ({"code":1,"res":{"modules":[...]}}): type 2 the lessons still to come, type 3
     * the lessons taken, for the user the request names or else the student signed in on the device.
     */
    private Object paySchedule(Api.Request r) {
        String userId = r.get("userId");
        if (userId.isEmpty() && backend.store.signedIn != null) {
            userId = backend.store.signedIn.userId;
        }
        if (userId.isEmpty()) {
            return Api.fail(0, "not signed in");
        }
        long now = System.currentTimeMillis();
        JSONArray coming = new JSONArray();
        JSONArray taken = new JSONArray();
        // the open classes the student booked are lessons of the schedule too
        List<JSONObject> all = new java.util.ArrayList<>(lessons.getOrDefault(userId, new CopyOnWriteArrayList<>()));
        all.addAll(OpenClassApi.of(backend).bookedLessons(userId));
        all.sort((x, y) -> Long.compare(x.getLongValue("startTimestamp"), y.getLongValue("startTimestamp")));
        for (JSONObject lesson : all) {
            JSONObject item = new JSONObject();
            item.put("courseName", lesson.getString("courseNameLesson"));
            JSONObject card = (JSONObject) lesson.clone();
            card.put("serviceTime", now);
            card.put("isEnd", lesson.getLongValue("endTimestamp") > now ? 0 : 1);
            card.put("canUserAppInClass", canEnter(lesson, now));
            card.put("courseDateTime", Api.chinaTime("MM-dd HH:mm").format(new java.util.Date(lesson.getLongValue("startTimestamp"))));
            // the level and unit of the textbook the lesson takes, and the lesson chosen for it since (as its detail)
            JSONObject textbook = TextbookApi.of(backend).lessonTextbook(String.valueOf(lesson.getString("appointId")),
                    String.valueOf(lesson.getString("courseId")));
            card.put("courseNameTop", textbook.getString("courseNameTop"));
            card.put("courseNameUnit", textbook.getString("courseNameUnit"));
            card.put("courseNameLesson", textbook.getOrDefault("courseName", lesson.getString("courseNameLesson")));
            item.put("scheduleCourBean", card);
            if (lesson.getLongValue("endTimestamp") > now) {
                item.put("scheduleType", 1);
                coming.add(item);
            } else {
                // 5: the lesson's after-class review card (课后复习 pages its review cards)
                item.put("scheduleType", 5);
                taken.add(0, item);
            }
        }
        JSONArray modules = new JSONArray();
        modules.add(module(2, "我的课表", coming));
        if (!taken.isEmpty()) {
            modules.add(module(3, "课后复习", taken));
        }
        JSONObject award = StudiousAwardApi.of(backend).homeModule(userId, now);
        if (award != null) {
            modules.add(award);
        }
        if (monthlyMinimums.containsKey(userId)) {
            modules.add(minimumCharge(userId, now));
        }
        JSONObject res = new JSONObject();
        res.put("modules", modules);
        JSONObject o = new JSONObject();
        o.put("code", 1);
        o.put("message", "ok");
        o.put("res", res);
        return o;
    }

    /**
     * One page of the user's lessons ({totalPage, list}): those still to come in start order (我的课表), or with
     * {@code taken} those already over, newest first (上课记录). The user is the one the request names (userId or
     * token), else the student signed in on the device.
     */
    private Object lessonPage(Api.Request r, boolean taken, String pageParam) {
        Store.User user = backend.store.userOf(r);
        String userId = user != null ? user.userId : r.get("userId");
        if (userId.isEmpty() && backend.store.signedIn != null) {
            userId = backend.store.signedIn.userId;
        }
        if (userId.isEmpty()) {
            return Api.fail(0, "not signed in");
        }
        long now = System.currentTimeMillis();
        // the school's times are China time, as the app shows them
        java.text.SimpleDateFormat minute = new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.CHINA);
        minute.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        List<JSONObject> picked = new java.util.ArrayList<>();
        for (JSONObject lesson : lessons.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
            boolean over = lesson.getLongValue("endTimestamp") <= now;
            if (over == taken) {
                JSONObject item = (JSONObject) lesson.clone();
                item.put("courseName", lesson.getString("courseNameLesson"));
                item.put("isEnd", over ? 1 : 0);
                item.put("courseDateTime", minute.format(new java.util.Date(lesson.getLongValue("startTimestamp"))));
                picked.add(taken ? 0 : picked.size(), item);
            }
        }
        int page = Math.max(1, parseInt(r.get(pageParam), 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(picked.size(), page * PAGE_SIZE); i++) {
            list.add(picked.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("totalPage", (picked.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.put("list", list);
        return Api.ok(data);
    }

    /**
     * Teachers recommended to the student: the school's teachers (BespokeApi), best rated first, each with how many
     * students collected them and whether this one did (TeacherApi).
     */
    private Object recommendTeachers(Api.Request r) {
        TeacherApi teacherApi = TeacherApi.of(backend);
        List<BespokeApi.Teacher> teachers = new java.util.ArrayList<>(BespokeApi.of(backend).teachers.values());
        teachers.sort((x, y) -> Double.compare(parseStar(y.star), parseStar(x.star)));
        JSONArray list = new JSONArray();
        for (BespokeApi.Teacher t : teachers) {
            int collectors = 0;
            for (java.util.Set<String> ids : teacherApi.collected.values()) {
                collectors += ids.contains(t.teaId) ? 1 : 0;
            }
            JSONObject item = new JSONObject();
            item.put("teaId", t.teaId);
            item.put("teaName", t.realName);
            item.put("nikeName", t.realName);
            item.put("teacherType", t.type);
            item.put("star", t.star);
            item.put("isShowStar", 1);
            item.put("collectNum", String.valueOf(collectors));
            item.put("isCollected", teacherApi.collected.getOrDefault(r.get("userId"), java.util.Set.of()).contains(t.teaId) ? 1 : 0);
            item.put("recommendDesc", t.realName + " " + t.star + "星，" + collectors + "位同学收藏");
            list.add(item);
        }
        JSONObject data = new JSONObject();
        data.put("teachers", list);
        data.put("isShowTip", 0);
        return Api.ok(data);
    }

    private static double parseStar(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The school asks the student to take at least this many lessons a month. */
    public void setMonthlyMinimum(String userId, double lessonsPerMonth) {
        monthlyMinimums.put(userId, lessonsPerMonth);
    }

    /**
     * The pay home's lesson use card (module type 13): the lessons taken this month (China time) against the month's
     * minimum, and whether the student asked for leave within the month.
     */
    private JSONObject minimumCharge(String userId, long now) {
        java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.CHINA);
        month.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        String thisMonth = month.format(new java.util.Date(now));
        int taken = 0;
        for (JSONObject lesson : lessons.getOrDefault(userId, List.of())) {
            long end = lesson.getLongValue("endTimestamp");
            if (end <= now && thisMonth.equals(month.format(new java.util.Date(end)))) {
                taken++;
            }
        }
        JSONObject charge = new JSONObject();
        charge.put("consumeCost", taken);
        charge.put("minimumConsumption", monthlyMinimums.get(userId));
        charge.put("leave", AccountApi.of(backend).leftIn(userId, thisMonth));
        JSONObject o = new JSONObject();
        o.put("type", 13);
        o.put("scheduleName", "课耗进度");
        o.put("minimumList", new JSONArray().fluentAdd(charge));
        return o;
    }

    private static JSONObject module(int type, String name, JSONArray list) {
        JSONObject o = new JSONObject();
        o.put("type", type);
        o.put("scheduleName", name);
        o.put("scheduleNum", list.size());
        o.put("scheduleList", list);
        return o;
    }

    private static JSONObject rule(String name, String credit) {
        JSONObject o = new JSONObject();
        o.put("name", name);
        o.put("credit", credit);
        return o;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}

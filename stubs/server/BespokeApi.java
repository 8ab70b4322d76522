package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Booking area (约课 tab): a student's study plan (学习规划). A plan is set up for a student by the school (a test's
 * own call: {@link #startPlan}); its weeks are filled from the lessons the student booked (CourseApi keeps them):
 * a booked lesson counts for its week, lessons still missing to the week's goal show as waiting (待约). The tips the
 * student confirmed and the awards received are kept. The teachers the school has (a test's own call: {@link #addTeacher})
 * with the times they open; the booking tab lists, by type (ph, ea, na), each teacher free at the time asked for
 * (or at their first free time), a time being free until a lesson is booked with that teacher then. Booking: the
 * confirm screen asks which of the times picked can still be booked ({@code confirmReserveBatch}); booking them
 * ({@code doReserve}, {@code doReserveBatch}) keeps each lesson with the student's lessons (CourseApi).
 */
public final class BespokeApi {
    private static final String PLAN = "/platform_gateway/userprofile/v1/student/learning_plan";
    private static final long WEEK = 7L * 24 * 3600 * 1000;
    private static final Map<Backend, BespokeApi> APIS = new ConcurrentHashMap<>();

    static final class Plan {
        long startMillis;
        int periodWeeks;
        int weekGoals;
        final Set<String> tipsSeen = ConcurrentHashMap.newKeySet();
        final Set<String> awardsReceived = ConcurrentHashMap.newKeySet();
    }

    static final class Teacher {
        String teaId;
        String realName;
        String type;
        String star;
        /** the school the teacher finished and the diploma's picture; the TESOL tag and certificate's picture (null: none) */
        String school;
        String diplomaUrl;
        String tesolTag;
        String tesolUrl;
        /**
         * what the booking tab's row shows (describeTeacher): photo, teaching years, labels, an activity's short name
         * (null: none), recommended, teaches in the AC room (as the teacher's page takes it when unsaid)
         */
        String pic = "";
        String teaAge = "";
        final List<String> labels = new java.util.concurrent.CopyOnWriteArrayList<>();
        String activity;
        boolean recommended;
        boolean ac = true;
        /** open times, yyyy-MM-dd HH:mm, in order */
        final List<String> times = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    /** teachers by id, in the order added */
    final Map<String, Teacher> teachers = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** study plans by user id */
    final Map<String, Plan> plans = new ConcurrentHashMap<>();
    /** the pages' configuration (router/config) by id */
    public final Map<String, JSONObject> pageConfigs = new ConcurrentHashMap<>();
    private Backend backend;

    static void register(Backend b) {
        BespokeApi api = new BespokeApi();
        api.backend = b;
        APIS.put(b, api);
        JSONObject notice = new JSONObject();
        notice.put("title", "使用须知");
        notice.put("content", "每周按规划上课，完成本周目标可领取奖励。");
        notice.put("buttonText", "我知道了");
        api.pageConfigs.put("340027524035641344", notice);
        b.route(PLAN + "/query_schedule", api::querySchedule);
        b.route(PLAN + "/receive_award", api::receiveAward);
        b.route(PLAN + "/update_week_tips_status", api::updateTips);
        b.route("/platform_gateway/pagerouter/v1/router/config", api::pageConfig);
        b.route("/BeiMeiTeacher/showTeacherListByStuType", api::tabs);
        b.route("/Teacher/searchTeacher", api::searchTeacher);
        b.route("/Search/getTimeList", api::timeList);
        b.route("/Reserve/confirmReserveBatch", api::confirmReserve);
        b.route("/Reserve/doReserve", api::doReserve);
        b.route("/Reserve/doReserveBatch", api::doReserveBatch);
        b.route(PLAN + "/stop_plan", api::stopPlan);
    }

    public static BespokeApi of(Backend b) {
        return APIS.get(b);
    }

    /** Adds a teacher of the given type (ph, ea, na) who opens the given times (yyyy-MM-dd HH:mm). */
    public void addTeacher(String teaId, String realName, String type, String star, String... times) {
        Teacher teacher = new Teacher();
        teacher.teaId = teaId;
        teacher.realName = realName;
        teacher.type = type;
        teacher.star = star;
        teacher.times.addAll(java.util.Arrays.asList(times));
        java.util.Collections.sort(teacher.times);
        teachers.put(teaId, teacher);
    }

    /** What the booking tab's row shows of a teacher: photo, teaching years, AC room or not, recommended, an activity (null: none), labels. */
    public void describeTeacher(String teaId, String pic, String teaAge, boolean ac, boolean recommended, String activity,
                                String... labels) {
        Teacher t = teachers.get(teaId);
        t.pic = pic;
        t.teaAge = teaAge;
        t.ac = ac;
        t.recommended = recommended;
        t.activity = activity;
        t.labels.addAll(java.util.Arrays.asList(labels));
    }

    /** The booking tab's pages: one for each type of teacher the school has. */
    private Object tabs(Api.Request r) {
        if (r.get("userId").isEmpty()) {
            return Api.fail(0, "userId is required");
        }
        JSONArray tabList = new JSONArray();
        String[][] kinds = {{"1", "ph", "优选外教"}, {"2", "ea", "欧美外教"}, {"4", "na", "北美外教"}};
        for (String[] kind : kinds) {
            boolean has = false;
            synchronized (teachers) {
                for (Teacher t : teachers.values()) {
                    has |= kind[1].equals(t.type);
                }
            }
            if (has) {
                tabList.add(new JSONObject().fluentPut("id", Integer.parseInt(kind[0])).fluentPut("title", kind[2])
                        .fluentPut("hint", ""));
            }
        }
        return Api.gateway(new JSONObject().fluentPut("tabList", tabList)).fluentPut("code", 1);
    }

    /** A page (10) of the teachers of a type free at the time asked for (date + time), or at their first free time. */
    private Object searchTeacher(Api.Request r) {
        if (r.get("userId").isEmpty()) {
            return Api.fail(0, "userId is required");
        }
        String wanted = r.get("date").isEmpty() ? "" : (r.get("date") + " " + r.get("time")).trim();
        String now = Api.chinaTime("yyyy-MM-dd HH:mm").format(new Date());
        Set<String> collected = TeacherApi.of(backend).collected.getOrDefault(r.get("userId"), Set.of());
        JSONArray all = new JSONArray();
        synchronized (teachers) {
            for (Teacher t : teachers.values()) {
                if (!t.type.equals(r.get("type").isEmpty() ? "ph" : r.get("type"))) {
                    continue;
                }
                for (String time : t.times) {
                    if (time.compareTo(now) <= 0 || booked(t, time) || (!wanted.isEmpty() && !time.startsWith(wanted))) {
                        continue;
                    }
                    JSONArray labels = new JSONArray();
                    for (String label : t.labels) {
                        labels.add(new JSONObject().fluentPut("label", label).fluentPut("name", label).fluentPut("isLight", "true"));
                    }
                    JSONArray activity = new JSONArray();
                    if (t.activity != null) {
                        activity.add(new JSONObject().fluentPut("activityShortName", t.activity).fluentPut("activityName", t.activity));
                    }
                    all.add(new JSONObject().fluentPut("teaId", t.teaId).fluentPut("realName", t.realName)
                            .fluentPut("type", t.type).fluentPut("star", t.star).fluentPut("appointTime", time)
                            .fluentPut("pic", t.pic).fluentPut("teaAge", t.teaAge).fluentPut("isAc", t.ac ? "1" : "0")
                            .fluentPut("isRecommended", t.recommended).fluentPut("labels", labels).fluentPut("activity", activity)
                            .fluentPut("isCollected", collected.contains(t.teaId) ? "1" : "0"));
                    break;
                }
            }
        }
        int page = Math.max(1, parseInt(r.get("page")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            list.add(all.get(i));
        }
        JSONObject res = new JSONObject();
        res.put("totalPage", (all.size() + 9) / 10);
        res.put("dateTime", System.currentTimeMillis() / 1000);
        res.put("teacherList", list);
        res.put("emptyMsg", "这个时间没有可约的老师，换个时间试试");
        return Api.gateway(res).fluentPut("code", all.isEmpty() ? 203 : 1);
    }

    /**
     * The choose-time screen's times of a day (date yyyy-MM-dd): each time a teacher of the school opens that day, as its
     * half-hour slot (1 = 00:00 ... 48 = 23:30), bookable (status 1) while it is later than now and some teacher opening
     * it is still free then, else full (0). The school keeps no regular times for a student: no regular_slots.
     */
    private Object timeList(Api.Request r) {
        if (r.get("userId").isEmpty() || r.get("date").length() != 10) {
            return Api.fail(0, "date is required");
        }
        String now = Api.chinaTime("yyyy-MM-dd HH:mm").format(new Date());
        java.util.TreeMap<String, Boolean> times = new java.util.TreeMap<>();
        synchronized (teachers) {
            for (Teacher t : teachers.values()) {
                for (String at : t.times) {
                    if (at.startsWith(r.get("date") + " ")) {
                        boolean free = at.compareTo(now) > 0 && !booked(t, at);
                        times.merge(at.substring(11), free, Boolean::logicalOr);
                    }
                }
            }
        }
        JSONArray slots = new JSONArray();
        for (Map.Entry<String, Boolean> e : times.entrySet()) {
            int minutes = Integer.parseInt(e.getKey().substring(0, 2)) * 60 + Integer.parseInt(e.getKey().substring(3));
            slots.add(new JSONObject().fluentPut("slot", minutes / 30 + 1).fluentPut("time", e.getKey())
                    .fluentPut("status", e.getValue() ? 1 : 0));
        }
        return reply(1, new JSONObject().fluentPut("slots", slots).fluentPut("regular_slots", new JSONArray())
                .fluentPut("line_text", ""));
    }

    /** whether a lesson is booked with the teacher at the time */
    boolean booked(Teacher t, String time) {
        for (List<JSONObject> lessons : CourseApi.of(backend).lessons.values()) {
            for (JSONObject lesson : lessons) {
                if (t.realName.equals(lesson.getString("teaName"))
                        && time.equals(Api.chinaTime("yyyy-MM-dd HH:mm").format(new Date(lesson.getLongValue("startTimestamp"))))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Starts a plan of periodWeeks weeks with weekGoals lessons a week for the student, from this week's Monday. */
    public void startPlan(String userId, int periodWeeks, int weekGoals) {
        Calendar c = Calendar.getInstance(Api.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Plan plan = new Plan();
        plan.startMillis = c.getTimeInMillis();
        plan.periodWeeks = periodWeeks;
        plan.weekGoals = weekGoals;
        plans.put(userId, plan);
    }

    private Object querySchedule(Api.Request r) {
        Plan plan = plans.get(r.get("stu_id"));
        if (plan == null) {
            // a student without a plan: no weeks (the tab shows the booking pages)
            return Api.ok(new JSONObject().fluentPut("weeksCourseList", new JSONArray()));
        }
        long now = System.currentTimeMillis();
        int current = (int) ((now - plan.startMillis) / WEEK);
        List<JSONObject> lessons = CourseApi.of(backend).lessons.getOrDefault(r.get("stu_id"), List.of());
        JSONArray weeks = new JSONArray();
        int reachedWeeks = 0;
        int reachedLessons = 0;
        for (int w = 0; w < current + 4; w++) {
            long from = plan.startMillis + w * WEEK;
            JSONArray courses = new JSONArray();
            int done = 0;
            for (JSONObject lesson : lessons) {
                long start = lesson.getLongValue("startTimestamp");
                if (start < from || start >= from + WEEK) {
                    continue;
                }
                boolean finished = lesson.getLongValue("endTimestamp") < now;
                done += finished ? 1 : 0;
                JSONObject course = new JSONObject();
                course.put("itemType", finished ? 4 : 1);
                course.put("appointId", lesson.getLongValue("appointId"));
                course.put("title", lesson.getString("courseNameLesson"));
                course.put("timeString", time(start) + " " + lesson.getString("teaName"));
                course.put("appCourseType", 1);
                course.put("planType", 1);
                courses.add(course);
            }
            for (int i = courses.size(); i < plan.weekGoals; i++) {
                JSONObject waiting = new JSONObject();
                waiting.put("itemType", 2);
                waiting.put("planType", 1);
                waiting.put("text", "本周还可预约" + (plan.weekGoals - i) + "节规划课程");
                waiting.put("showAppointCourseCode", w >= current ? 1 : 0);
                courses.add(waiting);
            }
            if (w < current && done >= plan.weekGoals) {
                reachedWeeks++;
            }
            if (w == current) {
                reachedLessons = done;
            }
            if (w >= current) {
                JSONObject week = new JSONObject();
                week.put("weekNum", w + 1);
                week.put("startDate", Api.chinaTime("yyyy-MM-dd").format(new Date(from)));
                week.put("iconType", 0);
                week.put("currentCourses", courses);
                weeks.add(week);
            }
        }
        JSONObject data = new JSONObject();
        data.put("periodWeeks", plan.periodWeeks);
        data.put("reachedWeeks", reachedWeeks);
        data.put("reachedLessons", reachedLessons);
        data.put("weekGoals", plan.weekGoals);
        data.put("everRead", plan.tipsSeen.contains("read") ? 1 : 0);
        data.put("tipArray", new boolean[] {false, false, false});
        data.put("awardType", 0);
        data.put("weeksCourseList", weeks);
        plan.tipsSeen.add("read");
        return Api.ok(data);
    }

    private Object receiveAward(Api.Request r) {
        Plan plan = plans.get(r.get("stu_id"));
        if (plan == null || r.get("start_date").isEmpty()) {
            return Api.gateway(null).fluentPut("code", 0).fluentPut("message", "没有学习规划");
        }
        boolean had = !plan.awardsReceived.add(r.get("start_date"));
        return Api.gateway(new JSONObject()).fluentPut("code", had ? 10006 : 10000);
    }

    private Object updateTips(Api.Request r) {
        Plan plan = plans.get(r.get("stu_id"));
        if (plan == null) {
            return Api.fail(0, "没有学习规划");
        }
        plan.tipsSeen.add(r.get("start_date") + "/" + r.get("tips_type"));
        return Api.ok(null);
    }

    private Object pageConfig(Api.Request r) {
        JSONObject config = pageConfigs.get(r.get("id"));
        return config == null ? Api.fail(0, "no such page") : Api.ok(config);
    }

    /** the next appointment id */
    private final java.util.concurrent.atomic.AtomicLong nextAppointId = new java.util.concurrent.atomic.AtomicLong(20001);

    private static String now() {
        return Api.chinaTime("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static JSONObject reply(int code, JSONObject res) {
        return new JSONObject().fluentPut("code", code).fluentPut("res", res);
    }

    /** A lesson (named after its textbook, if it is one) at date (yyyy-MM-dd) and time (HH:mm) with the teacher: bookable (state 1) while the teacher opens it, later than now and nobody booked it. */
    private JSONObject slot(Teacher t, String date, String time, String courseId) {
        String at = date + " " + time;
        boolean free = t.times.contains(at) && at.compareTo(now()) > 0 && !booked(t, at);
        JSONObject course = new JSONObject();
        course.put("state", free ? 1 : 0);
        course.put("failMsg", free ? "" : "老师这个时间不能约了");
        course.put("date", date);
        course.put("time", time);
        course.put("originDate", date);
        course.put("timeId", time.replace(":", ""));
        course.put("courseId", courseId);
        String textbook = TextbookApi.of(backend).name(courseId);
        course.put("lesson", textbook != null ? textbook : "Lesson " + courseId);
        course.put("lessonTypeText", "1对1");
        return course;
    }

    private JSONObject teacherRes(Teacher t, JSONArray courses) {
        boolean any = false;
        for (int i = 0; i < courses.size(); i++) {
            any |= courses.getJSONObject(i).getIntValue("state") == 1;
        }
        JSONObject res = new JSONObject();
        res.put("teacherId", t.teaId);
        res.put("teacherName", t.realName);
        res.put("teacherImg", "");
        res.put("courseList", courses);
        res.put("remindMsg", any ? "" : "所选时间都不能约了，换个时间试试");
        return res;
    }

    /** The booking screen: for each time asked (yyyy-MM-dd HH:mm or yyyy-MM-dd:slot, comma-separated) whether it can be booked, with the student's next lessons. */
    private Object confirmReserve(Api.Request r) {
        Teacher t = teachers.get(r.get("teacherId"));
        if (r.get("userId").isEmpty() || t == null || r.get("timeList").isEmpty()) {
            return reply(0, new JSONObject().fluentPut("remindMsg", "没有这位老师"));
        }
        int next = CourseApi.of(backend).lessons.getOrDefault(r.get("userId"), List.of()).size();
        JSONArray courses = new JSONArray();
        for (String at : r.get("timeList").split(",")) {
            at = at.trim();
            int slot = at.length() > 11 && at.charAt(10) == ':' ? parseInt(at.substring(11)) : 0;
            if (slot >= 1 && slot <= 48) {
                // the teacher detail's picks: date:half-hour slot (1 = 00:00 ... 48 = 23:30)
                at = at.substring(0, 10) + String.format(" %02d:%02d", (slot - 1) / 2, (slot - 1) % 2 * 30);
            }
            if (at.length() == 16) {
                courses.add(slot(t, at.substring(0, 10), at.substring(11), String.valueOf(++next)));
            }
        }
        JSONObject res = teacherRes(t, courses);
        if (TextbookApi.of(backend).offersChoice()) {
            // the school offers textbooks: the lessons wait for the learner's choice
            res.put("matchTextbookSwitch", "1");
            res.put("matchLayerText", "请先为课程选择教材");
            for (int i = 0; i < courses.size(); i++) {
                courses.getJSONObject(i).put("coursewareSelectedSuccessful", 0);
            }
        }
        return reply(1, res);
    }

    /** Books each slot (date, timeId HHmm, courseId) still free: the lesson is kept with the student's lessons. */
    private Object reserve(Api.Request r, List<String[]> slots) {
        Teacher t = teachers.get(r.get("teacherId"));
        if (r.get("userId").isEmpty() || t == null || slots.isEmpty()) {
            return reply(0, new JSONObject().fluentPut("remindMsg", "预约失败，请重试"));
        }
        JSONArray courses = new JSONArray();
        synchronized (this) {
            for (String[] s : slots) {
                String time = s[1].length() == 4 ? s[1].substring(0, 2) + ":" + s[1].substring(2) : s[1];
                JSONObject course = slot(t, s[0], time, s[2]);
                if (course.getIntValue("state") == 1) {
                    String appointId = String.valueOf(nextAppointId.getAndIncrement());
                    long start = parseMinute(s[0] + " " + time);
                    CourseApi.of(backend).addLesson(r.get("userId"), appointId, course.getString("lesson"), t.realName, start, start + 25 * 60_000L)
                            .fluentPut("teaId", t.teaId).fluentPut("courseId", s[2]).fluentPut("teachType", r.get("teachType"));
                    course.put("appointId", appointId);
                }
                courses.add(course);
            }
        }
        return reply(1, teacherRes(t, courses));
    }

    private Object doReserve(Api.Request r) {
        if (r.get("teacherId").isEmpty()) {
            // the test course is booked without a teacher
            return TestCourseApi.of(backend).reserve(r);
        }
        List<String[]> slots = new java.util.ArrayList<>();
        if (!r.get("date").isEmpty() && !r.get("time").isEmpty()) {
            slots.add(new String[] {r.get("date"), r.get("time"), r.get("courseId")});
        }
        return reserve(r, slots);
    }

    /** reserveList: date:timeId|courseId, comma-separated */
    private Object doReserveBatch(Api.Request r) {
        List<String[]> slots = new java.util.ArrayList<>();
        for (String item : r.get("reserveList").split(",")) {
            int colon = item.indexOf(':');
            int bar = item.indexOf('|');
            if (colon > 0 && bar > colon) {
                slots.add(new String[] {item.substring(0, colon), item.substring(colon + 1, bar), item.substring(bar + 1)});
            }
        }
        return reserve(r, slots);
    }

    private static long parseMinute(String time) {
        try {
            return Api.chinaTime("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time);
        }
    }

    /** Ends the student's study plan: the booking tab shows the teachers again. */
    private Object stopPlan(Api.Request r) {
        return plans.remove(r.get("stu_id")) == null ? Api.fail(0, "没有学习规划") : Api.ok(null);
    }

    private static String time(long millis) {
        return Api.chinaTime("MM-dd HH:mm").format(new Date(millis));
    }
}

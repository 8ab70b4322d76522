package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Regular (fixed) class times (固定上课, {@code /userprofile/v1/teacher_bind/front/...}): after a booking the success
 * page asks which of the times just booked ({@code included_time}: yyyyMMdd_timeId, the timeId the booking handed out,
 * HHmm) the student may fix with the teacher, weekly: each one the student has booked with that teacher
 * ({@link CourseApi}'s lessons) whose weekday and time nobody fixed with the teacher yet. Fixing one
 * ({@code add_bind}, uniq_ids) keeps the binding of student, teacher, weekday and time; it starts the week after the
 * student's latest lesson with the teacher at that time. A time someone already fixed is refused with code 50043.
 */
public final class TeacherBindApi {
    private static final String PATH = "/userprofile/v1/teacher_bind/front";
    /** the code of a time that can't be fixed any more (someone fixed it) */
    static final int TIME_TAKEN = 50043;
    private static final String[] WEEK = {"每周日", "每周一", "每周二", "每周三", "每周四", "每周五", "每周六"};
    private static final Map<Backend, TeacherBindApi> APIS = new ConcurrentHashMap<>();

    public static final class Binding {
        public final String stuId;
        public final String teacherId;
        /** Calendar.SUNDAY ... Calendar.SATURDAY */
        public final int dayOfWeek;
        /** HH:mm */
        public final String time;
        /** the first fixed lesson, yyyy-MM-dd HH:mm */
        public final String startTime;

        Binding(String stuId, String teacherId, int dayOfWeek, String time, String startTime) {
            this.stuId = stuId;
            this.teacherId = teacherId;
            this.dayOfWeek = dayOfWeek;
            this.time = time;
            this.startTime = startTime;
        }
    }

    /** the fixed times by uniq id (teacherId_dayOfWeek_HHmm) */
    public final Map<String, Binding> bindings = new ConcurrentHashMap<>();
    private Backend backend;

    static void register(Backend b) {
        TeacherBindApi api = new TeacherBindApi();
        api.backend = b;
        APIS.put(b, api);
        b.route(PATH + "/query_teacher_time", api::queryTeacherTime);
        b.route(PATH + "/add_bind", api::addBind);
    }

    public static TeacherBindApi of(Backend b) {
        return APIS.get(b);
    }

    private static String uniqId(String teacherId, int dayOfWeek, String hhmm) {
        return teacherId + "_" + dayOfWeek + "_" + hhmm;
    }

    /** The student's lessons with the teacher, as their start times (ms). */
    private List<Long> lessonsWith(String stuId, BespokeApi.Teacher t) {
        List<Long> starts = new java.util.ArrayList<>();
        for (JSONObject lesson : CourseApi.of(backend).lessons.getOrDefault(stuId, List.of())) {
            if (t.realName.equals(lesson.getString("teaName"))) {
                starts.add(lesson.getLongValue("startTimestamp"));
            }
        }
        return starts;
    }

    private Object queryTeacherTime(Api.Request r) {
        BespokeApi.Teacher t = BespokeApi.of(backend).teachers.get(r.get("teacher_id"));
        if (t == null || r.get("stu_id").isEmpty()) {
            return Api.fail(0, "没有这位老师");
        }
        List<Long> booked = lessonsWith(r.get("stu_id"), t);
        JSONArray datas = new JSONArray();
        java.util.Set<String> offered = new java.util.HashSet<>();
        for (String included : r.get("included_time").split(",")) {
            Calendar at = Calendar.getInstance(Api.CHINA);
            try {
                at.setTime(Api.chinaTime("yyyyMMdd_HHmm").parse(included.trim()));
            } catch (ParseException e) {
                continue;
            }
            String hhmm = included.trim().substring(9);
            String id = uniqId(t.teaId, at.get(Calendar.DAY_OF_WEEK), hhmm);
            if (!booked.contains(at.getTimeInMillis()) || bindings.containsKey(id) || !offered.add(id)) {
                continue;
            }
            datas.add(new JSONObject().fluentPut("id", id).fluentPut("week", WEEK[at.get(Calendar.DAY_OF_WEEK) - 1])
                    .fluentPut("time", hhmm.substring(0, 2) + ":" + hhmm.substring(2)));
        }
        return Api.ok(new JSONObject().fluentPut("datas", datas));
    }

    private Object addBind(Api.Request r) {
        String stuId = r.get("stu_id");
        JSONArray list = new JSONArray();
        for (String id : r.get("uniq_ids").split(",")) {
            String[] parts = id.trim().split("_");
            BespokeApi.Teacher t = parts.length == 3 ? BespokeApi.of(backend).teachers.get(parts[0]) : null;
            if (stuId.isEmpty() || t == null || !parts[2].matches("\\d{4}")) {
                return Api.gateway(new JSONObject()).fluentPut("code", 0).fluentPut("message", "没有这个固定时间");
            }
            int day = Integer.parseInt(parts[1]);
            String time = parts[2].substring(0, 2) + ":" + parts[2].substring(2);
            // the week after the student's latest lesson with the teacher at that time (or the next such time from now)
            Calendar start = Calendar.getInstance(Api.CHINA);
            for (long lesson : lessonsWith(stuId, t)) {
                Calendar c = Calendar.getInstance(Api.CHINA);
                c.setTimeInMillis(lesson);
                if (c.get(Calendar.DAY_OF_WEEK) == day && Api.chinaTime("HH:mm").format(c.getTime()).equals(time)
                        && c.after(start)) {
                    start = c;
                }
            }
            Calendar first = (Calendar) start.clone();
            first.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[2].substring(0, 2)));
            first.set(Calendar.MINUTE, Integer.parseInt(parts[2].substring(2)));
            first.set(Calendar.SECOND, 0);
            first.set(Calendar.MILLISECOND, 0);
            while (first.get(Calendar.DAY_OF_WEEK) != day || !first.after(start)) {
                first.add(Calendar.DAY_OF_MONTH, 1);
            }
            String startTime = Api.chinaTime("yyyy-MM-dd HH:mm").format(first.getTime());
            Binding binding = new Binding(stuId, t.teaId, day, time, startTime);
            if (bindings.putIfAbsent(id.trim(), binding) != null) {
                return Api.gateway(new JSONObject()).fluentPut("code", TIME_TAKEN).fluentPut("message", "这个时间已经被其他小朋友固定了");
            }
            list.add(new JSONObject().fluentPut("uniq_id", id.trim()).fluentPut("start_time", startTime));
        }
        return Api.gateway(new JSONObject().fluentPut("list", list));
    }
}

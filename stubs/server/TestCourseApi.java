package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The test course (体验课): the times the school opens for it ({@link #openTimes}, a test's own call), the days and
 * times still free, the ways a lesson can be taken, the way the student chose (kept with LessonMethodApi's), and
 * booking one: a time holds one student; the lesson is kept with the student's lessons (CourseApi). The level the
 * test gives is TeacherApi's. Booking goes through /Reserve/doReserve without a teacher (BespokeApi hands it here).
 */
public final class TestCourseApi {
    private static final Map<Backend, TestCourseApi> APIS = new ConcurrentHashMap<>();
    private static final long LESSON = 25 * 60_000L;

    /** opened times, yyyy-MM-dd HH:mm, in order */
    final Set<String> opened = java.util.Collections.synchronizedSet(new TreeSet<>());
    /** booked times: yyyy-MM-dd HH:mm -> user id */
    public final Map<String, String> booked = new ConcurrentHashMap<>();
    /** the ways a test course can be taken: {tool, toolName, toolContent, toolDesc, recommend} */
    public final JSONArray tools = new JSONArray();
    private final AtomicLong nextAppointId = new AtomicLong(50001);
    private Backend backend;

    static void register(Backend b) {
        TestCourseApi api = new TestCourseApi();
        api.backend = b;
        APIS.put(b, api);
        api.tools.add(tool("51TalkAC", "电脑上课", "Windows / Mac 电脑客户端", 1));
        api.tools.add(tool("iPad", "平板上课", "iPad / 安卓平板", 0));
        api.tools.add(tool("51TalkApp", "手机上课", "iPhone / 安卓手机", 0));
        b.route("/FreeTrail/getExperDataInfo", api::days);
        b.route("/FreeTrail/getClassTime", api::times);
        b.route("/Reserve/getClassTools", api::classTools);
        b.route("/User/setTeachType", api::setTeachType);
        // the school books test courses on the app's own pages (the times it opens here), not on a web page
        b.route("/Experience/trialCourseSwitch", r -> Api.ok(new JSONObject().fluentPut("bypass", 0)));
    }

    public static TestCourseApi of(Backend b) {
        return APIS.get(b);
    }

    /** The school opens test-course times on a day (yyyy-MM-dd) at the given starts (HH:mm). */
    public void openTimes(String day, String... starts) {
        for (String start : starts) {
            opened.add(day + " " + start);
        }
    }

    private static JSONObject tool(String tool, String name, String content, int recommend) {
        return new JSONObject().fluentPut("tool", tool).fluentPut("toolName", name).fluentPut("toolContent", content)
                .fluentPut("toolDesc", "").fluentPut("recommend", recommend);
    }

    private static JSONObject res(Object code, String remindMsg, JSONObject res) {
        JSONObject r = res == null ? new JSONObject() : res;
        r.putIfAbsent("remindMsg", remindMsg);
        return new JSONObject().fluentPut("code", code).fluentPut("res", r);
    }

    private static String now() {
        return Api.chinaTime("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** free opened times later than now, by day */
    private Map<String, Set<String>> freeByDay() {
        Map<String, Set<String>> days = new TreeMap<>();
        String now = now();
        synchronized (opened) {
            for (String at : opened) {
                if (at.compareTo(now) > 0 && !booked.containsKey(at)) {
                    days.computeIfAbsent(at.substring(0, 10), k -> new TreeSet<>()).add(at.substring(11));
                }
            }
        }
        return days;
    }

    /** The days the booking pages show: from today to the last day with a free time, one page a day. */
    private Object days(Api.Request r) {
        if (r.get("userId").isEmpty()) {
            return res(0, "userId is required", null);
        }
        Map<String, Set<String>> free = freeByDay();
        JSONArray days = new JSONArray();
        if (!free.isEmpty()) {
            String last = ((TreeMap<String, Set<String>>) free).lastKey();
            SimpleDateFormat f = Api.chinaTime("yyyy-MM-dd");
            long day = System.currentTimeMillis();
            for (String d = f.format(new Date(day)); d.compareTo(last) <= 0; d = f.format(new Date(day))) {
                days.add(d);
                day += 86_400_000L;
            }
        }
        return res(1, "", new JSONObject().fluentPut("reservationOK", days));
    }

    /** A day's free times, "HH:mm-HH:mm". */
    private Object times(Api.Request r) {
        if (r.get("userId").isEmpty() || r.get("date").isEmpty()) {
            return res(0, "userId and date are required", null);
        }
        JSONArray times = new JSONArray();
        SimpleDateFormat hm = Api.chinaTime("HH:mm");
        for (String start : freeByDay().getOrDefault(r.get("date"), Set.of())) {
            String end = hm.format(new Date(parse("HH:mm", start) + LESSON));
            times.add(new JSONObject().fluentPut("isOpen", "1").fluentPut("timeStr", start + "-" + end));
        }
        return res("1", "", new JSONObject().fluentPut("timeArr", times));
    }

    private Object classTools(Api.Request r) {
        if (r.get("userId").isEmpty()) {
            return Api.fail(0, "userId is required");
        }
        return res(1, "", new JSONObject().fluentPut("list", tools));
    }

    /** The way the student takes lessons from now on (defaultType), kept with the student's other ways. */
    private Object setTeachType(Api.Request r) {
        // the lesson settings page names no student: the one signed in on the device
        String userId = r.get("userId").isEmpty() && backend.store.signedIn != null ? backend.store.signedIn.userId : r.get("userId");
        // the way picker saves its accounts ("qq:..,skype:..") and preferences without a default way
        if (userId.isEmpty() || (r.get("defaultType").isEmpty() && r.get("value").isEmpty())) {
            return res(0, "请选择上课方式", null);
        }
        JSONObject way = LessonMethodApi.of(backend).ways.computeIfAbsent(userId, k -> new JSONObject());
        if (!r.get("defaultType").isEmpty()) {
            way.put("default", r.get("defaultType"));
        }
        for (String account : r.get("value").split(",")) {
            int colon = account.indexOf(':');
            String name = colon > 0 ? account.substring(0, colon) : "";
            if (("qq".equals(name) || "skype".equals(name)) && colon < account.length() - 1) {
                way.put(name, account.substring(colon + 1));
            }
        }
        for (String preference : new String[] {"introPreference", "correctPreference"}) {
            if (!r.get(preference).isEmpty()) {
                way.put(preference, r.get(preference));
            }
        }
        return res(1, "上课方式已设置", null);
    }

    /** Books the test course at date (yyyyMMdd) and time (the half-hour slot code, 1 = 00:00 ... 48 = 23:30). */
    Object reserve(Api.Request r) {
        int slot;
        try {
            slot = Integer.parseInt(r.get("time"));
        } catch (NumberFormatException e) {
            slot = 0;
        }
        if (r.get("userId").isEmpty() || r.get("date").length() != 8 || slot < 1 || slot > 48) {
            return res(0, "请选择上课时间", null);
        }
        String day = r.get("date").substring(0, 4) + "-" + r.get("date").substring(4, 6) + "-" + r.get("date").substring(6);
        String at = day + " " + String.format("%02d:%02d", (slot - 1) / 2, (slot - 1) % 2 * 30);
        if (!opened.contains(at) || at.compareTo(now()) <= 0 || booked.putIfAbsent(at, r.get("userId")) != null) {
            return res(0, "这个时间已约满，请换个时间", null);
        }
        String appointId = String.valueOf(nextAppointId.getAndIncrement());
        long start = parse("yyyy-MM-dd HH:mm", at);
        CourseApi.of(backend).addLesson(r.get("userId"), appointId, "体验课", "", start, start + LESSON);
        if (!r.get("teachType").isEmpty()) {
            LessonMethodApi.of(backend).lessonMethods.put(appointId, r.get("teachType"));
        }
        JSONObject res = new JSONObject();
        res.put("list", new JSONArray().fluentAdd(new JSONObject().fluentPut("appointId", appointId).fluentPut("courseId", "")));
        res.put("title", "已为你预约 " + at + " 的体验课");
        res.put("content", "请提前准备好上课设备");
        return res(411, "预约成功", res);
    }

    private static long parse(String format, String text) {
        try {
            return Api.chinaTime(format).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text);
        }
    }
}

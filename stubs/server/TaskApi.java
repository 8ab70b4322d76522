package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Magic tasks (魔法任务): each user's week tasks, whose steps become takeable as they are reached (status 0 not
 * reached, 2 takeable, 1 taken), and the month box, takeable once enough lessons are done. A reward taken is a credit
 * record ({@link CourseApi#addCredit}), so the total shown is the user's credit total. The page's title, its explanation's
 * kind and its two banners' pages are as the school sets them ({@link #setPage}, {@link #setBanners}).
 */
public final class TaskApi {
    private static final Map<Backend, TaskApi> APIS = new ConcurrentHashMap<>();

    /** week tasks by user id: {id, name, desc, children:[{id, status, credit}]} */
    final Map<String, List<JSONObject>> weekTasks = new ConcurrentHashMap<>();
    /** the month box by user id: {id, display, status, lessonEndNum, diffLessonNum, need, credit} */
    final Map<String, JSONObject> monthTasks = new ConcurrentHashMap<>();
    /** the school's two banners: the left one's page (poems) and the right one's (shop); null: none */
    private volatile String poemsLink;
    private volatile String shopLink;
    /** the page's title (null: the page's own) and its explanation's kind (1: the double-teacher tip, 0: the normal one) */
    private volatile String title;
    private volatile int point1v2;
    private Backend backend;

    static void register(Backend b) {
        TaskApi api = new TaskApi();
        APIS.put(b, api);
        api.backend = b;
        b.route("/Task/index", api::index);
        b.route("/Task/receiveReward", api::receiveReward);
    }

    public static TaskApi of(Backend b) {
        return APIS.get(b);
    }

    /** Adds a week task whose steps give the given credits, none reached yet. */
    public void addWeekTask(String userId, int id, String name, String desc, int... stepCredits) {
        JSONObject task = new JSONObject();
        task.put("id", id);
        task.put("name", name);
        task.put("desc", desc);
        JSONArray children = new JSONArray();
        for (int i = 0; i < stepCredits.length; i++) {
            JSONObject step = new JSONObject();
            step.put("id", i);
            step.put("status", 0);
            step.put("credit", stepCredits[i]);
            children.add(step);
        }
        task.put("children", children);
        weekTasks.computeIfAbsent(userId, u -> new CopyOnWriteArrayList<>()).add(task);
    }

    /** The school sets the pages its two banners open (null: no banner). */
    public void setBanners(String poemsLink, String shopLink) {
        this.poemsLink = poemsLink;
        this.shopLink = shopLink;
    }

    /** The school sets the page's title and which explanation it gives (1: the double-teacher tip). */
    public void setPage(String title, int point1v2) {
        this.title = title;
        this.point1v2 = point1v2;
    }

    /** The user reached the next step of the task: it becomes takeable. */
    public void reachStep(String userId, int taskId) {
        JSONObject task = weekTask(userId, taskId);
        JSONObject step = task == null ? null : firstStep(task, 0);
        if (step != null) {
            step.put("status", 2);
        }
    }

    /** Offers the month box: takeable after the given number of lessons this month. */
    public void setMonthTask(String userId, int id, int lessonsNeeded, int credit) {
        JSONObject box = new JSONObject();
        box.put("id", id);
        box.put("display", 1);
        box.put("need", lessonsNeeded);
        box.put("credit", credit);
        box.put("lessonEndNum", 0);
        monthTasks.put(userId, box);
        countLessons(box);
    }

    /** One more lesson taken this month. */
    public void finishLesson(String userId) {
        JSONObject box = monthTasks.get(userId);
        if (box != null) {
            box.put("lessonEndNum", box.getIntValue("lessonEndNum") + 1);
            countLessons(box);
        }
    }

    private static void countLessons(JSONObject box) {
        int diff = Math.max(0, box.getIntValue("need") - box.getIntValue("lessonEndNum"));
        box.put("diffLessonNum", diff);
        if (box.getIntValue("display") == 1) {
            box.put("status", diff == 0 ? 1 : 0);
        }
    }

    private Object index(Api.Request r) {
        String userId = r.get("userId");
        if (userId.isEmpty()) {
            return Api.fail(0, "userId is required");
        }
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat f = new SimpleDateFormat("MM.dd", Locale.CHINA);
        String monday = f.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, 6);
        JSONObject data = new JSONObject();
        data.put("date", monday + "-" + f.format(c.getTime()));
        data.put("weekTask", weekTasks.getOrDefault(userId, new CopyOnWriteArrayList<>()));
        data.put("monthTask", monthTasks.get(userId));
        data.put("totalCredit", String.valueOf(totalCredit(userId)));
        data.put("poemsLink", poemsLink);
        data.put("shopLink", shopLink);
        data.put("title", title);
        data.put("point1v2", point1v2);
        return Api.ok(data);
    }

    /** type 1: the first takeable step of week task taskId; type 2: the month box. */
    private Object receiveReward(Api.Request r) {
        String userId = r.get("userId");
        int taskId = parseInt(r.get("taskId"), -1);
        int type = parseInt(r.get("type"), 0);
        int credit;
        String name;
        if (type == 1) {
            JSONObject task = weekTask(userId, taskId);
            JSONObject step = task == null ? null : firstStep(task, 2);
            if (step == null) {
                return Api.fail(0, "nothing to take");
            }
            step.put("status", 1);
            credit = step.getIntValue("credit");
            name = task.getString("name");
        } else if (type == 2) {
            JSONObject box = monthTasks.get(userId);
            if (box == null || box.getIntValue("id") != taskId || box.getIntValue("status") != 1) {
                return Api.fail(0, "nothing to take");
            }
            box.put("display", 0);
            box.put("status", 0);
            credit = box.getIntValue("credit");
            name = "月度宝箱";
        } else {
            return Api.fail(0, "unknown type");
        }
        CourseApi.of(backend).addCredit(userId, name, credit,
                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        JSONObject data = new JSONObject();
        data.put("credit", credit);
        return Api.ok(data);
    }

    private JSONObject weekTask(String userId, int taskId) {
        for (JSONObject task : weekTasks.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
            if (task.getIntValue("id") == taskId) {
                return task;
            }
        }
        return null;
    }

    private static JSONObject firstStep(JSONObject task, int status) {
        JSONArray children = task.getJSONArray("children");
        for (int i = 0; i < children.size(); i++) {
            if (children.getJSONObject(i).getIntValue("status") == status) {
                return children.getJSONObject(i);
            }
        }
        return null;
    }

    /** The user's credit total (all records, rewards included). */
    public int totalCredit(String userId) {
        int total = 0;
        for (JSONObject record : CourseApi.of(backend).credits.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
            total += parseInt(record.getString("credit").replace("+", ""), 0);
        }
        return total;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}

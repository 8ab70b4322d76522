package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Textbook choice (选择教材): the textbook types the school offers and the textbooks under each (a test's own calls:
 * {@link #addType}, {@link #addTextbook}); {@code getCourserTop} lists the types, {@code getCourser} the textbooks of a
 * type under a parent (0 for the first level), each saying whether textbooks stand under it. The textbook a learner changes a lesson to ({@code upCourseExecute})
 * is kept per lesson and returned by {@link #chosen}. The free (trial) lesson's textbooks are those of the trial type
 * "ty": {@code /Experience/getCourseList} lists them under that type's name. A textbook may come with an AI course
 * ({@link #addGkidCourse}; {@code query_gkid_course}).
 */
public final class TextbookApi {
    private static final Map<Backend, TextbookApi> APIS = new ConcurrentHashMap<>();
    /** the trial lesson's textbook type */
    private static final String TRIAL = "ty";

    /** types in the order added: id, name, per, desc */
    final List<JSONObject> types = new CopyOnWriteArrayList<>();
    /** textbooks in the order added: type, parentId, id, course_name, course_name_cn, course_name_en */
    final List<JSONObject> textbooks = new CopyOnWriteArrayList<>();
    /** the textbook chosen for a lesson (appointId, courseTopId, courseSubId, courseId) by appoint id */
    final Map<String, JSONObject> chosen = new ConcurrentHashMap<>();
    /** the AI (gkid) course the school gives with a textbook, by book id */
    final Map<String, String> gkidCourses = new ConcurrentHashMap<>();

    static void register(Backend b) {
        TextbookApi api = new TextbookApi();
        APIS.put(b, api);
        b.route("/User/getCourserTop", api::types);
        b.route("/User/getCourser", api::textbooks);
        b.route("/User/upCourseExecute", api::choose);
        b.route("/Experience/getCourseList", api::trialTextbooks);
        // whether a textbook comes with an AI course (the gateway's answer: code "10000", res {gkid_course})
        b.route("/platform_gateway/textbook/gkid_book/query_gkid_course", r -> {
            JSONObject o = new JSONObject();
            o.put("code", "10000");
            o.put("res", new JSONObject().fluentPut("gkid_course", api.gkidCourses.getOrDefault(r.get("book_id"), "")));
            return o;
        });
    }

    public static TextbookApi of(Backend b) {
        return APIS.get(b);
    }

    /** The textbook bookId comes with the AI course gkidCourseId. */
    public void addGkidCourse(String bookId, String gkidCourseId) {
        gkidCourses.put(bookId, gkidCourseId);
    }

    public void addType(String id, String name, String per, String desc) {
        JSONObject t = new JSONObject();
        t.put("id", id);
        t.put("name", name);
        t.put("per", per);
        t.put("desc", desc);
        types.add(t);
    }

    public void addTextbook(String type, String parentId, String id, String name) {
        addTextbook(type, parentId, id, name, name);
    }

    /** A textbook with its Chinese name beside its (English) name; the choice pages' rows show both. */
    public void addTextbook(String type, String parentId, String id, String name, String nameCn) {
        JSONObject t = new JSONObject();
        t.put("type", type);
        t.put("parentId", parentId);
        t.put("id", id);
        t.put("course_name", name);
        t.put("course_name_cn", nameCn);
        t.put("course_name_en", name);
        textbooks.add(t);
    }

    /** Whether the school offers textbooks to choose (a booked lesson then waits for one). */
    boolean offersChoice() {
        return !types.isEmpty();
    }

    /** The name of the textbook with this id, or null. */
    String name(String id) {
        JSONObject t = textbook(id);
        return t == null ? null : t.getString("course_name");
    }

    /**
     * The textbook a lesson takes, under the course detail's names (courseTopType, courseTopId, courseSubId; "" where
     * none) with the names of the two levels above it (courseNameTop, courseNameUnit; the 1v1 detail reads them as
     * courseTopName, courseSubName): the one the learner changed the lesson to (then also its name, courseName), else
     * the lesson's course.
     */
    JSONObject lessonTextbook(String appointId, String courseId) {
        JSONObject c = chosen.get(appointId);
        String id = c != null ? c.getString("courseId") : courseId;
        JSONObject unit = textbook(id);
        JSONObject sub = unit == null ? null : textbook(unit.getString("parentId"));
        JSONObject top = sub == null ? null : textbook(sub.getString("parentId"));
        JSONObject o = new JSONObject();
        // the lesson's level and unit names (a lesson card's unit line)
        o.put("courseNameTop", top == null ? "" : top.getString("course_name"));
        o.put("courseNameUnit", sub == null ? "" : sub.getString("course_name"));
        o.put("courseTopName", o.getString("courseNameTop"));
        o.put("courseSubName", o.getString("courseNameUnit"));
        if (c != null && unit != null) {
            o.put("courseName", unit.getString("course_name"));
        }
        o.put("courseTopType", unit == null ? "" : unit.getString("type"));
        o.put("courseSubId", sub == null ? "" : sub.getString("id"));
        o.put("courseTopId", top == null ? "" : top.getString("id"));
        return o;
    }

    private JSONObject textbook(String id) {
        for (JSONObject t : textbooks) {
            if (t.getString("id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The textbook chosen for the lesson, or null. */
    public JSONObject chosen(String appointId) {
        return chosen.get(appointId);
    }

    private static JSONObject res(String key, Object value) {
        JSONObject res = new JSONObject();
        res.put(key, value);
        JSONObject o = new JSONObject();
        o.put("code", 1);
        o.put("res", res);
        return o;
    }

    private Object types(Api.Request r) {
        return res("top_course", new JSONArray(new java.util.ArrayList<Object>(types)));
    }

    private Object textbooks(Api.Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject t : textbooks) {
            if (t.getString("type").equals(r.get("type")) && t.getString("parentId").equals(r.get("parentId"))) {
                JSONObject item = new JSONObject(new java.util.LinkedHashMap<>(t));
                // "y": the textbook has textbooks under it (the next level to choose from)
                item.put("isNextRank", hasTextbooksUnder(t.getString("id")) ? "y" : "n");
                list.add(item);
            }
        }
        return res("top_course", list);
    }

    private boolean hasTextbooksUnder(String id) {
        for (JSONObject t : textbooks) {
            if (t.getString("parentId").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** {title, list: [{courseId, courseName}]}: the textbooks a trial lesson may take. */
    private Object trialTextbooks(Api.Request r) {
        if (r.get("userId").isEmpty()) {
            return Api.fail(0, "请先登录");
        }
        JSONObject data = new JSONObject();
        for (JSONObject t : types) {
            if (TRIAL.equals(t.getString("id"))) {
                data.put("title", t.getString("name"));
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject t : textbooks) {
            if (TRIAL.equals(t.getString("type"))) {
                JSONObject m = new JSONObject();
                m.put("courseId", Integer.parseInt(t.getString("id")));
                m.put("courseName", t.getString("course_name"));
                list.add(m);
            }
        }
        data.put("list", list);
        return Api.ok(data);
    }

    private Object choose(Api.Request r) {
        JSONObject c = new JSONObject();
        for (String k : new String[]{"appointId", "courseTopId", "courseSubId", "courseId"}) {
            c.put(k, r.get(k));
        }
        chosen.put(r.get("appointId"), c);
        return res("remindMsg", "");
    }
}

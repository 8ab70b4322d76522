package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Teachers (老师详情、评价、课评) and the test course's report: a teacher's page is made from the teachers the school
 * has (BespokeApi keeps them); the students' evaluations of a teacher's lessons are kept as they are submitted and make
 * the teacher's comment count, good/bad lists and the evaluation shown again for a lesson; students collect teachers
 * (listed back by /Teacher/getCollectedTeacher).
 * A teacher's remark on a lesson ({@link #remarkLesson}) and the level a test course gives ({@link #gradeTestCourse})
 * are the school's side, a test's own call. All answer in the older {"code", "res": {...}} envelope.
 */
public final class TeacherApi {
    private static final Map<Backend, TeacherApi> APIS = new ConcurrentHashMap<>();
    /** the form's key for "go on with this teacher" (1) or not (0) */
    static final String CONTINUE = "isContinue";
    private static final Set<String> STANDARD = Set.of("userId", "teacherId", "appointId", "talk_token", CONTINUE);
    /** the form's key for the tags picked (their values, comma-separated) and for the written comment */
    static final String TAGS = "tags";
    static final String COMMENT = "comment";
    /** the tags a student may pick for a teacher to go on with (value i + 1), and for one not to */
    static final String[] GOOD_TAGS = {"耐心", "发音标准", "课堂有趣"};
    static final String[] BAD_TAGS = {"网络不稳定", "发音不清楚", "课堂无趣"};

    /** evaluations as submitted, in order: userId, teacherId, appointId, satisfied ("1"/"0"), content, tags, time */
    final List<JSONObject> evaluations = new CopyOnWriteArrayList<>();
    /** teachers' remarks by appointment id ("read" once the student opened one; the account tab lists them by lesson) */
    final Map<String, JSONObject> remarks = new ConcurrentHashMap<>();
    /** test-course levels by user id */
    final Map<String, String> levels = new ConcurrentHashMap<>();
    /** collected teacher ids by user id */
    final Map<String, Set<String>> collected = new ConcurrentHashMap<>();
    /** the students the school shows the satisfied/unsatisfied evaluation page (abComment 1) */
    public final Set<String> commentPageB = ConcurrentHashMap.newKeySet();
    /** teachers who teach the interactive (H5) course package */
    public final Set<String> h5Teachers = ConcurrentHashMap.newKeySet();
    /** what the school says of a TESOL kind, by tag: its description and an example certificate's picture */
    final Map<String, String[]> tesolNotes = new ConcurrentHashMap<>();
    private Backend backend;

    static void register(Backend b) {
        TeacherApi api = new TeacherApi();
        api.backend = b;
        APIS.put(b, api);
        b.route("/Teacher/getTeacherDetailInfo", api::detail);
        b.route("/Teacher/getTeacherScheduleInfo", api::schedule);
        b.route("/Teacher/getCommentInfo", api::commentInfo);
        b.route("/Teacher/getCommentList", api::commentList);
        b.route("/Teacher/getCriticalCommentList", r -> api.commentPage(r, api.evaluationsOf(r.get("tid"), "1", true)));
        b.route("/Teacher/getOtherCommentList", r -> api.commentPage(r, api.evaluationsOf(r.get("tid"), "1", false)));
        b.route("/Teacher/getUnsatisfiedComment", api::unsatisfied);
        b.route("/Teacher/addStuBestList", r -> api.collect(r, true));
        b.route("/Teacher/delStuBestList", r -> api.collect(r, false));
        b.route("/Teacher/getCollectedTeacher", api::collectedTeachers);
        b.route("/Evaluation/getEvaluationOptions", api::evaluationOptions);
        b.route("/Evaluation/addEvaluation", api::addEvaluation);
        b.route("/User/getUserTeacherGrading", api::grading);
        b.route("/User/courseDesc", api::courseDesc);
        b.route("/FreeTrail/getFreeTrailLevel", api::freeTrailLevel);
    }

    public static TeacherApi of(Backend b) {
        return APIS.get(b);
    }

    /** The teacher of a lesson writes a remark on it: how the student did, and a word to practise. */
    public void remarkLesson(String appointId, String teaName, String start, String end, String performance,
                             String word, String sentence, String explain) {
        JSONObject o = new JSONObject();
        o.put("teaName", teaName);
        o.put("teaPic", "");
        o.put("appointStartTime", start);
        o.put("appointEndTime", end);
        o.put("isNewGrading", "y");
        o.put("expression", new JSONObject().fluentPut("desc", performance));
        o.put("words", new JSONArray().fluentAdd(new JSONObject().fluentPut("word", word)
                .fluentPut("sentence", sentence).fluentPut("explain", explain)));
        remarks.put(appointId, o);
    }

    /** The student collects a teacher (as the teacher's page does). */
    public void collectTeacher(String userId, String teaId) {
        collected.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(teaId);
    }

    /** The test course's teacher places the student at a level (e.g. "L5"). */
    public void gradeTestCourse(String userId, String level) {
        levels.put(userId, level);
    }

    /** What the school says of a kind of TESOL certificate (its tag), with an example certificate's picture. */
    public void describeTesol(String tag, String description, String exampleUrl) {
        tesolNotes.put(tag, new String[] {description, exampleUrl});
    }

    /** The evaluations students submitted, in order. */
    public List<JSONObject> evaluations() {
        return new ArrayList<>(evaluations);
    }

    private static JSONObject res(int code, String remindMsg, JSONObject res) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        JSONObject r = res == null ? new JSONObject() : res;
        r.putIfAbsent("remindMsg", remindMsg);
        o.put("res", r);
        return o;
    }

    private List<JSONObject> evaluationsOf(String teacherId, String satisfied) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : evaluations) {
            if (e.getString("teacherId").equals(teacherId) && (satisfied == null || satisfied.equals(e.getString("satisfied")))) {
                list.add(e);
            }
        }
        return list;
    }

    /** a teacher's evaluations of one kind ("1"/"0") with a written comment (critical) or without one */
    private List<JSONObject> evaluationsOf(String teacherId, String satisfied, boolean written) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : evaluationsOf(teacherId, satisfied)) {
            if (e.getString("content").isEmpty() != written) {
                list.add(e);
            }
        }
        return list;
    }

    /** The teacher's certificates as the school checked them: the school and diploma, the TESOL and its certificate. */
    public void addCertificates(String teaId, String school, String diplomaUrl, String tesolTag, String tesolUrl) {
        BespokeApi.Teacher t = BespokeApi.of(backend).teachers.get(teaId);
        t.school = school;
        t.diplomaUrl = diplomaUrl;
        t.tesolTag = tesolTag;
        t.tesolUrl = tesolUrl;
    }

    private Object detail(Api.Request r) {
        BespokeApi.Teacher t = BespokeApi.of(backend).teachers.get(r.get("tid"));
        if (t == null) {
            return res(0, "老师不存在", null);
        }
        int collectors = 0;
        for (Set<String> ids : collected.values()) {
            collectors += ids.contains(t.teaId) ? 1 : 0;
        }
        JSONObject o = new JSONObject();
        o.put("teaID", t.teaId);
        o.put("teaName", t.realName);
        o.put("teaPic", "");
        o.put("star", t.star);
        o.put("type", t.type);
        o.put("isAc", t.ac ? "y" : "n");
        o.put("isCol", collected.getOrDefault(r.get("userId"), Set.of()).contains(t.teaId) ? "y" : "n");
        o.put("collectedNum", collectors);
        o.put("commentNum", evaluationsOf(t.teaId, null).size());
        o.put("abComment", commentPageB.contains(r.get("userId")) ? 1 : 0);
        o.put("supportH5", h5Teachers.contains(t.teaId) ? 1 : 0);
        // the profile: shown when the school knows where the teacher studied
        JSONObject school = new JSONObject();
        school.put("is_open", t.school == null ? 0 : 1);
        school.put("name", t.school);
        school.put("certficate_url", t.diplomaUrl);
        JSONObject profile = new JSONObject();
        profile.put("is_open", t.school == null ? 0 : 1);
        profile.put("name", t.realName);
        profile.put("school_info", school);
        o.put("teacher_profile", profile);
        JSONObject tesol = new JSONObject();
        tesol.put("tag", t.tesolTag);
        tesol.put("title", t.tesolTag);
        tesol.put("certficate_url", t.tesolUrl);
        String[] note = t.tesolTag == null ? null : tesolNotes.get(t.tesolTag);
        tesol.put("description", note == null ? "" : note[0]);
        tesol.put("example_img_url", note == null ? "" : note[1]);
        o.put("tesol_info", tesol);
        return res(1, "", o);
    }

    /**
     * The teacher's next 14 days: for each date the half-hour slots (1 = 00:00 ... 48 = 23:30, comma-separated) the
     * teacher opens that are later than now and nobody booked.
     */
    private Object schedule(Api.Request r) {
        BespokeApi.Teacher t = BespokeApi.of(backend).teachers.get(r.get("tid"));
        if (t == null) {
            return res(0, "老师不存在", null);
        }
        SimpleDateFormat day = Api.chinaTime("yyyy-MM-dd");
        String now = Api.chinaTime("yyyy-MM-dd HH:mm").format(new Date());
        JSONArray list = new JSONArray();
        boolean any = false;
        for (int i = 0; i < 14; i++) {
            String date = day.format(new Date(System.currentTimeMillis() + i * 24L * 3600 * 1000));
            StringBuilder slots = new StringBuilder();
            for (String time : t.times) {
                if (time.startsWith(date) && time.compareTo(now) > 0 && !BespokeApi.of(backend).booked(t, time)) {
                    int minutes = parse(time.substring(11, 13), 0) * 60 + parse(time.substring(14), 0);
                    slots.append(slots.length() == 0 ? "" : ",").append(minutes / 30 + 1);
                }
            }
            any |= slots.length() > 0;
            list.add(new JSONObject().fluentPut("date", date).fluentPut("time", slots.toString()));
        }
        JSONObject o = new JSONObject();
        o.put("choose_time_tip", "");
        o.put("tips", any ? "" : "该老师所有课程已约满 ,看看其他老师吧!");
        o.put("list", list);
        return res(1, "", o);
    }

    private Object commentInfo(Api.Request r) {
        String tid = r.get("tid");
        JSONObject o = new JSONObject();
        o.put("point", BespokeApi.of(backend).teachers.containsKey(tid) ? BespokeApi.of(backend).teachers.get(tid).star : "");
        o.put("good", String.valueOf(evaluationsOf(tid, "1").size()));
        o.put("bad", String.valueOf(evaluationsOf(tid, "0").size()));
        // the tags students picked for the teacher, most picked first
        JSONArray tags = new JSONArray();
        for (Map.Entry<String, Integer> tag : tagCounts(evaluationsOf(tid, "1"))) {
            tags.add(new JSONObject().fluentPut("tag", tag.getKey()).fluentPut("num", String.valueOf(tag.getValue())));
        }
        o.put("teacher_comment_tags", tags);
        return res(1, "", o).fluentPut("complaint", "");
    }

    /** A page of a teacher's good (type 1) or bad (type 2) evaluations, newest first. */
    private Object commentList(Api.Request r) {
        return commentPage(r, evaluationsOf(r.get("tid"), "2".equals(r.get("type")) ? "0" : "1"));
    }

    /** A page of the evaluations given, newest first; one without a comment shows the tags picked. */
    private Object commentPage(Api.Request r, List<JSONObject> all) {
        int size = Math.max(1, parse(r.get("pagesize"), 20));
        int page = Math.max(1, parse(r.get("page"), 1));
        JSONArray list = new JSONArray();
        for (int i = all.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JSONObject e = all.get(i);
            Store.User u = null;
            for (Store.User each : backend.store.usersByName.values()) {
                u = each.userId.equals(e.getString("userId")) ? each : u;
            }
            list.add(new JSONObject().fluentPut("name", u == null ? "" : u.nickName).fluentPut("star", "")
                    .fluentPut("time", e.getString("time")).fluentPut("content", e.getString("content").isEmpty() && e.containsKey(TAGS)
                            ? String.join(" ", e.getJSONArray(TAGS).toJavaList(String.class)) : e.getString("content"))
                    .fluentPut("avatar", ""));
        }
        JSONObject o = new JSONObject();
        o.put("code", 1);
        o.put("totalPageNum", (all.size() + size - 1) / size);
        o.put("res", list);
        int others = evaluationsOf(r.get("tid"), "1", false).size();
        o.put("otherCommentTip", others == 0 ? "" : "还有" + others + "条评价，点击查看");
        return o;
    }

    private static List<Map.Entry<String, Integer>> tagCounts(List<JSONObject> evaluations) {
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JSONObject e : evaluations) {
            // the older form's evaluations (EvaluateApi) have no tags
            for (Object tag : e.getJSONArray(TAGS) == null ? new JSONArray() : e.getJSONArray(TAGS)) {
                counts.merge((String) tag, 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        return list;
    }

    /** What the students who would not go on with the teacher found wrong: each tag's share of them. */
    private Object unsatisfied(Api.Request r) {
        List<JSONObject> bad = evaluationsOf(r.get("tid"), "0");
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Integer> tag : tagCounts(bad)) {
            list.add(new JSONObject().fluentPut("percent", tag.getValue() * 100 / bad.size() + "%")
                    .fluentPut("commentPercent", "的学员认为").fluentPut("commentTag", tag.getKey()));
        }
        JSONObject o = new JSONObject();
        o.put("code", 1);
        o.put("commentTip", list.isEmpty() ? "还没有学员给出不满意评价" : "");
        o.put("res", list);
        return o;
    }

    private Object collect(Api.Request r, boolean add) {
        Store.User user = backend.store.userOf(r);
        if (user == null || !user.userId.equals(r.get("userId"))) {
            return res(0, "请先登录", null);
        }
        Set<String> ids = collected.computeIfAbsent(user.userId, k -> ConcurrentHashMap.newKeySet());
        boolean changed = add ? ids.add(r.get("tid")) : ids.remove(r.get("tid"));
        return changed ? res(1, add ? "收藏成功" : "已取消收藏", null) : res(0, add ? "已经收藏过了" : "没有收藏这位老师", null);
    }

    /** The teachers the student collected, in pages (pageNo from 1, pageSize). */
    private Object collectedTeachers(Api.Request r) {
        Store.User user = backend.store.userOf(r);
        if (user == null || !user.userId.equals(r.get("userId"))) {
            return res(0, "请先登录", null);
        }
        List<JSONObject> all = new ArrayList<>();
        for (String teaId : collected.getOrDefault(user.userId, Set.of())) {
            BespokeApi.Teacher t = BespokeApi.of(backend).teachers.get(teaId);
            if (t != null) {
                all.add(new JSONObject().fluentPut("teaID", t.teaId).fluentPut("teaName", t.realName)
                        .fluentPut("teaPic", "").fluentPut("star", t.star));
            }
        }
        int size = Math.max(1, parse(r.get("pageSize"), 20));
        int page = Math.max(1, parse(r.get("pageNo"), 1));
        JSONObject res = new JSONObject();
        res.put("list", new JSONArray(new ArrayList<Object>(all.subList(Math.min(all.size(), (page - 1) * size),
                Math.min(all.size(), page * size)))));
        res.put("totalPage", String.valueOf((all.size() + size - 1) / size));
        return res(1, "", res);
    }

    /** The evaluation form for a teacher: go on with this teacher or not (sent back under CONTINUE), and a comment. */
    private Object evaluationOptions(Api.Request r) {
        BespokeApi.Teacher t = BespokeApi.of(backend).teachers.get(r.get("teacherId"));
        if (t == null) {
            return res(0, "老师不存在", null);
        }
        JSONArray choices = new JSONArray();
        choices.add(new JSONObject().fluentPut("showText", "还想上TA的课").fluentPut("selectText", "满意").fluentPut("value", 1));
        choices.add(new JSONObject().fluentPut("showText", "不想再上了").fluentPut("selectText", "不满意").fluentPut("value", 0));
        JSONObject options = new JSONObject();
        options.put("teaId", t.teaId);
        options.put("teaName", t.realName);
        options.put("teaPic", "");
        options.put("showText", "这节课怎么样？");
        options.put("continusClass", new JSONObject().fluentPut("param", CONTINUE).fluentPut("list", choices));
        options.put("paramsContinue", formParams("TA好在哪里", GOOD_TAGS));
        options.put("paramsStop", formParams("哪里不满意", BAD_TAGS));
        JSONObject o = new JSONObject();
        o.put("isCol", collected.getOrDefault(r.get("userId"), Set.of()).contains(t.teaId) ? "y" : "n");
        o.put("history", evaluationsOf(t.teaId, null).stream().anyMatch(e -> e.getString("userId").equals(r.get("userId"))) ? "y" : "n");
        o.put("options", options);
        return res(1, "", o);
    }

    /** the form's groups: the tags to pick (at most all, none needed) and the comment box */
    private static JSONArray formParams(String title, String[] tags) {
        JSONArray items = new JSONArray();
        for (int i = 0; i < tags.length; i++) {
            items.add(new JSONObject().fluentPut("showText", tags[i]).fluentPut("value", i + 1));
        }
        JSONObject group = new JSONObject().fluentPut("type", "select").fluentPut("param", TAGS).fluentPut("title", title)
                .fluentPut("isRequired", false).fluentPut("maxNum", tags.length).fluentPut("list", items);
        JSONArray params = new JSONArray();
        params.add(new JSONObject().fluentPut("param", TAGS).fluentPut("title", title).fluentPut("type", "select")
                .fluentPut("data", new JSONArray().fluentAdd(group)));
        params.add(new JSONObject().fluentPut("param", COMMENT).fluentPut("type", "textarea").fluentPut("defaultValue", "说说这节课"));
        return params;
    }

    /** A student evaluates a lesson's teacher: go on with them or not, the options picked and a comment. */
    private Object addEvaluation(Api.Request r) {
        String userId = r.get("userId");
        String teacherId = r.get("teacherId");
        String appointId = r.get("appointId");
        if (userId.isEmpty() || teacherId.isEmpty() || appointId.isEmpty() || r.get(CONTINUE).isEmpty()) {
            return res(0, "评价失败", null);
        }
        StringBuilder content = new StringBuilder();
        String satisfied = r.get(CONTINUE);
        // the tags picked come as their values ("1,3,"): kept as the tags' words
        JSONArray tags = new JSONArray();
        String[] words = "1".equals(satisfied) ? GOOD_TAGS : BAD_TAGS;
        for (String value : r.get(TAGS).split(",")) {
            int i = parse(value.trim(), 0);
            if (i >= 1 && i <= words.length) {
                tags.add(words[i - 1]);
            }
        }
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (!STANDARD.contains(p.getKey()) && !TAGS.equals(p.getKey()) && !p.getValue().isEmpty()) {
                content.append(content.length() == 0 ? "" : " ").append(p.getValue());
            }
        }
        JSONObject e = new JSONObject();
        e.put("userId", userId);
        e.put("teacherId", teacherId);
        e.put("appointId", appointId);
        e.put("satisfied", satisfied);
        e.put("content", content.toString());
        e.put(TAGS, tags);
        e.put("time", Api.chinaTime("yyyy-MM-dd").format(new Date()));
        evaluations.add(e);
        BespokeApi.Teacher t = BespokeApi.of(backend).teachers.get(teacherId);
        JSONObject tea = new JSONObject();
        tea.put("teaName", t == null ? "" : t.realName);
        tea.put("teaImg", "");
        tea.put("markCount", "你已评价 " + evaluationsOf(teacherId, null).size() + " 次");
        tea.put("collectContent", "喜欢这位老师就收藏吧");
        tea.put("studentCount", "");
        tea.put("isShow", true);
        tea.put("isCollect", collected.getOrDefault(userId, Set.of()).contains(teacherId));
        return res(1, "评价成功", new JSONObject().fluentPut("recommendTeacher", tea));
    }

    /** The evaluation a student gave a lesson, shown again. */
    private Object grading(Api.Request r) {
        for (JSONObject e : evaluations) {
            if (e.getString("appointId").equals(r.get("appointId"))) {
                JSONObject option = new JSONObject().fluentPut("title", "1".equals(e.getString("satisfied")) ? "满意" : "不满意")
                        .fluentPut("desc", "").fluentPut("tags", e.getString("content"));
                JSONObject evaluate = new JSONObject().fluentPut("title", "感谢你的评价")
                        .fluentPut("options", new JSONArray().fluentAdd(option));
                return res(1, "", new JSONObject().fluentPut("isNew", 1).fluentPut("evaluate", evaluate));
            }
        }
        return res(0, "还没有评价", null);
    }

    private Object courseDesc(Api.Request r) {
        JSONObject remark = remarks.get(r.get("appointId"));
        if (remark == null) {
            return res(0, "老师还没有写课评", null);
        }
        // opened: the remarks list shows it read
        remark.put("read", true);
        JSONObject o = (JSONObject) remark.clone();
        o.put("isEvaluate", evaluationsOfAppoint(r.get("appointId")) ? "y" : "n");
        return res(1, "", o);
    }

    private boolean evaluationsOfAppoint(String appointId) {
        for (JSONObject e : evaluations) {
            if (e.getString("appointId").equals(appointId)) {
                return true;
            }
        }
        return false;
    }

    private Object freeTrailLevel(Api.Request r) {
        String level = levels.get(r.get("userId"));
        if (level == null) {
            return res(0, "体验课报告还没有出来", null);
        }
        return res(1, "", new JSONObject().fluentPut("currentLevel", level).fluentPut("remindMsg", ""));
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

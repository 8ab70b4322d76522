package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

/**
 * The pages shown after a student evaluates a lesson's teacher (课后评价: satisfied, not satisfied, collect the
 * teacher): what each page says is made from the teacher the school has (BespokeApi) and from what the student did
 * before (TeacherApi keeps the evaluations as submitted and the collected teachers). The evaluation itself goes to
 * TeacherApi's /Evaluation/addEvaluation. A special class's lesson is rated on the older form (/Classes/doAssess: on
 * time, five 1-5 grades, a comment), kept beside those evaluations and shown again by /Classes/assess. A paid
 * lesson's evaluation is the page /h5/evaluate, a form that posts to /Evaluation/addEvaluation.
 */
final class EvaluateApi {

    static void register(Backend b) {
        b.route("/Evaluation/getEvaluationInfo", r -> info(b, r));
        b.route("/Classes/assess", r -> assess(b, r));
        b.route("/Classes/doAssess", r -> doAssess(b, r));
        b.route("/h5/evaluate", r -> page(b, r));
    }

    /**
     * The evaluation page of a lesson taken (the course detail's evaluationUrl): a form about its teacher that posts
     * to /Evaluation/addEvaluation.
     */
    private static Object page(Backend b, Api.Request r) {
        BespokeApi.Teacher t = BespokeApi.of(b).teachers.get(r.get("teacherId"));
        String name = t == null ? "" : t.realName.replace("&", "&amp;").replace("<", "&lt;");
        StringBuilder form = new StringBuilder("<html><body><form method=\"post\" action=\"/Evaluation/addEvaluation\">");
        for (String key : new String[] {"userId", "teacherId", "appointId"}) {
            form.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"")
                    .append(r.get(key).replace("\"", "&quot;")).append("\">");
        }
        form.append("<p>").append(name).append("老师这节课怎么样？</p>")
                .append("<label><input type=\"radio\" name=\"").append(TeacherApi.CONTINUE).append("\" value=\"1\" checked>满意</label>")
                .append("<label><input type=\"radio\" name=\"").append(TeacherApi.CONTINUE).append("\" value=\"0\">不满意</label>")
                .append("<textarea name=\"comment\"></textarea><button type=\"submit\">提交评价</button></form></body></html>");
        return form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** the five grades of the older form: the form's key, and the key /Classes/assess shows it under */
    private static final String[][] GRADES = {{"network", "net"}, {"language", "voice"}, {"technology", "know"},
            {"patience", "patience"}, {"atmosphere", "qifen"}};

    private static JSONObject assessed(Backend b, String userId, Api.Request r) {
        for (JSONObject e : TeacherApi.of(b).evaluations) {
            if (e.containsKey("lessonId") && e.getString("userId").equals(userId)
                    && e.getString("appointId").equals(r.get("appointId")) && e.getString("lessonId").equals(r.get("lessonId"))) {
                return e;
            }
        }
        return null;
    }

    /** A special class lesson's evaluation form, with what the student gave before (grades "0" when none yet). */
    private static Object assess(Backend b, Api.Request r) {
        Store.User user = b.store.userOf(r);
        if (user == null) {
            return Api.fail(0, "请先登录");
        }
        JSONObject e = assessed(b, user.userId, r);
        JSONObject o = new JSONObject();
        o.put("isCanModify", e != null);
        o.put("time", e == null ? "0" : e.getString("punctuality"));
        for (String[] g : GRADES) {
            o.put(g[1], e == null ? "0" : e.getString(g[0]));
        }
        o.put("content", e == null ? "" : e.getString("content"));
        o.put("complaint", "");
        // the older form's video question is not sent for special classes
        o.put("is_show_video", "n");
        o.put("mListLabelBean", new JSONArray());
        o.put("mSelectedLabelBean", new JSONArray());
        return Api.ok(o);
    }

    /** Keeps (or replaces) the student's evaluation of a special class lesson; good when the grades average 4 or more. */
    private static Object doAssess(Backend b, Api.Request r) {
        Store.User user = b.store.userOf(r);
        if (user == null) {
            return Api.fail(0, "请先登录");
        }
        String on = r.get("punctuality");
        if (!Set.of("yes", "no", "1", "0").contains(on) || r.get("teacherId").isEmpty() || r.get("appointId").isEmpty()) {
            return Api.fail(0, "请填写全部评价");
        }
        JSONObject e = new JSONObject();
        int sum = 0;
        for (String[] g : GRADES) {
            int grade;
            try {
                grade = Integer.parseInt(r.get(g[0]));
            } catch (NumberFormatException ex) {
                grade = 0;
            }
            if (grade < 1 || grade > 5) {
                return Api.fail(0, "请填写全部评价");
            }
            sum += grade;
            e.put(g[0], String.valueOf(grade));
        }
        String good = sum >= 4 * GRADES.length ? "y" : sum <= 2 * GRADES.length ? "n" : "";
        e.put("userId", user.userId);
        e.put("teacherId", r.get("teacherId"));
        e.put("appointId", r.get("appointId"));
        e.put("lessonId", r.get("lessonId"));
        e.put("courseId", r.get("courseId"));
        e.put("punctuality", "yes".equals(on) || "1".equals(on) ? "1" : "0");
        e.put("satisfied", "y".equals(good) ? "1" : "n".equals(good) ? "0" : "");
        e.put("content", r.get("content"));
        e.put("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        TeacherApi teachers = TeacherApi.of(b);
        JSONObject before = assessed(b, user.userId, r);
        if (before != null) {
            teachers.evaluations.remove(before);
        }
        teachers.evaluations.add(e);
        return Api.ok(new JSONObject().fluentPut("isCommentGood", good));
    }

    private static Object info(Backend b, Api.Request r) {
        BespokeApi.Teacher t = BespokeApi.of(b).teachers.get(r.get("teacherId"));
        if (t == null) {
            return Api.fail(0, "老师不存在");
        }
        TeacherApi teachers = TeacherApi.of(b);
        int times = 0;
        for (JSONObject e : teachers.evaluations) {
            times += e.getString("teacherId").equals(t.teaId) && e.getString("userId").equals(r.get("userId")) ? 1 : 0;
        }
        int collectors = 0;
        for (Set<String> ids : teachers.collected.values()) {
            collectors += ids.contains(t.teaId) ? 1 : 0;
        }
        JSONObject yes = new JSONObject().fluentPut("mainTitle", "评价" + t.realName)
                .fluentPut("title", "说说" + t.realName + "这节课怎么样")
                .fluentPut("content", times == 0 ? "这是你第一次评价" + t.realName : "你已评价" + t.realName + " " + times + " 次");
        JSONObject no = new JSONObject().fluentPut("mainTitle", "很抱歉")
                .fluentPut("title", "这节课哪里让你不满意？")
                .fluentPut("content", "你的意见会转给" + t.realName + "和教学老师");
        JSONArray items = new JSONArray();
        items.add(new JSONObject().fluentPut("id", 1).fluentPut("title", "评分").fluentPut("content", t.star));
        items.add(new JSONObject().fluentPut("id", 2).fluentPut("title", "评价").fluentPut("content", times + " 次"));
        items.add(new JSONObject().fluentPut("id", 3).fluentPut("title", "收藏").fluentPut("content", collectors + " 人"));
        JSONObject collect = new JSONObject().fluentPut("mainTitle", "收藏外教")
                .fluentPut("title", "收藏" + t.realName)
                .fluentPut("content", "收藏后可以优先预约" + t.realName + "的课")
                .fluentPut("list", items)
                .fluentPut("privilege", "");
        JSONObject share = new JSONObject().fluentPut("title", "我评价了" + t.realName)
                .fluentPut("description", yes.getString("content"));
        JSONObject o = new JSONObject();
        o.put("teaPic", "");
        o.put("yesInfo", yes);
        o.put("noInfo", no);
        o.put("colectInfo", collect);
        o.put("shareBean", share);
        return Api.ok(o);
    }
}

package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

/**
 * The pages shown after a student evaluates a lesson's teacher (课后评价: satisfied, not satisfied, collect the
 * teacher): what each page says is made from the teacher the school has (BespokeApi) and from what the student did
 * before (TeacherApi keeps the evaluations as submitted and the collected teachers). The evaluation itself goes to
 * TeacherApi's /Evaluation/addEvaluation.
 */
final class EvaluateApi {

    static void register(Backend b) {
        b.route("/Evaluation/getEvaluationInfo", r -> info(b, r));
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

package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A lesson's after-class exercises (课后练习题, /Efl/getExerciseList): the readings with their audio and questions the
 * school sets for a course (added by a test's own call, {@link #addExercise}), in order.
 */
public final class ExerciseApi {
    private static final Map<Backend, ExerciseApi> APIS = new ConcurrentHashMap<>();

    /** exercises by course id: {type, title, content, mp3, questions:[{title, answer, options:[{option, text}]}]} */
    final Map<String, List<JSONObject>> exercises = new ConcurrentHashMap<>();

    static void register(Backend b) {
        ExerciseApi api = new ExerciseApi();
        APIS.put(b, api);
        b.route("/Efl/getExerciseList", api::exerciseList);
    }

    public static ExerciseApi of(Backend b) {
        return APIS.get(b);
    }

    /**
     * Adds a reading (type 17, 18, 21 or 22) with its audio (a url, or null) and one question; options alternate
     * letter and text ("a", "red", "b", "blue"), the answer is the right letter.
     */
    public void addExercise(String courseId, int type, String title, String content, String mp3, String question,
            String answer, String... options) {
        JSONArray opts = new JSONArray();
        for (int i = 0; i + 1 < options.length; i += 2) {
            opts.add(new JSONObject().fluentPut("option", options[i]).fluentPut("text", options[i + 1]));
        }
        JSONObject q = new JSONObject().fluentPut("title", question).fluentPut("answer", answer).fluentPut("options", opts);
        JSONObject e = new JSONObject();
        e.put("type", type);
        e.put("title", title);
        e.put("content", content);
        e.put("mp3", mp3);
        e.put("questions", new JSONArray().fluentAdd(q));
        exercises.computeIfAbsent(courseId, c -> new CopyOnWriteArrayList<>()).add(e);
    }

    private Object exerciseList(Api.Request r) {
        List<JSONObject> list = exercises.get(r.get("courseId"));
        JSONObject res = new JSONObject();
        JSONObject o = new JSONObject();
        if (list == null) {
            res.put("remindMsg", "这节课没有练习题");
            o.put("code", 0);
        } else {
            res.put("remindMsg", "");
            res.put("list", new JSONArray(new java.util.ArrayList<>(list)));
            o.put("code", 1);
        }
        o.put("res", res);
        return o;
    }
}

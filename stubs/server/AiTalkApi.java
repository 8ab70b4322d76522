package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The AI talk (situational conversation) area: the scene of each lesson ({@link #addScene}), the chat service the
 * talk screen speaks with (Dify's chat-messages, blocking mode) and the record of each finished conversation, by
 * student and conversation id, as it was kept ({@link #addConversation} or the app's save).
 * The chat service stands in for the outside language model: a plain rule-based tutor that answers from what the
 * app sends (the lesson's topic, core words and sentences in "inputs", the learner's "query") and keeps each
 * conversation's turns. Its answer uses the lines the app reads: the reply, "#analysis:1|0:..." (the learner's
 * sentence used a core word or sentence, or not), "#suggestion:..." (a sentence the learner may say next), "#end".
 */
public final class AiTalkApi {

    /** conversation records by "student id/conversation id" */
    static final Map<String, JSONObject> records = new ConcurrentHashMap<>();
    /** scenes (ai_info, topic, core words and sentences, rounds ...) by course id */
    static final Map<String, JSONObject> scenes = new ConcurrentHashMap<>();
    /** chat conversations by id: the learner's sentences so far */
    static final Map<String, List<String>> chats = new ConcurrentHashMap<>();

    /** Keeps a student's finished conversation (topic, sentences, speakers ...) under its conversation id. */
    public static void addConversation(String stuId, String conversationId, JSONObject record) {
        records.put(stuId + "/" + conversationId, record);
    }

    /** Keeps the situational conversation scene of a course (the fields of the app's AiConversationInfoBean). */
    public static void addScene(String courseId, JSONObject scene) {
        scenes.put(courseId, scene);
    }

    /**
     * A lesson's situational talk as its course detail gives it: shown (isVisible 1) when its course has a scene; 0
     * while the lesson has not ended, then 1, to be done.
     */
    static JSONObject situationalExercise(String courseId, boolean lessonOver) {
        boolean scene = courseId != null && scenes.containsKey(courseId);
        JSONObject o = new JSONObject();
        o.put("isVisible", scene ? 1 : 0);
        o.put("isFinished", scene && lessonOver ? 1 : 0);
        return o;
    }

    static void register(Backend b) {
        // ?stu_id&conversation_id&appkey: the record kept for the student's conversation
        b.route("/talkplatform_ai_stage/conversation/front", r -> {
            JSONObject record = records.get(r.get("stu_id") + "/" + r.get("conversation_id"));
            if (record == null) {
                return Api.fail(404, "no conversation " + r.get("conversation_id"));
            }
            JSONObject reply = Api.ok(record);
            reply.put("timestamp", System.currentTimeMillis());
            return reply;
        });
        // stu_id&conversation_id&record: keeps the finished conversation
        b.route("/talkplatform_ai_stage/conversation/save", r -> {
            if (r.get("conversation_id").isEmpty()) {
                return Api.fail(400, "no conversation id");
            }
            addConversation(r.get("stu_id"), r.get("conversation_id"), JSON.parseObject(r.get("record")));
            return Api.ok(new JSONObject());
        });
        // ?course_id&appoint_id&stu_id: the lesson's scene
        b.route("/talkplatform_ai_stage/conversation/info", r -> {
            JSONObject scene = scenes.get(r.get("course_id"));
            return scene == null ? Api.fail(404, "no scene for course " + r.get("course_id")) : Api.ok(scene);
        });
        b.route("/v1/chat-messages", r -> chat(JSON.parseObject(r.body)));
    }

    private static JSONObject chat(JSONObject request) {
        JSONObject inputs = request.getJSONObject("inputs");
        if (inputs == null) {
            inputs = new JSONObject();
        }
        String query = request.getString("query") == null ? "" : request.getString("query").trim();
        String id = request.getString("conversation_id");
        List<String> said;
        StringBuilder answer = new StringBuilder();
        List<String> words = split(inputs.getString("core_words"));
        List<String> sentences = split(inputs.getString("core_sentences"));
        String topic = inputs.getString("topic") == null ? "" : inputs.getString("topic");
        if (id == null || id.isEmpty() || !chats.containsKey(id)) {
            // a new conversation: the query is the opening command, not the learner's
            id = UUID.randomUUID().toString();
            said = new ArrayList<>();
            chats.put(id, said);
            String name = inputs.getString("user_name");
            answer.append("Hi").append(name == null || name.isEmpty() ? "" : " " + name)
                    .append("! Today let's talk about ").append(topic).append('.');
        } else {
            said = chats.get(id);
            said.add(query);
            String used = firstUsed(query, words, sentences);
            answer.append(used != null ? "#analysis:1:Good, you used \"" + used + "\"."
                    : "#analysis:0:Try to use " + (words.isEmpty() ? "a whole sentence" : "\"" + words.get(0) + "\"") + ".")
                    .append('\n');
            if (inputs.getBooleanValue("is_last_round")) {
                String closing = inputs.getString("closing_remark");
                answer.append("You said \"").append(query).append("\". ")
                        .append(closing == null || closing.isEmpty() ? "Goodbye!" : closing).append("\n#end");
                return reply(id, answer);
            }
            answer.append("You said \"").append(query).append("\". ");
            String next = unused(said, words);
            answer.append(next == null ? "Tell me more about " + topic + "."
                    : "Can you say something about " + topic + " with \"" + next + "\"?");
        }
        if (!sentences.isEmpty()) {
            answer.append("\n#suggestion:").append(sentences.get(said.size() % sentences.size()));
        }
        return reply(id, answer);
    }

    private static JSONObject reply(String conversationId, CharSequence answer) {
        JSONObject o = new JSONObject();
        o.put("event", "message");
        o.put("message_id", UUID.randomUUID().toString());
        o.put("conversation_id", conversationId);
        o.put("answer", answer.toString());
        o.put("created_at", System.currentTimeMillis() / 1000);
        return o;
    }

    private static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        if (joined != null) {
            for (String part : joined.split("\\|")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    /** the first core sentence or word the learner's sentence holds */
    private static String firstUsed(String query, List<String> words, List<String> sentences) {
        String q = " " + query.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9' ]", " ") + " ";
        for (String s : sentences) {
            if (q.contains(" " + s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9' ]", " ").trim() + " ")) {
                return s;
            }
        }
        for (String w : words) {
            if (q.contains(" " + w.toLowerCase(Locale.ROOT) + " ")) {
                return w;
            }
        }
        return null;
    }

    /** the first core word the learner hasn't used yet */
    private static String unused(List<String> said, List<String> words) {
        for (String w : words) {
            boolean used = false;
            for (String s : said) {
                used |= firstUsed(s, List.of(w), List.of()) != null;
            }
            if (!used) {
                return w;
            }
        }
        return null;
    }
}

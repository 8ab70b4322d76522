package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The AI talk (situational conversation) area: the record of each finished conversation, by student and
 * conversation id, as it was kept ({@link #addConversation}).
 */
public final class AiTalkApi {

    /** conversation records by "student id/conversation id" */
    static final Map<String, JSONObject> records = new ConcurrentHashMap<>();

    /** Keeps a student's finished conversation (topic, sentences, speakers ...) under its conversation id. */
    public static void addConversation(String stuId, String conversationId, JSONObject record) {
        records.put(stuId + "/" + conversationId, record);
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
    }
}

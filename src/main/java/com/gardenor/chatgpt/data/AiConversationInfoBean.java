/*
 * Holds a conversation scenario parsed from a JSON object: topic, description, core sentences and
 * words, a round count, opening, closing and evaluation commands, an app key, and AI persona
 * details. parseRes fills the public fields in place. Only conversation_id and description are
 * optional; every other key is required. A missing required key throws JSONException partway
 * through, leaving the fields assigned before it already set.
 */
package com.gardenor.chatgpt.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.resp.BizResult;

/**
 * 英文口语聊天场景内容相关信息
 */
public class AiConversationInfoBean implements BizResult {
    public int conversationId;  // 对话内容情景ID
    public String topic;   // 主题
    public String description;  // 场景描述
    public List<String> coreSentences; // 核心句型
    public List<String> coreWords; // 核心词汇
    /**
     * Read with getInt, so a missing "rounds" key aborts parsing.
     */
    public int rounds;
    public String startCommand;  // 开场白
    public String closingRemark; // 结束白
    public String evaluationCommand;  // 评估命令
    public String appKey;
    public AIInfo aiInfo; // AI信息

    private List<String> getCoreSentences(JSONArray coreSentences) throws JSONException {
        List<String> coreSentenceList = new ArrayList<>();
        for (int i = 0; i < coreSentences.length(); i++) {
            JSONObject coreSentenceObj = coreSentences.getJSONObject(i);
            String text = coreSentenceObj.getString("text");
            coreSentenceList.add(text);
        }
        return coreSentenceList;
    }

    /**
     * Elements are read with getString, so numeric entries come back in their string form.
     */
    private List<String> getCoreWords(JSONArray coreWords) throws JSONException {
        List<String> coreWordList = new ArrayList<>();
        for (int i = 0; i < coreWords.length(); i++) {
            coreWordList.add(coreWords.getString(i));
        }
        return coreWordList;
    }

    @Override
    public void parseRes(JSONObject data) throws JSONException {
        // conversation_id defaults to 0 and description to the empty string when absent; every
        // later key uses a throwing getter.
        this.conversationId = data.optInt("conversation_id", 0);
        this.description = data.optString("description");
        this.coreSentences = getCoreSentences(data.getJSONArray("core_sentences"));
        this.coreWords = getCoreWords(data.getJSONArray("core_words"));
        this.rounds = data.getInt("rounds");
        this.startCommand = data.getString("start_command");
        this.closingRemark = data.getString("closing_remark");
        this.evaluationCommand = data.getString("evaluation_command");
        this.appKey = data.getString("app_key");
        this.topic = data.getString("topic");

        // ai_info must be an object with all four string fields. The new AIInfo is assigned only
        // after every field is read, so a failure here leaves aiInfo at its previous value.
        AIInfo aiInfo = new AIInfo();
        JSONObject aiInfoData = data.getJSONObject("ai_info");
        aiInfo.setName(aiInfoData.getString("name"));
        aiInfo.setAvatar(aiInfoData.getString("avatar"));
        aiInfo.setBackgroundImage(aiInfoData.getString("background_image"));
        aiInfo.setPromptLanguage(aiInfoData.getString("prompt_language"));
        this.aiInfo = aiInfo;
    }

}

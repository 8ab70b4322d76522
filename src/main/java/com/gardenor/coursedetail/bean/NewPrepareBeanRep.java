/*
 * Turns the preview-info response text into typed sections with fastjson. parse reads the
 * top-level code, then maps the outline object and four arrays out of the data object, each
 * through list. A failure is reported as a null result only at the outer level. Any missing inner
 * section just stays null.
 */
package com.gardenor.coursedetail.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 课程预习内容：摘要、词汇、句子、对话、语法（/User/getCoursePrevInfo 的 data）
 */
public class NewPrepareBeanRep {
    public int code;
    public OutlineBean outlineBean;
    public List<NewPrepareWord> keywords;
    public List<SentenceBean> sentenceBeans;
    public List<ConversationBean> conversationBeans;
    public List<GrammarBean> grammars;

    /**
     * 无法解析时返回 null
     */
    public static NewPrepareBeanRep parse(String json) {
        // Any parse exception is caught here, so malformed text yields null instead of throwing to
        // the caller.
        JSONObject object;
        try {
            object = JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
        // fastjson returns null for null or empty text, so that case is treated the same as
        // unparseable input.
        if (object == null) return null;
        NewPrepareBeanRep rep = new NewPrepareBeanRep();
        // getIntValue gives 0 when code is missing, so a reply without a code cannot be told apart
        // from code 0.
        rep.code = object.getIntValue("code");
        JSONObject data = object.getJSONObject("data");
        // Without a data object, the result still carries the code so a caller can read an error,
        // and every section stays null.
        if (data == null) return rep;
        rep.outlineBean = data.getObject("outline", OutlineBean.class);
        rep.keywords = list(data, "keywords", NewPrepareWord.class);
        rep.sentenceBeans = list(data, "sentences", SentenceBean.class);
        rep.conversationBeans = list(data, "conversations", ConversationBean.class);
        rep.grammars = list(data, "grammars", GrammarBean.class);
        return rep;
    }

    /**
     * Returns null rather than an empty list when the key is absent, so every list field may be
     * null and must be checked before iterating.
     */
    private static <T> List<T> list(JSONObject data, String key, Class<T> clazz) {
        JSONArray array = data.getJSONArray(key);
        return array == null ? null : array.toJavaList(clazz);
    }
}

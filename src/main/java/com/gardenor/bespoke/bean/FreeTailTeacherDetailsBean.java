/*
 * Parses a teacher-detail response for an urgent trial lesson into one bean. parse copies the
 * top-level strings, then builds TeaInfoBean with its comment tags from teaInfo, AppointInfoBean
 * from appointInfo, and a TopicBean list from topic. The two nested beans stay null when their
 * keys are missing, while topicBeanList is always a list. Missing strings come back as empty
 * strings and missing ints as 0 through optString and optInt without defaults.
 */
package com.gardenor.bespoke.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 急需试听老师详情：老师信息 (teaInfo)、可选教材 (topic，默认 defaultTopicId/defaultTopicName)，
 * 有未完成的课时为那节课 (appointInfo)
 */
public class FreeTailTeacherDetailsBean {

    /**
     * Set from the code argument of parse, not read from the JSON.
     */
    public int code;
    public String remindMsg;
    public TeaInfoBean teaInfoBean;
    public AppointInfoBean appointInfoBean;
    /**
     * Read on its own; parse does not check that it matches any topicId in topicBeanList.
     */
    public String defaultTopicId;
    public String defaultTopicName;
    public List<TopicBean> topicBeanList;

    public static FreeTailTeacherDetailsBean parse(JSONObject res, int code) {
        FreeTailTeacherDetailsBean bean = new FreeTailTeacherDetailsBean();
        bean.code = code;
        bean.remindMsg = res.optString("remindMsg");
        bean.defaultTopicId = res.optString("defaultTopicId");
        bean.defaultTopicName = res.optString("defaultTopicName");
        JSONObject tea = res.optJSONObject("teaInfo");
        // teaInfoBean is left null when teaInfo is absent, so readers must check it.
        if (tea != null) {
            TeaInfoBean info = new TeaInfoBean();
            info.teaInfoTeaId = tea.optString("teaId");
            info.teaInfoTeaName = tea.optString("teaName");
            info.teaInfoTeaPic = tea.optString("teaPic");
            info.teaInfoTeaStatus = tea.optInt("teaStatus");
            info.teaInfoTeaDescCn = tea.optString("teaDescCn");
            info.teaInfoTeaDescMp3 = tea.optString("teaDescMp3");
            info.teaInfoMp3Time = tea.optString("mp3Time");
            info.teaInfoTeachTime = tea.optString("teachTime");
            info.teaInfoCollectNum = tea.optString("collectNum");
            info.teaInfoTeaScore = tea.optString("teaScore");
            info.teaInfoCommentNum = tea.optString("commentNum");
            info.teaInfoGoodComment = tea.optString("goodComment");
            info.teaInfoBadComment = tea.optString("badComment");
            info.teaInfoTeaTeaTrait = tea.optString("teaTrait");
            // Created only inside this branch: empty when commentTag is missing, but absent
            // altogether when teaInfo is missing.
            info.commentTagBeanList = new ArrayList<>();
            JSONArray tags = tea.optJSONArray("commentTag");
            for (int i = 0; tags != null && i < tags.length(); i++) {
                JSONObject t = tags.optJSONObject(i);
                CommentTagBean tag = new CommentTagBean();
                tag.CommentTagBeanTagName = t.optString("tagName");
                tag.CommentTagBeanNumber = t.optString("number");
                info.commentTagBeanList.add(tag);
            }
            bean.teaInfoBean = info;
        }
        JSONObject appoint = res.optJSONObject("appointInfo");
        // appointInfoBean is set only when the response carries an unfinished lesson and stays
        // null otherwise.
        if (appoint != null) {
            AppointInfoBean a = new AppointInfoBean();
            a.appointInfoAppointID = appoint.optString("appointID");
            a.appointInfoTeaId = appoint.optString("teaId");
            a.appointInfoTeaName = appoint.optString("teaName");
            a.appointInfoTeaPic = appoint.optString("teaPic");
            a.appointInfoCourseName = appoint.optString("courseName");
            a.appointInfoStartTime = appoint.optString("startTime");
            a.appointInfoCourseUrl = appoint.optString("courseUrl");
            a.appointInfoAcJson = appoint.optString("acJson");
            // A missing teaReply reads as 0, which the field comment treats as needing a call.
            a.appointInfoTeaReply = appoint.optInt("teaReply");
            bean.appointInfoBean = a;
        }
        // Always created, so topicBeanList is an empty list rather than null when topic is
        // missing.
        bean.topicBeanList = new ArrayList<>();
        JSONArray topics = res.optJSONArray("topic");
        for (int i = 0; topics != null && i < topics.length(); i++) {
            JSONObject t = topics.optJSONObject(i);
            TopicBean topic = new TopicBean();
            topic.topicId = t.optString("topicId");
            topic.topicNameCn = t.optString("topicNameCn");
            topic.topicNameEng = t.optString("topicNameEng");
            bean.topicBeanList.add(topic);
        }
        return bean;
    }

    /**
     * Flat copy of teaInfo. Each field is its JSON key prefixed with teaInfo, except
     * teaInfoTeaTeaTrait, which comes from teaTrait. Counts and scores are kept as the strings
     * received.
     */
    public static class TeaInfoBean {
        public String teaInfoTeaId;
        public String teaInfoTeaName;
        public String teaInfoTeaPic;
        /** 0 不在线，1 在线，2 通话中 */
        public int teaInfoTeaStatus;
        public String teaInfoTeaDescCn;
        public String teaInfoTeaDescMp3;
        public String teaInfoMp3Time;
        public String teaInfoTeachTime;
        public String teaInfoCollectNum;
        public String teaInfoTeaScore;
        public String teaInfoCommentNum;
        public String teaInfoGoodComment;
        public String teaInfoBadComment;
        /** 老师特色，逗号分隔 */
        public String teaInfoTeaTeaTrait;
        public List<CommentTagBean> commentTagBeanList;
    }

    /**
     * One comment tag from commentTag: its tagName and its number, both kept as text.
     */
    public static class CommentTagBean {
        public String CommentTagBeanTagName;
        public String CommentTagBeanNumber;
    }

    /** 未完成的那节课 */
    public static class AppointInfoBean {
        public String appointInfoAppointID;
        public String appointInfoTeaId;
        public String appointInfoTeaName;
        public String appointInfoTeaPic;
        public String appointInfoCourseName;
        public String appointInfoStartTime;
        public String appointInfoCourseUrl;
        public String appointInfoAcJson;
        /** 1 为老师已应答（直接进教室），0 为要呼叫 */
        public int appointInfoTeaReply;
    }

    /**
     * One textbook option from topic, with its id and Chinese and English names.
     */
    public static class TopicBean {
        public String topicId;
        public String topicNameCn;
        public String topicNameEng;
    }
}

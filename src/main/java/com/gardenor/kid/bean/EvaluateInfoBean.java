/*
 * isNew decides which fields matter: when it is 1, evaluate carries the option list; otherwise the
 * float grades, boolean flags, content and teaLabels describe the old form.
 */
package com.gardenor.kid.bean;

import java.util.List;

/**
 * 常规课的评价结果（/User/getUserTeacherGrading）：isNew 为 1 时是新版选项列表，否则是老版评分
 */
public class EvaluateInfoBean {

    public int isNew;
    /** 新版评价 */
    public EvaluateNewBean evaluate;

    public boolean isCanModify;
    /** 1 时询问是否愿意继续跟这个老师上课 */
    public int isShowContinue;
    public boolean isOnTime;
    /** "n" 时不显示视频一行 */
    public String isShowVideo;
    public boolean isFirstVoice;
    public float netGrade;
    public float voiceGrade;
    public float knowledgeGrade;
    public float patientGrade;
    public String content;
    /** "1" 表示已投诉 */
    public String complaint;
    public List<TeacherLabelBean> teaLabels;

    /**
     * A new-style form: one heading and its options, each option with a title, a description and a
     * tags string.
     */
    public static class EvaluateNewBean {
        public String title;
        public List<OptionsBean> options;

        public static class OptionsBean {
            public String title;
            public String desc;
            public String tags;
        }
    }
}

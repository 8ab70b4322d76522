/*
 * Maps a teacher-recommendation response onto fastjson-annotated public fields: a list of
 * recommended teacher items, tip and reminder text, and a nested comment-tag type. Each item
 * extends the schedule course bean, so it carries those inherited fields as well. Its two int
 * flags are exposed as booleans that are true only when the value is exactly 1.
 */
package com.gardenor.basiclib.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TeacherRecResBean {

    @JSONField(name = "teachers")
    public List<TeacherRecItem> teachers;

    @JSONField(name = "tipMsg")
    public String tipMsg;

    @JSONField(name = "remindMsg")
    public String remindMsg;

    @JSONField(name = "expands")
    public String expands;

    /**
     * Kept as a raw int with no boolean accessor, so callers compare it themselves.
     */
    @JSONField(name = "isShowTip")
    public int isShowTip;

    public static class TeacherCommentTag {
        @JSONField(name = "tag")
        public String tag;

        @JSONField(name = "num")
        public String num;
    }

    public static class TeacherRecItem extends ScheduleCourListBean.ScheduleCourBean {
        @JSONField(name = "avatar")
        public String avatar;

        /**
         * The annotation name, not the field name, sets the JSON key, so this field is filled from
         * "nikeName".
         */
        @JSONField(name = "nikeName")
        public String nickName;

        @JSONField(name = "star")
        public String star;

        @JSONField(name = "isShowStar")
        public int isShowStar;

        /**
         * The JSON key "teacherType" lands in the shorter field teaType.
         */
        @JSONField(name = "teacherType")
        public String teaType;
        @JSONField(name = "evaluate")
        public String evaluate;
        @JSONField(name = "costText")
        public String costText;
        @JSONField(name = "tags")
        public String tags;
        @JSONField(name = "collectNum")
        public String collectNum;
        @JSONField(name = "degreeOfLike")
        public String degreeOfLike;
        @JSONField(name = "isCollected")
        public int isCollected;
        @JSONField(name = "teaName")
        public String teaName;
        @JSONField(name = "teaPic")
        public String teaPic;
        @JSONField(name = "teaId")
        public String teaId;
        @JSONField(name = "recommendDesc")
        public String recommendDesc;
        @JSONField(name = "teaScore")
        public String teaScore;
        @JSONField(name = "teacherCommentTags")
        public List<TeacherCommentTag> commentTags; // 老师标签
        @JSONField(name = "tea_expands")
        public String teaExpands;
        @JSONField(name = "teaMp3")
        public String teaMp3;

        /**
         * Any value other than 1, including the default 0 when the key is absent, reads as not
         * collected.
         */
        public boolean isCollected() {
            return isCollected == 1;
        }

        public boolean isShowStar() {
            return isShowStar == 1;
        }
    }
}

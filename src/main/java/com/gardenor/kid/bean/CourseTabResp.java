/*
 * Describes the JSON reply for a course tab, parsed with fastjson. Its res object holds the list
 * of course entries and an events image bean, on top of the fields of the base response types.
 */
package com.gardenor.kid.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.kid.network.FastBaseResp;

import java.io.Serializable;
import java.util.List;

public class CourseTabResp extends FastBaseResp {

    public Resp res;

    public static class Resp extends BaseRes {
        public List<CourseTabItemBean> list;
        public OperationImgBean events;
    }

    /**
     * Serializable, like its nested button and video beans, so a whole entry can go through Java
     * serialization.
     */
    public static class CourseTabItemBean implements Serializable {

        public String courseId;//课程id
        public String courseName;//课程名称
        public String courseUrl;//课程地址
        public int teaId;
        public int appointId;//预约id
        public String teaName;//老师名称
        public String teaPic;//老师头像地址
        public int tag;
        public String text;
        public String startTime;
        public String endTime;
        public int type;//课程类型
        public String name;
        public String url;//进入课程地址
        public String level;//课程等级
        public String classStauts;//课程状态
        public String levelText;//等级文字
        /**
         * Binds the JSON key classStautsText to this differently spelled field; without the
         * annotation fastjson would match on the field name instead.
         */
        @JSONField(name = "classStautsText")
        public String classStatusText;
        public String classTool;
        public String saleUrl;
        public int bbsIsVideo;
        public List<ButtonBean> buttons;
        public List<ClassVideoBean> classVideo;
        public int canUseAppInClass;
        public int lessonType;

        public static class ButtonBean implements Serializable {
            //按钮文字
            public String buttonName;
            public String buttonType;
            public String buttonUrl;
            // 回放文字
            public String playBackText;
        }

        public static class ClassVideoBean implements Serializable {
            public String videoName;
            public String ccId;
            public int type;
            public String videoHeadPic;
            public String videoUrl;
            public String imgUrl;
        }
    }

}

/*
 * Debug view of a course as parsed from JSON: its name, its cover, and the before and after tasks
 * with their bean counts and package URLs.
 */
package com.telnevia.kid.bean.debug;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 调试课程相关
 */
public class DebugCourseBean {
    public String cover;
    public String name;
    public String hasAfter;
    public String hasBefore;
    public DebugTaskBean after;
    public DebugTaskBean before;

    public static class DebugTaskBean {
        public String beans;
        public String homeworkId;
        /**
         * Maps the JSON key package, a Java keyword, onto this field.
         */
        @JSONField(name = "package")
        public String packageUrl;
        public String status;
        public String userBeans;
    }
}

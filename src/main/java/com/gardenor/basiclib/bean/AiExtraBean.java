/*
 * Serializable bean of a course's AI-mode data, with two nested holders for the Harmony variant's
 * AI course and AI reading. toString shows only scheduleId and firstTipsRead.
 */
package com.gardenor.basiclib.bean;

import java.io.Serializable;

/**
 * 课程的AI模式信息：AI课排课id、首次提示是否已读、鸿蒙版的AI课与AI阅读
 */
public class AiExtraBean implements Serializable {

    public String scheduleId;
    public String appointId;
    /** 0: AI模式首次提示未读 */
    public int firstTipsRead;
    public HarmonyBean harmony;

    public static class HarmonyBean implements Serializable {
        public HarmonyAIBean aiCourse;
        public HarmonyAIBean aiReading;
    }

    public static class HarmonyAIBean implements Serializable {
        public String scheduleId;
        public int courseType;
        public String aiCourseId;
    }

    @Override
    public String toString() {
        return "AiExtraBean{scheduleId=" + scheduleId + ", firstTipsRead=" + firstTipsRead + "}";
    }
}

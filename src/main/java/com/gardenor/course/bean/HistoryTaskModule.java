/*
 * Home module for both type 7 and type 8; ModuleListParser maps both types to this class.
 */
package com.gardenor.course.bean;

/**
 * 首页课程历史 (type 7) / 学习任务 (type 8) 模块
 */
public class HistoryTaskModule extends ModuleBase {

    public String scheduleName;
    public Data data;

    /**
     * 有待完成的学习任务时显示红点
     */
    public boolean showRedPoint() {
        return data != null && data.todoNum > 0;
    }

    public static class Data {
        public String icon;
        public String url;
        public String text;
        public int todoNum;
    }
}

/*
 * Home schedule module of type 11, with a title and an icon URL.
 */
package com.gardenor.course.bean;

/**
 * 首页AI模式模块 (type 11)
 */
public class AICourseModule extends ModuleBase {

    public String scheduleName;
    public Data data;

    public static class Data {
        public String icon;
    }
}

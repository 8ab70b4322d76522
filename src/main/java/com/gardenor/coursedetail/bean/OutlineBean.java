/*
 * Holds the preview outline that NewPrepareBeanRep reads from data.outline: three titled text
 * items and one titled video.
 */
package com.gardenor.coursedetail.bean;

import java.io.Serializable;

/**
 * 预习大纲：教学目标、核心词汇（逗号或换行分隔）、语法点、预习视频
 */
public class OutlineBean implements Serializable {
    public Item teachingTarget;
    /**
     * content is a single string. Splitting it on commas or newlines is left to the code that
     * displays it.
     */
    public Item coreWords;
    public Item grammarPoints;
    public Video video;

    public static class Item implements Serializable {
        public String title;
        public String content;
    }

    public static class Video implements Serializable {
        public String title;
        public String url;
    }
}

/*
 * A titled list of registration-purpose options, each with its submit id, text and three int
 * display values.
 */
package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * 注册目的（人群）的选项
 */
public class PurposeBean {

    public String title;
    public List<PurposeItemBean> list;

    /**
     * 一个选项：提交的 id、文字、文字颜色、背景和左侧图标
     */
    public static class PurposeItemBean {
        public String id;
        public String text;
        public int textColor;
        public int bg;
        public int icon;
    }
}

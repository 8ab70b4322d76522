package com.gardenor.bespoke.bean;

import java.io.Serializable;

/**
 * 学习规划使用须知（页面配置 router/config 的 data）
 */
public class NoticeUseBean implements Serializable {
    public String title;
    public String content;
    /** 确认按钮文字 */
    public String buttonText;
}

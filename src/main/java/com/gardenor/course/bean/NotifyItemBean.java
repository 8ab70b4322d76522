/*
 * One home-page notification: its type, text, button label, jump url and extra parameters.
 */
package com.gardenor.course.bean;

import java.util.Map;

/**
 * 首页通知条目
 */
public class NotifyItemBean {

    public int msgType;
    public String msgDesc;
    public String btnName;
    public String jumpUrl;
    public Map<String, String> param;
}

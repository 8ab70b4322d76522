/*
 * Serializable holder for a notification's message text, auto-login flag and landing page.
 */
package com.gardenor.course.bean;

import java.io.Serializable;

public class NotifyInfoItem implements Serializable{

    private static final long serialVersionUID = 4117251956057845067L;
    public int autoLogin; // 1:自动登陆 2:不自动登陆
    public String value;  // 消息内容
    public String landPage;
    
}

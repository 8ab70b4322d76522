package com.gardenor.login.bean;

/**
 * What a push notification shows: title, text, picture (may be empty) and the name of the notification channel it
 * goes to.
 */
public class NotificationPopInfo {

    public String title;
    public String body;
    public String picUrl;
    /** the channel's name the user sees in the system settings */
    public String channelName = "消息通知";

    public NotificationPopInfo(String title, String body, String picUrl) {
        this.title = title;
        this.body = body;
        this.picUrl = picUrl;
    }
}

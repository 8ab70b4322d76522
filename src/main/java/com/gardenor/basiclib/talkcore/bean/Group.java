package com.gardenor.basiclib.talkcore.bean;

/**
 * 教室里的分组
 */
public class Group {
    public String groupId;
    public String groupName;
    /** 分组得到的星星数 */
    public int star;
}

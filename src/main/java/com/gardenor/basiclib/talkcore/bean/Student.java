package com.gardenor.basiclib.talkcore.bean;

/**
 * 教室里的成员
 */
public class Student {
    public String userId;
    public String name;
    /** 0 学生，其他为老师 */
    public int role;
    /** 所在分组，没有分组时为 null */
    public Group parent;
}

package com.gardenor.basiclib.talkcore.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;

/**
 * 教室里的分组
 */
public class Group {
    public String groupId;
    public String groupName;
    /** 分组得到的星星数 */
    public int star;
    /** 组员，以 userId 为键（与成员信息里的是同一批 Student） */
    @JSONField(serialize = false, deserialize = false)
    public transient HashMap<String, Student> students = new HashMap<>();
    /** What a member list keeps for this group (its header). */
    @JSONField(serialize = false, deserialize = false)
    public transient Object data;
}

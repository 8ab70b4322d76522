package com.gardenor.basiclib.talkcore.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A student in a classroom: who it is and the stars it has in this class.
 */
public class Student implements Serializable {
    @JSONField(alternateNames = {"uid", "stuId"})
    public String userId;
    @JSONField(alternateNames = {"nickName"})
    public String name;
    /** 0 for a student; any other value is a teacher role. */
    public int role;
    @JSONField(alternateNames = {"smallImage", "avatar"})
    public String avatarUrl;
    public int star;
    /** Colour of the name, "#RRGGBB". */
    public String nameColor;
    /** 所在分组的 groupId，没有分组时为 null */
    public String groupId;
    /** 是否已上麦（老师开了他的声音） */
    @JSONField(serialize = false, deserialize = false)
    public transient boolean onMic;
    /** What a member list keeps for this student (its row). */
    @JSONField(serialize = false, deserialize = false)
    public transient Object data;
    /** 所在分组，没有分组时为 null */
    @JSONField(serialize = false, deserialize = false)
    public transient Group parent;
}

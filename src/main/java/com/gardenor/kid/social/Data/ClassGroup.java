/*
 * Holder for one class id and its member list. SocialManager hands out the same instance each
 * time, so callers change it in place rather than replace it.
 */
package com.gardenor.kid.social.Data;

import com.gardenor.kid.bean.GroupMember;

import java.io.Serializable;
import java.util.List;

/**
 * 班级群：班级id 和缓存的群成员（班级管理页取到后存入，成员列表页和 @ 列表读取）
 */
public class ClassGroup implements Serializable {

    public long classId;
    /** 群成员，未取到时为 null */
    public List<GroupMember> members;

    public ClassGroup(long classId) {
        this.classId = classId;
    }
}

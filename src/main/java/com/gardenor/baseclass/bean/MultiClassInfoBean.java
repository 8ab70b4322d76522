/*
 * Carries the one-to-many classroom's students and groups as two maps that arrive unlinked.
 * joinGroups links them by each student's groupId, and returns this so it can be chained after
 * parsing.
 */
package com.gardenor.baseclass.bean;

import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 一对多教室的成员信息（/classes/getEnterClassRoomInfo 的 data）：同班学生，以 userId 为键
 */
public class MultiClassInfoBean implements Serializable {
    public HashMap<String, Student> students;
    /** 一对多小班课的分组，以 groupId 为键；组员由 joinGroups 按学生的 groupId 放入 */
    public HashMap<String, Group> groups = new HashMap<>();

    /**
     * 把每个学生放进他 groupId 所指的分组，并记下所在分组；找不到分组的学生不进任何组
     */
    public MultiClassInfoBean joinGroups() {
        if (students == null) {
            return this;
        }
        for (Student student : students.values()) {
            // A null groupId skips the lookup; calling joinGroups again re-puts the same students
            // under the same keys.
            Group group = student.groupId == null ? null : groups.get(student.groupId);
            if (group != null) {
                group.students.put(student.userId, student);
                student.parent = group;
            }
        }
        return this;
    }
}

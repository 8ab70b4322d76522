/*
 * Mutable state of one multi-person room, which MediaEngine owns and replaces on reset.
 * setStudents and setGroups overwrite their collections wholesale, and the hand fields track
 * raised hands.
 */
package com.telnevia.talkcore.model;

import com.telnevia.talkcore.model.ClassRoomInfo.GroupInfo;
import com.telnevia.talkcore.model.ClassRoomInfo.StudentInfo;
import com.telnevia.talkcore.model.ClassRoomInfo.TeacherInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 多人课教室的状态：成员、分组、老师和举手
 */
public class RoomState {
    /** 自己的 userId */
    public long selfId;
    public TeacherInfo teacher;
    public ArrayList<StudentInfo> students = new ArrayList<>();
    /** 学生，以 userId 为键 */
    public HashMap<Long, StudentInfo> studentMap = new HashMap<>();
    /** 分组，以 groupId 为键 */
    public HashMap<Long, GroupInfo> groupMap = new HashMap<>();
    /** 0 没举手，1 举手中，2 已上麦 */
    public int handState;
    /** 举手的人；前 handCount 个是已上麦的 */
    public ArrayList<Long> handList = new ArrayList<>();
    public int handCount;
    /** 成员列表是否已经加载 */
    public boolean isLoaded;
    /** 有操作在等进入教室的请求 */
    public boolean requestPending;

    public boolean hasTeacher() {
        return teacher != null;
    }

    /**
     * A null list leaves the map empty; two groups with the same groupId keep only the later one.
     */
    public void setGroups(ArrayList<GroupInfo> groups) {
        groupMap.clear();
        if (groups != null) {
            for (GroupInfo group : groups) {
                groupMap.put(group.groupId, group);
            }
        }
    }

    /**
     * students keeps every entry in order, but studentMap keeps one per userId: two entries for
     * userId 5 give students size 2 and studentMap size 1, mapping 5 to the second.
     */
    public void setStudents(ArrayList<StudentInfo> list) {
        students.clear();
        studentMap.clear();
        if (list != null) {
            students.addAll(list);
            for (StudentInfo student : list) {
                studentMap.put(student.userId, student);
            }
        }
    }
}

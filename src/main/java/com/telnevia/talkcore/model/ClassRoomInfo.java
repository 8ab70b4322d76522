/*
 * Plain data holders for a room's groups, students and teacher; a student points to its group, and
 * RoomState indexes students by userId and groups by groupId.
 */
package com.telnevia.talkcore.model;

/**
 * 教室里的人：分组、学生、老师
 */
public class ClassRoomInfo {

    /**
     * 教室里的分组
     */
    public static class GroupInfo {
        public long groupId;
        public String groupName;
        public String teaUid;
        public String teaId;
        public int teaRole;
        public String teaName;
        /** 分组得到的星星数 */
        public int star;
        /** 组员人数 */
        public int stuCount;
    }

    /**
     * 教室里的学生
     */
    public static class StudentInfo {
        /**
         * uid and userId are separate ids: RoomState keys students by userId, while
         * ClassManager.Room keys members by uid.
         */
        public long uid;
        public long userId;
        public int role;
        public String name;
        /** 星星数 */
        public int star;
        public String avatar;
        /** 名字的颜色，"#RRGGBB" */
        public String color;
        /** 所在分组，没有分组时为 null */
        public GroupInfo group;
    }

    /**
     * 老师（或在老师位置上发言的人）
     */
    public static class TeacherInfo {
        public long uid;
        public long userId;
        public int role;
        public String name;
        public String avatar;
        public boolean online;
        /** 占老师的视频位 */
        public boolean isSelf;
    }
}

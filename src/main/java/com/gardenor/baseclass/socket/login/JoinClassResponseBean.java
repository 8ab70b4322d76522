/*
 * Holds the decoded join-class reply; JoinClassDecoder fills every field, and StudentID is keyed
 * by each member's userId. JoinInfo, StudentInfo and Member form a chain in which each class adds
 * fields to the one before.
 */
package com.gardenor.baseclass.socket.login;

import androidx.collection.LongSparseArray;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

/**
 * 加入教室应答
 */
public class JoinClassResponseBean extends BaseSocketBean {
    public int rspCode;
    public long CID;
    public long SID;
    public byte Status;
    public byte TeacherIn;
    public int StartTime;
    public int currentUserRight;
    public int StudentNum;
    public LongSparseArray<StudentInfo> StudentID;

    /**
     * 教室成员的身份信息
     */
    public static class JoinInfo {
        public static final int ROLE_TEACHER = 1;
        public static final int ROLE_CC = 2;

        public long userId;
        public String name;
        public byte role;
        /** 头像地址 */
        public String smallImage;

        /**
         * Both role checks are null-safe: a null info returns false instead of throwing.
         */
        public static boolean isTeacher(JoinInfo info) {
            return info != null && info.role == ROLE_TEACHER;
        }

        public static boolean isCc(JoinInfo info) {
            return info != null && info.role == ROLE_CC;
        }

        public static boolean isTeacherIn(byte teacherIn) {
            return teacherIn == 1;
        }

        /**
         * Gives the same result as isTeacherIn: only the value 1 means the teacher is present, and
         * 0, 2 or any other byte gives false.
         */
        public static boolean parseTeacherIn(byte teacherIn) {
            return isTeacherIn(teacherIn);
        }
    }

    public static class StudentInfo extends JoinInfo {
        public byte status;
    }

    /**
     * 进出教室通知里的成员
     */
    public static class Member extends StudentInfo {
        /**
         * This field is separate from the inherited userId, and nothing here ties the two
         * together.
         */
        public long uid;
        public byte device;
        public byte audioState;
        public byte videoState;
        public int flags;
    }
}

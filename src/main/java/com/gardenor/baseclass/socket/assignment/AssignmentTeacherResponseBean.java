/*
 * Plain data holder for one batch of teacher notifications, each item carrying sequence, type,
 * flags, code, send time, target, content and extra fields.
 */
package com.gardenor.baseclass.socket.assignment;

import java.util.List;

/**
 * 教师关联通知：一批消息，hasMore 为 1 时还有下一批
 */
public class AssignmentTeacherResponseBean {
    public byte hasMore;
    public byte msgNum;
    public List<AssignmentItem> items;
    public List<Long> seqs;

    public static class AssignmentItem {
        public long seq;
        public short msgType;
        public short flags;
        public int code;
        public long sendTime;
        public long targetId;
        public String content;
        public String extra;
    }
}

/*
 * Holds one chat message. PARSE_TYPE and FIELD_NAMES are passed together to
 * SockBaseResponse.parseFields, one type letter per field name in the same order, so the wire
 * order is cid, sentTime, options, text. sender and isTeacher are filled in later from the member
 * list.
 */
package com.gardenor.kid.socket;

public class TextChatBean extends BaseResponseBean {
    public static final String PARSE_TYPE = new StringBuilder().append('l').append('l').append('B').append('B').toString();
    public static final String[] FIELD_NAMES = new String[] { "cid", "sentTime", "options", "text" };
    public long cid;
    /**消息发送时间*/
    public long sentTime;
    /**聊天内容*/
    public byte[] text;
    public byte[] options;
    
    public boolean isMySelf = false;
    public String sender;
    public boolean isTeacher;
    
    @Override
    public String toString() {
        return "TextChatBean{" + "cid=" + cid + ", sentTime=" + sentTime + ", text=" + new String(text) + ", options=" + new String(options) + ", sender='" + sender + '\'' + ", isTeacher=" + isTeacher + ", isMySelf=" + isMySelf + '}';
    }
}

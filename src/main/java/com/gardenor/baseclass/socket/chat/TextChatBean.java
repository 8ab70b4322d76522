/*
 * Socket bean for one chat message: sender identity and role flags, send time in seconds, type,
 * text and options; mChatList can nest earlier messages of the same type.
 */
package com.gardenor.baseclass.socket.chat;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

import java.util.List;

/**
 * 聊天消息
 */
public class TextChatBean extends BaseSocketBean {
    public long cid;
    /** 发送者id */
    public long source;
    /** 消息发送时间，秒 */
    public long sentTime;
    /** 0: 文字 */
    public int chatType;
    public String content;
    public String options;
    public String sender;
    public long senderId;
    public String senderAvatar;
    public boolean isTeacher;
    public boolean isCC;
    public boolean isMySelf;
    /** 助教发送的消息 */
    public boolean isAssist;
    /** 改造后的chat带回的之前的消息 */
    public List<TextChatBean> mChatList;
}

/*
 * Outgoing chat message read by SocketHandler.sendChatMsg, which sends classType and sendType as
 * single bytes and sendUIDs as a count-prefixed list.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import java.util.List;

/**
 * 大班课发送的聊天消息
 */
public class ChatMsgBean {
    public int classType;
    public int sendType;
    public long cid;
    public long subCID;
    public List<Long> sendUIDs;
    public String text;
}

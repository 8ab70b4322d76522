/*
 * Socket bean carrying a class id and the list of recent TextChatBean messages for that class.
 */
package com.gardenor.baseclass.socket.bigclass.bean;

import com.gardenor.baseclass.socket.chat.TextChatBean;
import com.gardenor.baseclass.socket.core.BaseSocketBean;

import java.util.List;

/**
 * 大班课聊天最近消息列表
 */
public class LatestChatMsgNotifyBean extends BaseSocketBean {
    public long cid;
    public List<TextChatBean> msgs;
}

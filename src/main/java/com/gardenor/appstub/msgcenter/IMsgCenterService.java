/*
 * Declares an ARouter provider that reports new messages by category for the message center, saves
 * a timestamp and text-book state, and gives the unread in-app message count.
 */
package com.gardenor.appstub.msgcenter;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service reached through ARouter by PageRouterUtil.getMsgCenterService().
 */
public interface IMsgCenterService extends IProvider {
    void saveTimeStamp(String timeStamp);

    boolean hasNewOnlineServiceHistoryMessage();

    boolean hasNewTextBookSortedMessage();

    void saveTextBook();

    boolean hasNewMyConsultantMessage();

    boolean hasNewOnlineServiceMessage();

    /** 消息中心有没有新消息（首页消息红点） */
    boolean hasNewMsg();

    /** 站内信未读条数 */
    int getUnreadMsgNum();
}

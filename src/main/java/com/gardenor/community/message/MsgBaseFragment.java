/*
 * Declares the base fragment of the message page and the Callback its host activity uses to get
 * unread counts.
 */
package com.gardenor.community.message;

import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;

/**
 * 消息页里的列表页：页面所在的 Activity 实现 Callback，接收未读数的变化
 */
public class MsgBaseFragment extends AbsNoTitleBaseFragment {

    public interface Callback {
        /** 活动消息的未读数 */
        void onActivityUnreadChanged(int num);

        /** 回复消息的未读数 */
        void onReplayUnreadChanged(int num);
    }
}

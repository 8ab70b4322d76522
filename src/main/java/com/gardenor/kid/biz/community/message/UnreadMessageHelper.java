/*
 * Runs one background task that asks the message center service for its unread count and hands the
 * Integer to the callback with the given taskId.
 */
package com.gardenor.kid.biz.community.message;

import android.app.Activity;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.util.BaseAsyncTask;

/**
 * 站内信未读条数：在后台读消息中心（MsgCenterService）的未读数，读完按 taskId 交给回调。
 * type 为旧版的消息类别；消息中心只有站内信这一个未读数。
 */
public class UnreadMessageHelper {

    public static void request(int type, Activity activity, BaseAsyncTask.TaskCallback callback, int taskId) {
        new BaseAsyncTask<Void, Void, Integer>(activity, callback, taskId) {
            @Override
            protected Integer doInBackground(Void... params) {
                return PageRouterUtil.getMsgCenterService().getUnreadMsgNum();
            }
        }.execute();
    }
}

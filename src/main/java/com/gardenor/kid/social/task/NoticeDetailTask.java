/*
 * Loads one class announcement by group id and notice id on a background thread through SocialApi.
 * A JSON parse failure becomes a null result, and BaseAsyncTask hands the result to the callback
 * on the main thread. Both ids are fixed when the task is built, so each notice needs a new task.
 */
package com.gardenor.kid.social.task;

import android.app.Activity;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.social.api.SocialApi;
import com.gardenor.kid.util.BaseAsyncTask;

import org.json.JSONException;

/**
 * 取一条班级公告的详情，结果为公告（失败时 null）
 */
public class NoticeDetailTask extends BaseAsyncTask {

    private final long groupId;
    private final long noticeId;

    public NoticeDetailTask(Activity activity, TaskCallback callback, int taskId, long groupId, long noticeId) {
        super(activity, callback, taskId);
        this.groupId = groupId;
        this.noticeId = noticeId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // Runs on the background thread and uses the application context from BaseAsyncTask,
            // so the request does not hold on to the page.
            return SocialApi.getNoticeDetail(mAppContext, AppConfig.userId, groupId, noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

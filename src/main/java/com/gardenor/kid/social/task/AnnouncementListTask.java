/*
 * Fetches the class announcement list on a background thread through SocialApi for the current
 * AppConfig.userId and classId. The list, or null when the response can't be parsed as JSON, is
 * passed back through BaseAsyncTask to the page callback.
 */
package com.gardenor.kid.social.task;

import android.app.Activity;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.social.api.SocialApi;
import com.gardenor.kid.util.BaseAsyncTask;

import org.json.JSONException;

/**
 * 取班级公告列表，结果为公告列表（失败时 null）
 */
public class AnnouncementListTask extends BaseAsyncTask {

    /**
     * Read only inside doInBackground, so it must be set before execute(); if it is left unset,
     * the request goes out with class id 0.
     */
    public long classId;

    public AnnouncementListTask(Activity activity, TaskCallback callback, int taskId) {
        super(activity, callback, taskId);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            return SocialApi.getNoticeList(mAppContext, AppConfig.userId, classId);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

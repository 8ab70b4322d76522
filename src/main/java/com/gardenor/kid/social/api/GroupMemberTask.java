/*
 * Background task: the caller sets classId and groupVersion before running it. doInBackground
 * fetches the members, stores the returned version, and returns the member list as the task
 * result.
 */
package com.gardenor.kid.social.api;

import android.app.Activity;

import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.util.BaseAsyncTask;

import org.json.JSONException;

/**
 * 取班级群成员，结果为成员列表（失败时 null）；记下服务端回的成员版本号，下次取时带上
 */
public class GroupMemberTask extends BaseAsyncTask {

    public long classId;
    public String groupVersion;

    public GroupMemberTask(Activity activity, TaskCallback callback, int taskId) {
        super(activity, callback, taskId);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            SocialApi.Members members = SocialApi.getGroupMembers(mAppContext, AppConfig.userId, classId, groupVersion);
            if (members == null) {
                // On failure, the stored version is left as it was.
                return null;
            }
            // The key joins the prefix, the user id and the class id as text; for example, user 12
            // and class 345 give GVersion_number12345.
            SpUtils.putString("Group", "GVersion_number" + AppConfig.userId + classId, members.version);
            return members.list;
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed response is treated the same as a failed request.
            return null;
        }
    }
}

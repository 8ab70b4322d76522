/*
 * Background task that loads one class member's info for the current user. The caller must set the
 * public classId and memberId fields before executing, and the bean, or null, is returned to
 * BaseAsyncTask.
 */
package com.gardenor.account.setting.tasks;

import android.app.Activity;

import com.gardenor.kid.bean.ClassMemberInfoBean;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.LogUtil;

import app.account.AccountDao;
import app.classroom.AppState;

import org.json.JSONException;

/**
 * 获取成员信息
 */
public class LoadMemberInfoTask extends BaseAsyncTask<Void, Void, ClassMemberInfoBean> {
    private static final String logTag = "a";

    public String classId = "";
    public String memberId = "";

    public LoadMemberInfoTask(Activity context, BaseAsyncTask.TaskCallback callback, int processId) {
        super(context, callback, processId);
    }

    @Override
    protected ClassMemberInfoBean doInBackground(Void... params) {
        ClassMemberInfoBean bean = null;
        try {
            bean = AccountDao.getClassMemberInfo(mAppContext, AppState.userId, classId, memberId);
        } catch (JSONException e) {
            // A JSON parse failure is only logged, so the task returns null rather than throwing.
            LogUtil.e(logTag, "获取成员信息失败的原因为：  " + e.toString());
        }
        return bean;
    }
}

/*
 * Holds the UI state for the account log-off flow: applying for log-off, querying the current
 * log-off status and sending a verification code. Each call goes through LogOffRepo and posts its
 * result to LiveData. postValue is used throughout, so the callbacks may run on any thread. Only
 * status loading drives the inherited loadState; the other two calls report errors as toasts.
 */
package com.gardenor.account.setting.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.account.bean.LogOffResp;
import com.gardenor.account.bean.OnlyMsgResp;
import com.gardenor.account.setting.repo.LogOffRepo;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;

public class LogOffViewModel extends AbsViewModel {

    public MutableLiveData<String> sendCodeResult = new MutableLiveData<>();
    public MutableLiveData<String> applyResult = new MutableLiveData<>();

    public MutableLiveData<LogOffResp> offStatus = new MutableLiveData<>();

    private LogOffRepo repo = new LogOffRepo();

    //申请注销
    public void applyLogOff(String picUrl) {
        repo.applyOff(picUrl, new DataCallBack<OnlyMsgResp>() {
            @Override
            public void onSuc(OnlyMsgResp resp) {
                // Observers get the fixed string "suc"; the response body itself is discarded.
                applyResult.postValue("suc");
            }

            @Override
            public void onError(String msg) {
                PromptManager.showToast(msg == null ? "" : msg);
            }
        });
    }

    public void loadOffStatus() {
        repo.getOffStatus(new DataCallBack<LogOffResp>() {
            @Override
            public void onSuc(LogOffResp resp) {
                // A null body counts as empty data, not as an error.
                if (resp != null) {
                    loadState.postValue(PageState.SUCCESS_STATE);
                    offStatus.postValue(resp);
                } else {
                    loadState.postValue(PageState.EMPTY_STATE);
                }
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(PageState.ERROR_STATE);
            }
        });
    }

    public void sendVerifyCode(Activity activity) {
        PromptManager.showProgressDialog(activity);
        repo.sendCode(new DataCallBack<OnlyMsgResp>() {
            @Override
            public void onSuc(OnlyMsgResp resp) {
                // The dialog opened before the request is closed on both the success and the error
                // path.
                PromptManager.closeProgressDialog();
                // "suc" is posted even when resp is null; in that case only the toast is skipped.
                sendCodeResult.postValue("suc");
                if(resp==null){
                    return;
                }
                // Prefers the server's remindMsg and falls back to a default text when it is null
                // or empty.
                PromptManager.showToast(TextUtils.isEmpty(resp.remindMsg)?"验证码发送成功":resp.remindMsg);
            }

            @Override
            public void onError(String msg) {
                PromptManager.closeProgressDialog();
                PromptManager.showToast(TextUtils.isEmpty(msg)?"验证码发送失败":msg);
            }
        });
    }

}

/*
 * Drives the open-class screen. Loading class times, booking a slot and following a class each go
 * through OpenClassRepository, and their outcomes are published to LiveData fields, with page
 * state going to the inherited loadState. Following can loop back into loading times when the
 * server response asks for a retry. Error paths close the shared progress dialog and show a toast.
 */
package com.gardenor.coursedetail.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.kid.biz.oc.data.OcAppointSucBean;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;
import com.gardenor.coursedetail.repo.OpenClassRepository;

/**
 * 公开课业务层
 */
public class OpenClassViewModel extends AbsViewModel {
    // 数据层
    private OpenClassRepository repository = new OpenClassRepository();
    // 业务层liveData
    // 公开课时间
    public MutableLiveData<OCOpenTimeResp> openClassTime = new MutableLiveData<>();
    // 关注
    public MutableLiveData<OpenClassFollowBean> followResult = new MutableLiveData<>();
    // 预约
    public MutableLiveData<OcAppointSucBean> appointResult = new MutableLiveData<>();

    /**
     * 加载公开课上课时间
     */
    public void loadOpenClassTime(int position) {
        // 加载中
        loadState.postValue(PageState.LOADING_STATE);
        repository.getOcSlots(position, new DataCallBack<OCOpenTimeResp>() {
            @Override
            public void onSuc(OCOpenTimeResp value) {
                // loadState uses postValue, which is delivered later on the main thread, while
                // openClassTime uses setValue and notifies at once, so openClassTime observers see
                // the data before loadState turns to SUCCESS.
                loadState.postValue(PageState.SUCCESS_STATE);
                openClassTime.setValue(value);
            }

            @Override
            public void onError(String error) {
                // openClassTime keeps its previous value on failure, and only loadState reports
                // the error.
                loadState.postValue(PageState.ERROR_STATE);
            }
        });
    }

    /**
     * 公开课预约
     */
    public void appointClass(String time) {
        repository.getAppointSuccess(time, new DataCallBack<OcAppointSucBean>() {
            @Override
            public void onSuc(OcAppointSucBean value) {
                appointResult.setValue(value);
            }

            @Override
            public void onError(String error) {
                PromptManager.closeProgressDialog();
                // TextUtils.isEmpty treats null and an empty string alike, so either falls back to
                // the default message.
                PromptManager.showToast(TextUtils.isEmpty(error) ? "预约失败" : error);
                // A null appointResult tells observers that booking failed. The progress dialog is
                // closed here, on error only.
                appointResult.setValue(null);
            }
        });
    }

    /**
     * 关注公开课
     */
    public void followOpenClass(String time) {
        repository.followOpenClass(time, new DataCallBack<OpenClassFollowBean>() {
            @Override
            public void onSuc(OpenClassFollowBean value) {
                // In the retry branch the times are reloaded and followResult is not updated, so
                // observers hear nothing from this call.
                if (value.checkIfNeedRetry()) {
                    PromptManager.closeProgressDialog();
                    // 重新加载时间
                    loadOpenClassTime(7);
                } else {
                    followResult.setValue(value);
                }
            }

            @Override
            public void onError(String error) {
                // On failure followResult is left untouched, and the toast is the only feedback.
                PromptManager.closeProgressDialog();
                PromptManager.showToast(TextUtils.isEmpty(error) ? "预约失败" : error);
            }
        });
    }
}

/*
 * Loads the global agreement config through UserAgreementConfigRepository and publishes its data
 * as LiveData for the privacy page to observe. Each load also refreshes the repository's cached
 * copy as a side effect.
 */
package com.gardenor.account.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.account.setting.repo.UserAgreementConfigRepository;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class PrivacyViewModel extends AbsViewModel {

    private UserAgreementConfigRepository repo = new UserAgreementConfigRepository();

    /**
     * Starts without a value, so observers get nothing until a load succeeds.
     */
    private MutableLiveData<UserAgreementConfigBean> userAgreementConfig = new MutableLiveData<>();

    public MutableLiveData<UserAgreementConfigBean> getUserAgreementConfig() {
        return userAgreementConfig;
    }

    public void loadUserAgreementConfig() {
        // Only a successful answer with data is published; a failure leaves the page as it is.
        repo.getUserAgreementConfig(new BizCallback<ApiBookResult<UserAgreementConfigBean>>() {
            @Override
            public void onSuccessBiz(ApiBookResult<UserAgreementConfigBean> result) {
                if (result != null && result.isSuccess() && result.data != null) {
                    // postValue can be called from any thread and delivers the value on the main
                    // thread, so it does not matter which thread the callback runs on.
                    userAgreementConfig.postValue(result.data);
                }
            }

            @Override
            public void onErrorBiz(int errorCode, String errMsg) {
            }
        });
    }
}

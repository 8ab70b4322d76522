/*
 * Exposes the country-code list as LiveData. fetchCountryCodes asks LoginRepository and posts
 * either the result or null, and onCleared cancels the repository.
 */
package com.gardenor.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.login.bean.CountryCodeBean;
import com.gardenor.login.repo.LoginRepository;

public class LoginViewModel extends AbsViewModel {

    private final MutableLiveData<CountryCodeBean> countryCodes = new MutableLiveData<>();

    private final LoginRepository repo = new LoginRepository();

    public MutableLiveData<CountryCodeBean> getCountryCodes() {
        return countryCodes;
    }

    /**
     * 失败时发出 null，页面保留原来的区号
     */
    public void fetchCountryCodes() {
        // Both outcomes post a value, so an observer gets one update per call, and that update is
        // null on error.
        repo.fetchCountryCodes(new DataCallBack<CountryCodeBean>() {
            @Override
            public void onSuc(CountryCodeBean bean) {
                // postValue lets the callback arrive on any thread; observers receive the value
                // afterwards on the main thread.
                countryCodes.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                countryCodes.postValue(null);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repo.cancel();
    }
}

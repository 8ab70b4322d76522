/*
 * Fetches the selectable country calling codes with a GET request and passes them to a
 * DataCallBack. Both a failed business result and a transport error end in onError with a message
 * string.
 */
package com.gardenor.login.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.login.bean.CountryCodeBean;

import java.util.HashMap;

public class LoginRepository extends AbsRepository {

    /**
     * 登录页可选的国家区号
     */
    public void fetchCountryCodes(final DataCallBack<CountryCodeBean> callback) {
        // The URL is built from ApiConfig.baseUrl at call time, so each fetch uses whatever base
        // URL is current. The query map is sent empty.
        getRequest(ApiConfig.baseUrl + "/Conf/countryCodes", new HashMap<>(), new BizCallback<ApiBookResult<CountryCodeBean>>() {
            @Override
            public void onSuccessBiz(ApiBookResult<CountryCodeBean> result) {
                // A reply that arrives but is not isSuccess still goes to onError, carrying the
                // server's message instead of data.
                if (result.isSuccess()) {
                    callback.onSuc(result.data);
                } else {
                    callback.onError(result.getMessage());
                }
            }

            @Override
            public void onErrorBiz(int errorCode, String errMsg) {
                callback.onError(errMsg);
            }
        });
    }
}

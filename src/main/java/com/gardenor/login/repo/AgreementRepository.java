/*
 * Posts a request for the agreement configuration of the current user to the configured base URL
 * and passes the result to a caller-supplied DataCallBack. The inherited postRequest delivers the
 * response through a BizCallback, which maps errors to onError and successful results to onSuc.
 */
package com.gardenor.login.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.bean.AgreementUpdateResp;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class AgreementRepository extends AbsRepository {

    public void fetchAgreementConfig(final DataCallBack<AgreementUpdateResp> callback) {
        // With a null callback the method returns before any request is built, so no network call
        // is made.
        if (callback == null) {
            return;
        }
        String url = ApiConfig.baseUrl + "/Agreement/config";
        Map<String, String> params = new HashMap();
        params.put("userId", AppState.userId);
        BizCallback  bizCallback=new BizCallback<ApiBookResult<AgreementUpdateResp>>() {

            @Override
            public void onErrorBiz(int retCode, String retMsg) {
                // A null message becomes an empty string, so onError never receives null.
                callback.onError(retMsg == null ? "" : retMsg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<AgreementUpdateResp> data) {
                // A result that is not marked as a success triggers neither onSuc nor onError, so
                // the caller gets no callback.
                if (data.isSuccess()) {
                    callback.onSuc((AgreementUpdateResp) data.data);
                }
            }
        };
        postRequest(url,params,bizCallback);
    }


}

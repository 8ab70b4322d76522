/*
 * Requests a temporary OSS token from the platform gateway through getRequest. The request sends
 * business type, client type, app key and timestamp. The result goes to the DataCallBack as the
 * token data or an error message.
 */
package com.gardenor.hybird.aliyunupload;

import app.classroom.AppState;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssTokenInfo;
import com.gardenor.hybird.bridge.UnitReviewBridge;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class AliyunUploadRepository extends AbsRepository {

    public void queryAliyunInfo(DataCallBack<OssTokenInfo> callBack) {
        UnitReviewBridge.log("AliyunFileUploadRepository", "queryAliyunInfo");
        Map<String, String> par = new HashMap<>();
        par.put("business_type", "children_songs");
        par.put("client_type", "Android");
        par.put("appkey", AppState.appKey);
        // Current time in milliseconds, sent as a decimal string.
        par.put("timestamp", System.currentTimeMillis() + "");
        getRequest(ApiConfig.baseUrl + "/platform_gateway/user/image/get_temp_token", par, new BizCallback<ApiBookResult<OssTokenInfo>>() {


            @Override
            public void onErrorBiz(int i, String s) {
                UnitReviewBridge.log("AliyunFileUploadRepository", "onErrorBiz code:" + i + ", msg:" + s);
                // Passes the server's message through unchanged.
                callBack.onError(s);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<OssTokenInfo> bookBean) {
                UnitReviewBridge.log("AliyunFileUploadRepository", "onSuccessBiz resp:" + bookBean);
                // A response can arrive yet be marked unsuccessful. In that case onError receives
                // the fixed message "获取失败" instead of a server message.
                if (bookBean.isSuccess()) {
                    callBack.onSuc(bookBean.data);
                } else {
                    callBack.onError("获取失败");
                }
            }
        });
    }
}

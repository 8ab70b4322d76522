/*
 * Posts the app's version code to /Conf/globalConfig and caches a successful reply's data as JSON
 * through SpUtils. It then hands the result or the error on to the caller's callback. The cache is
 * written before the callback runs, so a caller reading it inside onSuccessBiz sees the new value.
 */
package com.gardenor.account.setting.repo;

import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局配置及用户协议，成功时缓存到 "userAgreementConfig"（AccountService 读取）
 */
public class UserAgreementConfigRepository extends AbsRepository {

    /**
     * @param callback 可为空
     */
    public void getUserAgreementConfig(final BizCallback<ApiBookResult<UserAgreementConfigBean>> callback) {
        String url = ApiConfig.baseUrl + "/Conf/globalConfig";
        Map<String, String> params = new HashMap<>();
        params.put("versioncode", AppInfoUtils.versionCode);
        postRequest(url, params, new BizCallback<ApiBookResult<UserAgreementConfigBean>>() {
            @Override
            public void onSuccessBiz(ApiBookResult<UserAgreementConfigBean> result) {
                // Only a successful reply with data replaces the cached config. Failed or empty
                // replies leave the previous cache in place, but still reach the callback.
                if (result != null && result.isSuccess() && result.data != null) {
                    SpUtils.putString("userAgreementConfig", JSON.toJSONString(result.data));
                }
                if (callback != null) {
                    callback.onSuccessBiz(result);
                }
            }

            @Override
            public void onErrorBiz(int errorCode, String errMsg) {
                if (callback != null) {
                    callback.onErrorBiz(errorCode, errMsg);
                }
            }
        });
    }
}

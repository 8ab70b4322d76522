/*
 * Asks the server for the current API hosts for a user and stores them for later requests, with no
 * callback to the caller. On a complete answer it writes the two host strings into the
 * "dynamic_domain" preference group and then calls ApiConfig.refreshUrls. Transport errors are
 * ignored, so whatever hosts were stored before stay in place.
 */
package com.gardenor.main.repo;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.ServerDomainBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.main.bean.DynamicDomainBean;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class DomainRepository extends AbsRepository {

    public void flushDomain(String userId) {
        String url = ApiConfig.baseUrl + "/Conf/flushDomain";
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        postRequest(url, params, new BizCallback<ApiBookResult<DynamicDomainBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {

            }

            @Override
            public void onSuccessBiz(ApiBookResult<DynamicDomainBean> apiBookResult) {
                // Any missing level of the response, from the envelope down to serverDomain,
                // returns without writing anything.
                if (apiBookResult == null || apiBookResult.data == null || apiBookResult.data.serverDomain == null) {
                    return;
                }
                ServerDomainBean domainBean = apiBookResult.data.serverDomain;
                SpUtils.putString("dynamic_domain", "kidapi_url", domainBean.kidApi);
                SpUtils.putString("dynamic_domain", "igateway_url", domainBean.iGateway);
                // Called only after both host strings have been written.
                ApiConfig.refreshUrls();
            }
        });
    }

}

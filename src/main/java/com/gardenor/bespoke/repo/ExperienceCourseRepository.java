/*
 * Sends two POST requests to the experience-course endpoints and passes each result to a
 * DataCallBack typed on ExperienceCourseOptionBean. Each method builds its URL from
 * ApiConfig.baseUrl at call time and calls postRequest from AbsRepository. A failure's message
 * goes to onError, with the numeric code dropped, and the result's data field goes to onSuc. No
 * state is kept between calls.
 */
package com.gardenor.bespoke.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.bean.ExperienceCourseOptionBean;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class ExperienceCourseRepository extends AbsRepository {
    /**
     * 获取身份列表
     */
    public void loadIdentityList(DataCallBack<ExperienceCourseOptionBean> callback) {
        String url = ApiConfig.baseUrl + "/Experience/identityList";
        // Passing null params sends the request with no form fields; the callback is not
        // null-checked, so a null callback fails when the response arrives.
        postRequest(url, null, new BizCallback<ApiBookResult<ExperienceCourseOptionBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<ExperienceCourseOptionBean> expOptionBeanApiBookResult) {
                callback.onSuc(expOptionBeanApiBookResult.data);
            }
        });
    }

    /**
     * 设置身份
     */
    public void setIdentity(String level, DataCallBack<ExperienceCourseOptionBean> callback) {
        String url = ApiConfig.baseUrl + "/Experience/setIdentity";
        Map<String, String> params = new HashMap<>();
        // The level string is sent unchanged as the only form field.
        params.put("level", level);
        postRequest(url, params, new BizCallback<ApiBookResult<ExperienceCourseOptionBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<ExperienceCourseOptionBean> expOptionBeanApiBookResult) {
                callback.onSuc(expOptionBeanApiBookResult.data);
            }
        });
    }
}

/*
 * Asks one endpoint for the trial-course switch and reports the result through DataCallBack. It
 * uses BizCallback and ApiBookResult rather than BizResponse, so an error message comes from the
 * message field. A null callback is allowed: the request is still sent, but no result is
 * delivered.
 */
package com.gardenor.course.testcourse.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.testcourse.bean.UserTryCourseSwitchBean;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class UserTryCourseSwitchRepository extends AbsRepository {
    public void getTrialCourseSwitch(DataCallBack<UserTryCourseSwitchBean> callback) {
        String url = ApiConfig.baseUrl + "/Experience/trialCourseSwitch";
        postRequest(url, null, new BizCallback<ApiBookResult<UserTryCourseSwitchBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccessBiz(ApiBookResult<UserTryCourseSwitchBean> response) {
                // A response whose isSuccess is false is treated like a transport error and
                // reaches onError.
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(response.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.message);
                    }
                }
            }
        });
    }
}

/*
 * Sends the two lesson-preference requests through postRequest and turns each reply into a
 * DataCallBack call. loadData receives a typed BizResponse and passes on its data or its message.
 * saveLessonSetting parses the raw reply text itself and treats codes 1 and 10000 as success. Each
 * callback call is skipped when the callback is null, and transport failures reach onError with
 * the message that was given.
 */
package com.gardenor.account.lessonsetting.repo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.bean.LessionMethodBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.callback.BizCallback3;

import com.gardenor.basiclib.network.resp.BizResponse;

/**
 * 上课偏好设置
 */
public class LessonSettingRepository extends AbsRepository {

    /**
     * 获取上课偏好设置数据
     */
    public void loadData(String isAppointApp, final DataCallBack<LessionMethodBean> callBack) {
        String url = ApiConfig.baseUrl + "/User/getClassType";
        Map<String, String> params = new HashMap<>();
        // The value is sent as given; the activity passes "0".
        params.put("isAppointApp", isAppointApp);
        postRequest(url, params, new BizCallback2<BizResponse<LessionMethodBean>>() {

            @Override
            public void onSuccessBiz(BizResponse<LessionMethodBean> lessionMethodBeanBizResponse) {
                // A reply that arrives but reports failure goes to onError with the server
                // message, the same path as a transport error.
                if (lessionMethodBeanBizResponse.isSuccess()) {
                    if (callBack != null)
                        callBack.onSuc(lessionMethodBeanBizResponse.data);
                } else {
                    if (callBack != null)
                        callBack.onError(lessionMethodBeanBizResponse.message);
                }
            }

            @Override
            public void onErrorBiz(int errorcode, String errormsg) {
                if (callBack != null)
                    callBack.onError(errormsg);
            }
        });
    }

    /**
     * 保存上课偏好设置数据
     */
    public void saveLessonSetting(String value, String defaultType, String introPreference,
                                  String correctPreference, String isAllowSubstitute, String isAutomaticCourse,
                                  final DataCallBack<String> callBack) {
        String url = ApiConfig.baseUrl + "/User/setTeachType";
        Map<String, String> params = new HashMap<>();
        params.put("value", value);
        params.put("defaultType", defaultType);
        params.put("introPreference", introPreference);
        params.put("correctPreference", correctPreference);
        params.put("isAllowSubstitute", isAllowSubstitute);
        params.put("isAutomaticCourse", isAutomaticCourse);
        // BizCallback3 hands over the body as a string, so success is decided by the code below
        // rather than by the callback type.
        postRequest(url, params, new BizCallback3() {
            @Override
            public void onSuccessBiz(String response) {
                JSONObject object = JSON.parseObject(response);
                // getIntValue gives 0 when "code" is missing, and 0 is treated as failure.
                int error_code = object.getIntValue("code");
                String message = object.getString("remindMsg");

                if (error_code == 1 || error_code == 10000) {
                    if (callBack != null) {
                        // The default text means onSuc never receives null, even when the reply
                        // has no remindMsg.
                        callBack.onSuc(message == null ? "设置成功" : message);
                    }
                } else {
                    if (callBack != null) {
                        // message is null here when the reply carries no remindMsg.
                        callBack.onError(message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                if (callBack != null) {
                    callBack.onError(message);
                }
            }
        });
    }
}

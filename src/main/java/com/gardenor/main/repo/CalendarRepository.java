/*
 * Wraps two calendar server calls, sending each through the inherited postRequest and turning its
 * business callback into the caller's DataCallBack. Transport errors hand their message straight
 * to onError. Otherwise the code in the response envelope decides the outcome, and the two
 * endpoints use different success codes: 10000 for the schedule and 1 for the status update.
 */
package com.gardenor.main.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.calendar.CalendarScheduleListBean;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class CalendarRepository extends AbsRepository {

    public void getCalendarSchedule(DataCallBack<CalendarScheduleListBean> callBack) {
        postRequest(ApiConfig.baseUrl + "/Index/calendarSchedule", null, new BizCallback<ApiBookResult<CalendarScheduleListBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<CalendarScheduleListBean> bean) {
                // Only code 10000 counts as success here; any other code sends the envelope's msg
                // to onError.
                if (10000 == bean.code) {
                    CalendarScheduleListBean listBean = bean.data;
                    // Copies the envelope's serviceTime onto the data object, so the caller gets
                    // the server time together with the schedule.
                    listBean.serviceTime = bean.serviceTime;
                    callBack.onSuc(listBean);
                } else {
                    callBack.onError(bean.msg);
                }
            }
        });
    }

    public void setCalendarStatus(int status, DataCallBack<String> callBack) {
        String url = ApiConfig.baseUrl + "/Log/setCalendarStatus";
        Map<String, String> params = new HashMap<>();
        // The int is sent as a string form value, e.g. status 3 is posted as "3".
        params.put("status", "" + status);
        postRequest(url, params, new BizCallback<ApiBookResult<String>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<String> apiBookResult) {
                // This endpoint treats code 1 as success, unlike the 10000 checked by
                // getCalendarSchedule.
                if (1 == apiBookResult.code) {
                    callBack.onSuc(apiBookResult.data);
                } else {
                    callBack.onError(apiBookResult.msg);
                }
            }
        });
    }

}

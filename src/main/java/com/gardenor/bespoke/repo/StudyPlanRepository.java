/*
 * Queries the current student's learning-plan schedule with a GET request. The query carries the
 * user id, a fresh millisecond timestamp and the app key from AppState. BizCallback2 parses the
 * body into BizResponse<StudyPlanBean>; on success only data is passed on, otherwise an empty
 * error message. The callback is not null-checked.
 */
package com.gardenor.bespoke.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.bean.StudyPlanBean;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback2;
import app.classroom.AppState;
import com.gardenor.basiclib.network.resp.BizResponse;

public class StudyPlanRepository extends AbsRepository {
    /**
     * Query parameter names expected by the learning-plan endpoint.
     */
    private final static String stuIdKey = "stu_id";
    private final static String timestampKey = "timestamp";
    private final static String appkeyKey = "appkey";

    public void loadStudyPlan(DataCallBack<StudyPlanBean> callback) {
        // This path goes through "/platform_gateway" under baseUrl, whereas
        // TeacherBindRepository uses ApiConfig.gatewayBaseUrl.
        String url = ApiConfig.baseUrl + "/platform_gateway/userprofile/v1/student/learning_plan/query_schedule";
        Map<String, String> params = new HashMap<>();
        params.put(stuIdKey, AppState.userId);
        // Milliseconds since the epoch as a decimal string, regenerated on every call.
        params.put(timestampKey, "" + System.currentTimeMillis());
        params.put(appkeyKey, AppState.appKey);
        getRequest(url, params, new BizCallback2<BizResponse<StudyPlanBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccessBiz(BizResponse<StudyPlanBean> t) {
                if (t.isSuccess()) {
                    callback.onSuc(t.data);
                } else {
                    // The server message in t is dropped, so callers see an empty error for
                    // business failures.
                    callback.onError("");
                }
            }
        });
    }
}

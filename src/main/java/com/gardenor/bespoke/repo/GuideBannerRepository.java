/*
 * Fetches the success-page guide banners and submits a batch course reservation, adapting two
 * callback styles from AbsRepository to DataCallBack. loadGuideBanners uses BizCallback2, receives
 * a typed BizResponse and checks isSuccess itself. reserveBatch uses BizCallback3, receives the
 * raw body as a string, parses it with org.json and decides success from the code field. Both
 * report a server-side rejection with an empty message, so callers get no server text in those
 * cases.
 */
package com.gardenor.bespoke.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.OCGuideListResp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.callback.BizCallback3;
import app.classroom.AppState;
import com.gardenor.basiclib.network.resp.BizResponse;

public class GuideBannerRepository extends AbsRepository {
    /**
     * Captured once when the class loads, so reserveBatch keeps this value even if
     * ApiConfig.baseUrl is reassigned later. loadGuideBanners reads ApiConfig.baseUrl again
     * on every call.
     */
    private static final String baseUrl = ApiConfig.baseUrl;

    /**
     * 获取引导Banner
     * @param callback  callback
     */
    public void loadGuideBanners(DataCallBack<OCGuideListResp> callback) {
        HashMap<String, String> params = new HashMap<>();
        // An empty map, not null, is passed, so the request carries no form fields.
        postRequest(ApiConfig.baseUrl + "/successPage/banner", params, new BizCallback2<BizResponse<OCGuideListResp>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccessBiz(BizResponse<OCGuideListResp> t) {
                if (t.isSuccess()) {
                    callback.onSuc(t.data);
                } else {
                    // The server's own message in t is discarded; callers only learn that the call
                    // was rejected.
                    callback.onError("");
                }
            }
        });
    }

    /**
     * 聚合预约
     *
     * @param teacherId    教师ID
     * @param courseIds    课时ID
     * @param payment      对应接口的 teachType 参数
     * @param enableBreak  对应接口的 enableBreak 参数
     * @param callback     callback
     */
    public void reserveBatch(String teacherId, String courseIds, String payment, String enableBreak, DataCallBack<CourseStateBean> callback) {
        String url = GuideBannerRepository.baseUrl + "/Reserve/doReserveBatch";
        Map<String, String> param = new HashMap<>();
        // The user id is read from global AppState at call time, so it must be set before
        // reserving.
        param.put("userId", AppState.userId);
        param.put("teacherId", teacherId);
        param.put("reserveList", courseIds);
        param.put("teachType", payment);
        param.put("enableBreak", enableBreak);
        // A fixed platform tag is sent with every batch reservation.
        param.put("fromAppointType", "andr");

        this.postRequest(url, param, new BizCallback3() {
            @Override
            public void onErrorBiz(int i, String s) {
                // Every callback use in this method is null-checked, so a caller may pass null and
                // ignore the outcome.
                if (callback != null) {
                    callback.onError(s);
                }
            }

            @Override
            public void onSuccessBiz(String s) {
                try {
                    JSONObject obj = new JSONObject(s);
                    // A missing code defaults to 0 and takes the failure branch. For example,
                    // {"code":100,"res":{...}} reaches CourseStateBean.parse, while {"code":1}
                    // with no res object reports onError("").
                    int code = obj.optInt("code", 0);
                    if (code == 1 || code == 100 || code == 101) {
                        // 1、100、101 均视为成功
                        JSONObject objRes = obj.optJSONObject("res");
                        if (objRes == null) {
                            if (callback != null) {
                                callback.onError("");
                            }
                        } else {
                            if (callback != null) {
                                // The matched code (1, 100 or 101) is handed to parse together
                                // with the flag true, so the bean receives which success code came
                                // back.
                                callback.onSuc(CourseStateBean.parse(objRes, true, code));
                            }
                        }
                    } else {
                        // 失败
                        if (callback != null) {
                            callback.onError("");
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object prints its stack trace and is reported as
                    // an empty error.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError("");
                    }
                }
            }
        });
    }
}

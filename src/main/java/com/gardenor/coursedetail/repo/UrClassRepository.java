/*
 * Makes two POST requests to the gateway for UR classes: unfollowing an appointment and loading
 * one class's appointment info. Both send the current AppState.userId along with the caller's ids,
 * and both report through the DataCallBack. onSuc gets response.data when the BizResponse
 * succeeds. Otherwise onError gets the transport message or response.message. callBack is called
 * without a null check, so callers must pass one.
 */
package com.gardenor.coursedetail.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.bean.UrClassInfoBean;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback2;
import app.classroom.AppState;
import com.gardenor.basiclib.network.resp.BizResponse;

/**
 * UR 班级相关Repo类
 */
public class UrClassRepository extends AbsRepository {
    /**
     * The start time is forwarded as given under "startTime"; this method does not parse or check
     * it.
     */
    public void unfollowUrClass(String appoint_id, String start_time, DataCallBack<PublicBeanRep> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        params.put("appointId", appoint_id);
        params.put("startTime", start_time);
        // On a transport error, onErrorBiz forwards only the message and drops the numeric code.
        postRequest(ApiConfig.GATEWAY_BASE_URL + "/UrClass/unfollow",
                params, new BizCallback2<BizResponse<PublicBeanRep>>() {
                    @Override
                    public void onErrorBiz(int code, String errorMsg) {
                        callBack.onError(errorMsg);
                    }

                    @Override
                    public void onSuccessBiz(BizResponse<PublicBeanRep> response) {
                        if (response.isSuccess()) {
                            callBack.onSuc(response.data);
                        } else {
                            callBack.onError(response.message);
                        }
                    }
                });
    }

    /**
     * 获取UR指定班级信息
     */
    public void getUrClassAppoint(String appoint_id, String course_id, DataCallBack<UrClassInfoBean> callBack) {
        // userId is read from AppState when the request is built, so it belongs to whoever is
        // logged in at call time.
        String url = ApiConfig.GATEWAY_BASE_URL + "/UrClass/getAppoint";
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appoint_id);
        params.put("userId", AppState.userId);
        params.put("courseId", course_id);
        // As in unfollowUrClass, a reply with isSuccess false goes to onError with the server's
        // message. Only a successful reply delivers UrClassInfoBean.
        postRequest(url, params, new BizCallback2<BizResponse<UrClassInfoBean>>() {
            @Override
            public void onErrorBiz(int code, String errorMsg) {
                callBack.onError(errorMsg);
            }

            @Override
            public void onSuccessBiz(BizResponse<UrClassInfoBean> response) {
                if (response.isSuccess()) {
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError(response.message);
                }
            }
        });
    }

}

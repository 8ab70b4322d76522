/*
 * Wraps three account-cancellation requests: reading the cancellation status, sending a
 * verification code, and applying with that code. Each one posts the current AppState.userId, plus
 * checkCode for applyOff, to a path under ApiConfig.baseUrl through postRequest. The reply then
 * goes to the DataCallBack: onErrorBiz passes the server message through, a reply whose isSuccess
 * is false becomes onError with a fallback text, and success hands bean.data to onSuc. A null
 * callback makes each method return without sending anything.
 */
package com.gardenor.account.setting.repo;

import android.text.TextUtils;

import com.gardenor.account.bean.LogOffResp;
import com.gardenor.account.bean.OnlyMsgResp;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback;

import com.gardenor.basiclib.network.resp.ApiBookResult;

public class LogOffRepo extends AbsRepository {
    /**
     * True for a null response or a null or empty remindMsg; callers then use their own fixed text
     * instead.
     */
    private boolean isRemindMsgEmpty(OnlyMsgResp resp) {
        return resp == null || TextUtils.isEmpty(resp.remindMsg);
    }

    /**
     * 获取注销状态
     */
    public void getOffStatus(DataCallBack<LogOffResp> callBack){
        // No callback means no request is sent, since nothing could receive the result.
        if (callBack == null){
            return;
        }
        String url = ApiConfig.baseUrl + "/User/getOffStatus";
        Map<String, String> map = new HashMap<>();
        // Read at call time, so the request carries whichever user is current then.
        map.put("userId", AppState.userId);

        postRequest(url, map, new BizCallback<ApiBookResult<LogOffResp>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<LogOffResp> bean) {
                // A reply that arrives but is not a success goes to onError with a default text.
                if (bean.isSuccess()){
                    callBack.onSuc(bean.data);
                    return;
                }
                // Unlike the other two calls, remindMsg is never read here; this fixed text is
                // always used.
                callBack.onError("获取注销状态失败");
            }
        });
    }

    /**
     * 校验验证码申请注销
     */
    public void applyOff(String code, DataCallBack<OnlyMsgResp>callBack){
        if (callBack == null){
            return;
        }
        String url = ApiConfig.baseUrl + "/User/applyOff";
        Map<String, String>map = new HashMap<>();
        map.put("userId", AppState.userId);
        // Inside the callback's onErrorBiz the int parameter also named code hides this string.
        map.put("checkCode", code);
        postRequest(url, map, new BizCallback<ApiBookResult<OnlyMsgResp>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<OnlyMsgResp> bean) {
                if (bean.isSuccess()){
                    callBack.onSuc(bean.data);
                    return;
                }
                // The server's remindMsg is shown when present; with null data or an empty message
                // the text is "验证失败".
                callBack.onError(isRemindMsgEmpty(bean.data) ? "验证失败" : bean.data.remindMsg);
            }
        });
    }

    /**
     * 发送注销验证码
     */
    public void sendCode(DataCallBack<OnlyMsgResp>callBack){
        if (callBack == null){
            return;
        }
        String url = ApiConfig.baseUrl + "/User/sendCode";
        Map<String, String>map = new HashMap<>();
        // Only the user id is sent; the code is later checked by applyOff.
        map.put("userId", AppState.userId);
        postRequest(url, map, new BizCallback<ApiBookResult<OnlyMsgResp>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<OnlyMsgResp> bean) {
                if (bean.isSuccess()){
                    callBack.onSuc(bean.data);
                    return;
                }
                // Same fallback rule as applyOff, with "验证码发送失败" as the default.
                callBack.onError(isRemindMsgEmpty(bean.data) ? "验证码发送失败" : bean.data.remindMsg);
            }
        });
    }

}

/*
 * Cancels a free-trial lesson with one blocking post that carries the user, appointment and extra
 * info, and returns only the reply's code and message.
 */
package com.gardenor.kid.api;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.bean.FreeTailCancelBean;
import com.gardenor.kid.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 挂断即时课时取消那节课（同步请求，在后台线程调用）。
 */
public class FreeTailCancelApi {

    public static FreeTailCancelBean cancelFreeTail(Context context, String userId, String appointId, String extraInfo)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("appointId", appointId);
        params.put("extraInfo", extraInfo);
        // Uses the same endpoint as CourseApi.cancelCourse, plus extraInfo. A non-JSON reply
        // throws JSONException.
        JSONObject obj = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/User/cancelReserved", params));
        FreeTailCancelBean bean = new FreeTailCancelBean();
        // code is kept as a string. Any res object in the reply is not read.
        bean.code = obj.optString("code");
        bean.remindMsg = obj.optString("remindMsg");
        return bean;
    }
}

/*
 * Makes one blocking post of the user id, talk token, teacher and topic to the free-trial call
 * endpoint and returns a FreeTailCallBean. The bean is filled from res when present and always
 * carries the reply's top-level code and remindMsg.
 */
package com.gardenor.kid.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.bean.FreeTailCallBean;
import com.gardenor.kid.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 即时课呼叫老师（同步请求，在后台线程调用）。
 */
public class CallApi {

    /**
     * 用选的教材呼叫急需试听的老师：code "1" 时回复里有排好的课（appointId、教材地址、老师）
     */
    public static FreeTailCallBean call(Context context, String token, String teaId, String topicId)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        // The user id comes from AppConfig, not from the caller.
        params.put("userId", AppConfig.userId);
        params.put("talk_token", token);
        params.put("teaId", teaId);
        params.put("topicId", topicId);
        JSONObject obj = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/Teacher/freeTailCall", params));
        JSONObject res = obj.optJSONObject("res");
        // Without res, an empty bean is created, so callers never get null and can still read code
        // and remindMsg.
        FreeTailCallBean bean = res == null ? new FreeTailCallBean() : JSON.parseObject(res.toString(), FreeTailCallBean.class);
        // code is kept as a string; an absent code gives an empty string.
        bean.code = obj.optString("code");
        bean.remindMsg = obj.optString("remindMsg");
        return bean;
    }
}

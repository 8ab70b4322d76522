/*
 * Saves and reads the user's class-mode settings through one shared HttpClientUtil. setTeachType
 * posts the chosen value with default and preference fields and returns the server code and
 * message in an ApiResult. getTeachType parses res.teachType into a UserSKMethodBean, or gives
 * null for an empty reply.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.bespoke.bean.UserSKMethodBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import result.ApiResult;
import app.http.HttpClientUtil;

/**
 * Description:
 * 用户上课方式的设置与获取
 */

public class UserSkMethodDao {
    private static final String TAG = "UserSkMethodDao";
    static HttpClientUtil httpClient = new HttpClientUtil();

    public static ApiResult setTeachType(String userId, String value, String defaultType, String
            introPreference, String correctPreference, Context context) throws JSONException {
        String talk_token = TokenStore.getToken(context);
        Map<String, String> map = new HashMap<String, String>();
        map.put("talk_token", talk_token);
        map.put("userId", userId);
        map.put("value", value);
        map.put("defaultType", defaultType);
        map.put("introPreference", introPreference);
        map.put("correctPreference", correctPreference);

        String methodName = "/User/setTeachType";
        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, map);

        JSONObject json = new JSONObject(rep);
        // A missing code becomes 0, but "res" is required for every code, so a reply without it
        // throws JSONException.
        int code = json.optInt("code");
        String message = json.getJSONObject("res").optString("remindMsg", "");
        ApiResult result = new ApiResult();
        result.code = code;
        result.message = message;
        return result;
    }

    /**
     * 获取UserSKMethod
     *
     */
    public static UserSKMethodBean getTeachType(String userId, Context context) throws Exception {
        // This bean is replaced by the parsed one below and is only returned if nothing is parsed,
        // which never happens because the empty-reply path returns null.
        UserSKMethodBean bean = new UserSKMethodBean();

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("talk_token", TokenStore.getToken(context));
        paramsMap.put("userId", userId);
        String methodName = "/Reserve/getTeachType";
        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);

        LogUtil.d(TAG, "用户上课方式...." + rep);
        // An empty reply returns null; any other reply must be a JSON object with res.teachType,
        // or a JSONException is thrown.
        if("".equals(rep))
        {
            return null;
        }
        JSONObject resJson = new JSONObject(rep).getJSONObject("res");

        bean = UserSKMethodBean.parse(resJson.getJSONObject("teachType"));

        return bean;
    }
}

/*
 * Posts form parameters to the account and red-packet endpoints through the shared HttpClientUtil
 * and turns each JSON reply into a small result object. Every method reads the login token from
 * TokenStore and sends it as talk_token alongside the caller's fields. The top-level code defaults
 * to -1, while message, type and url are read from the nested res object. The reply is returned on
 * the calling thread, and a JSONException is thrown when the body is not a JSON object.
 */
package com.gardenor.course.hongbao;

import android.content.Context;

import app.http.HttpClientUtil;

import com.gardenor.course.bean.HongBaoToastBean;
import com.gardenor.basiclib.common.utils.ConfigHolder;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import result.ApiResult;

/*
 * 这是红包业务相关的一些接口调用实现
 */
public class HongBaoDao {

    /**
     * The shared client is read from ConfigHolder.config when the class loads, and all four
     * methods post through it.
     */
    static HttpClientUtil httpClient = ConfigHolder.config;

    private static final String TAG = "HongBaoDao";

    /**
     * 上传公众号用户信息
     */
    public static ApiResult uploadWxAuthUser(Context context, String userId, String unionid, String nickname, String headimgurl, String country, String province, String city, String sex) throws JSONException {
        String token = TokenStore.getToken(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", token);
        params.put("userId", userId);
        params.put("unionid", unionid);
        params.put("country", country);
        params.put("nickname", nickname);
        params.put("city", city);
        params.put("province", province);
        params.put("headimgurl", headimgurl);
        params.put("sex", sex);

        // post2 returns the reply body as a string. It must be a JSON object, or the next line
        // throws JSONException.
        String httpResult = httpClient.post2(ApiConfig.BASE_URL + "/User/getWxAuthUser", params);
        JSONObject result = new JSONObject(httpResult);
        LogUtil.d(TAG, "上传微信信息接口返回数据>>>>>  " + httpResult);

        // optInt yields -1 when code is absent or not numeric.
        int code = result.optInt("code", -1);

        JSONObject res = result.optJSONObject("res");
        // This fallback is kept only when res is absent or not an object. When res exists,
        // getString requires remindMsg and throws JSONException if it is missing.
        String msg = "上传wechat信息失败";
        if (res != null) {
            msg = res.getString("remindMsg");
        }

        ApiResult apiResult = new ApiResult();
        apiResult.code = code;
        apiResult.message = msg;

        return apiResult;
    }

    /**
     * 抢红包的新的接口
     *
     * @param classId   课程id
     * @param hongbaoId 当前红包任务的id
     */
    public static HongBaoToastBean grabHongbao(Context context, String userId, String classId, String hongbaoId, String openid, String sign, String type) throws JSONException {
        String token = TokenStore.getToken(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", token);
        params.put("userId", userId);
        params.put("classId", classId);
        params.put("hongbaoId", hongbaoId);
        params.put("openid", openid);
        params.put("sign", sign);
        params.put("type", type);

        String httpResult = httpClient.post2(ApiConfig.BASE_URL + "/Hongbao/grabHongbao", params);
        JSONObject result = new JSONObject(httpResult);
        int code = result.optInt("code", -1);
        //解析内部数据
        JSONObject res = result.getJSONObject("res");
        // The getJSONObject call above throws when res is missing, unlike in uploadWxAuthUser.
        // type defaults to 0 and remindMsg defaults to an empty string.
        int tempType = res.optInt("type", 0);
        String toastContent = res.optString("remindMsg", "");

        HongBaoToastBean toastBean = new HongBaoToastBean();
        toastBean.code = code;
        toastBean.type = tempType;
        toastBean.toastContent = toastContent;

        return toastBean;
    }

    /**
     * 课程中打开普通红包的接口
     */
    public static HongBaoToastBean openClassPick(String userId, String classId, String sign, Context context, String hongbaoId) throws JSONException {
        // Here the map is built before the token is read; both are done before the post, so the
        // order makes no difference.
        Map<String, String> params = new HashMap<String, String>();
        String token = TokenStore.getToken(context);

        params.put("userId", userId);
        params.put("classId", classId);
        params.put("hongbaoId", hongbaoId);
        params.put("sign", sign);
        params.put("talk_token", token);


        String httpResult = httpClient.post2(ApiConfig.BASE_URL + "/Hongbao/openClassPick", params);
        JSONObject result = new JSONObject(httpResult);
        int code = result.optInt("code", -1);
        //解析内部数据
        JSONObject res = result.getJSONObject("res");
        int type = res.optInt("type",0);
        // optString with no fallback gives an empty string when url is absent.
        String url = res.optString("url");//红包领取链接
        String toastContent = res.optString("remindMsg", "");


        HongBaoToastBean toastBean = new HongBaoToastBean();
        toastBean.code = code;
        toastBean.type = type;
        toastBean.url = url;
        toastBean.toastContent = toastContent;

        return toastBean;
    }

    /**
     * 获取红包信息的接口
     */
    public static HongBaoToastBean pickHongbao(Context context, String userId, String openId, String sign, String hongbaoType, String hongbaoId) throws JSONException {
        String token = TokenStore.getToken(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", token);
        params.put("userId", userId);
        params.put("openid", openId);
        params.put("type", hongbaoType);
        params.put("hongbaoId", hongbaoId);
        params.put("sign", sign);


        String httpResult = httpClient.post2(ApiConfig.BASE_URL + "/Hongbao/pick", params);
        JSONObject result = new JSONObject(httpResult);
        LogUtil.d(TAG, "获取红包返回数据>>>>>  " + httpResult);
        int code = result.optInt("code", -1);
        // As in grabHongbao, a missing res throws JSONException instead of producing a default
        // result.
        JSONObject res = result.getJSONObject("res");
        int type = res.optInt("type", 0);
        String toastContent = res.optString("remindMsg", "");

        // An empty url means the reply carried no claim link.
        String url = res.optString("url", "");

        HongBaoToastBean toastBean = new HongBaoToastBean();
        toastBean.code = code;
        toastBean.type = type;
        toastBean.toastContent = toastContent;
        toastBean.url = url;

        return toastBean;
    }
}

package com.gardenor.kid.api;

import android.content.Context;

import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.bean.ClassMgrBean;
import com.gardenor.kid.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旧版课表相关接口（同步请求，在后台线程调用）。
 */
public class ScheduleApi {

    /**
     * 课程套件班的课程详情；回复不是 JSON 时抛 JSONException，没有 res 时返回 null
     */
    public static ClassMgrBean getClassDetail(Context context, String userId, String appointId, String roomId)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("appointId", appointId);
        params.put("roomId", roomId);
        String body = new UrlUtils().request(ApiConfig.BASE_URL + "/Classes/getClassDetail", params);
        JSONObject res = new JSONObject(body).optJSONObject("res");
        if (res == null) {
            return null;
        }
        ClassMgrBean bean = new ClassMgrBean();
        bean.parseBaseCmInfo(res);
        return bean;
    }

    /**
     * 小班课的课程详情；没有 res 时返回 null
     */
    public static BaseCMInfo getCourseDetail(Context context, String token, String appointId) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", token);
        params.put("appointId", appointId);
        return parseCourseDetail(new UrlUtils().request(ApiConfig.BASE_URL + "/MiniClass/getAppoint", params));
    }

    /**
     * 其他班课（按课程 id）的课程详情；没有 res 时返回 null
     */
    public static BaseCMInfo getCourseDetailWithId(Context context, String token, String appointId, String courseId)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", token);
        params.put("appointId", appointId);
        params.put("courseId", courseId);
        return parseCourseDetail(new UrlUtils().request(ApiConfig.BASE_URL + "/ClassRoom/detail", params));
    }

    private static BaseCMInfo parseCourseDetail(String body) throws JSONException {
        JSONObject res = new JSONObject(body).optJSONObject("res");
        if (res == null) {
            return null;
        }
        BaseCMInfo info = new BaseCMInfo();
        info.parseRes(res);
        return info;
    }
}

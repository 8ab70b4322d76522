/*
 * Holds blocking calls made through UrlUtils. The three cancel calls return the reply's code and
 * message through parsePublic. The two lookups pass the body to UserApi.successRes and map the
 * returned object with fastjson, returning null when it gives null. The small-class and big-class
 * cancels share cancel() and differ only in path. The one-to-one cancel sends userId in place of
 * the talk token and course fields.
 */
package com.gardenor.kid.api;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.alibaba.fastjson.JSON;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.kid.bean.ExtInfoBeans;
import com.gardenor.kid.bean.FirstTiYanBean;
import com.gardenor.kid.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.classroom.ApiConstants;

/**
 * 旧版课程相关接口（同步请求，在后台线程调用）。
 */
public class CourseApi {

    /**
     * 取消小班课；回复不是 JSON 时抛 JSONException
     */
    public static PublicBeanRep cancelSmallClassCourse(Context context, String token, String appointId, String courseId,
            String courseTimeStart) throws JSONException {
        return cancel("/MiniClass/cancelReserved", token, appointId, courseId, courseTimeStart);
    }

    /**
     * 取消大班课
     */
    public static PublicBeanRep cancelBigClassCourse(Context context, String token, String appointId, String courseId,
            String courseTimeStart) throws JSONException {
        return cancel("/ClassRoom/cancelClass", token, appointId, courseId, courseTimeStart);
    }

    /**
     * 取消一对一的课
     */
    public static PublicBeanRep cancelCourse(Context context, String userId, String appointId) throws JSONException {
        // Uses the same endpoint as FreeTailCancelApi, without extraInfo.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("appointId", appointId);
        return parsePublic(new UrlUtils().request(ApiConfig.BASE_URL + "/User/cancelReserved", params));
    }

    /**
     * 填写资料页的选项：英语水平、所属人群、学习目的和各人群的年级；不成功时返回 null
     */
    public static ExtInfoBeans getExtInfo(Context context, String userId) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        JSONObject res = UserApi.successRes(new UrlUtils().request(ApiConfig.BASE_URL + "/FreeTrail/getExtInfo", params));
        return res == null ? null : JSON.parseObject(res.toString(), ExtInfoBeans.class);
    }

    /**
     * 体验课页：约过的体验课、级别、介绍视频、按钮和课程说明；不成功时返回 null
     */
    public static FirstTiYanBean getFirstTiYan(String userId, Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The path comes from ApiConstants rather than a literal here.
        JSONObject res = UserApi.successRes(new UrlUtils().request(ApiConfig.BASE_URL + ApiConstants.trialCoursePath, params));
        return res == null ? null : JSON.parseObject(res.toString(), FirstTiYanBean.class);
    }

    /**
     * Posts the talk token, appointment, course id and start time to the given path, then reads
     * the reply with parsePublic.
     */
    private static PublicBeanRep cancel(String path, String token, String appointId, String courseId,
            String courseTimeStart) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", token);
        params.put("appointId", appointId);
        params.put("courseId", courseId);
        params.put("courseTimeStart", courseTimeStart);
        return parsePublic(new UrlUtils().request(ApiConfig.BASE_URL + path, params));
    }

    /** code 和 remindMsg 在回复的顶层 */
    static PublicBeanRep parsePublic(String body) throws JSONException {
        // A body that is not JSON throws JSONException.
        JSONObject obj = new JSONObject(body);
        PublicBeanRep rep = new PublicBeanRep();
        // A missing code becomes 0.
        rep.code = obj.optInt("code");
        rep.remindMsg = obj.optString("remindMsg");
        // 新接口把提示放在 data 里
        JSONObject data = obj.optJSONObject("data");
        // optString gives an empty string for a missing key, so isEmpty is enough. For example,
        // {"code":1,"data":{"remindMsg":"x"}} yields remindMsg "x", while a non-empty top-level
        // message always wins.
        if (rep.remindMsg.isEmpty() && data != null) {
            rep.remindMsg = data.optString("remindMsg");
        }
        return rep;
    }
}

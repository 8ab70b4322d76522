/*
 * Makes blocking POST calls about how a lesson is attended: one changes the teaching method for a
 * booking, one reads the student's configured methods. Both send the stored token and ids as form
 * fields and parse the reply with org.json. A reply that is not a JSON object, including a null
 * reply turned into "null", throws JSONException.
 */
package com.gardenor.coursedetail.dao;

import android.content.Context;

import com.gardenor.basiclib.bean.LessionWayBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.coursedetail.bean.PublicBeanRep;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.http.HttpClientUtil;

/**
 * 课程详情里的同步请求（在后台任务里调用）：上课方式的读取与修改
 */
public class CourseDetailDao {

    /**
     * One static client serves both calls.
     */
    static HttpClientUtil util = new HttpClientUtil();

    /**
     * 修改某节课的上课方式；返回码和提示放进 PublicBeanRep。网络出错时抛 JSONException。
     */
    public static PublicBeanRep changeTeachType(Context context, String userId, String appointId,
                                                String teachType, String teachValue) throws JSONException {
        Map<String, String> map = new HashMap<>();
        map.put("talk_token", TokenStore.getToken(context));
        map.put("userId", userId);
        map.put("appointId", appointId);
        map.put("teachType", teachType);
        map.put("teachValue", teachValue);
        JSONObject obj = new JSONObject(String.valueOf(util.post2(ApiConfig.BASE_URL + "/User/changeTeachType", map)));
        PublicBeanRep rep = new PublicBeanRep();
        // The code is stored even on failure, so callers decide through isSuccessful instead of a
        // null check.
        rep.code = obj.optInt("code");
        JSONObject data = obj.optJSONObject("data");
        // Prefers data.remindMsg. When data exists but lacks that key, the top-level message is
        // the fallback. With no data object, the top-level message is used directly, and it is an
        // empty string if that is absent too.
        rep.remindMsg = data != null ? data.optString("remindMsg", obj.optString("message")) : obj.optString("message");
        return rep;
    }

    /**
     * 读取学员的上课方式（qq、skype、默认方式等）；失败时返回 null。
     */
    public static LessionWayBean getLessonWay(String userId, String appointType, Context context) throws JSONException {
        Map<String, String> map = new HashMap<>();
        map.put("talk_token", TokenStore.getToken(context));
        map.put("userId", userId);
        map.put("appointType", appointType);
        JSONObject obj = new JSONObject(String.valueOf(util.post2(ApiConfig.BASE_URL + "/User/getLessonWay", map)));
        JSONObject data = obj.optJSONObject("data");
        // A non-1 code and a missing data object both return null, so callers cannot tell the two
        // apart.
        if (obj.optInt("code") != 1 || data == null) {
            return null;
        }
        LessionWayBean bean = new LessionWayBean();
        // Field mapping is delegated entirely to LessionWayBean.parseRes.
        bean.parseRes(data);
        return bean;
    }
}

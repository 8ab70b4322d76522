/*
 * Each method builds a string form map and makes a blocking post through UrlUtils to
 * ApiConfig.BASE_URL plus a path. The reply's res object is then mapped onto a bean with fastjson.
 * Three methods share request. getCollectTeachers parses on its own because it also needs the
 * top-level code and remindMsg along with two fields inside res.
 */
package com.gardenor.kid.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.bean.BookClassInfo;
import com.gardenor.kid.bean.CollectTeacherBean;
import com.gardenor.kid.bean.CollectTeacherResmsgBean;
import com.gardenor.kid.biz.course.bespoke.TabBespokeNewFragment;
import com.gardenor.kid.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旧版约课接口（同步请求，在后台线程调用）：结果在回复的 res 里，按字段名读进实体；没有 res 时返回 null
 */
public class BespokeApi {

    /**
     * 某个时间可约的老师（courseType：ph 优选、ea 欧美、na 北美），分页
     */
    public static BookClassInfo getTeacherList(String userId, String date, String time, String good, String sex,
            String ac, int pageNo, Context context, String courseType, int condition) throws JSONException {
        // Every filter goes in as a string; pageNo and condition are converted with
        // String.valueOf, so page 2 is sent as "2".
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("date", date);
        params.put("time", time);
        params.put("good", good);
        params.put("sex", sex);
        params.put("ac", ac);
        params.put("page", String.valueOf(pageNo));
        params.put("courseType", courseType);
        params.put("condition", String.valueOf(condition));
        return request("/Teacher/searchTeacher", params, BookClassInfo.class);
    }

    /**
     * 可约的小班课，分页
     */
    public static BookClassInfo getSmallClassList(Context context, String userId, String courseType, int pageNo)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("courseType", courseType);
        params.put("page", String.valueOf(pageNo));
        return request("/MiniClass/getMiniClassList", params, BookClassInfo.class);
    }

    /**
     * 约课页的分页配置（每页的标题和种类）
     */
    public static TabBespokeNewFragment.BespokeConfig getBespokeConfig(String userId, Context context)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        return request("/BeiMeiTeacher/showTeacherListByStuType", params, TabBespokeNewFragment.BespokeConfig.class);
    }

    /**
     * 收藏的老师，分页
     */
    public static CollectTeacherResmsgBean getCollectTeachers(Context context, String userId, int page, int pageSize)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // Reads code and remindMsg from the top level, and the TeaList array and totalPage from
        // res. When res is missing, the list and totalPage are null.
        String body = new UrlUtils().request(ApiConfig.BASE_URL + "/Teacher/getStuBestList", params);
        JSONObject obj = new JSONObject(body);
        JSONObject res = obj.optJSONObject("res");
        return new CollectTeacherResmsgBean(obj.optInt("code"),
                res == null ? null : JSON.parseArray(String.valueOf(res.optJSONArray("TeaList")), CollectTeacherBean.class),
                res == null ? null : res.optString("totalPage"), obj.optString("remindMsg"));
    }

    /**
     * A reply that is not JSON throws JSONException here. If res is missing or not an object, the
     * result is null.
     */
    private static <T> T request(String path, Map<String, String> params, Class<T> clazz) throws JSONException {
        String body = new UrlUtils().request(ApiConfig.BASE_URL + path, params);
        JSONObject res = new JSONObject(body).optJSONObject("res");
        // res is an org.json object, so it is written back to text for fastjson to map onto clazz.
        return res == null ? null : JSON.parseObject(res.toString(), clazz);
    }
}

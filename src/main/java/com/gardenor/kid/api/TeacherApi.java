/*
 * Sends the signed-in user's id from AppConfig with a name keyword, page and type to the teacher
 * search endpoint, then packs code, the teacher list, total pages and remindMsg into one result
 * bean.
 */
package com.gardenor.kid.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.bean.CollectTeacherBean;
import com.gardenor.kid.bean.CollectTeacherResmsgBean;
import com.gardenor.kid.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旧版老师接口（同步请求，在后台线程调用）。
 */
public class TeacherApi {

    /**
     * 按姓名搜老师（type：老师种类），分页
     */
    public static CollectTeacherResmsgBean searchTeacher(String baseUrl, String keyword, int page, String type,
            Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppConfig.userId);
        params.put("name", keyword);
        params.put("page", String.valueOf(page));
        params.put("type", type);
        JSONObject obj = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/Teacher/searchTeacherByName", params));
        JSONObject res = obj.optJSONObject("res");
        // When res is missing, the list and totalPage are both null. String.valueOf turns a
        // missing TeaList into the text "null" before fastjson parses it.
        return new CollectTeacherResmsgBean(obj.optInt("code"),
                res == null ? null : JSON.parseArray(String.valueOf(res.optJSONArray("TeaList")), CollectTeacherBean.class),
                res == null ? null : res.optString("totalPage"), obj.optString("remindMsg"));
    }
}

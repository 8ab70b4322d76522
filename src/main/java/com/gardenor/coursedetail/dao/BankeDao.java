/*
 * Makes blocking POST calls for class make-up lessons: first list the open slots for a lesson,
 * then apply for one of them. Both calls send the stored token and ids as form fields and parse
 * the reply with org.json. A reply whose code is not 1 is returned as null. Both must run off the
 * main thread, and a reply that is not a JSON object surfaces as JSONException.
 */
package com.gardenor.coursedetail.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.coursedetail.ui.BankeBukeActivity.MakeUpSlot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http.HttpClientUtil;

/**
 * 班课补课：可补的时段、申请补课（同步请求，后台任务里调用）
 */
public class BankeDao {

    /**
     * One static client serves every call in this class.
     */
    static HttpClientUtil util = new HttpClientUtil();

    /** 可选的补课时段；服务器报错时返回 null */
    public static List<MakeUpSlot> getMakeUpSlots(Context context, String userId, String courseId,
                                                  String lessonId, String appointId) throws JSONException {
        Map<String, String> map = new HashMap<>();
        map.put("talk_token", TokenStore.getToken(context));
        map.put("userId", userId);
        map.put("courseId", courseId);
        map.put("lessonId", lessonId);
        map.put("appointId", appointId);
        // String.valueOf turns a null reply into the text "null", which the JSONObject constructor
        // rejects with JSONException rather than a NullPointerException.
        JSONObject obj = new JSONObject(String.valueOf(util.post2(ApiConfig.BASE_URL + "/Class/getMakeUpSlots", map)));
        // optInt gives 0 when code is absent, so a reply without a code also yields null.
        if (obj.optInt("code") != 1) {
            return null;
        }
        List<MakeUpSlot> slots = new ArrayList<>();
        JSONArray arr = obj.optJSONArray("data");
        // A missing data array leaves the list empty rather than null, so null from this method
        // means only that the server rejected the request.
        for (int i = 0; arr != null && i < arr.length(); i++) {
            // getJSONObject throws JSONException if an array element is not an object, which
            // aborts the whole call.
            JSONObject o = arr.getJSONObject(i);
            MakeUpSlot slot = new MakeUpSlot();
            // optString fills absent keys with an empty string, so no slot field is ever null.
            slot.slotId = o.optString("slotId");
            slot.startTime = o.optString("startTime");
            slot.endTime = o.optString("endTime");
            slot.displayDate = o.optString("displayDate");
            slots.add(slot);
        }
        return slots;
    }

    /** 申请补课，返回服务器的提示文案；失败时返回 null */
    public static String applyMakeUp(Context context, String userId, String courseId, String slotId,
                                     String startTime, String appointId) throws JSONException {
        Map<String, String> map = new HashMap<>();
        map.put("talk_token", TokenStore.getToken(context));
        map.put("userId", userId);
        map.put("courseId", courseId);
        map.put("slotId", slotId);
        map.put("startTime", startTime);
        map.put("appointId", appointId);
        // Same request shape as getMakeUpSlots, but it sends the chosen slotId and startTime
        // instead of lessonId.
        JSONObject obj = new JSONObject(String.valueOf(util.post2(ApiConfig.BASE_URL + "/Class/applyMakeUp", map)));
        // On success this returns message, or an empty string when the server leaves it out. Any
        // other code returns null, so null and empty mean different things.
        return obj.optInt("code") == 1 ? obj.optString("message") : null;
    }
}

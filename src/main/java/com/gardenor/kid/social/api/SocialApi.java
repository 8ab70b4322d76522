/*
 * Static client for the class-chat endpoints. Each public method builds its extra parameters, and
 * all of them except setMessageAvoid go through post. post parses the response and returns the res
 * object only when code is "1". request adds the user id, class id and token and performs the
 * call. Callers run off the main thread and get null for any failed call.
 */
package com.gardenor.kid.social.api;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.kid.bean.GroupMember;
import com.gardenor.kid.bean.HongBaoToastBean;
import com.gardenor.kid.social.Data.AnnounceBean;
import com.gardenor.kid.social.Data.ClassInfo;
import com.gardenor.kid.social.Data.RankItem;
import com.gardenor.kid.util.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班级群接口（同步请求，在后台线程调用）。服务端回 {code, res}，code 为 1 时成功。
 */
public class SocialApi {

    /** 群成员和服务端的成员版本号 */
    public static class Members {
        /**
         * Version string to store and send back on the next member request.
         */
        public String version;
        public List<GroupMember> list;
    }

    /**
     * 班级详情；不成功时返回 null
     */
    public static ClassInfo getClassInfo(Context context, String userId, long classId) throws JSONException {
        JSONObject res = post(context, "/ClassChat/getClassInfo", userId, classId, null);
        // A null res means failure; otherwise parse fills in defaults for any absent field.
        return res == null ? null : ClassInfo.parse(res);
    }

    /**
     * 班级排名；不成功时返回 null
     */
    public static List<RankItem> getClassRank(Context context, String userId, long classId, String hashKey) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("hashKey", hashKey);
        JSONObject res = post(context, "/ClassChat/getClassRank", userId, classId, params);
        if (res == null) {
            return null;
        }
        List<RankItem> list = new ArrayList<>();
        JSONArray array = res.optJSONArray("list");
        // An absent list gives an empty result, so an empty list means success with no rows, while
        // null means failure.
        for (int i = 0; array != null && i < array.length(); i++) {
            // An element that is not an object throws JSONException to the caller.
            list.add(RankItem.parse(array.getJSONObject(i)));
        }
        return list;
    }

    /**
     * 设置消息免打扰，avoidFlag 为 "1" 开启、"0" 关闭；返回服务端的 code 和提示
     */
    public static HongBaoToastBean setMessageAvoid(Context context, String userId, long classId, String avoidFlag) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("unNoticeFlag", avoidFlag);
        // Uses request directly, so the code is returned even when it is not 1.
        JSONObject result = new JSONObject(request(context, "/ClassChat/setUnNotice", userId, classId, params));
        HongBaoToastBean bean = new HongBaoToastBean();
        // An absent code reads as -1, and a numeric string such as "1" is converted.
        bean.code = result.optInt("code", -1);
        JSONObject res = result.optJSONObject("res");
        // With no res object, the prompt text is empty.
        bean.toastContent = res == null ? "" : res.optString("remindMsg", "");
        return bean;
    }

    /**
     * 群成员；groupVersion 为本地记下的成员版本号。不成功时返回 null
     */
    public static Members getGroupMembers(Context context, String userId, long classId, String groupVersion) throws JSONException {
        Map<String, String> params = new HashMap<>();
        // A null version is passed through as a null map value.
        params.put("groupVersion", groupVersion);
        JSONObject res = post(context, "/ClassChat/getClassMember", userId, classId, params);
        if (res == null) {
            return null;
        }
        Members members = new Members();
        // An absent version becomes an empty string.
        members.version = res.optString("groupVersion", "");
        members.list = new ArrayList<>();
        JSONArray array = res.optJSONArray("list");
        for (int i = 0; array != null && i < array.length(); i++) {
            members.list.add(GroupMember.parse(array.getJSONObject(i)));
        }
        return members;
    }

    /**
     * 班级公告列表；不成功时返回 null
     */
    public static List<AnnounceBean> getNoticeList(Context context, String userId, long classId) throws JSONException {
        JSONObject res = post(context, "/ClassChat/getNoticeList", userId, classId, null);
        if (res == null) {
            return null;
        }
        List<AnnounceBean> list = new ArrayList<>();
        JSONArray array = res.optJSONArray("list");
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(AnnounceBean.parse(array.getJSONObject(i)));
        }
        return list;
    }

    /**
     * 一条公告的详情；不成功时返回 null
     */
    public static AnnounceBean getNoticeDetail(Context context, String userId, long classId, long noticeId) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("noticeId", String.valueOf(noticeId));
        JSONObject res = post(context, "/ClassChat/getNoticeDetail", userId, classId, params);
        return res == null ? null : AnnounceBean.parse(res);
    }

    /** code 为 1 时返回 res，否则 null */
    private static JSONObject post(Context context, String path, String userId, long classId,
                                   Map<String, String> params) throws JSONException {
        // A body that is not JSON throws JSONException out of post.
        JSONObject result = new JSONObject(request(context, path, userId, classId, params));
        // optString turns a numeric 1 into "1", so either form passes; an absent code gives an
        // empty string and fails.
        if (!"1".equals(result.optString("code"))) {
            return null;
        }
        // Even with code 1, a res that is absent or not an object yields null, which callers treat
        // as failure.
        return result.optJSONObject("res");
    }

    private static String request(Context context, String path, String userId, long classId,
                                  Map<String, String> params) {
        Map<String, String> all = new HashMap<>();
        if (params != null) {
            // The caller's map is copied into a new one, so it is not modified.
            all.putAll(params);
        }
        all.put("userId", userId);
        // Set after the caller's parameters, so these three override any keys of the same name
        // there.
        all.put("classId", String.valueOf(classId));
        all.put("talk_token", TokenStore.getToken(context));
        // The full URL is the shared base URL plus the path; for example, BASE_URL +
        // "/ClassChat/getNoticeList".
        return new UrlUtils().request(ApiConfig.BASE_URL + path, all);
    }
}

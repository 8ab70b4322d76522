/*
 * Builds form maps for the community and open-class endpoints, posts them on the calling thread
 * with one shared static HttpClientUtil, and turns the JSON answers into beans. A null answer, or
 * malformed JSON or missing required JSON, reaches the caller as a JSONException. Endpoints answer
 * under either "res" or "data"; answer and parseFollow try "res" first and fall back to "data".
 * getCommunityInfo parses its answer by hand. The list calls pass the inner object to the bean's
 * parseRes, and the appointment calls go through parseFollow.
 */
package com.gardenor.kid.biz.community.api;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.kid.biz.community.data.CommunityBean;
import com.gardenor.kid.biz.community.data.CommunityInfoBean;
import com.gardenor.kid.biz.community.data.ModuleInfoBean;
import com.gardenor.kid.biz.community.data.TagBean;
import com.gardenor.openclass.bean.OpenClassListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;
import app.http.HttpClientUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区接口
 */
public class CommunityApi {

    /**
     * One package-visible static client shared by every method of this class.
     */
    static HttpClientUtil util = new HttpClientUtil();

    /**
     * 板块的帖子列表（同步请求）。lastTime 为上次访问时服务端给的时间，之后发的帖子标为新帖。
     * 返回的不是 JSON 对象时抛出 JSONException。
     */
    public static CommunityInfoBean getCommunityInfo(Context context, String moduleId, int page, String lastTime)
            throws JSONException {
        Map<String, String> map = new HashMap<>();
        // talk_token and userId are read at call time, from TokenStore and from the global
        // AppState.userId.
        map.put("talk_token", TokenStore.getToken(context));
        map.put("userId", AppState.userId);
        map.put("moduleId", moduleId);
        map.put("page", String.valueOf(page));
        map.put("lastTime", lastTime);
        String ret = util.post2(ApiConfig.baseUrl + "/Bbs/getPostsList", map);
        if (ret == null) {
            throw new JSONException("no answer");
        }
        JSONObject obj = new JSONObject(ret);
        CommunityInfoBean bean = new CommunityInfoBean();
        // code and res are required: getString and getJSONObject throw JSONException if either is
        // missing, while the opt calls below fall back to defaults.
        bean.code = obj.getString("code");
        JSONObject res = obj.getJSONObject("res");
        bean.remindMsg = res.optString("remindMsg");
        // A missing totalPageNum counts as a single page, and a missing lastTime becomes 0.
        bean.totalPageNum = res.optInt("totalPageNum", 1);
        bean.lastTime = res.optLong("lastTime");
        JSONArray modules = res.optJSONArray("moduleInfo");
        // moduleInfoBean and dataList are only created when their arrays are present. A missing
        // array leaves the field as it was on a new bean, while an empty array gives an empty
        // list.
        if (modules != null) {
            bean.moduleInfoBean = new ArrayList<>();
            for (int i = 0; i < modules.length(); i++) {
                JSONObject module = modules.optJSONObject(i);
                if (module != null) {
                    bean.moduleInfoBean.add(ModuleInfoBean.parse(module));
                }
            }
        }
        JSONArray list = res.optJSONArray("dataList");
        if (list != null) {
            bean.dataList = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                // Non-object entries are skipped rather than failing the whole page.
                if (item == null) {
                    continue;
                }
                CommunityBean post = new CommunityBean();
                post.id = item.optString("id");
                post.title = item.optString("title");
                post.pageViews = item.optString("pageViews");
                post.commentNum = item.optString("commentNum");
                post.pic = item.optString("pic");
                post.isHot = item.optInt("isHot");
                post.isNew = item.optInt("isNew");
                JSONArray tags = item.optJSONArray("tags");
                // Tags follow the same rule: the list is only created when the array is present,
                // and non-object entries are dropped.
                if (tags != null) {
                    post.tags = new ArrayList<>();
                    for (int j = 0; j < tags.length(); j++) {
                        if (tags.optJSONObject(j) != null) {
                            post.tags.add(TagBean.parse(tags.optJSONObject(j)));
                        }
                    }
                }
                bean.dataList.add(post);
            }
        }
        return bean;
    }

    /**
     * 这节公开课学员是否已预约（/OpenClass/checkAppoint，同步请求）；code 为服务端的返回码
     */
    public static OpenClassFollowBean queryOpenClassFollow(Context context, String userId, String classId)
            throws JSONException {
        Map<String, String> map = new HashMap<>();
        // No talk_token is sent here, unlike appointOpenClass.
        map.put("userId", userId);
        map.put("classId", classId);
        return parseFollow(util.post2(ApiConfig.baseUrl + "/OpenClass/checkAppoint", map), classId);
    }

    /**
     * 预约公开课（/OpenClass/follow，同步请求）：code 为 "1" 时预约成功，"101" 为次卡已用尽，remindMsg 为提示
     */
    public static OpenClassFollowBean appointOpenClass(Context context, String userId, String classId)
            throws JSONException {
        Map<String, String> map = new HashMap<>();
        map.put("talk_token", TokenStore.getToken(context));
        map.put("userId", userId);
        map.put("classId", classId);
        return parseFollow(util.post2(ApiConfig.baseUrl + "/OpenClass/follow", map), classId);
    }

    /**
     * 公开课推荐的课程（/OpenClass/classRecommend，同步请求），按页取
     */
    public static ScheduleCourListBean requestRecommendCourses(Context context, String userId, String classId, int page)
            throws JSONException {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("classId", classId);
        map.put("page", String.valueOf(page));
        ScheduleCourListBean bean = new ScheduleCourListBean();
        // parseRes gets the inner res or data object; the top-level code is not copied onto this
        // bean.
        bean.parseRes(answer(util.post2(ApiConfig.baseUrl + "/OpenClass/classRecommend", map)));
        return bean;
    }

    /**
     * 这节公开课老师的信息和他的其他课程（/OpenClass/classTeacher，同步请求）；code 为服务端的返回码
     */
    public static OpenClassListBean requestTeacherCourses(Context context, String userId, String classId, String teaId, int page)
            throws JSONException {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("classId", classId);
        map.put("teaId", teaId);
        map.put("page", String.valueOf(page));
        String ret = util.post2(ApiConfig.baseUrl + "/OpenClass/classTeacher", map);
        OpenClassListBean bean = new OpenClassListBean();
        // answer runs first, so a null reply throws there before the second parse of the same
        // string reads the top-level code. A missing code becomes an empty string.
        bean.parseRes(answer(ret));
        bean.code = new JSONObject(ret).optString("code");
        return bean;
    }

    /** 回答的 res（或 data） */
    private static JSONObject answer(String ret) throws JSONException {
        if (ret == null) {
            throw new JSONException("no answer");
        }
        JSONObject obj = new JSONObject(ret);
        JSONObject res = obj.optJSONObject("res");
        // Prefers res. With neither a res nor a data object, getJSONObject throws JSONException.
        return res != null ? res : obj.getJSONObject("data");
    }

    private static OpenClassFollowBean parseFollow(String ret, String classId) throws JSONException {
        if (ret == null) {
            throw new JSONException("no answer");
        }
        JSONObject obj = new JSONObject(ret);
        OpenClassFollowBean bean = new OpenClassFollowBean();
        bean.code = obj.optString("code");
        // classId is taken from the request, not the answer, so the caller can tell which class
        // the result belongs to.
        bean.classId = classId;
        JSONObject res = obj.optJSONObject("res");
        if (res == null) {
            res = obj.optJSONObject("data");
        }
        // remindMsg comes from the inner object when it has that key; otherwise it comes from the
        // top-level message, which optString turns into an empty string when absent. For example,
        // {code:"101", message:"..."} with no res gives the message text.
        bean.remindMsg = res != null && res.has("remindMsg") ? res.optString("remindMsg") : obj.optString("message");
        return bean;
    }
}

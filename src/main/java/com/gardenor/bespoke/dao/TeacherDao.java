/*
 * Static helpers for teacher data and small-class booking. Each method builds a form-parameter map
 * from the stored login token plus user and teacher identifiers, posts it through one shared
 * HttpClientUtil to a path under ApiConfig.BASE_URL, and turns the JSON reply into a bean. Every
 * reply is judged by its "code" field. Five methods return null unless that code is 1. The
 * comment-list method and the reserve method instead return a bean that carries the failing code,
 * and the comment-info method does so too unless the code is 1 and "res" is missing. Malformed
 * replies surface to the caller as JSONException, and the only state the methods share is the
 * client.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.bespoke.bean.AllOpenTimesTeacherBean;
import com.gardenor.bespoke.bean.AtOnceHaveTestInfoBean;
import com.gardenor.bespoke.bean.CommentInfoBean;
import com.gardenor.bespoke.bean.FreeTailTeacherDetailsBean;
import com.gardenor.kid.bean.SmallClassReserveBean;
import com.gardenor.kid.bean.TeacherBadEvaluateBean;
import com.gardenor.bespoke.bean.TeacherDetailsBean;
import com.gardenor.bespoke.bean.TeacherPinJiaBean;
import com.gardenor.bespoke.bean.TeacherScheduleInfoBean;
import com.gardenor.bespoke.bean.TeacherScoreBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.classroom.AppState;
import app.http.HttpClientUtil;

/**
 * 教师Dao
 * <p/>
 * 1.获取急需试听老师列表及详情</p>
 * 2.获取可约时间老师列表</p>
 * 3.获取老师详情及预约时间</p>
 * 4.获取老师不满意的评论记录</p>
 * 5.获取老师评论列表</p>
 * 6.获取老师评论相关信息</p>
 * 7.小班课预约</p>
 *
 */
public class TeacherDao {
    private static final String TAG = "TeacherDao";
    /**
     * Created once when the class loads and shared by every method here, so all requests go
     * through the same client object.
     */
    static HttpClientUtil httpClient = new HttpClientUtil();

    /**
     * 获取急需试听老师列表
     * 1.获取到返回AtOnceHaveTestInfoBean
     * 2.没有获取到返回null
     *
     * @param userId
     * @param pageNum
     * @return
     * @throws org.json.JSONException
     */
    public static AtOnceHaveTestInfoBean getFreeTailTeachers(String userId, Context context, int pageNum)
            throws JSONException {
        // The page number is sent as decimal text, for example 2 becomes "2", alongside the user
        // id and the token read from TokenStore for this context.
        Map<String, String> paramsMap = new HashMap<String, String>();
        String talk_token = TokenStore.getToken(context);
        paramsMap.put("userId", userId);
        paramsMap.put("talk_token", talk_token);
        paramsMap.put("page", String.valueOf(pageNum));

        String methodName = "/Teacher/freeTailTeachers";
        String result = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);

        // The reply must be a JSON object text, otherwise the constructor throws JSONException
        // before any code check.
        JSONObject json = new JSONObject(result);
        // A missing code defaults to -1 so it counts as failure; when code is 1 but "res" is
        // absent or not an object, optJSONObject hands null to parse.
        int code = json.optInt("code", -1);
        if (code == 1) {
            return AtOnceHaveTestInfoBean.parse(json.optJSONObject("res"), code);
        }
        return null;
    }


    /**
     * 获取急需试听老师详情页
     * 1.获取到返回FreeTailTeacherDetailsBean
     * 2.没有获取到返回null
     *
     * @param userId
     * @param tea_id
     * @return
     * @throws org.json.JSONException
     */
    public static FreeTailTeacherDetailsBean getFreeTailTeacherDetails(String userId, String tea_id, Context context)
            throws JSONException {
        LogUtil.d(TAG, "tea_id:" + tea_id);
        String talk_token = TokenStore.getToken(context);
        Map<String, String> paramsMap = new HashMap<String, String>();
        // This endpoint takes the teacher id under the key "teaId", while the detail and schedule
        // calls below send it as "tid".
        paramsMap.put("teaId", tea_id);
        paramsMap.put("talk_token", talk_token);
        paramsMap.put("userId", userId);
        String methodName = "/Teacher/freeTailTeacherInfo";
        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);

        JSONObject json = new JSONObject(rep);
        int code = json.optInt("code", -1);
        if (code == 1) {
            // Unlike the list call above, getJSONObject throws JSONException when the code is 1
            // but "res" is missing.
            return FreeTailTeacherDetailsBean.parse(json.getJSONObject("res"), code);
        }

        return null;
    }

    /**
     * 获取可约时间老师列表
     * 1.获取到返回AllOpenTimesTeacherBean
     * 2.没有获取到返回null
     *
     * @param context
     * @param userId
     * @return
     * @throws JSONException
     */
    public static AllOpenTimesTeacherBean getAllOpenTimesTeachers(Context context, String userId, int pageNum)
            throws JSONException {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("talk_token", TokenStore.getToken(context));
        paramsMap.put("userId", userId);
        paramsMap.put("page", String.valueOf(pageNum));
        // The user id and page go to the course-list search path, with the token fetched inline.
        String rep = httpClient.post2(ApiConfig.BASE_URL + "/Teacher/searchTeacherCourseList", paramsMap);
        JSONObject json = new JSONObject(rep);
        // getInt throws when the code is absent or not numeric, and "res" is required before the
        // code is checked, so a failure reply without "res" throws instead of returning null.
        int code = json.getInt("code");
        JSONObject res = json.getJSONObject("res");
        // Page counts are read as text and default to "0" when absent, then passed on to parse
        // unchanged.
        String totalPageNum = res.optString("totalPageNum", "0");
        String surplusPageNum = res.optString("surplusPageNum", "0");
        if (code == 1) {
            return AllOpenTimesTeacherBean.parse(res, totalPageNum, surplusPageNum, code);
        }
        return null;
    }

    /**
     * 获取老师详情
     *
     * @param tea_id
     * @return
     * @throws JSONException
     */
    public static TeacherDetailsBean getTeacherDetails(String userId, String tea_id, Context context)
            throws JSONException {
        LogUtil.d(TAG, "tea_id:" + tea_id);
        String talk_token = TokenStore.getToken(context);
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("tid", tea_id);
        paramsMap.put("talk_token", talk_token);
        paramsMap.put("userId", userId);

        String methodName = "/Teacher/getTeacherDetailInfo";
        String res = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);
        JSONObject json = new JSONObject(res);
        // The code is compared as text; org.json renders a numeric 1 as "1", so both forms pass,
        // and a missing code becomes "0" and returns null.
        String code = json.optString("code", "0");
        if (!TextUtils.equals(code, "1")) {
            return null;
        }
        // A success reply whose "res" is missing or not an object also yields null, so a non-null
        // result always went through parseRes.
        JSONObject r = json.optJSONObject("res");
        if (r == null)
            return null;
        TeacherDetailsBean mDetailsBean = new TeacherDetailsBean();
        mDetailsBean.parseRes(r);

        return mDetailsBean;
    }

    /**
     * 获取老师详情的预约时间
     *
     * @param tea_id
     * @return
     * @throws JSONException
     */
    public static TeacherScheduleInfoBean getTeacherScheduleInfo(String userId, String tea_id, Context context)
            throws JSONException {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("talk_token", TokenStore.getToken(context));
        paramsMap.put("tid", tea_id);
        paramsMap.put("userId", userId);
        String methodName = "/Teacher/getTeacherScheduleInfo";
        String result = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);

        LogUtil.d(TAG, "返回的老师详情的时间信息:" + result);
        JSONObject json = new JSONObject(result);
        // getString throws if "code" is absent; a numeric 1 is coerced to "1" and accepted.
        if ("1".equals(json.getString("code"))) {
            TeacherScheduleInfoBean bean = new TeacherScheduleInfoBean();
            // From here "res" is required, and each optional field falls back to "" or 0 when
            // absent.
            JSONObject res = json.getJSONObject("res");
            bean.tip = res.optString("choose_time_tip");
            bean.layerText = res.optString("layer_text");
            bean.layerSwitch = res.optInt("layer_switch");
            JSONArray regular_slots = res.optJSONArray("regular_slots");
            // regularSlots is only assigned when the array exists and has at least one element, so
            // otherwise it keeps whatever the bean starts with.
            if (regular_slots != null) {
                int regular_slots_length = regular_slots.length();
                if (regular_slots_length > 0) {
                    bean.regularSlots = new ArrayList<String>(regular_slots_length);
                    for (int i = 0; i < regular_slots_length; i++) {
                        // Each element is kept as its text form; a JSON null element becomes the
                        // string "null".
                        Object o = regular_slots.opt(i);
                        String datePickerViewBean = o.toString();
                        bean.regularSlots.add(datePickerViewBean);
                    }
                }
            }
            bean.isShowLine = res.optInt("is_show_line");
            bean.showLineSlot = res.optInt("show_line_slot");
            bean.showLineText = res.optString("line_text");
            // When the server sends no tips, a fixed fallback message is used.
            bean.tips = res.optString("tips", "该老师所有课程已约满 ,看看其他老师吧!");
            JSONArray datas = res.optJSONArray("list");
            List<TeacherScheduleInfoBean.DatePickerViewBean> dateBeanList = null;
            // fastjson maps the "list" array into DatePickerViewBean objects; when the array is
            // absent or empty, listNew stays null.
            if (null != datas && datas.length() > 0) {
                dateBeanList = JSON.parseArray(datas.toString(), TeacherScheduleInfoBean.DatePickerViewBean.class);
            }
            bean.listNew = dateBeanList;
            // The legacy list is never null: each parsed entry becomes a two-element array {date,
            // slotTime} in the same order, so three entries give three arrays and no entries give
            // an empty list.
            List<String[]> list = new ArrayList<>();
            int preSize = dateBeanList == null ? 0 : dateBeanList.size();
            for (int i = 0; i < preSize; i++) {
                list.add(new String[]{dateBeanList.get(i).date, dateBeanList.get(i).slotTime});
            }
            bean.list = list;
            return bean;
        } else {
            return null;
        }

    }


    /**
     * 获取老师不满意的评论记录
     *
     * @param tea_id
     * @return
     * @throws JSONException
     */
    public static TeacherBadEvaluateBean getUnsatisfiedComments(String tea_id) throws JSONException {
        Map<String, String> paramsMap = new HashMap<String, String>();
        // Takes no context or user id argument: the token comes from the application context and
        // the user id from AppState.userId.
        String talk_token = TokenStore.getToken(AppInfoUtils.getAppContext());
        paramsMap.put("userId", AppState.userId);
        paramsMap.put("talk_token", talk_token);
        paramsMap.put("tid", tea_id);
        String methodName = "/Teacher/getUnsatisfiedComment";
        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);

        LogUtil.d(TAG, "获取评价列表信息...  " + rep);

        // No code check happens here; the whole reply object is handed to
        // TeacherBadEvaluateBean.parse to interpret.
        return TeacherBadEvaluateBean.parse(new JSONObject(rep));
    }

    /**
     * 获取老师评论列表接口
     *
     * @param userId
     * @param tid
     * @param type   评论记录：3表示差评，4表示其他的评论
     * @param page
     * @param pagesize
     * @return
     * @throws org.json.JSONException
     */
    public static CommentInfoBean getCommentList(String userId, String tid, int type, int page, int pagesize,
                                                 Context context) throws JSONException {
        Map<String, String> paramsMap = new HashMap<String, String>();
        String talk_token = TokenStore.getToken(context);
        paramsMap.put("userId", userId);
        paramsMap.put("talk_token", talk_token);
        paramsMap.put("tid", tid);
        paramsMap.put("type", String.valueOf(type));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("pagesize", String.valueOf(pagesize));
        // Collects the parsed comments; it is only handed to the result when the server reports at
        // least one page.
        List<TeacherPinJiaBean> pinjias = new ArrayList<>();
        String methodName = "/Teacher/getCommentList";

        // The type picks the endpoint: 3 goes to the critical list, 4 to the other list, and any
        // other value to the general list. The type is still sent as a parameter in every case.
        if (type == 3) {
            methodName = "/Teacher/getCriticalCommentList";
        } else if (type == 4) {
            methodName = "/Teacher/getOtherCommentList";
        }
        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);
        LogUtil.d(TAG, "获取评价列表信息...  " + rep);

        JSONObject json = new JSONObject(rep);
        int code = json.optInt("code");
        CommentInfoBean commentInfoBean;
        if (1 == code) {
            // The page count is read from the top level of the reply, not from "res", and defaults
            // to 0.
            int totalPageNum = json.optInt("totalPageNum", 0);
            if (totalPageNum > 0) {
                // On this branch "res" is read as an array of comment objects.
                JSONArray arr = json.optJSONArray("res");
                int len = arr.length();
                for (int i = 0; i < len; i++) {
                    JSONObject indx = (JSONObject) arr.get(i);
                    String name = indx.optString("name", "");
                    String point = indx.optString("star", "");
                    String time = indx.optString("time", "");
                    String info = indx.optString("content", "");
                    String avatar = indx.optString("avatar", "");
                    // The "star" field becomes the bean's point value, and every missing field
                    // becomes "".
                    TeacherPinJiaBean pinjia = new TeacherPinJiaBean(name, point, time, info);
                    pinjia.avatar = avatar;

                    pinjias.add(pinjia);
                }

                commentInfoBean = new CommentInfoBean(code, totalPageNum, pinjias, "");

                commentInfoBean.otherCommentTip = json.optString("otherCommentTip", "");
            } else {
                // A success code with no pages is reported as code 202 with a null list and a
                // fixed message, so a reply of code 1 and totalPageNum 0 becomes (202, 0, null,
                // message).
                commentInfoBean = new CommentInfoBean(202, 0, null, "暂时没有评论");
            }
        } else {
            // On any other code the message comes from res.remindMsg when "res" is an object, else
            // "", and the server's code is passed through.
            JSONObject resObj = json.optJSONObject("res");
            String remindMsg = resObj == null ? "" : resObj.optString("remindMsg", "");
            commentInfoBean = new CommentInfoBean(code, 0, null, remindMsg);
        }
        return commentInfoBean;
    }


    /**
     * 获取老师评论相关信息
     *
     * @param userId
     * @param tid
     * @return
     * @throws org.json.JSONException
     */
    public static TeacherScoreBean getCommentInfo(String userId, String tid, Context context) throws JSONException {
        Map<String, String> paramsMap = new HashMap<String, String>();
        String talk_token = TokenStore.getToken(context);
        paramsMap.put("userId", userId);
        paramsMap.put("talk_token", talk_token);
        paramsMap.put("tid", tid);
        String methodName = "/Teacher/getCommentInfo";
        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);

        LogUtil.d(TAG, "获取用户评价信息...  " + rep);

        JSONObject json = new JSONObject(rep);
        int code = json.optInt("code");
        TeacherScoreBean teacherScoreBean;
        if (1 == code) {
            // The complaint text sits at the top level of the reply, beside "res", and defaults to
            // "".
            String complaint = json.optString("complaint", "");
            JSONObject obj = json.optJSONObject("res");
            if (obj != null) {
                String point = obj.optString("point", "");
                String good = obj.optString("good", "");
                String bad = obj.optString("bad", "");
                ArrayList<String> tagList = null;

                // 评论标签，格式为 tag(num)
                JSONArray tagArray = obj.optJSONArray("teacher_comment_tags");
                // tags stays null when the array is absent and becomes an empty list when it is
                // present but empty.
                if (tagArray != null) {
                    int iLen = tagArray.length();
                    tagList = new ArrayList<>(iLen);
                    for (int i = 0; i < iLen; i++) {
                        JSONObject indx = (JSONObject) tagArray.get(i);
                        String tag = indx.optString("tag", "");
                        String num = indx.optString("num", "");
                        // For example tag "patient" with num "12" becomes "patient(12)"; missing
                        // fields give empty text, so both absent gives "()".
                        tagList.add(tag + "(" + num + ")");
                    }
                }

                teacherScoreBean = new TeacherScoreBean(code, point, good, bad);
                teacherScoreBean.complaint = complaint;

                teacherScoreBean.tags = tagList;

                //AB测试
                teacherScoreBean.abTest = obj.optInt("abTest");
            } else {
                // A success code without a "res" object returns null, whereas a failing code still
                // returns a bean holding that code.
                teacherScoreBean = null;
            }
        } else {
            teacherScoreBean = new TeacherScoreBean(code, "", "", "");
        }
        return teacherScoreBean;
    }


    /**
     * 小班课预约
     *
     * @param userId
     * @param teaId
     * @param courseId
     * @param startTime
     * @return
     * @throws org.json.JSONException
     */
    public static SmallClassReserveBean reserveSmallClass(Context context, String userId, String teaId, String courseId, String startTime) throws JSONException {
        Map<String, String> paramsMap = new HashMap<String, String>();
        String talk_token = TokenStore.getToken(context);
        paramsMap.put("talk_token", talk_token);
        paramsMap.put("userId", userId);
        // This endpoint takes the teacher id under the key "teacherId".
        paramsMap.put("teacherId", teaId);
        paramsMap.put("courseId", courseId);
        paramsMap.put("startTime", startTime);
        String methodName = "/MiniClass/reserve";

        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);

        JSONObject json = new JSONObject(rep);
        // A bean is always returned; the code is stored as text, "" when absent, and is not
        // checked here, so the caller decides success.
        SmallClassReserveBean bean = new SmallClassReserveBean();
        bean.code = json.optString("code", "");
        // "res" is read as an object whatever the code; remindMsg is "" when it is absent.
        JSONObject res = json.optJSONObject("res");
        bean.remindMsg = res == null ? "" : res.optString("remindMsg");
        return bean;
    }

}

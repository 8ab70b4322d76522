/*
 * Trial-lesson requests: booking a trial, listing class times for a date, fetching open
 * reservation times and reading the user's level after a trial. Each method posts the token and
 * user id through one shared HttpClientUtil and parses the JSON reply. getClassTimes, getExperData
 * and getFreeTrailLevel build fresh results and return null when the code is not 1. doReserve
 * instead clears and refills the object from DoReserveRep.getInstance() whatever the code. It also
 * saves the reply's isJunior flag in SpUtils under "UserInfo".
 */
package com.gardenor.bespoke.dao;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.bespoke.bean.DoReserveRep;
import com.gardenor.bespoke.bean.DoReserveResList;
import com.gardenor.bespoke.bean.ExperDataBean;
import com.gardenor.bespoke.bean.FreeTrailLevelRep;
import com.gardenor.bespoke.bean.TestCourseTime;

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
 * 体验课方向
 */
public class TestCourseDao
{
    private static final String TAG = "TestCourseDao";
    static HttpClientUtil httpClient;

    /**
     * The client is built in a static initializer, so it exists before any method runs.
     */
    static
    {
        httpClient = new HttpClientUtil();
    }

    /**
     * 预约体验课方法
     *
     * @throws org.json.JSONException
     */
    public static DoReserveRep doReserve(Context context, String userId,
                                         String appoint_time, String aid, String aidType, String teachType) throws JSONException
    {
        Map<String, String> pairs = new HashMap<String, String>();
        // The slot is split on "_": "D_T" sends date "D" and time "T", "a_b_c" sends "a" and "b"
        // and ignores the rest, and text with no underscore sends neither.
        if (!TextUtils.isEmpty(appoint_time))
        {
            // 拆分时间，格式：日期_时间
            String[] dateTime = appoint_time.split("_");
            if (dateTime != null && dateTime.length >= 2)
            {
                pairs.put("date", dateTime[0]);
                pairs.put("time", dateTime[1]);
            }
        }

        String talk_token = TokenStore.getToken(context);
        pairs.put("talk_token", talk_token);
        pairs.put("userId", userId);
        pairs.put("teachType", teachType);
        // The origin is always sent as the fixed value "andr".
        pairs.put("fromAppointType", "andr");
        // aidType is used as the parameter name for aid; when aidType is empty, aid is not sent at
        // all.
        if (!StringUtils.isEmpty(aidType))
        {
            pairs.put(aidType, aid);
        }
        // On this object, the per-call fields below are cleared first. appointID and courseId
        // keep the first entry's values, and list collects this call's entries.
        DoReserveRep doReserveRep = DoReserveRep.getInstance();// 单例模式设计实例
        doReserveRep.list = null;
        doReserveRep.appointID = null;
        doReserveRep.courseId = null;
        doReserveRep.btnName = null;
        doReserveRep.jumpUrl = null;

        String methodName = "/Reserve/doReserve";
        // If the post or the parsing below throws, the returned object has already been partly
        // cleared by the resets above.
        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, pairs);

        LogUtil.d(TAG, "预约课程返回的json:" + rep);
        JSONObject json = new JSONObject(rep);
        // 状态码
        String code = json.getString("code");
        LogUtil.d(TAG, "预约课程返回状态码" + code);
        // "res" and its remindMsg are required for every code, so a failure reply lacking either
        // throws JSONException.
        JSONObject res = json.getJSONObject("res");
        String remindMsg = res.getString("remindMsg");
        JSONArray list = res.optJSONArray("list");
        // An absent list counts as length 0, so doReserveRep.list stays null; it is created only
        // once the array has at least one element.
        int listLength = list == null ? 0 : list.length();
        for (int i = 0; i < listLength; i++)
        {
            if (doReserveRep.list == null)
            {
                doReserveRep.list = new ArrayList<>();
            }
            // Each element is taken as text, so objects become JSON text for fastjson, and empty
            // elements are skipped.
            final String arrayObject = list.optString(i);
            if (!TextUtils.isEmpty(arrayObject))
            {
                DoReserveResList resList = JSON.parseObject(arrayObject, DoReserveResList.class);
                // 只记录第一条预约的 appointId 和 courseId
                if (TextUtils.isEmpty(doReserveRep.appointID))
                {
                    doReserveRep.appointID = resList.appointId;
                }
                if (TextUtils.isEmpty(doReserveRep.courseId))
                {
                    doReserveRep.courseId = resList.courseId;
                }
                doReserveRep.list.add(resList);
            }
        }
        doReserveRep.sucTitle = res.optString("title", "");
        doReserveRep.sucContent = res.optString("content", "");
        doReserveRep.setCode(code);
        doReserveRep.remindMsg = remindMsg;
        // isJunior is stored whatever the code is, defaulting to "0" when the reply omits it.
        SpUtils.putString("UserInfo", "isJunior", res.optString("isJunior", "0"));
        JSONObject gradingTestObj = res.optJSONObject("gradingTest");
        // btnName and jumpUrl stay null, as reset above, unless the reply carries a gradingTest
        // object.
        if (gradingTestObj != null)
        {
            doReserveRep.btnName = gradingTestObj.optString("btn_name");
            doReserveRep.jumpUrl = gradingTestObj.optString("jump_url");
        }
        return doReserveRep;
    }

    /**
     * 获取体验课时间
     *
     * @throws org.json.JSONException
     */
    public static ArrayList<TestCourseTime> getClassTimes(Context context, String userId, String date) throws JSONException
    {
        // The date is passed through as given, and the result list is only returned for code "1".
        ArrayList<TestCourseTime> list = new ArrayList<TestCourseTime>();
        Map<String, String> paramsMap = new HashMap<String, String>();
        String talk_token = TokenStore.getToken(context);
        paramsMap.put("talk_token", talk_token);
        paramsMap.put("userId", userId);
        paramsMap.put("date", date);
        String methodName = "/FreeTrail/getClassTime";
        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);

        LogUtil.d(TAG, "返回的体验课上课时间信息:" + rep);
        JSONObject json = new JSONObject(rep);

        if ("1".equals(json.getString("code")))
        {
            // res.timeArr is required on success, and each element must be an object carrying
            // isOpen and timeStr, which getString reads as text.
            JSONArray timeArr = json.getJSONObject("res").getJSONArray("timeArr");
            for (int i = 0; i < timeArr.length(); i++)
            {
                JSONObject indx = (JSONObject) timeArr.get(i);
                String isOpen = indx.getString("isOpen");
                String timeStr = indx.getString("timeStr");
                list.add(new TestCourseTime(isOpen, timeStr));
            }
        } else
        {
            return null;
        }

        return list;
    }


    /**
     * 获取时间状态的json
     */
    public static ExperDataBean getExperData(Context context) throws JSONException
    {
        // The user id comes from AppState.userId rather than from a parameter.
        Map<String, String> paramsMap = new HashMap<String, String>();
        String talk_token = TokenStore.getToken(context);
        paramsMap.put("talk_token", talk_token);
        paramsMap.put("userId", AppState.userId);
        String methodName = "/FreeTrail/getExperDataInfo";
        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);
        LogUtil.d(TAG, "获取返回的时间状态的json:" + rep);
        JSONObject json = new JSONObject(rep);
        ExperDataBean bean = null;
        // getInt throws if the code is missing or not numeric; any other code leaves bean null.
        if (1 == json.getInt("code"))
        {
            List<String> infoList = new ArrayList<String>();
            JSONArray reservationOK = json.getJSONObject("res").getJSONArray("reservationOK");
            for (int i = 0; i < reservationOK.length(); i++)
            {
                // Each element of reservationOK must be a JSON string for this cast to succeed.
                String indx = (String) reservationOK.get(i);
                LogUtil.d(TAG, "可开课的时间:" + indx);
                infoList.add(indx);
            }
            bean = new ExperDataBean(infoList);
        }
        return bean;
    }


    /**
     * 获取体验课后的用户等级信息
     *
     * @throws org.json.JSONException
     */
    public static FreeTrailLevelRep getFreeTrailLevel(Context context, String userId) throws JSONException
    {
        // Returns null unless the code is "1"; on success, res, currentLevel and remindMsg are all
        // required.
        Map<String, String> paramsMap = new HashMap<String, String>();
        String talk_token = TokenStore.getToken(context);
        paramsMap.put("talk_token", talk_token);
        paramsMap.put("userId", userId);
        String methodName = "/FreeTrail/getFreeTrailLevel";
        String rep = httpClient.post2(ApiConfig.BASE_URL + methodName, paramsMap);
        LogUtil.d(TAG, "获取体验课评价后,用户等级返回的json:" + rep);
        JSONObject json = new JSONObject(rep);
        FreeTrailLevelRep bean = null;
        if ("1".equals(json.getString("code")))
        {
            JSONObject res = json.getJSONObject("res");
            String currentLevel = res.getString("currentLevel");
            String remindMsg = res.getString("remindMsg");
            bean = new FreeTrailLevelRep(currentLevel, remindMsg);
        }

        return bean;
    }
}

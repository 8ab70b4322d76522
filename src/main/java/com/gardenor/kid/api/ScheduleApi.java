/*
 * Calls the schedule endpoints one request at a time and turns each JSON reply into a bean. Every
 * public method except getTeachingMaterials puts its arguments into a string map, sends it through
 * a new UrlUtils to a path under ApiConfig.BASE_URL, and parses the body. Most of these methods
 * read their payload from the "res" object and return null or leave fields unset when it is
 * absent. getScheduleCourList also accepts "data". getTeachingMaterials instead reuses
 * UserApi.getCourseDetail. Any reply that is not valid JSON reaches the caller as a JSONException
 * from the JSONObject constructor.
 */
package com.gardenor.kid.api;

import android.content.Context;

import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.bean.ClassMgrBean;
import com.gardenor.kid.bean.schedule.ChangeTeaBean;
import com.gardenor.kid.bean.schedule.ScheduleListBean;
import com.gardenor.kid.bean.schedule.ScheduleToastBean;
import com.gardenor.kid.util.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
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
        // optJSONObject yields null both when res is missing and when it is not an object, such as
        // a string or an array, so either case returns null below.
        JSONObject res = new JSONObject(body).optJSONObject("res");
        if (res == null) {
            return null;
        }
        ClassMgrBean bean = new ClassMgrBean();
        // Only the res object is handed to the bean; top-level fields such as code or remindMsg
        // are not read here.
        bean.parseBaseCmInfo(res);
        return bean;
    }

    /**
     * 学员这节课已得的星星数（/User/getAppointStar 回复 data 的 starNum）；没有 data 时为 0
     */
    public static int getStarCount(Context context, String appointId, String userId) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("userId", userId);
        JSONObject data = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/User/getAppointStar", params))
                .optJSONObject("data");
        // optInt gives 0 when starNum is missing or not a number, and it coerces a numeric string,
        // so {"data":{"starNum":"3"}} yields 3.
        return data == null ? 0 : data.optInt("starNum");
    }

    /**
     * 小班课的课程详情；没有 res 时返回 null
     */
    public static BaseCMInfo getCourseDetail(Context context, String token, String appointId) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", token);
        params.put("appointId", appointId);
        // The token travels as talk_token; getCourseDetailWithId shares the same parsing through
        // parseCourseDetail.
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

    /**
     * Shared by both course-detail calls, so they map res into BaseCMInfo the same way and both
     * return null when res is absent or not an object.
     */
    private static BaseCMInfo parseCourseDetail(String body) throws JSONException {
        JSONObject res = new JSONObject(body).optJSONObject("res");
        if (res == null) {
            return null;
        }
        BaseCMInfo info = new BaseCMInfo();
        info.parseRes(res);
        return info;
    }

    /**
     * 能换上的外教（params：现在的外教 id、开始日期、开始时间 id、外教类型、性别、教学类型），分页
     */
    public static ChangeTeaBean getChangeTeacherList(Context context, String baseUrl, String[] params, String page)
            throws JSONException {
        Map<String, String> map = new HashMap<>();
        // params needs at least six entries, used by index 0 to 5 in the order the doc lists; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        map.put("teacherId", params[0]);
        map.put("startDate", params[1]);
        map.put("startTimeId", params[2]);
        map.put("teacherType", params[3]);
        map.put("gender", params[4]);
        map.put("teachType", params[5]);
        map.put("page", page);
        JSONObject obj = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/Reserve/getChangeTeacherList", map));
        ChangeTeaBean bean = new ChangeTeaBean();
        // remindMsg is read from the top level before res is checked, so a reply without res still
        // carries its message; a missing key gives "".
        bean.remindMsg = obj.optString("remindMsg");
        JSONObject res = obj.optJSONObject("res");
        // Without res, totalPage and teaInfoList are left as the bean's initial values; callers
        // must allow for that.
        if (res != null) {
            bean.totalPage = res.optString("totalPage");
            bean.teaInfoList = new ArrayList<>();
            JSONArray list = res.optJSONArray("teaInfoList");
            // The null test runs in the loop condition, so a missing teaInfoList leaves an empty
            // list; getJSONObject throws JSONException when an element is not an object.
            for (int i = 0; list != null && i < list.length(); i++) {
                ScheduleListBean.TeaInfo info = new ScheduleListBean.TeaInfo();
                info.parse(list.getJSONObject(i));
                bean.teaInfoList.add(info);
            }
        }
        return bean;
    }

    /**
     * 把这节课换成 teacherId 的外教
     */
    public static ScheduleToastBean replaceTeacher(Context context, String baseUrl, String courseId, String startTimeId,
            String startTime, String teacherId) throws JSONException {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("startTimeId", startTimeId);
        map.put("startTime", startTime);
        map.put("teacherId", teacherId);
        JSONObject obj = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/Reserve/replaceTeacher", map));
        ScheduleToastBean bean = new ScheduleToastBean();
        // code is kept as text, so a numeric code 1 comes back as "1".
        bean.code = obj.optString("code");
        bean.remindMsg = obj.optString("remindMsg");
        return bean;
    }

    /**
     * 学员的课表，分页：ongoing 为 true 时是还没上的课，否则是上过的课
     */
    public static ScheduleCourListBean getScheduleCourList(boolean ongoing, String userId, int page, Context context)
            throws JSONException {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", String.valueOf(page));
        // For example, ongoing true asks /Schedule/getMoreMyLessons and false asks
        // /Schedule/getLessonsRecords; both get the same userId and page.
        String path = ongoing ? "/Schedule/getMoreMyLessons" : "/Schedule/getLessonsRecords";
        JSONObject obj = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + path, map));
        JSONObject res = obj.optJSONObject("res");
        if (res == null) {
            // 新接口的结果在 data 里
            res = obj.optJSONObject("data");
        }
        // Null only when neither res nor data is an object.
        if (res == null) {
            return null;
        }
        // The top-level code goes to parse along with the payload; parse may return null, hence
        // the check before totalPageNum is set.
        ScheduleCourListBean bean = ScheduleCourListBean.parse(res, obj.optInt("code"));
        if (bean != null) {
            // totalPage is read from whichever object held the payload; optInt gives 0 when it is
            // missing.
            bean.totalPageNum = res.optInt("totalPage");
        }
        return bean;
    }

    /**
     * 按条件生成课表（params：开始日期、-、开始时间 id、外教类型、性别、课程 id、教学类型）
     */
    public static ScheduleListBean getScheduleList(Context context, String baseUrl, String[] params)
            throws JSONException {
        Map<String, String> map = new HashMap<>();
        // params[1] is never sent; the array needs at least seven entries because indices 0 and 2
        // to 6 are read.
        map.put("startDate", params[0]);
        map.put("startTimeId", params[2]);
        map.put("teacherType", params[3]);
        map.put("gender", params[4]);
        map.put("courseId", params[5]);
        map.put("teachType", params[6]);
        ScheduleListBean bean = new ScheduleListBean();
        // The whole reply is handed to parse, not a res sub-object, so ScheduleListBean decides
        // where its data sits.
        bean.parse(new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/Reserve/getScheduleList", map)));
        return bean;
    }

    /**
     * 约一节课；回复没有 res 时返回 null
     */
    public static CourseStateBean orderCourse(String userId, Context context, String teaId, String teaType,
            String courseId, String timeId, String date, String extra, String orderFrom) throws JSONException {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("teaId", teaId);
        map.put("teaType", teaType);
        map.put("courseId", courseId);
        map.put("timeId", timeId);
        map.put("date", date);
        map.put("orderFrom", orderFrom);
        JSONObject obj = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/Reserve/doReserve", map));
        JSONObject res = obj.optJSONObject("res");
        // The top-level code goes to CourseStateBean.parse together with res.
        return res == null ? null : CourseStateBean.parse(res, true, obj.optInt("code"));
    }

    /**
     * 一节课的教材（PDF 地址）：课程详情的 courseUrlList，没有时为 courseUrl；详情取不到时返回 null
     */
    public static List<String> getTeachingMaterials(Context context, String appUser, String appointId, String lessonType)
            throws JSONException {
        // isSale "0" and isVC 0 are fixed here. lessonType goes through ParseUtils.parseIntOr with
        // 0 as the fallback argument. For example, "11" becomes 11 and picks /Ur/getUrClassInfo,
        // while 0 matches none of the special cases and picks /User/getAppoint.
        Course1v1DetailBean detail = UserApi.getCourseDetail(appointId, context, "0",
                ParseUtils.parseIntOr(lessonType, 0), appUser, 0);
        if (detail == null) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        // The list wins whenever it is non-null, even when empty; in that case courseUrl is not
        // used and the result is an empty list.
        if (detail.getCourseUrlArr() != null) {
            urls.addAll(detail.getCourseUrlArr());
        } else if (detail.courseUrl != null && !detail.courseUrl.isEmpty()) {
            urls.add(detail.courseUrl);
        }
        // Empty but not null when the detail had neither a list nor a non-empty courseUrl; null is
        // kept for a failed detail request.
        return urls;
    }
}

package com.gardenor.kid.api;

import android.content.Context;
import android.util.Xml;

import com.alibaba.fastjson.JSON;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.common.config.AppConfig;
import com.gardenor.coursedetail.bean.LookbackOneToManyBean;
import com.gardenor.kid.bean.CheckRelatiionInfoBean;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.bean.SeachTeaBean;
import com.gardenor.kid.util.UrlUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 旧版用户相关接口（同步请求，在后台线程调用）。
 */
public class UserApi {

    /**
     * 向视频服务要点播视频的播放地址。服务回 XML：成功时 &lt;playurl&gt; 里是地址，
     * 失败时 &lt;error&gt; 里是 INVALID_REQUEST、SERVICE_EXPIRED 等状态词，原样返回；都没有时返回 ""
     *
     * @param videoId 视频id
     * @param hash    视频服务的key
     * @param uid     视频服务的用户id
     */
    public static String getVideoUrl(String videoId, String hash, String uid) throws XmlPullParserException, IOException {
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("hash", hash);
        params.put("uid", uid);
        String body = new UrlUtils().request(ApiConfig.BASE_URL + "/Video/getPlayUrl", params);
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(body));
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG
                    && ("playurl".equals(parser.getName()) || "error".equals(parser.getName()))) {
                return parser.nextText();
            }
        }
        return "";
    }

    /**
     * 兑换体验卡：用兑换码给用户充值体验卡，返回服务端的原始 JSON（res.status 为 "1" 表示已兑换，res.remindMsg 为提示）
     */
    public static String exchange(String userId, String exchangeCode, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("code", exchangeCode);
        return new UrlUtils().request(ApiConfig.BASE_URL + "/User/exchange", params);
    }

    /**
     * 筛选老师的条件（性别、擅长、活动）；没有 res 时返回 null
     */
    public static SeachTeaBean getTeacherFilter(Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppConfig.userId);
        JSONObject res = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/Teacher/getTeacherFilter", params))
                .optJSONObject("res");
        return res == null ? null : JSON.parseObject(res.toString(), SeachTeaBean.class);
    }

    /**
     * 一节课的详情（旧版课程管理页）：精品课、ur 课、中教预习课各有自己的接口，其他课为 /User/getAppoint；
     * 不成功时返回 null
     */
    public static Course1v1DetailBean getCourseDetail(String appointId, Context context, String isSale, int lessonType,
            String userId, int isVC) throws JSONException {
        String path;
        switch (lessonType) {
            case 10:
                path = "/Classes/getNewVsClassPoint";
                break;
            case 11:
                path = "/Ur/getUrClassInfo";
                break;
            case 29:
                path = "/CnPreviewCourse/getCourseDetail";
                break;
            default:
                path = "/User/getAppoint";
                break;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("isSale", isSale);
        params.put("userId", userId);
        params.put("is_vc", String.valueOf(isVC));
        JSONObject res = successRes(new UrlUtils().request(ApiConfig.BASE_URL + path, params));
        if (res == null) {
            return null;
        }
        Course1v1DetailBean bean = new Course1v1DetailBean();
        bean.parseRes(res);
        return bean;
    }

    /**
     * 取消课程前查看这节课能否取消（绑定关系）：status 1~3 时要先提示 remindMsg；不成功时返回 null
     */
    public static CheckRelatiionInfoBean checkRelation(String userId, String appointId, Context context)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("appointId", appointId);
        JSONObject res = successRes(new UrlUtils().request(ApiConfig.BASE_URL + "/User/checkRelationCancelReserved", params));
        if (res == null) {
            return null;
        }
        CheckRelatiionInfoBean bean = new CheckRelatiionInfoBean();
        bean.status = res.optString("status");
        bean.remindMsg = res.optString("remindMsg");
        return bean;
    }

    /**
     * 公开课的课件 pdf 地址（公开课详情里的 pdf）；没有时为 ""
     */
    public static String getCoursePdfUrl(String userId, String classId, Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("classId", classId);
        JSONObject res = successRes(new UrlUtils().request(ApiConfig.BASE_URL + "/OpenClass/classDetail", params));
        JSONObject info = res == null ? null : res.optJSONObject("classInfo");
        return info == null ? "" : info.optString("pdf");
    }

    /**
     * 一对多课的回看信息（/Classes/getNewAppoint）；不成功时返回 null
     */
    public static LookbackOneToManyBean getLookbackOneToMany(String appointId, String userId, Context context)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("userId", userId);
        JSONObject res = successRes(new UrlUtils().request(ApiConfig.BASE_URL + "/Classes/getNewAppoint", params));
        return res == null ? null : JSON.parseObject(res.toString(), LookbackOneToManyBean.class);
    }

    /** code 为 1 时的结果（"res"，新接口为 "data"），否则 null */
    /**
     * 保存填写的资料（英语水平、所属人群、学习目的、年级）
     */
    public static ResBean saveExtInfo(Context context, String userId, String levelId, String occupId, String purposeId,
            String gradeId) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("enLevel", levelId);
        params.put("occup", occupId);
        params.put("purpose", purposeId);
        params.put("grade", gradeId);
        JSONObject obj = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + "/FreeTrail/updateExtInfo", params));
        ResBean bean = new ResBean();
        bean.code = obj.optInt("code");
        bean.remindMsg = obj.optString("remindMsg");
        return bean;
    }

    static JSONObject successRes(String body) throws JSONException {
        JSONObject obj = new JSONObject(body);
        if (obj.optInt("code") != 1) {
            return null;
        }
        JSONObject res = obj.optJSONObject("res");
        return res != null ? res : obj.optJSONObject("data");
    }
}

/*
 * Account, course and video calls, each sent as one request through UrlUtils to a path under
 * ApiConfig.BASE_URL. Three reply shapes are handled. getVideoUrl reads XML with a pull parser.
 * successRes accepts only code 1 and returns res or else data. answer unwraps data and copies the
 * outer code and message into it, so the login, register, code and password methods read one flat
 * object, often through resBean. exchange returns the raw body, and parseAvatarUrl reads a body
 * obtained elsewhere and turns errors into "". login and register hash the password with Md5Utils
 * before sending it.
 */
package com.gardenor.kid.api;

import android.content.Context;
import android.util.Xml;

import com.alibaba.fastjson.JSON;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.common.config.AppConfig;
import com.gardenor.coursedetail.bean.LookbackOneToManyBean;
import com.gardenor.basiclib.common.utils.Md5Utils;
import com.gardenor.kid.bean.CheckMobileNumBean;
import com.gardenor.kid.bean.CheckRelatiionInfoBean;
import com.gardenor.kid.bean.LoginBean;
import com.gardenor.kid.bean.RegistBean;
import com.gardenor.kid.bean.UserBean;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.bean.SeachTeaBean;
import com.gardenor.kid.util.UrlUtils;

import app.classroom.ApiConstants;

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
        // Android's pull parser reads the reply from a string; no namespaces or validation are
        // configured here.
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(body));
        // Walks events until the first start tag named playurl or error, whichever comes first.
        // nextText throws XmlPullParserException if that element holds nested tags instead of
        // plain text.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG
                    && ("playurl".equals(parser.getName()) || "error".equals(parser.getName()))) {
                return parser.nextText();
            }
        }
        // Reached when neither tag occurs, including for an empty document.
        return "";
    }

    /**
     * 兑换体验卡：用兑换码给用户充值体验卡，返回服务端的原始 JSON（res.status 为 "1" 表示已兑换，res.remindMsg 为提示）
     */
    public static String exchange(String userId, String exchangeCode, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("code", exchangeCode);
        // The body is returned unparsed, so the caller must read res.status and res.remindMsg
        // itself.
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
        // res is serialised back to text so fastjson can bind its keys to SeachTeaBean's public
        // fields by name.
        return res == null ? null : JSON.parseObject(res.toString(), SeachTeaBean.class);
    }

    /**
     * 一节课的详情（旧版课程管理页）：精品课、ur 课、中教预习课各有自己的接口，其他课为 /User/getAppoint；
     * 不成功时返回 null
     */
    public static Course1v1DetailBean getCourseDetail(String appointId, Context context, String isSale, int lessonType,
            String userId, int isVC) throws JSONException {
        String path;
        // Only the path depends on lessonType. For example, 29 selects
        // /CnPreviewCourse/getCourseDetail, and any value outside 10, 11 and 29 selects
        // /User/getAppoint. The four parameters are the same for every path.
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
        // isVC is sent as text, so 0 becomes "0".
        params.put("is_vc", String.valueOf(isVC));
        // successRes returns null unless code is 1 and res or data is an object, so a server-side
        // failure and a missing payload look the same to the caller.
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
        // optString gives "" for a missing status or remindMsg, never null.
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
        // Any missing step falls back to "". For example, code 0, no classInfo, or a classInfo
        // without pdf all give "".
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
        // A successful payload is rebound through fastjson by field name; an unsuccessful one
        // gives null.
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
        // code and remindMsg come straight from the top level, not through successRes or answer,
        // so a failed save is reported rather than turned into null.
        bean.code = obj.optInt("code");
        bean.remindMsg = obj.optString("remindMsg");
        return bean;
    }

    /** 头像上传的应答里新头像的地址（res.pic_url）；读不出时为空串 */
    public static String parseAvatarUrl(String content) {
        try {
            JSONObject res = new JSONObject(content).optJSONObject("res");
            // A missing res or pic_url gives "" through the null check or optString.
            return res == null ? "" : res.optString("pic_url");
        } catch (JSONException e) {
            // A body that is not JSON also gives "", so callers cannot tell a parse failure from
            // an empty address.
            return "";
        }
    }

    /**
     * Package-private and shared with other callers in this package. code is read with optInt, so
     * "1" as text also passes and a missing code counts as 0. For example, {"code":1,"data":{…}}
     * returns data, and {"code":0,"res":{…}} returns null. If res is present but not an object,
     * data is tried instead.
     */
    static JSONObject successRes(String body) throws JSONException {
        JSONObject obj = new JSONObject(body);
        if (obj.optInt("code") != 1) {
            return null;
        }
        JSONObject res = obj.optJSONObject("res");
        return res != null ? res : obj.optJSONObject("data");
    }

    /** 一次请求的应答：有 data 时为 data，失败的应答也带 remindMsg；code 取外层的 */
    private static JSONObject answer(String path, Map<String, String> params) throws JSONException {
        JSONObject o = new JSONObject(new UrlUtils().request(ApiConfig.BASE_URL + path, params));
        // A missing or non-object data is replaced with an empty object, so callers never see null
        // and still get code and remindMsg below.
        JSONObject data = o.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        // An inner code already present in data is kept; the outer one only fills the gap.
        if (!data.has("code")) {
            data.put("code", o.optInt("code"));
        }
        if (!data.has("remindMsg")) {
            // The outer key is message, not remindMsg. For example, {"code":0,"message":"x"}
            // becomes {"code":0,"remindMsg":"x"}.
            data.put("remindMsg", o.optString("message"));
        }
        return data;
    }

    /**
     * Reads only code and remindMsg, so it suits replies whose payload is not needed.
     */
    private static ResBean resBean(JSONObject data) {
        ResBean bean = new ResBean();
        bean.code = data.optInt("code");
        bean.remindMsg = data.optString("remindMsg");
        return bean;
    }

    /**
     * 账号密码登录（旧版登录页）：密码以 md5 发送；成功时 bean 带上账号、原密码与 md5 密码
     */
    public static LoginBean login(String userName, String password, String deviceId, String clientId, String from)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        // Hashed once and reused, both for the request and for the bean's md5Password.
        String md5Password = Md5Utils.md5(password);
        params.put("username", userName);
        params.put("password", md5Password);
        params.put("deviceId", deviceId);
        params.put("token", clientId);
        params.put("from", from);
        JSONObject data = answer(ApiConstants.usernameLoginPath, params);
        LoginBean bean = new LoginBean();
        bean.code = data.optInt("code");
        bean.remindMsg = data.optString("remindMsg");
        // The payload is parsed only when code is 1; on failure the bean still gets code,
        // remindMsg and the credentials.
        if (bean.code == 1) {
            bean.parseRes(data);
        }
        // The credentials are set whatever the code, so a failed login still returns them to the
        // caller.
        bean.username = userName;
        bean.password = password;
        bean.md5Password = md5Password;
        return bean;
    }

    /** 用户信息（账号页、登录后的昵称） */
    public static UserBean getUserInfo(String userId, Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        UserBean bean = new UserBean();
        // parseRes receives the data object even when code is not 1, so it always sees the code
        // and remindMsg keys that answer adds.
        bean.parseRes(answer(ApiConstants.getUserInfoPath, params));
        return bean;
    }

    /** 找回密码：给手机号发验证码 */
    public static ResBean sendCheckCode(String mobile, Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        return resBean(answer(ApiConstants.sendVerificationCodePath, params));
    }

    /** 找回密码：校验手机号与验证码，成功时带回用户 id */
    public static CheckMobileNumBean checkMobileNum(String mobile, String code, Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        JSONObject data = answer(ApiConstants.checkVerificationCodePath, params);
        CheckMobileNumBean bean = new CheckMobileNumBean();
        bean.code = data.optInt("code");
        bean.remindMsg = data.optString("remindMsg");
        // optString leaves userId as "" when the reply has none, such as after a failed check.
        bean.userId = data.optString("userId");
        return bean;
    }

    /** 手机号加密码注册 */
    public static RegistBean register(String account, String password, Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        String md5Password = Md5Utils.md5(password);
        params.put("username", account);
        params.put("password", md5Password);
        JSONObject data = answer(ApiConstants.userRegisterPath, params);
        RegistBean bean = new RegistBean();
        bean.code = data.optInt("code");
        bean.remindMsg = data.optString("remindMsg");
        // Each flag comes through optString, so any field the reply lacks is "" rather than null.
        bean.userId = data.optString("userId");
        bean.isBuy = data.optString("isBuy");
        bean.isCheck = data.optString("isCheck");
        bean.isTrail = data.optString("isTrail");
        bean.talkToken = data.optString("talkToken");
        bean.registerFrom = data.optString("registerFrom");
        bean.username = account;
        bean.password = password;
        bean.md5Password = md5Password;
        return bean;
    }

    /** 注册后验证手机号：给用户的手机号发短信验证码 */
    public static ResBean sendSmsCode(String mobile, String userId, Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("userId", userId);
        return resBean(answer(ApiConstants.checkCodePath, params));
    }

    /** 注册后验证手机号：校验短信验证码，可带推荐人号码 */
    public static ResBean verifySmsCode(String userId, String code, String recommendNum, Context context)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("code", code);
        // A null recommendNum is sent as "" so the parameter is always present.
        params.put("recommendNum", recommendNum == null ? "" : recommendNum);
        return resBean(answer(ApiConstants.setCheckCodePath, params));
    }

    /** 找回密码：验证码校验过后设置新密码 */
    public static ResBean changePassword(String userId, String password, String mobile, String code, Context context)
            throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("password", password);
        params.put("mobile", mobile);
        params.put("code", code);
        return resBean(answer(ApiConstants.setNewPasswordPath, params));
    }
}

/*
 * Sends classroom-related POST requests through the inherited postRequest and reports the outcome
 * through onSuc or onError on the caller's DataCallBack. The requests cover appointment detail,
 * after-class feedback, courseware images, star gifts and room login. Every request adds
 * AppState.userId as it is at call time. Typed replies arrive through BizCallback and are accepted
 * when non-null and successful. The courseware request instead parses the raw JSON string by hand.
 * No state is kept between calls.
 */
package com.gardenor.baseclass.repo;

import android.text.TextUtils;

import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.LoginRoomBean;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.basiclib.logsdk.self.LogEventBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.classroom.AppState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.StringCallback;

import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.basiclib.network.resp.BizResponse;

// 数据仓库获取数据
public class AppointRepository extends AbsRepository {

    /**
     * 获取课程详情
     */
    public void getAppointDetail(String appointId, int type, final DataCallBack<Course1v1DetailBean> callback) {
        // The is_vc value is the int type as a decimal string, so 1 becomes "1". AppState.userId
        // must already be set, because it is read when the call is made.
        Map<String, String> map = new HashMap<>();
        map.put("appointId",appointId);
        map.put("userId", AppState.userId);
        map.put("is_vc",String.valueOf(type));
        postRequest(ApiConfig.baseUrl + "/User/getAppoint", map, new BizCallback<BizResponse<Course1v1DetailBean>>() {
            @Override
            public void onErrorBiz(int code, String description) {
                // The transport or business error description is passed straight to the caller.
                // The star and courseware calls send an empty message instead.
                callback.onError(description);
            }

            @Override
            public void onSuccessBiz(BizResponse<Course1v1DetailBean> result) {
                // A reply counts as success only when it is a non-null BizResponse whose isSuccess
                // is true. Its data is forwarded without a null check.
                if (result != null && result.isSuccess()){
                    Course1v1DetailBean ds = result.data;
                    callback.onSuc(ds);
                }else {
                    // A null reply yields an empty error text; otherwise the server's msg is
                    // passed on.
                    callback.onError(result != null ? result.msg : "");
                }
            }
        });
    }

    /**
     * 获取课后反馈
     */
    public void getAppointStar(String appointId, String usePoint, final DataCallBack<StarBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("appointId",appointId);
        map.put("userId", AppState.userId);
        map.put("use_point",usePoint);
        postRequest(ApiConfig.baseUrl + "/User/getAppointStar", map, new BizCallback<BizResponse<StarBean>>() {
            @Override
            public void onErrorBiz(int code, String description) {
                // The code and description are dropped, so callers only learn that the request
                // failed.
                callback.onError("");
            }

            @Override
            public void onSuccessBiz(BizResponse<StarBean> result) {
                if (result != null && result.isSuccess()){
                    callback.onSuc(result.data);
                }else {
                    callback.onError("");
                }
            }
        });
    }

    /**
     * 获取课程资料/课件图片
     */
    public void getCourseInfo(String appointId, String courseId, int type, final DataCallBack<List<String>> callback) {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", AppState.userId);
        map.put("appointId", appointId);
        // The courseId argument travels under the key type, while the int type goes as is_vc.
        map.put("type", courseId);
        map.put("is_vc", String.valueOf(type));
        postRequest(ApiConfig.baseUrl + "/Schedule/getCourseInfo", map,
                new StringCallback() {
                    @Override
                    public void onErrorBiz(int code, String description) {
                        callback.onError("");
                    }

                    @Override
                    public void onSuccessBiz(String result) {
                        // An empty or null body is reported as a failure before any JSON parsing.
                        if (TextUtils.isEmpty(result)) {
                            callback.onError("");
                            return;
                        }
                        List<String> urlList = new ArrayList<>();
                        try {
                            JSONObject rootObj = new JSONObject(result);
                            // Only a code field equal to 1 counts as success. A missing code
                            // defaults to 0 and fails.
                            if (rootObj.optInt("code", 0) != 1) { // 接口异常
                                callback.onError("");
                                return;
                            }
                            JSONObject resObj = rootObj.optJSONObject("res");
                            // A missing res or courseInfo object leaves courseInfoObj null, which
                            // ends in onError below.
                            JSONObject courseInfoObj = resObj == null ? null : resObj.optJSONObject("courseInfo");
                            if (courseInfoObj != null) {
                                courseInfoObj.optString("coursePdf");
                            }
                            // 课件图片
                            if (courseInfoObj != null) {
                                JSONArray coursePictureArr = courseInfoObj.optJSONArray("courseUrlList");
                                // A missing courseUrlList gives a length of 0, so the caller gets
                                // onSuc with an empty list rather than an error.
                                int len = coursePictureArr == null ? 0 : coursePictureArr.length();
                                for (int i = 0; i < len; i++) {
                                    // An object entry without url adds an empty string, so two
                                    // object entries give a list of two elements.
                                    String coursePic = coursePictureArr.optJSONObject(i).optString("url");
                                    urlList.add(coursePic);
                                }
                                callback.onSuc(urlList);
                            } else {
                                callback.onError("");
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("");
                        }
                    }
                }
        );
    }

    /**
     * 赠送星星
     */
    public void sendStar(String appointId, String starCount, final DataCallBack<ToastBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("appoint_id",appointId);
        map.put("userId", AppState.userId);
        map.put("star_num",starCount);
        postRequest(ApiConfig.baseUrl + "/User/sendStar", map, new BizCallback<BizResponse<ToastBean>>() {
            @Override
            public void onErrorBiz(int code, String description) {
                callback.onError(description);
            }

            @Override
            public void onSuccessBiz(BizResponse<ToastBean> result) {
                if (result != null && result.isSuccess()){
                    callback.onSuc(result.data);
                }else {
                    callback.onError("");
                }
            }
        });
    }

    /**
     * 登录房间
     */
    public void loginRoom(String appointId, String goldType, long isOpen, final DataCallBack<LoginRoomBean> callback) {
        Map<String, String> map = new HashMap<>();
        // The appointment id is sent both as class_id and as room_id.
        map.put("class_id",appointId);
        map.put("type",goldType);
        map.put("user_type","stu");
        map.put("userId", AppState.userId);
        // Only an isOpen of 0 selects a private room; 1, or any other value, sends open.
        map.put("room_type",isOpen==0?"private":"open");
        map.put("room_id", appointId);
        // The time is in milliseconds, unlike the seconds sent by StarRepository.
        map.put("time",String.valueOf(System.currentTimeMillis()));
        // A log event is built from the same parameter map before the request is sent. A goldType
        // of "ain" picks buildAin, and any other value picks buildOther.
        LogReporter.report(TextUtils.equals("ain", goldType) ? LogEventBuilder.buildAin(map) : LogEventBuilder.buildOther(map));
        postRequest(ApiConfig.baseUrl + "/Im/login_room", map, new BizCallback<ApiBookResult<LoginRoomBean>>() {
            @Override
            public void onErrorBiz(int code, String description) {
                callback.onError(description);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<LoginRoomBean> result) {
                // This endpoint replies with ApiBookResult, whose error text is in message rather
                // than msg.
                if (result.isSuccess()){
                    callback.onSuc(result.data);
                }else {
                    callback.onError(result.message);
                }
            }
        });
    }
}

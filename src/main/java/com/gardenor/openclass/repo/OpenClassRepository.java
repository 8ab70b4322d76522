/*
 * Sends requests for open-class and school-forum data and hands each result to a DataCallBack.
 * Every method builds its parameters, then sends them either through the inherited postRequest or
 * through the HttpClient request builder. Both routes adapt the reply the same way: onSuc receives
 * the payload when isSuccess holds, and onError receives a message otherwise or when the callback
 * reports onErrorBiz. follow and unfollow differ: follow accepts some non-success codes, and
 * unfollow substitutes its own failure text. The user id is read from AppState each time a request
 * is built.
 */
package com.gardenor.openclass.repo;

import android.text.TextUtils;

import app.classroom.AppState;

import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.baseclass.bean.OpenClassTopBean;
import com.gardenor.baseclass.bean.SchoolBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.openclass.bean.OnekeyAppointParamBean;
import com.gardenor.openclass.bean.OnekeyAppointRecCourseBean;
import com.gardenor.openclass.bean.OnekeyAppointSuccessBean;
import com.gardenor.openclass.bean.OpenClassListBean;
import com.gardenor.openclass.bean.OpenClassRecBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.BizCallback2;

import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.basiclib.network.resp.BizResponse;

public class OpenClassRepository extends AbsRepository {

    public void checkAppoint(String classId, final DataCallBack<OpenClassFollowBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Read at call time, so the request carries whichever user id AppState holds when this
        // method runs.
        params.put("userId", AppState.userId);
        params.put("classId", classId);

        // onErrorBiz covers failures the callback reports with a code and message; onSuccessBiz
        // still checks isSuccess because a delivered response can carry a business failure.
        postRequest(ApiConfig.baseUrl + "/OpenClass/checkAppoint", params,
                new BizCallback2<BizResponse<OpenClassFollowBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(BizResponse<OpenClassFollowBean> response) {
                        if (response.isSuccess()) {
                            callback.onSuc(response.data);
                        } else {
                            callback.onError(response.message);
                        }
                    }
                });
    }

    public void getClassRecommend(String classId, int page, final DataCallBack<ScheduleCourListBean> callback) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        params.put("classId", classId);
        // The page number is sent as its decimal string, so page 2 is sent as "2".
        params.put("page", String.valueOf(page));

        postRequest(ApiConfig.baseUrl + "/OpenClass/classRecommend", params,
                new BizCallback2<BizResponse<ScheduleCourListBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(BizResponse<ScheduleCourListBean> response) {
                        if (response.isSuccess()) {
                            callback.onSuc(response.data);
                        } else {
                            callback.onError(response.message);
                        }
                    }
                });
    }

    /**
     * Always requests page "1" and includes teaId; the result is parsed as OpenClassRecBean.
     */
    public void getTeacherRecommend(String classId, String teaId, final DataCallBack<OpenClassRecBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("teaId", teaId);
        params.put("classId", classId);
        params.put("page", "1");
        params.put("userId", AppState.userId);

        postRequest(ApiConfig.baseUrl + "/OpenClass/classTeacher", params,
                new BizCallback2<BizResponse<OpenClassRecBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(BizResponse<OpenClassRecBean> response) {
                        if (response.isSuccess()) {
                            callback.onSuc(response.data);
                        } else {
                            callback.onError(response.message);
                        }
                    }
                });
    }

    /**
     * Posts to the same classTeacher path as getTeacherRecommend, but with a caller-chosen page,
     * no teaId, and the reply parsed as OpenClassListBean.
     */
    public void getTeacherRecommendCourses(String classId, int page, final DataCallBack<OpenClassListBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        params.put("userId", AppState.userId);

        postRequest(ApiConfig.baseUrl + "/OpenClass/classTeacher", params,
                new BizCallback2<BizResponse<OpenClassListBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(BizResponse<OpenClassListBean> response) {
                        if (response.isSuccess()) {
                            callback.onSuc(response.data);
                        } else {
                            callback.onError(response.message);
                        }
                    }
                });
    }

    public void getRecommendCourseList(int page, OnekeyAppointParamBean paramBean, final DataCallBack<OnekeyAppointRecCourseBean> callback) {
        // The builder adds each parameter in turn, sending page through addIntParam. Fields are
        // read straight from paramBean, so paramBean must be non-null. The reply is wrapped in
        // ApiBookResult and handled through BizCallback rather than BizCallback2.
        HttpClient.request(ApiConfig.baseUrl + "/OpenClass/recommendCourseList")
                .addIntParam("page", page)
                .addParam("c_cate_id2", paramBean.cCateId2)
                .addParam("classId", paramBean.classId)
                .addParam("teaId", paramBean.teaId)
                .addParam("userId", AppState.userId)
                .addParam("bookId", paramBean.bookId)
                .execute(new BizCallback<ApiBookResult<OnekeyAppointRecCourseBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(ApiBookResult<OnekeyAppointRecCourseBean> response) {
                        if (response.isSuccess()) {
                            callback.onSuc(response.data);
                        } else {
                            callback.onError(response.message);
                        }
                    }
                });
    }

    public void appointCourse(String classId, final DataCallBack<OnekeyAppointSuccessBean> callback) {
        // Sends only classId and the current userId; on success the OnekeyAppointSuccessBean
        // payload is passed to onSuc.
        HttpClient.request(ApiConfig.baseUrl + "/OpenClass/courseAppointment")
                .addParam("classId", classId)
                .addParam("userId", AppState.userId)
                .execute(new BizCallback<ApiBookResult<OnekeyAppointSuccessBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(ApiBookResult<OnekeyAppointSuccessBean> response) {
                        if (response.isSuccess()) {
                            callback.onSuc(response.data);
                        } else {
                            callback.onError(response.message);
                        }
                    }
                });
    }

    // 关注
    public void follow(String classId, final DataCallBack<OpenClassFollowBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Unlike checkAppoint, the parameter map here holds only classId.
        params.put("classId", classId);
        postRequest(ApiConfig.baseUrl + "/OpenClass/follow", params,
                new BizCallback2<BizResponse<OpenClassFollowBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(BizResponse<OpenClassFollowBean> response) {
                        // 返回码 105、101、102 也按成功回调，并把返回码带给调用方
                        if (response.isSuccess() || response.code == 105 ||
                                response.code == 101 || response.code == 102) {
                            // The numeric code is written into the payload as a string, so a reply
                            // with code 105 yields data.code "105", and callers can tell the
                            // accepted outcomes apart from the bean alone.
                            response.data.code = String.valueOf(response.code);
                            callback.onSuc(response.data);
                        } else {
                            callback.onError(response.message);
                        }
                    }
                });
    }

    // 取消关注
    public void unfollow(String classId, final DataCallBack<OpenClassFollowBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("classId", classId);
        postRequest(ApiConfig.baseUrl + "/OpenClass/unfollow", params,
                new BizCallback2<BizResponse<OpenClassFollowBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        // A null or empty transport message is replaced by the fixed failure text,
                        // so onError always receives non-empty text.
                        if (TextUtils.isEmpty(message)) {
                            message = "取消失败,请稍后再试";
                        }
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(BizResponse<OpenClassFollowBean> response) {
                        OpenClassFollowBean data = response.data;
                        if (response.isSuccess()) {
                            callback.onSuc(data);
                        } else {
                            // For a business failure the server's own message is discarded:
                            // data.remindMsg is used when present and non-empty, otherwise the
                            // fixed failure text.
                            if (null != data && !TextUtils.isEmpty(data.remindMsg)) {
                                response.message = data.remindMsg;
                            } else {
                                response.message = "取消失败,请稍后再试";
                            }
                            callback.onError(response.message);
                        }
                    }
                });
    }

    public void loadData(String classId, final DataCallBack<OpenClassDetailBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("classId", classId);
        // Posts only classId and delivers the parsed OpenClassDetailBean, or the server's message
        // on failure.
        postRequest(ApiConfig.baseUrl + "/OpenClass/classDetail", params,
                new BizCallback2<BizResponse<OpenClassDetailBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(BizResponse<OpenClassDetailBean> response) {
                        if (response.isSuccess()) {
                            callback.onSuc(response.data);
                        } else {
                            callback.onError(response.message);
                        }
                    }
                });
    }

    // 顶部导航
    public void getTopNavigation(final DataCallBack<OpenClassTopBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Sends an empty parameter map.
        postRequest(ApiConfig.baseUrl + "/OpenClass/TopNavigation", params,
                new BizCallback2<BizResponse<OpenClassTopBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(BizResponse<OpenClassTopBean> response) {
                        if (response.isSuccess()) {
                            callback.onSuc(response.data);
                        } else {
                            callback.onError(response.message);
                        }
                    }
                });
    }

    // 获取bbs首页数据
    public void getSchoolIndex(int page, Map<String, String> parameters, String modules,
                               String cateId, final DataCallBack<SchoolBean.ResourceModel> callback) {
        // userId and page are put first, so the caller's map can override them.
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        params.put("page", String.valueOf(page));
        if (parameters != null && !parameters.isEmpty()) {
            // For example, page 2 with parameters {"page":"9"} sends page "9".
            params.putAll(parameters);
        }

        // 模块名称
        params.put("modules", modules);
        // c_cate_id1 is added only for a non-empty cateId; otherwise any c_cate_id1 from the
        // caller's map is kept.
        if (!TextUtils.isEmpty(cateId)) {
            params.put("c_cate_id1", cateId);
        }
        postRequest(ApiConfig.baseUrl + "/Bbs/schoolIndex", params,
                new BizCallback2<BizResponse<SchoolBean.ResourceModel>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccessBiz(BizResponse<SchoolBean.ResourceModel> response) {
                        if (response.isSuccess()) {
                            callback.onSuc(response.data);
                        } else {
                            callback.onError(response.message);
                        }
                    }
                });
    }

}

/*
 * Sends a student's course evaluation to the platform gateway as a form POST and reports the
 * outcome. submitEvaluation calls the listener's onStart, fills the shared static params map from
 * the CourseBean plus the satisfaction and content strings, then posts it asynchronously. The
 * response code decides between onSuccess and onFailure, and the title bar callback gets
 * onAction(3) after every response or error.
 */
package com.gardenor.previewclass.evaluate;

import android.content.Context;

import app.h5.TitleBarCallback;
import app.classroom.AppState;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.gardenor.basiclib.network.callback.BizCallback3;

/**
 * 评价提交
 */
public class EvaluationSubmitter {

    /**
     * 字段定义
     */
    // 学生Id
    private static final String FIELD_STU_ID = "stu_id";
    // 教师Id
    private static final String FIELD_TEACHER_ID = "teacher_id";
    // 教师类型
    private static final String FIELD_TEA_TYPE = "tea_type";
    // 课程类型
    private static final String FIELD_COURSE_TYPE = "course_type";
    // 课程Id
    private static final String FIELD_COURSE_ID = "course_id";
    // 课本Id
    private static final String FIELD_BOOK_ID = "book_id";
    // 开始时间
    private static final String FIELD_START_TIME = "start_time";
    // 结束时间
    private static final String FIELD_END_TIME = "end_time";
    // 评论内容
    private static final String FIELD_CONTENT = "content";
    // 评论来源（android）
    private static final String FIELD_COMMENT_CHANNEL = "comment_channel";
    // 用户满意度
    private static final String FIELD_SATISFIED_TYPE = "satisfied_type";
    // 每次重新赋值的map
    public static Map<String, String> params = new HashMap<>(14);
    // 结果监听
    private static WeakReference<EvaluationListener> listenerRef;
    /**
     * Sent as comment_channel on every request.
     */
    private static final String COMMENT_CHANNEL = "android";
    private static final String APP_ID = "junior_app";

    /**
     * 提交评价
     */
    public static void submitEvaluation(final Context context, String satisfied, String content, CourseBean info, final EvaluationListener listener, final TitleBarCallback callback) {
        // 接口回调
        if (listener != null) {
            // listenerRef keeps a weak reference to the latest listener; the response of this
            // call goes to the listener passed to this call.
            listenerRef = new WeakReference<>(listener);
            // onStart runs synchronously before the request is built; info must be non-null
            // because its fields are read right after.
            if (listenerRef.get() != null) {
                listenerRef.get().onStart();
            }
        }
        // 学生Id
        params.put(FIELD_STU_ID, info.stuId);
        // 约课id

        params.put("appoint_id", info.appointId);
        // 教师Id
        params.put(FIELD_TEACHER_ID, info.teacherId + "");
        // 老师类型
        params.put(FIELD_TEA_TYPE, "1");
        // 课程类型
        params.put(FIELD_COURSE_TYPE, info.lessonType + "");
        // 课程id
        params.put(FIELD_COURSE_ID, info.courseId);
        // 课本id
        params.put(FIELD_BOOK_ID, info.textbookId);
        // 上课开始时间
        params.put(FIELD_START_TIME, DateUtils2.formatTimeGmt8(info.startTime * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // 上课结束时间
        params.put(FIELD_END_TIME, DateUtils2.formatTimeGmt8(info.endTime * 1000L, "yyyy-MM-dd HH:mm:ss"));
        // 评论内容
        params.put(FIELD_CONTENT, content);
        // 评论来源（android）
        params.put(FIELD_COMMENT_CHANNEL, COMMENT_CHANNEL);
        // 用户满意度
        params.put(FIELD_SATISFIED_TYPE, satisfied);
        // 公共
        params.put("appkey", AppState.appKey);
        // Every call overwrites the same fourteen keys in the shared params map, so no value from
        // an earlier call remains. The start and end times above are seconds multiplied by 1000L
        // into milliseconds in long arithmetic, for example 90 becomes 90000, before formatting as
        // yyyy-MM-dd HH:mm:ss.
        params.put("timestamp", System.currentTimeMillis() + "");

        // 上传评论
        String addCommentUrl = ApiConfig.baseUrl + "/platform_gateway/evaluate/v1/1vn/student/add_comment";
        // The request chain is cast to FormRequest so that execute can be called with a
        // BizCallback3.
        FormRequest formRequest = (FormRequest) HttpClient.post(addCommentUrl)
                .params(params)
                .tag("class_upload_evaluation");
        formRequest.execute(new BizCallback3() {
            @Override
            public void onSuccessBiz(String result) {
                JSONObject childObj;
                // With these defaults, a body that is not valid JSON ends in onFailure with an
                // empty res because code stays -1; a JSON body without code reads as 0 through
                // optInt and also fails.
                int code = -1;
                String res = "";
                try {
                    // 解析的Json对象
                    childObj = new JSONObject(result);
                    // 返回码
                    code = childObj.optInt("code");
                    res = childObj.optString("res");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 10000 is the only success code; any other code passes res to onFailure.
                // callback.onAction(3) runs whether or not a listener was given.
                if (code == 10000) {
                    if (listener != null) {
                        listener.onSuccess(res);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure(res);
                    }
                }
                callback.onAction(3);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (listener != null) {
                    // Transport or business errors give onFailure a null res, unlike a non-10000
                    // code, which passes the server's res string.
                    listener.onFailure(null);
                }
                // callback must not be null, since onAction(3) is called on both the success and
                // the error path.
                callback.onAction(3);
            }
        });

    }

    /**
     * Receives onStart before the request is sent, then onSuccess or onFailure once the response
     * or error arrives.
     */
    public interface EvaluationListener {
        void onStart();

        void onSuccess(String res);

        void onFailure(String res);
    }
}

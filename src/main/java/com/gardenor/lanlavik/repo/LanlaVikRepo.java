/*
 * Fetches the entry information for a class room from the server and hands the parsed result to a
 * DataCallBack. The fields of a CourseBean are copied into a string parameter map, and numeric
 * fields go through String.valueOf. The map is posted through the inherited postRequest. Both
 * business failures and transport failures reach the same onError path, carrying only the message
 * text.
 */
package com.gardenor.lanlavik.repo;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.baseclass.bean.MultiClassInfoBean;
import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;

public class LanlaVikRepo extends AbsRepository {

    public void requestEnterRoomInfo(CourseBean course, final DataCallBack<MultiClassInfoBean> callback) {
        // The course must be non-null because each field is read directly. Non-string fields
        // become their decimal text, for example a roomId of 123 is sent as "123".
        Map<String, String> params = new HashMap<>();
        params.put("userId", course.stuId);
        params.put("lessonId", course.lessonId);
        params.put("teacherId", String.valueOf(course.teacherId));
        params.put("bookId", course.textbookId);
        params.put("classId", course.classId);
        params.put("roomId", String.valueOf(course.roomId));
        params.put("teacherType", String.valueOf(course.teacherType));
        params.put("courseType", String.valueOf(course.courseType));
        // This query string is only written to the log. The request itself sends the params map,
        // so a change to one must be copied into the other by hand.
        LogUtils.log("loadData >>> " + ApiConfig.BASE_URL + "/classes/getEnterClassRoomInfo"
                + "?"
                + "userId=" + course.stuId + "&lessonId=" + course.lessonId + "&teacherId=" + course.teacherId + "&bookId="
                + course.textbookId + "&classId=" + course.classId + "&roomId=" + course.roomId + "&teacherType=" + course.teacherType
                + "&courseType=" + course.courseType);
        postRequest(ApiConfig.BASE_URL + "/classes/getEnterClassRoomInfo",
                params,
                new BizCallback2<BizResponse<MultiClassInfoBean>>() {
                    @Override
                    public void onSuccessBiz(BizResponse<MultiClassInfoBean> data) {
                        // A response that arrives but reports failure is sent to onError with the
                        // server's msg, so callers cannot tell it apart from a network error.
                        if (data.isSuccess()) {
                            callback.onSuc(data.data);
                        } else {
                            callback.onError(data.msg);
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorCode, String msg) {
                        // The numeric error code is dropped, and only the message is passed on.
                        callback.onError(msg);
                    }
                });
    }
}

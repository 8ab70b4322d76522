/*
 * Builds and posts the enter-classroom request for a course and reports the parsed info, or an
 * error message, through a DataCallBack. The endpoint and two optional parameters depend on the
 * course's lessonType and courseType; the other parameters are sent on every call.
 */
package com.gardenor.multiclass.repo;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.MultiClassInfoBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;

public class MultiClassInfoRepository extends AbsRepository {

    private static final String baseUrl = ApiConfig.BASE_URL;

    /**
     * curr must not be null, since its fields are read unconditionally; callback may be null, in
     * which case results are dropped.
     */
    public void requestEnterRoomInfo(CourseBean curr, final DataCallBack<MultiClassInfoBean> callback) {
        String uri = "/Ur/getEnterClassRoomInfo";
        // lessonType 11 keeps the /Ur path; any other value, for example 5, switches to
        // /classes/getEnterClassRoomInfo.
        if (curr.lessonType != 11) {
            uri = "/classes/getEnterClassRoomInfo";
        }
        String url = baseUrl + uri;

        Map<String, String> params = new HashMap<>();
        params.put("userId", curr.stuId);
        params.put("lessonId", curr.lessonId);
        // Numeric fields go through String.valueOf; string fields are put in as they are.
        params.put("teacherId", String.valueOf(curr.teacherId));

        params.put("bookId", curr.textbookId);
        params.put("classId", curr.classId);
        params.put("roomId", String.valueOf(curr.roomId));
        params.put("teacherType", String.valueOf(curr.teacherType));
        params.put("is_vc", String.valueOf(curr.isVcClass));
        // courseType is sent only for 23 or 30; for any other value the key is absent rather than
        // empty.
        if (curr.courseType == 23 || curr.courseType == 30) {
            params.put("courseType", String.valueOf(curr.courseType));
        }

        // courseId goes only with the lessonType 11 request, the same case that picked the /Ur
        // endpoint above.
        if (curr.lessonType == 11) {
            params.put("courseId", curr.courseId);
        }

        postRequest(url, params, new BizCallback2<BizResponse<MultiClassInfoBean>>() {

            @Override
            public void onSuccessBiz(BizResponse<MultiClassInfoBean> response) {
                // A response that arrives but reports failure is passed on as an error carrying
                // the server's msg, the same way a transport failure is below.
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(response.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.msg);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }
}

/*
 * Fetches the current user's star count for one course by posting a form to the classroom service,
 * then reduces the reply to one success or error callback.
 */
package com.gardenor.bigclass.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bigclass.bean.BigClassStarBean;

import java.util.HashMap;
import java.util.Map;

import app.classroom.AppState;
import com.gardenor.basiclib.network.resp.BizResponse;
import com.gardenor.basiclib.network.callback.BizCallback2;

public class StarNumRepository extends AbsRepository {
    /**
     * 获取学生已获星星数
     */
    public void loadStuStarNum(String targetId, long courseType, DataCallBack<BigClassStarBean> callback) {
        // The course id and user id are sent as given, and courseType as its decimal string, so 2
        // is sent as "2".
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("courseId", targetId);
        paramMap.put("userId", AppState.userId);
        paramMap.put("courseType", Long.toString(courseType));
        postRequest(ApiConfig.baseUrl + "/ClassRoom/getStuStarNum", paramMap, new BizCallback2<BizResponse<BigClassStarBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<BigClassStarBean> response) {
                // Only a non-null reply flagged as successful reaches onSuc. A failed business
                // result and a transport error both end in onError with an empty message, so the
                // code and text from onErrorBiz are dropped.
                if (response != null && response.isSuccess()) {
                    callback.onSuc(response.data);
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                callback.onError("");
            }
        });
    }
}

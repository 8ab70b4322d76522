/*
 * Posts a page number to the lesson-list endpoint and relays the outcome to a DataCallBack. A
 * successful business response delivers its data through onSuc, while a business failure or a
 * transport error delivers a message through onError.
 */
package com.gardenor.course.schedule.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.bean.CourseListBean;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback2;

import com.gardenor.basiclib.network.resp.BizResponse;

public class CourseListRepository extends AbsRepository {
    /**
     * pageNo is sent as its decimal string under "page_no". callBack may be null, in which case
     * the request still runs but its result is dropped.
     */
    public void loadCourseList(int pageNo, DataCallBack<CourseListBean> callBack) {
        String url = ApiConfig.BASE_URL + "/Index/lessonList";
        Map<String, String> params = new HashMap<>();
        params.put("page_no", pageNo + "");
        postRequest(url, params, new BizCallback2<BizResponse<CourseListBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<CourseListBean> response) {
                // A reply can arrive without a transport error yet still report failure, so
                // isSuccess chooses between passing on data and passing on the server's msg.
                if (response.isSuccess()) {
                    if (callBack != null) {
                        callBack.onSuc(response.data);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(response.msg);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String content) {
                if (callBack != null) {
                    callBack.onError(content);
                }
            }
        });
    }
}

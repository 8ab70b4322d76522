/*
 * Builds GET requests to the AI-package gateway for a page of timetable entries or packages, and
 * turns the reply into a DataCallBack result. Both methods follow one pattern: a transport failure
 * passes the error text on, a reply whose isSuccess() is false passes its message, and only a
 * successful reply delivers resp.data. The callback may be null, and then every outcome is
 * silently dropped.
 */
package com.gardenor.harmony.aicourse;

import aibean.PackageData;
import aibean.TimetableData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class AiCourseRepository extends AbsRepository {

    /**
     * Query keys sent to the gateway.
     */
    private final String pageNoKey = "page_no";
    /**
     * Sent only by queryTimetable, alongside page_no.
     */
    private final String courseCodeKey = "course_code";

    public void queryTimetable(int pageNo, String courseCode, DataCallBack<TimetableData> callback) {
        String url = ApiConfig.baseUrl + "/platform_gateway/userprofile/v1/ai_package/front/query_timetable";
        Map<String, String> params = new HashMap<>();
        params.put(pageNoKey, String.valueOf(pageNo));
        // String.valueOf on a null courseCode yields the text "null", so the parameter is present
        // in every request.
        params.put(courseCodeKey, String.valueOf(courseCode));
        getRequest(url, params, new BizCallback<ApiBookResult<TimetableData>>() {
            @Override
            public void onErrorBiz(int code, String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onSuccessBiz(ApiBookResult<TimetableData> resp) {
                // A reply can arrive through onSuccessBiz and still be a business failure, which
                // is why isSuccess() is checked before data is read.
                if (resp.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(resp.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }
        });
    }

    public void queryPackage(int pageNo, DataCallBack<PackageData> callback) {
        String url = ApiConfig.baseUrl + "/platform_gateway/userprofile/v1/ai_package/front/query_package";
        Map<String, String> params = new HashMap<>();
        // There is no course filter here, and the package list is paged by page number alone.
        params.put(pageNoKey, String.valueOf(pageNo));
        getRequest(url, params, new BizCallback<ApiBookResult<PackageData>>() {
            @Override
            public void onErrorBiz(int code, String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onSuccessBiz(ApiBookResult<PackageData> resp) {
                if (resp.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(resp.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }
        });
    }
}

/*
 * Wraps four POST endpoints for the trial-class home screen, each built on ApiConfig.baseUrl and
 * sent through AbsRepository.postRequest. Every method turns the result into one DataCallBack
 * outcome. Business data goes to onSuc, and either a transport or business error or a response
 * whose isSuccess is false goes to onError with the server message. Two calls send the current
 * AppState.userId.
 */
package com.gardenor.course.testcourse.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.bean.ElfInfoBean;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;

import app.classroom.AppState;

/**
 * 体验课列表数据层
 */
public class ExpClassRepository extends AbsRepository {

    /**
     * 获取首页顶部图片
     */
    public void getTopBanner(final DataCallBack<ExpClassBanner> callback) {
        // Sent with no parameters.
        String url = ApiConfig.baseUrl + "/Index/getTopBannerData";
        postRequest(url, null, new BizCallback2<BizResponse<ExpClassBanner>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccessBiz(BizResponse<ExpClassBanner> resp) {
                // A response can arrive yet still fail; the isSuccess check sends it to onError
                // with resp.msg instead of delivering data.
                if (resp.isSuccess()) {
                    // Each callback use is null-checked, so a caller may pass null and simply fire
                    // the request.
                    if (callback != null) {
                        callback.onSuc(resp.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.msg);
                    }
                }
            }
        });
    }

    public void getModuleList(final DataCallBack<ExpClassModuleBean> callback) {
        String url = ApiConfig.baseUrl + "/Index/getModuleList";
        Map<String, String> params = new HashMap<>();
        // The id is read when the request is built, so it reflects the user at call time.
        params.put("userId", AppState.userId);
        postRequest(url, params, new BizCallback2<BizResponse<ExpClassModuleBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccessBiz(BizResponse<ExpClassModuleBean> resp) {
                if (resp.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(resp.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.msg);
                    }
                }
            }
        });
    }

    /**
     * Unlike the other methods, this one uses callback without a null check, so the caller must
     * pass a non-null callback.
     */
    public void getElfInfo(final DataCallBack<ElfInfoBean> callback) {
        final Map<String, String> params = new HashMap<>();
        params.put("userId", AppState.userId);
        // Sent as the fixed string "2" alongside the user id.
        params.put("user_type", "2");
        String url = ApiConfig.baseUrl + "/Pet/index";
        postRequest(url, params, new BizCallback2<BizResponse<ElfInfoBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccessBiz(BizResponse<ElfInfoBean> response) {
                if (response.isSuccess()) {
                    callback.onSuc(response.data);
                } else {
                    callback.onError(response.msg);
                }
            }
        });
    }

    public void getSchedule(final DataCallBack<ExpClassBean> callback) {
        String url = ApiConfig.baseUrl + "/Index/schedule";
        // Runs before the request is sent, so the shared state is reset even if the request later
        // fails.
        ExpClassBean.resetAiExtraBean();
        postRequest(url, null, new BizCallback2<BizResponse<ExpClassBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccessBiz(BizResponse<ExpClassBean> resp) {
                if (resp.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(resp.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.msg);
                    }
                }
            }
        });
    }


}

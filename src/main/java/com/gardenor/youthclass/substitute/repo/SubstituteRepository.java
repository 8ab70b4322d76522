/*
 * Wraps three POST endpoints under ApiConfig.baseUrl plus /ClassRoom for substitute-teacher
 * handling, each sending its arguments as a string-to-string map through the inherited
 * postRequest. The fetch and submit calls pass the result to a DataCallBack: a successful response
 * passes its parsed data, and a business failure or a transport error passes only the message. A
 * null callback is tolerated. The default-allow setting is sent and its result is ignored.
 */
package com.gardenor.youthclass.substitute.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.data.SubstituteRespBean;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback2;
import com.gardenor.basiclib.network.resp.BizResponse;

public class SubstituteRepository extends AbsRepository {

    public void getSubstituteData(String appointId, String courseType, DataCallBack<SubstituteBean> callback) {
        String url = ApiConfig.baseUrl + "/ClassRoom/getSubstituteData";
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("courseType", courseType);

        postRequest(url, params, new BizCallback2<BizResponse<SubstituteBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<SubstituteBean> bizResponse) {

                // isSuccess separates a business-level failure from a transport error, but both
                // reach onError, so the caller cannot tell them apart and gets no error code.
                if (bizResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(bizResponse.data);
                    }
                } else {

                    if (callback != null) {
                        callback.onError(bizResponse.msg);
                    }
                }
            }

            // The numeric code is dropped here and only the message is forwarded.
            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * 提交是否允许代课
     */
    public void saveSubstituteData(String appointId, String couseType, String isNeedSubstitute, DataCallBack<SubstituteRespBean> callback) {

        String url = ApiConfig.baseUrl + "/ClassRoom/saveSubstituteData";
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("courseType", couseType);
        // isNeedSubstitute is sent exactly as given; nothing here checks that it is "0" or "1".
        params.put("isNeedSubstitute", isNeedSubstitute);

        postRequest(url, params, new BizCallback2<BizResponse<SubstituteRespBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<SubstituteRespBean> bizResponse) {

                if (bizResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(bizResponse.data);
                    }
                } else {

                    if (callback != null) {
                        callback.onError(bizResponse.msg);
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

    /**
     * 设置是否默认允许代课
     */
    public void setAllowSubstitute(boolean isAllowSubstitute) {
        String url = ApiConfig.baseUrl + "/ClassRoom/setSubstitute";
        Map<String, String> params = new HashMap<>();
        // The boolean is encoded as "1" or "0" because the parameter map holds only strings.
        params.put("isAllowSubstitute", isAllowSubstitute ? "1" : "0");
        // Both callbacks are empty, so success or failure of this request is discarded and the
        // caller is never told.
        postRequest(url, params, new BizCallback2<BizResponse<SubstituteRespBean>>() {
            @Override
            public void onSuccessBiz(BizResponse<SubstituteRespBean> bizResponse) {
            }

            @Override
            public void onErrorBiz(int code, String msg) {
            }
        });
    }

}

/*
 * Calls the picture-book endpoints. It fetches a router config, opens a picture book, claims a
 * free trial, marks a one-time tip as seen and reports reading progress. Only openPicbook and
 * receiveTrail report back through a DataCallBack; the other calls just log their outcome.
 * fetchRouterConfig stores its results in AppState (GUIDE_CONTENT, TIPS_MAP, HLL_UNSUPPORTED) and
 * in SpUtils under "hll_support_phone", so readers of those see values only after that request has
 * succeeded.
 */
package com.gardenor.coursedetail.repo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.coursedetail.bean.HLLReadInfoBean;
import com.gardenor.coursedetail.bean.HLLSupportPhone;
import com.gardenor.coursedetail.bean.OpenHllBean;
import com.gardenor.coursedetail.util.HllUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.callback.BizCallback2;
import app.classroom.AppState;
import com.gardenor.basiclib.network.resp.ApiBookResult;
import com.gardenor.basiclib.network.resp.BizResponse;

public class PicbookRepository extends AbsRepository {

    private static final String TAG = "c";

    /**
     * Copies the app config from a router reply into AppState. It writes the guide text, then puts
     * each tip into TIPS_MAP under its tipType with its isOpenCode. It returns with no change when
     * appConfig is absent. A null or empty tips list leaves TIPS_MAP as it was.
     */
    private void saveAppConfig(ApiBookResult<HLLSupportPhone> response) {
        if (response.data.appConfig == null) {
            return;
        }

        AppState.GUIDE_CONTENT = response.data.appConfig.gkidCourse.appGuide.content;
        List<HLLSupportPhone.AppConfig.Tips> tips = response.data.appConfig.tips;
        if (tips != null && tips.size() > 0) {
            for (HLLSupportPhone.AppConfig.Tips tip : tips) {
                AppState.TIPS_MAP.put(tip.tipType, tip.isOpenCode);
            }
        }
    }

    public void fetchRouterConfig() {
        getRequest(ApiConfig.ROUTER_BASE_URL + "/talkplatform_page_router/v1/router/configs/356059233571045376", null, new BizCallback<ApiBookResult<HLLSupportPhone>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                LogUtil.log(TAG, "onErrorBiz" + code + "msg:" + msg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<HLLSupportPhone> response) {
                LogUtil.log(TAG, "onSuccessBiz: " + response);
                // The writes below happen only when andrKid carries a non-empty
                // picbookMachineFilter. If that list is missing or empty, nothing is stored: not
                // the app config, not HLL_UNSUPPORTED, not the phone list.
                if (response != null && response.data != null
                        && response.data.andrKid != null
                        && response.data.andrKid.picbookMachineFilter != null
                        && response.data.andrKid.picbookMachineFilter.size() != 0) {
                    ArrayList<String> phonesStr = response.data.andrKid.picbookMachineFilter;
                    // HLL_UNSUPPORTED is worked out by HllUtil.isModelUnsupported from the minimum
                    // system version and the machine filter in the same reply.
                    AppState.HLL_UNSUPPORTED =  HllUtil.isModelUnsupported(response.data.andrKid.gkidMinSysVersion, response.data.andrKid.gkidMachineFilter);
                    saveAppConfig(response);
                    // The phone filter list is saved as a JSON array string, so a reader must
                    // parse it back with JSON.
                    SpUtils.putString("hll_support_phone", JSON.toJSONString(phonesStr));
                }
            }
        });
    }

    /**
     * 开通绘本
     */
    public void openPicbook(String picbookNumber, String bookId, DataCallBack<OpenHllBean> callBack) {
        String url = ApiConfig.GATEWAY_BASE_URL + "/platform_gateway/userprofile/user_picbook/v1/open_picbook";

        Map<String, String> params = new HashMap<>();
        params.put("picbook_number", picbookNumber);
        params.put("book_id", bookId);

        // This call uses BizCallback with ApiBookResult, not BizCallback2. On success it hands
        // response.data to onSuc without checking a success flag.
        postRequest(url, params, new BizCallback<ApiBookResult<OpenHllBean>>() {
            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                callBack.onError(errorMsg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<OpenHllBean> response) {
                callBack.onSuc(response.data);
            }
        });
    }

    /**
     * 领取免费试听
     */
    public void receiveTrail(int receiveType, DataCallBack<Object> callBack) {
        String url = ApiConfig.GATEWAY_BASE_URL + "/platform_gateway/userprofile/user_picbook/v1/receive_trail";

        Map params = new HashMap<>();
        params.put("receive_type", receiveType + "");

        postRequest(url, params, new BizCallback2<BizResponse<Course1v1DetailBean>>() {
            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                callBack.onError(errorMsg);
            }

            @Override
            public void onSuccessBiz(BizResponse response) {
                // Codes 10000 and 10006 both count as success. The numeric code itself, not
                // response.data, goes to onSuc, so the caller can tell the two apart. Any other
                // code reports response.message.
                if (response.code != 10000 && response.code != 10006) {
                    callBack.onError(response.message);
                } else {
                    callBack.onSuc(response.code);
                }
            }
        });
    }

    public void updateTipsOnce() {
        String url = ApiConfig.GATEWAY_BASE_URL + "/platform_gateway/userprofile/v1/student/front/tips/update_once_tips_by_type";

        Map<String, String> params = new HashMap<>();
        // The tip type is fixed, so this call only ever marks the first-use picture-book tip.
        params.put("tips_type", "app_picbook_first_use");

        postRequest(url, params, new BizCallback<ApiBookResult<Object>>() {
            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                LogUtil.log(TAG, "onErrorBiz" + errorCode + "msg:" + errorMsg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<Object> response) {
                LogUtil.log(TAG, "onSuccessBiz: " +  response.message);
            }
        });
    }

    public void updateReadingCompleted(String readInfoJson, String bookId, int readingType
            , String appointId, int courseType) {
        // readInfoJson must parse to an HLLReadInfoBean, because its fields are read directly
        // below.
        HLLReadInfoBean bean = JSON.parseObject(readInfoJson, HLLReadInfoBean.class);
        String url = ApiConfig.GATEWAY_BASE_URL + "/platform_gateway/userprofile/user_picbook/v1/update_completed";

        Map<String, String> params = new HashMap<>();
        // Status "2" is sent only when study_status is exactly "N". Any other value, including
        // null, sends "1".
        params.put("reading_status", TextUtils.equals("N", bean.study_status) ? "2" : "1");
        params.put("reading_time", "" + bean.reading_time);
        params.put("picbook_number", "" + bean.book_number);
        params.put("book_id", bookId);

        params.put("reading_type", "" + readingType);

        // Only reading type 3 adds appoint_id and course_type. For example, readingType 3 with
        // courseType 2 adds appoint_id and course_type="2". For other types, appointId and
        // courseType are not sent.
        if (readingType == 3) {
            params.put("appoint_id", appointId);
            params.put("course_type", "" + courseType);
        }

        postRequest(url, params, new BizCallback<ApiBookResult<Object>>() {
            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                LogUtil.log(TAG, "onErrorBiz" + errorCode + "msg:" + errorMsg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<Object> response) {
                LogUtil.log(TAG, "onSuccessBiz: " +  response.message);
            }
        });
    }

}

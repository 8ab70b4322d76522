/*
 * Sends the two award-list POST requests and turns each reply into one success or error call on
 * the caller's DataCallBack. Both methods build the URL from ApiConfig.BASE_URL and send their
 * single parameter as a string map through the inherited postRequest. They handle replies the same
 * way: a transport failure or any reply code other than 10000 ends in onError with the message,
 * while code 10000 passes resp.data to onSuc.
 */
package com.gardenor.course.diligentaward.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.bean.diligentaward.DiligentAwardListBean;

import java.util.HashMap;
import java.util.Map;

import com.gardenor.basiclib.network.callback.BizCallback;

import com.gardenor.basiclib.network.resp.ApiBookResult;

/**
 * 勤学奖 获奖列表 存储层
 */
public class DiligentAwardRepository extends AbsRepository {

    /**
     * 历史页面
     *
     * @param page
     * @param dataCallBackListener
     */
    public void loadHistoryPage(int page, final DataCallBack<DiligentAwardListBean> dataCallBackListener) {
        String url = ApiConfig.BASE_URL + "/StudiousAward/historyList";
        Map<String, String> requestPars = new HashMap<>();
        // The page number is sent as its decimal text, so page 3 becomes "3".
        requestPars.put("page", String.valueOf(page));
        this.postRequest(url, requestPars,new BizCallback<ApiBookResult<DiligentAwardListBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                dataCallBackListener.onError(msg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<DiligentAwardListBean> resp) {
                // Success at the transport level is not enough: a code other than 10000 still goes
                // to onError with resp.msg.
                if (10000 == resp.code) {
                    dataCallBackListener.onSuc(resp.data);
                } else {
                    dataCallBackListener.onError(resp.msg);
                }
            }
        });
    }

    public void loadIndex(String installedSocialApp,final DataCallBack<DiligentAwardListBean> dataCallBackListener) {
        String url = ApiConfig.BASE_URL + "/StudiousAward/index";
        Map<String, String> requestPars = new HashMap<>();
        // The value is forwarded unchanged as the installedSocialApp form field.
        requestPars.put("installedSocialApp", installedSocialApp);
        this.postRequest(url, requestPars,new BizCallback<ApiBookResult<DiligentAwardListBean>>() {
            @Override
            public void onErrorBiz(int code, String msg) {
                dataCallBackListener.onError(msg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<DiligentAwardListBean> resp) {
                if (10000 == resp.code) {
                    dataCallBackListener.onSuc(resp.data);
                } else {
                    dataCallBackListener.onError(resp.msg);
                }
            }
        });
    }
}

/*
 * Fetches one page of the current user's credit records from the server and reports the result to
 * a CreditDetailView. The request carries AppState's user id and the page number and is sent
 * asynchronously. When it completes, the view's loading state is dismissed on every outcome, and
 * the view then gets either an error message or the parsed TreasureRecordBean.
 */
package com.gardenor.course.magic.model;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.course.magic.bean.TreasureRecordBean;
import com.gardenor.course.magic.view.CreditDetailView;

import app.classroom.AppState;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class CreditDetailModel {
    public void loadCreditDetail(final CreditDetailView view, int page) {
        if (view == null) {
            return;
        }

        FormRequest request = (FormRequest) HttpClient.createRequest(ApiConfig.baseUrl + "/Credit/getCreditDetail")
                .addParam("userId", AppState.userId)
                .addIntParam("page", page);
        request.enqueue(new BizCallback<ApiBookResult<TreasureRecordBean>>() {
            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                view.dissLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccessBiz(ApiBookResult<TreasureRecordBean> result) {
                view.dissLoading();
               // A missing body or a non-success flag is reported with a fixed local message, not
               // with a server text.
               if (result == null || !result.isSuccess()) {
                   view.showError("数据加载出错");
                   return;
               }

                view.onLoadDataSuccess(result.data);
            }
        });
    }
}

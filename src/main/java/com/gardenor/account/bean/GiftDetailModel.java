/*
 * Requests one page of resources in a gift package for the current user and routes the response to
 * a GiftDetailView. Loading is hidden first, then the view gets an error, the empty state or the
 * data. The caller chooses the page number and package, and the page size comes from PAGE_SIZE.
 */
package com.gardenor.account.bean;

import app.classroom.AppState;

import com.gardenor.account.giftbag.GiftDetailView;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;

import com.gardenor.basiclib.network.callback.BizCallback;

import com.gardenor.basiclib.network.resp.ApiBookResult;

public class GiftDetailModel {

    /**
     * Sent as page_size with every request.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * pageNo and packageId are sent unchanged as int form parameters, with no range check.
     */
    public void getData(final GiftDetailView giftDetailView, int pageNo, int packageId) {
        if (null == giftDetailView) {
            return;
        }
        // The request is built before execute and carries the user id, page number, page size and
        // package id.
        FormRequest request = HttpClient.request(ApiConfig.baseUrl + "/resources/Api/Gift_Resource/lists")
                .addParams("user_id", AppState.userId).addIntParams("page_no", pageNo).addIntParams("page_size", PAGE_SIZE)
                .addIntParams("package_id", packageId);
        request.execute(new BizCallback<ApiBookResult<GiftDetailResp>>() {
            @Override
            public void onSuccessBiz(ApiBookResult<GiftDetailResp> result) {
                giftDetailView.dissLoading();
                // A null or unsuccessful result shows a fixed error text, not a server message.
                if (result == null || !result.isSuccess()) {
                    giftDetailView.showError("数据加载出错");
                    return;
                }
                // showEmpty is called for an empty page whatever the pageNo, not only for the
                // first page.
                if (ListUtils.isNullOrEmpty(result.data.list)) {
                    giftDetailView.showEmpty();
                } else {
                    giftDetailView.onLoadDataSuccess(result.data);
                }
            }

            @Override
            public void onErrorBiz(int current, String errorMsg) {
                // Request or business errors pass their message straight to the view.
                giftDetailView.dissLoading();
                giftDetailView.showError(errorMsg);
            }
        });
    }

}

/*
 * Requests the first page of up to 20 gift packages for the current user and reports the result to
 * a GiftBagView. Both callback paths hide the loading state first, then show an error, an empty
 * state or the data.
 */
package com.gardenor.account.bean;

import app.classroom.AppState;

import com.gardenor.account.giftbag.GiftBagView;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ListUtils;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;

import com.gardenor.basiclib.network.callback.BizCallback;

import com.gardenor.basiclib.network.resp.ApiBookResult;

public class GiftBagModel {

    public void getData(final GiftBagView giftBagView) {
        // With a null view no request is sent.
        if (null == giftBagView) {
            return;
        }
        FormRequest request = HttpClient.request(ApiConfig.baseUrl + "/resources/Api/Gift_Package/lists")
                .addParams("user_id", AppState.userId).addIntParams("page_no", 1).addIntParams("page_size", 20);
        request.execute(new BizCallback<ApiBookResult<GiftBagResp>>() {
            @Override
            public void onSuccessBiz(ApiBookResult<GiftBagResp> result) {
                giftBagView.dissLoading();
                // A null or unsuccessful result shows a fixed error text instead of a server
                // message.
                if (result == null || !result.isSuccess()) {
                    giftBagView.showError("数据加载出错");
                    return;
                }
                // An empty or null list shows the empty state; otherwise the whole response data
                // goes to the view.
                if (ListUtils.isNullOrEmpty(result.data.list)) {
                    giftBagView.showEmpty();
                } else {
                    giftBagView.onLoadDataSuccess(result.data);
                }
            }

            @Override
            public void onErrorBiz(int current, String errorMsg) {
                // On a request or business error the given message is shown as it is.
                giftBagView.dissLoading();
                giftBagView.showError(errorMsg);
            }
        });
    }

}

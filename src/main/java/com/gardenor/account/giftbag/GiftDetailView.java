package com.gardenor.account.giftbag;

import com.gardenor.account.bean.GiftDetailResp;

/**
 * What GiftDetailModel reports to the gift detail screen.
 */
public interface GiftDetailView {

    void showLoading();

    void onLoadDataSuccess(GiftDetailResp resp);

    void showError(String msg);

    void dissLoading();

    void showEmpty();
}

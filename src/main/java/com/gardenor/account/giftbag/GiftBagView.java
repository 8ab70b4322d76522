package com.gardenor.account.giftbag;

import com.gardenor.account.bean.GiftBagResp;

/**
 * What GiftBagModel reports to the gift bag list screen.
 */
public interface GiftBagView {

    void showLoading();

    void onLoadDataSuccess(GiftBagResp resp);

    void showError(String msg);

    void dissLoading();

    void showEmpty();
}

/*
 * Hands the gift bag load to GiftBagModel, passing the presenter's view so the model reports
 * loading, data, empty and errors to it directly.
 */
package com.gardenor.account.giftbag.presenter;

import android.content.Context;

import com.gardenor.account.bean.GiftBagModel;
import com.gardenor.account.giftbag.GiftBagView;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;

/**
 * Presenter for the gift bag list.
 */
public class GiftBagPresenter extends BasePresenter<GiftBagView> {

    public GiftBagModel model = new GiftBagModel();

    public GiftBagPresenter(Context context) {
        super(context);
    }

    public void loadGiftBag() {
        model.getData(mView);
    }
}

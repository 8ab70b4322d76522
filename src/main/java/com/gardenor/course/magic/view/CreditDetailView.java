/*
 * Callbacks for the credit detail page: a loaded page, an error, and show and dismiss pairs for
 * loading and the progress dialog.
 */
package com.gardenor.course.magic.view;

import com.gardenor.course.magic.bean.TreasureRecordBean;

/**
 * 学豆明细页面：CreditDetailModel 的结果回调
 */
public interface CreditDetailView {

    void onLoadDataSuccess(TreasureRecordBean treasureRecordBean);

    void showError(String error);

    void showLoading();

    void dissLoading();

    void showProgressDialog();

    void dissProgressDialog();
}

/*
 * Registers the route "/purchase/UnitReview" for an activity that inherits
 * PurchaseDetailActivity's behaviour unchanged.
 */
package com.gardenor.purchase.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/purchase/UnitReview")
public class UnitReviewActivity extends PurchaseDetailActivity {

}

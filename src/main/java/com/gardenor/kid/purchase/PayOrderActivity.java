/*
 * Lets the user pay all or part of an order's remaining amount with Alipay or WeChat. initData
 * reads the order id and amounts that MyOrderAdapter puts in the intent, and it writes into views
 * found in init, so init must run first. The amount field is clamped to the remaining amount as it
 * is typed, and the confirm button validates it and hands it to PayManager with a pay-type code.
 * PayManager reports back through onPayStart, onSdkPayStart and onPayResult. A successful result
 * shows a dialog whose button raises the after-pay refresh flags and closes the screen.
 */
package com.gardenor.kid.purchase;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.dialog.AlertDialogBuilder;
import com.gardenor.kid.dialog.Effectstype;
import com.gardenor.kid.purchase.pay.PayManager;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.Logger2;
import com.gardenor.kid.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class PayOrderActivity extends AbsBaseActivity implements
        TextWatcher, PayManager.PayCallback{

    /**
     * These extra keys are shared with MyOrderAdapter.onClick, and all three values are strings.
     */
    public static final String KEY_ALL_AMOUNT = "all_number";
    public static final String KEY_LEFT_AMOUNT = "left_number";
    public static final String KEY_ORDER_ID = "order_id";

    private ImageView mIvAliPay;
    private EditText mEditPayAmount;
    private TextView mTvRestAmount, mTvSelectedAllAmount,
            mTvAllAmount;
    private AlertDialogBuilder mDialogBuilder;
    private Button mBtnOk;
    private ImageView mIvWxPay;
    private View mRlWxPAy;

    private String mOrderId;
    private String mAllAmount;
    private String mLeftAmountStr;
    /**
     * The remaining amount as a whole number. It caps the typed amount, and onClick treats 0 as
     * data that failed to load.
     */
    private int mLeftAmount = 0;
    private View mRlAliPAy;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_pay_order));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "订单支付 ");
        mIvAliPay = (ImageView) findViewById(R.id.iv_alipay);
        mIvWxPay = (ImageView) findViewById(R.id.iv_wx_pay);
        mEditPayAmount = (EditText) findViewById(R.id.editTxt_pay_amount);
        mIvAliPay = (ImageView) findViewById(R.id.iv_alipay);
        mTvRestAmount = (TextView) findViewById(R.id.tv_rest_amount);
        mRlAliPAy = findViewById(R.id.rl_ali_pay);
        mRlWxPAy = findViewById(R.id.rl_wx_pay);
        mTvSelectedAllAmount = (TextView) findViewById(R.id.tv_payall_amount);
        mTvAllAmount = (TextView) findViewById(R.id.tv_order_amount);
        mBtnOk = (Button) findViewById(R.id.btn_ok);

        // The WeChat row is shown only when PayManager reports WeChat pay as available. Alipay
        // starts selected, so a method is chosen even when that row is hidden.
        PayManager.init(this);
        if (PayManager.isWxPayAvailable()) {
            mRlWxPAy.setVisibility(View.VISIBLE);
        } else {
            mRlWxPAy.setVisibility(View.GONE);
        }
        mIvAliPay.setSelected(true);

        mBtnOk.setOnClickListener(this);
        mRlWxPAy.setOnClickListener(this);
        mRlAliPAy.setOnClickListener(this);
        mEditPayAmount.addTextChangedListener(this);
        mTvSelectedAllAmount.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            showErrorHint("数据加载失败，请重试");
            return;
        }

        mOrderId = bundle.getString(KEY_ORDER_ID);
        mAllAmount = bundle.getString(KEY_ALL_AMOUNT);
        mLeftAmountStr = bundle.getString(KEY_LEFT_AMOUNT);
        mLeftAmount = CommonUtil.parseInt(mLeftAmountStr, 0);

        mTvAllAmount.setText("￥" + mAllAmount);
        mTvRestAmount.setText("￥" + mLeftAmountStr);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_payall_amount:
                // Fills the field with the whole remaining amount; the text watcher leaves it
                // unchanged because it does not exceed mLeftAmount.
                if (mLeftAmount > 0) {
                    mEditPayAmount.setText("" + mLeftAmount);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "数据加载失败，请重试");
                }
                break;
            case R.id.rl_ali_pay:
                // The two icons act as a radio pair through their selected state, which btn_ok
                // reads to pick the method.
                mIvAliPay.setSelected(true);
                mIvWxPay.setSelected(false);
                break;
            case R.id.rl_wx_pay:
                mIvAliPay.setSelected(false);
                mIvWxPay.setSelected(true);
                break;
            case R.id.btn_ok:
                if (mLeftAmount == 0) {
                    ToastUtil.showToast(getApplicationContext(), "数据加载失败，请重试");
                    return;
                }
                boolean isAliPaySelected = mIvAliPay.isSelected();
                boolean isWxSelected = mIvWxPay.isSelected();

                String payAmount = mEditPayAmount.getText().toString().trim();
                // Empty text and values that do not parse to more than zero are rejected here. The
                // upper bound has already been applied by afterTextChanged.
                if (TextUtils.isEmpty(payAmount) || CommonUtil.parseInt(payAmount, 0) <= 0) {
                    ToastUtil.showToast(getApplicationContext(), "请输入本次支付金额");
                    return;
                }

                Logger2.debug("everything is fine, pay start");

                // The callback is set just before paying and cleared again in onPayResult and
                // onDestroy, so PayManager does not keep this activity as its callback after the
                // result or after the activity is destroyed.
                PayManager.init(this);
                PayManager.setCallback(this);
                // 支付方式: 2 为支付宝, 1 为微信
                if (isAliPaySelected) {
                    MobclickAgent.onEvent(this, "Spinpay", "支付宝支付");
                    PayManager.getInstance().pay(mOrderId, payAmount, 2, this);
                } else if (isWxSelected){
                    MobclickAgent.onEvent(this, "Spinpay", "微信支付");
                    PayManager.getInstance().pay(mOrderId, payAmount, 1, this);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "请选择支付方式");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback and dismissing the dialog here stops PayManager and the dialog
        // from holding on to this activity.
        PayManager.setCallback(null);
        if (null != mDialogBuilder && mDialogBuilder.isShowing()) {
            mDialogBuilder.dismiss();
        }
        mDialogBuilder = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Worked case: with 300 left, typing 500 replaces the text with 300 and moves the cursor
        // to the end. The nested afterTextChanged that setText triggers then sees 300, which is
        // not above the limit, and stops.
        if (CommonUtil.parseInt(s.toString().trim(), -1) > mLeftAmount) {
            mEditPayAmount.setText("" + mLeftAmount);
            mEditPayAmount.setSelection(mEditPayAmount.getText().length());
        }
    }

    @Override
    public void onPayResult(int statusCode, int payType, String statusText) {

        PayManager.setCallback(null);
        Logger2.debug("PurchaseDetailActivity, onPayResult: " + statusCode + "," + payType + "," + statusText);
        ToastUtil.hideLoading();

        // Status 0 is treated as success and -2 as a user cancel. Any other code shows statusText,
        // or a generic retry message when statusText is empty.
        if (statusCode == 0) {
            showDialog();
        } else {
            if (statusCode == -2) {
                ToastUtil.showToast(getApplicationContext(), "取消支付");
            } else {
                ToastUtil.showToast(getApplicationContext(), TextUtils.isEmpty(statusText) ? "操作失败，请重试" : statusText);
            }
        }
    }

    private void showDialog() {
        // Any earlier dialog is dismissed first so only one success dialog exists, and no new
        // dialog is built once the activity is finishing.
        if (null != mDialogBuilder) {
            mDialogBuilder.dismiss();
            mDialogBuilder = null;
        }
        if (!isFinishing()) {
            mDialogBuilder = new AlertDialogBuilder(PayOrderActivity.this,
                    R.style.dialog_untran);
            mDialogBuilder.setDialogTitle("温馨提示")
                    .setTitleColor("#020202")
                    .setMessage("支付成功")
                    .setMessageColor("#000000").setEffect(Effectstype.FadeIn)
                    .setDialogCancelable(false).setButtonText("知道了")
                    .setButtonClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Only while the dialog is still showing, this button sets the three
                            // AppConfig after-pay flags, clears the CourseApi2 cache and sets
                            // MyOrderActivity.NEED_REFRESH before finishing the screen.
                            if (null != mDialogBuilder && mDialogBuilder.isShowing()) {
                                mDialogBuilder.dismiss();
                                AppConfig.refreshAfterPay = true;
                                AppConfig.reloadAfterPay = true;
                                AppConfig.updateAfterPay = true;
                                CourseApi2.clearCache();
                                MyOrderActivity.NEED_REFRESH = true;
                                finish();
                            }
                        }
                    }).show();
        }
    }

    @Override
    public void onPayStart(int payType) {

        Logger2.debug("onPayStart callback, type:" + payType);

        // The loading indicator shown here is hidden again by onSdkPayStart or onPayResult,
        // whichever runs first.
        ToastUtil.showLoading(this);
    }

    @Override
    public void onSdkPayStart(int payType) {

        Logger2.debug("onSdkPayStart callback, type:" + payType);

        ToastUtil.hideLoading();
    }
}

/*
 * Takes a partial or full payment for one order. initData reads the order id, total and
 * outstanding amount from the intent extras and shows them; the user picks one of two payment
 * channels and types an amount that afterTextChanged caps at the outstanding amount. The confirm
 * button validates the input, binds this activity to PayManager and starts a payment with a
 * channel code. PayManager then reports through onPayStart, onSdkPayStart and onPayResult, which
 * open and close a progress dialog, and success shows a dialog whose button sets the after-pay
 * flags, clears GoodsDataSource and finishes.
 */
package com.gardenor.kid.biz.purchase;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.common.constants.AppConstants;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.helper.ActivityHelper;
import com.gardenor.kid.R;
import com.gardenor.kid.data.GoodsDataSource;
import com.gardenor.kid.biz.purchase.pay.PayManager;
import com.umeng.analytics.MobclickAgent;

public class PayOrderActivity extends AbsBaseActivity implements TextWatcher, PayManager.PayCallback {
    /**
     * These are the extra keys read in initData; the amounts arrive as strings.
     */
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_ALL_AMOUNT = "all_number";
    public static final String KEY_LEFT_AMOUNT = "left_number";

    private String mOrderId;

    private String mAllAmount;
    private String mLeftAmountStr;
    /**
     * Outstanding amount as an int. A value of 0 doubles as the not-loaded marker checked by the
     * confirm button and the pay-all shortcut.
     */
    private int mLeftAmount = 0;

    private TextView mTvSelectedAllAmount;
    private TextView mTvAllAmount;
    private View mRlAliPAy;
    private View mRlWxPAy;
    private EditText mEditPayAmount;
    private ImageView mIvAliPay;
    private ImageView mIvWxPay;
    private TextView mTvRestAmount;
    private Button mBtnOk;

    private TalkAlertDialog mDialogBuilder;

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.activity_pay_order));
    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "订单支付 ");

        mIvAliPay = findViewById(R.id.iv_alipay);
        mIvWxPay = findViewById(R.id.iv_wx_pay);
        mEditPayAmount = findViewById(R.id.editTxt_pay_amount);
        mIvAliPay = findViewById(R.id.iv_alipay);

        mTvRestAmount = findViewById(R.id.tv_rest_amount);
        mRlAliPAy = findViewById(R.id.rl_ali_pay);
        mRlWxPAy = findViewById(R.id.rl_wx_pay);
        mTvSelectedAllAmount = findViewById(R.id.tv_payall_amount);
        mTvAllAmount = findViewById(R.id.tv_order_amount);
        mBtnOk = findViewById(R.id.btn_ok);

        // 微信支付是否可用
        ActivityHelper.init(this);
        // When the wx channel is not available its row is hidden, leaving the ali row, preselected
        // below, as the only choice.
        if (ActivityHelper.isWxPayAvailable()) {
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

        // Without extras every field keeps its default, so mLeftAmount stays 0 and the confirm
        // button refuses to proceed.
        Bundle args = getIntent().getExtras();
        if (args == null) {
            showErrorHint("数据加载失败，请重试");
            return;
        }

        mOrderId = args.getString(KEY_ORDER_ID);

        mAllAmount = args.getString(KEY_ALL_AMOUNT);
        mLeftAmountStr = args.getString(KEY_LEFT_AMOUNT);
        // 0 is the fallback passed to parseInt; the screen shows the raw string, not the parsed
        // number.
        mLeftAmount = ParseUtil.parseInt(mLeftAmountStr, 0);

        mTvAllAmount.setText("￥" + mAllAmount);
        mTvRestAmount.setText("￥" + mLeftAmountStr);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_ok:
                if (mLeftAmount == 0) {
                    PromptManager.showToast(getApplicationContext(), "数据加载失败，请重试");
                    return;
                }

                boolean isAliPayChecked = mIvAliPay.isSelected();
                boolean isWxPayChecked = mIvWxPay.isSelected();
                String payAmountStr = mEditPayAmount.getText().toString().trim();

                // An empty field, or a value that parses to 0 or less such as "0", is rejected
                // before any payment starts.
                if (TextUtils.isEmpty(payAmountStr) || ParseUtil.parseInt(payAmountStr, 0) <= 0) {
                    PromptManager.showToast(getApplicationContext(), "请输入本次支付金额");
                    return;
                }

                LogUtil.e("everything is fine, pay start");

                // do pay start
                ActivityHelper.init(this);
                // Bound before pay, and unbound with null in onPayResult and onDestroy.
                PayManager.bind(this);

                if (isAliPayChecked) {
                    MobclickAgent.onEvent(this, "Spinpay", "支付宝支付");
                    // Code 2 selects the ali channel and 1 the wx channel; the trimmed text is
                    // sent as typed, not the parsed number.
                    PayManager.getInstance().pay(mOrderId, payAmountStr, 2, this);
                } else if (isWxPayChecked){
                    MobclickAgent.onEvent(this, "Spinpay", "微信支付");
                    PayManager.getInstance().pay(mOrderId, payAmountStr, 1, this);
                } else {
                    PromptManager.showToast(getApplicationContext(), "请选择支付方式");
                }

                break;
            // The two channel rows act as a radio pair: choosing one clears the other's selected
            // state, which the confirm button reads.
            case R.id.rl_ali_pay:
                mIvAliPay.setSelected(true);
                mIvWxPay.setSelected(false);
                break;
            case R.id.rl_wx_pay:
                mIvAliPay.setSelected(false);
                mIvWxPay.setSelected(true);
                break;
            case R.id.tv_payall_amount:
                if (mLeftAmount > 0) {
                    // Fills in the whole outstanding amount; afterTextChanged then finds it equal
                    // to the cap and leaves it alone.
                    mEditPayAmount.setText("" + mLeftAmount);
                } else {
                    PromptManager.showToast(getApplicationContext(), "数据加载失败，请重试");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayManager.bind(null);
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            mDialogBuilder.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence c, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String payAmountStr = editable.toString().trim();
        // With mLeftAmount 300, typing "3001" parses to 3001 and is replaced by "300", with the
        // cursor moved to the end. Empty or unparseable text uses the -1 fallback, which stays
        // below any non-negative cap. setText fires this watcher again, but the new value equals
        // the cap, so the loop stops there.
        if (ParseUtil.parseInt(payAmountStr, -1) > mLeftAmount) {
            mEditPayAmount.setText("" + mLeftAmount);
            mEditPayAmount.setSelection(mEditPayAmount.getText().length());
        }
    }

    @Override
    public void onPayResult(int ret, int payType, String msg) {
        // Every outcome unbinds and closes the progress dialog. ret 0 means success and -2 means
        // cancel; anything else is a failure, which shows msg, or a default text when msg is
        // empty.
        PayManager.bind(null);

        LogUtil.e("PurchaseDetailActivity, onPayResult: " + ret + "," + payType + "," + msg);
        PromptManager.closeProgressDialog();
        if (ret == 0) {
            // 支付成功
            showDialog();
        } else if (ret == -2) {
            // 支付取消
            PromptManager.showToast(getApplicationContext(), "取消支付");
        } else {
            // 支付失败
            PromptManager.showToast(getApplicationContext(), TextUtils.isEmpty(msg) ? "操作失败，请重试" : msg);
        }
    }

    private void showDialog() {
        // Any earlier dialog is dismissed first, and no new one is created once the activity is
        // finishing.
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
            mDialogBuilder = null;
        }
        if (isFinishing()) {
            return;
        }
        mDialogBuilder = new TalkAlertDialog(PayOrderActivity.this, R.style.dialog_untran);
        // Touching outside does not close it, so the button is what sets the flags and finishes;
        // its listener skips that work if the dialog is no longer showing.
        mDialogBuilder
                .withTitle("温馨提示")
                .withTitleColor("#020202")
                .withMessage("支付成功")
                .withMessageColor("#000000")
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text("知道了")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
                            mDialogBuilder.dismiss();
                            AppConstants.needRefreshAfterPay = true;
                            AppConstants.needReloadAfterPay = true;
                            AppConstants.needUpdateAfterPay = true;
                            GoodsDataSource.clear();
                            finish();
                        }
                    }
                }).show();
    }

    @Override
    public void onPayStart(int type) {
        LogUtil.e("onPayStart callback, type:" + type);
        // The progress dialog opened here is closed by onSdkPayStart or by onPayResult, whichever
        // comes first.
        PromptManager.showProgressDialog(PayOrderActivity.this);
    }

    @Override
    public void onSdkPayStart(int type) {
        LogUtil.e("onSdkPayStart callback, type:" + type);
        PromptManager.closeProgressDialog();
    }
}

/*
 * Lets the user pay part or all of an order's remaining balance with one of two payment methods,
 * then shows a success dialog. The order id, total and remaining amounts arrive as string extras
 * read in initData. The remaining amount is parsed into mLeftAmount, which caps the amount field
 * in afterTextChanged and gates both the pay-all shortcut and the pay button. Pressing pay
 * registers this activity with PayController before starting the payment, and the onPayStart,
 * onSdkPayStart and onPayResult callbacks open and close a progress dialog and report the outcome.
 * On success, the dialog's button sets refresh flags and closes the page.
 */
package com.gardenor.purchase.ui;

import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.Logger;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.purchase.controller.PayController;
import com.gardenor.purchase.dao.PayDao;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;

import res.ResourceIds;

@Route(path = "/purchase/PayOrder")
public class PayOrderActivity extends AbsBaseActivity implements TextWatcher, PayController.PayCallback {
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_LEFT_AMOUNT = "left_number";
    public static final String KEY_ALL_AMOUNT = "all_number";
    /**
     * Remaining balance as a whole number; it stays 0 when extras are missing or the string does
     * not parse, and 0 blocks both pay-all and pay.
     */
    private int mLeftAmount = 0;
    private String mOrderId;
    private EditText mEditPayAmount;
    private ImageView mIvAliPay;
    private TalkAlertDialog mDialogBuilder;
    private View mRlAliPAy;
    private Button mBtnOk;
    private ImageView mIvWxPay;
    private View mRlWxPAy;
    private TextView mTvSelectedAllAmount;
    private TextView mTvRestAmount;
    private TextView mTvAllAmount;
    private String mAllAmount;
    private String mLeftAmountStr;

    /**
     * Dismisses any earlier dialog first so only one is held, and shows nothing if the activity is
     * already finishing.
     */
    private void showDialog() {
        if (mDialogBuilder != null) {
            mDialogBuilder.dismiss();
            mDialogBuilder = null;
        }
        if (isFinishing()) {
            return;
        }
        mDialogBuilder = new TalkAlertDialog(this, ResourceIds.StringIds.dialog_untran);
        mDialogBuilder.withTitle("温馨提示").withTitleColor("#020202").withMessage("支付成功")
                .withMessageColor("#000000").withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
                .withButton1Text("知道了").setButton1Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The isShowing check makes a tap after dismissal do nothing, so the
                        // flags, prefetch and finish run once.
                        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
                            mDialogBuilder.dismiss();

                            // The flags and prefetch are set before finish, so they are already in
                            // place when other screens next read them.
                            AppState.needRefreshHome = true;
                            AppState.needRefreshUserInfo = true;
                            AppState.needRefreshCourse = true;

                            PayDao.prefetchUserInfo();

                            finish();
                        }
                    }
                }).show();
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Unparsable or int-overflowing text gives -1 and is left alone; only a number above
        // mLeftAmount is replaced. Example: with 300 remaining, typing 500 rewrites the field to
        // 300. setText fires this method again, but 300 is not above 300, so it stops.
        int amount = ParseUtils.parseIntOr(arg0.toString().trim(), -1);
        if (amount > mLeftAmount) {
            mEditPayAmount.setText(mLeftAmount + "");
            // keep the cursor at the end of the capped amount
            mEditPayAmount.setSelection(mEditPayAmount.getText().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(ResourceIds.DrawableIds.ic_back_black), "订单支付 ");
        mIvAliPay = (ImageView) findViewById(ResourceIds.ViewIds.iv_alipay);
        mIvWxPay = (ImageView) findViewById(ResourceIds.ViewIds.iv_wx_pay);
        mEditPayAmount = (EditText) findViewById(ResourceIds.ViewIds.editTxt_pay_amount);
        mIvAliPay = (ImageView) findViewById(ResourceIds.ViewIds.iv_alipay);
        mTvRestAmount = (TextView) findViewById(ResourceIds.ViewIds.tv_rest_amount);
        mRlAliPAy = findViewById(ResourceIds.ViewIds.rl_ali_pay);
        mRlWxPAy = findViewById(ResourceIds.ViewIds.rl_wx_pay);
        mTvSelectedAllAmount = (TextView) findViewById(ResourceIds.ViewIds.tv_payall_amount);
        mTvAllAmount = (TextView) findViewById(ResourceIds.ViewIds.tv_order_amount);
        mBtnOk = (Button) findViewById(ResourceIds.ViewIds.btn_ok);
        // ShareHelper is initialised with this activity before being asked whether WeChat is
        // installed; when it is not, the WeChat row is hidden and cannot be picked.
        ShareHelper.init(this);
        if (ShareHelper.isWxInstalled()) {
            mRlWxPAy.setVisibility(View.VISIBLE);
        } else {
            mRlWxPAy.setVisibility(View.GONE);
        }
        // mIvAliPay starts selected, and each row click selects one icon and clears the other,
        // which the pay branch reads to choose the method.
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

        // check args
        BaseBundle bundle = this.getIntent().getExtras();
        // Without extras, mOrderId stays null and mLeftAmount stays 0, so pay-all and pay only
        // show a toast.
        if (bundle == null) {
            showErrorHint("数据加载失败，请重试");
            return;
        }

        // get orderid
        mOrderId = bundle.getString(KEY_ORDER_ID);

        // get allnumber
        mAllAmount = bundle.getString(KEY_ALL_AMOUNT);

        // get leftnumber
        mLeftAmountStr = bundle.getString(KEY_LEFT_AMOUNT);
        // An empty or non-numeric extra falls back to 0, with the same effect as missing extras;
        // the raw strings are still what the two labels show.
        mLeftAmount = ParseUtils.parseIntOr(mLeftAmountStr, 0);
        mTvAllAmount.setText("￥" + mAllAmount);
        mTvRestAmount.setText("￥" + mLeftAmountStr);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceIds.ViewIds.rl_ali_pay) {
            mIvAliPay.setSelected(true);
            mIvWxPay.setSelected(false);
        } else if (id == ResourceIds.ViewIds.rl_wx_pay) {
            mIvAliPay.setSelected(false);
            mIvWxPay.setSelected(true);
        } else if (id == ResourceIds.ViewIds.tv_payall_amount) {
            if (mLeftAmount > 0) {
                mEditPayAmount.setText(mLeftAmount + "");
            } else {
                PromptManager.showToast(getApplicationContext(), "数据加载失败，请重试");
            }
        } else if (id == ResourceIds.ViewIds.btn_ok) {
            if (mLeftAmount == 0) {
                PromptManager.showToast(getApplicationContext(), "数据加载失败，请重试");
                return;
            }
            boolean selectedAliPay = mIvAliPay.isSelected();
            boolean selectedWeChat = mIvWxPay.isSelected();
            String amount = mEditPayAmount.getText().toString().trim();
            // Rejects empty, zero, negative, non-numeric and int-overflowing input, since each
            // parses to 0 or less. startPay receives the trimmed text, not the parsed int.
            if (TextUtils.isEmpty(amount) || ParseUtils.parseIntOr(amount, 0) <= 0) {
                PromptManager.showToast(getApplicationContext(), "请输入本次支付金额");
                return;
            }
            Logger.i("everything is fine, pay start");
            ShareHelper.init(this);
            // Registered before startPay so this payment's start and result callbacks reach this
            // activity; onPayResult and onDestroy clear it again.
            PayController.setCallback(this);
            if (selectedAliPay) {
                MobclickAgent.onEvent(this, "Spinpay", "支付宝支付");
                // The third argument is 2 for the mIvAliPay choice and 1 for the mIvWxPay choice.
                PayController.getInstance().startPay(mOrderId, amount, 2, this);
            } else if (selectedWeChat) {
                MobclickAgent.onEvent(this, "Spinpay", "微信支付");
                PayController.getInstance().startPay(mOrderId, amount, 1, this);
            } else {
                PromptManager.showToast(getApplicationContext(), "请选择支付方式");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from PayController so a later result is not delivered to this destroyed
        // activity.
        PayController.setCallback(null);
        if (mDialogBuilder != null && mDialogBuilder.isShowing()) {
            mDialogBuilder.dismiss();
        }
    }

    @Override
    public void onPayResult(int result, int code, String msg) {
        // Cleared on every result, so each payment needs a fresh registration from the pay button.
        PayController.setCallback(null);
        Logger.i("PurchaseDetailActivity, onPayResult: " + result + "," + code + "," + msg);
        // Closed here as well as in onSdkPayStart, so the progress dialog also goes away when a
        // payment ends before the SDK step starts.
        PromptManager.closeProgressDialog();
        // 0 opens the success dialog and -2 shows a cancellation toast. Any other value shows msg,
        // or a generic failure text when msg is null or empty.
        if (result == 0) {
            showDialog();
        } else if (result == -2) {
            PromptManager.showToast(getApplicationContext(), "取消支付");
        } else {
            String errMsg = TextUtils.isEmpty(msg) ? "操作失败，请重试" : msg;
            PromptManager.showToast(getApplicationContext(), errMsg);
        }
    }

    @Override
    public void onPayStart(int payType) {
        Logger.i("onPayStart callback, type:" + payType);
        // Covers the time before the payment SDK takes over; onSdkPayStart closes it.
        PromptManager.showProgressDialog(this);
    }

    @Override
    public void onSdkPayStart(int payType) {
        Logger.i("onSdkPayStart callback, type:" + payType);
        PromptManager.closeProgressDialog();
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void setLayout() {
        super.setLayout();
        View contentView = initLayout(ResourceIds.LayoutIds.activity_pay_order);
        setContentView(contentView);
    }
}

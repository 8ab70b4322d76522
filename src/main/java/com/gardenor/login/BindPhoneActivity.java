/*
 * Binds a phone number to the current login by sending the number and verification code to the
 * /Login/bind endpoint. The input view hands back both values, and the request goes through only
 * when the agreement box is checked. On success the returned LoginBean is posted on EventBus and
 * the page closes; other outcomes show a message. Page views and clicks are logged with device,
 * channel, test group and SIM state, and a button switches to the code-or-account login page.
 */
package com.gardenor.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.agreement.IAgreementService;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.FormRequest;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.widget.InputAccountView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import com.gardenor.basiclib.network.callback.BizCallback;
import app.classroom.AppState;
import com.gardenor.basiclib.network.resp.ApiBookResult;

public class BindPhoneActivity extends BaseActivity {

    /**
     * Its selected state is the agreement flag read by isAgreeAgreement; setCheck keeps the image
     * in step with it.
     */
    @BindView(R2.id.iv_check_box)
    ImageView ivCheckBox;

    @BindView(R2.id.v_bind_phone)
    InputAccountView vBindPhone;

    @BindView(R2.id.ll_agreement)
    LinearLayout llAgreement;

    @BindView(R2.id.tv_agreement_tip)
    TextView tvAgreementTip;

    @BindView(R2.id.ll_phone_login)
    LinearLayout llPhoneLogin;

    @BindView(R2.id.iv_phone_login)
    ImageView ivPhoneLogin;

    @Override
    public int getLayoutId() {
        return R.layout.bind_phone_activity;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        //绑定手机号登录、注册页面 浏览量
        HashMap<String, String> hashMap = new HashMap<>(4);
        hashMap.put("facility", AppInfoUtils.deviceId);
        hashMap.put("channel", AppInfoUtils.appChannel);
        hashMap.put("test", AppState.assignment);
        hashMap.put("SIM", AppInfoUtils.simCardState);
        // Logged from initParam, once per creation, as a page view.
        DataCollect.onPvEvent(this, "PG_LOGIN_WECHAT_BINDING", hashMap);
    }

    @Override
    public void initView(@Nullable View view) {
        // Binding must come before the listener setup below, which uses the bound fields.
        ButterKnife.bind(this);

        initTitle("");
        showBottomLine(false);

        vBindPhone.setSubmitClickListener(new InputAccountView.OnSubmitListener() {

            @Override
            public void onSubmit(String account, String phoneZone, String verifyCode, String inviteCode) {
                // Without the box checked, submit shows a toast and nothing is sent or logged.
                if (!isAgreeAgreement()) {
                    PromptManager.showToast("勾选并同意下方协议才可以继续");
                    return;
                }
                // The request starts first; the click event is logged right after, whatever the
                // server later answers, and from is null when the intent lacks that extra.
                bindPhone(account, verifyCode);

                //绑定手机号登录、注册页面 点击
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("account", account);
                hashMap.put("from", getIntent().getStringExtra("from"));
                hashMap.put("facility", AppInfoUtils.deviceId);
                hashMap.put("channel", AppInfoUtils.appChannel);
                hashMap.put("test", AppState.assignment);
                hashMap.put("SIM", AppInfoUtils.simCardState);
                DataCollect.onClickEvent(BindPhoneActivity.this, "CK_LOGIN_WECHAT_BINDING", hashMap);
            }
        });

        vBindPhone.setCurType(4);
        ivPhoneLogin.setOnClickListener(this);
        IAgreementService agreementService = (IAgreementService) ARouter.getInstance().build("/login/AgreementService").navigation();
        tvAgreementTip.setText(agreementService.getLoginTip());
        // Needed so links in the agreement tip respond to taps.
        tvAgreementTip.setMovementMethod(LinkMovementMethod.getInstance());
        ivCheckBox.setOnClickListener(this);
        // The box starts unchecked on every creation, regardless of AppState.privacyAgreed.
        setCheck(false);
    }

    private void bindPhone(String phoneNum, String code) {
        // The progress dialog is closed in both callbacks, success or error.
        PromptManager.showProgressDialog(this);
        FormRequest request = HttpClient.post(ApiConfig.baseUrl + "/Login/bind")
                .params("mobile", phoneNum)
                .params("checkCode", code);

        // Tagged with this class, so requests from this page share one tag.
        request.tag(this.getClass())
                .execute(new BizCallback<ApiBookResult<LoginBean>>() {
                    @Override
                    public void onSuccessBiz(ApiBookResult<LoginBean> result) {
                        PromptManager.closeProgressDialog();
                        if (result.isSuccess()) {
                            // Success hands the LoginBean to EventBus subscribers and closes the
                            // page.
                            EventBus.getDefault().post(result.data);
                            finish();
                        } else {
                            // A failed result with null data shows no message at all.
                            if (result.data != null) {
                                PromptManager.showToast(BindPhoneActivity.this, result.data.remindMsg);
                                // Result code 10013 also records a phone-login page view with type
                                // 0.
                                if (result.code == 10013) {
                                    HashMap<String, String> hashMap = new HashMap<>(1);
                                    hashMap.put("type", "0");
                                    DataCollect.onPvEvent(BindPhoneActivity.this, "PG_LOGIN_PHONE_LOGIN", hashMap);
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorBiz(int errCode, String errMsg) {
                        PromptManager.closeProgressDialog();
                        // Transport or business errors show the error message as a toast.
                        PromptManager.showToast(BindPhoneActivity.this, errMsg);
                    }
                });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_phone_login) {
            HashMap<String, String> hashMap = new HashMap<>(4);
            hashMap.put("facility", AppInfoUtils.deviceId);
            hashMap.put("channel", AppInfoUtils.appChannel);
            hashMap.put("test", AppState.assignment);
            hashMap.put("SIM", AppInfoUtils.simCardState);
            DataCollect.onClickEvent(this, "CK_LOGIN_PHONE", hashMap);
            // Opens the code-or-account login page and closes this one, so back does not return
            // here.
            openLoginCodeOrAccountActivity(this);
            finish();
        } else if (v.getId() == R.id.iv_check_box) {
            setCheck(!ivCheckBox.isSelected());
            // AppState.privacyAgreed follows the box, so unchecking clears a consent that
            // AgreementUpdateActivity may have set to true.
            AppState.privacyAgreed = ivCheckBox.isSelected();
        }
    }

    public static void openLoginCodeOrAccountActivity(Context context){
        // A plain intent with no flags, started from the caller's context.
        Intent i = new Intent(context, LoginCodeOrAccountActivity.class);
        context.startActivity(i);
    }

    private boolean isAgreeAgreement() {
        // False before views are bound, since ivCheckBox is null then.
        return ivCheckBox != null && ivCheckBox.isSelected();
    }

    private void setCheck(boolean checked) {
        if (ivCheckBox != null) {
            ivCheckBox.setSelected(checked);
            ivCheckBox.setImageDrawable(getResources().getDrawable(checked ? R.drawable.ic_sel : R.drawable.ic_un_sel));
        }
    }
}

/*
 * Handles three phone-related flows, chosen by mType: recovering a forgotten password (0),
 * changing the password (8), and changing the bound phone (9, which becomes 10 once the old number
 * is verified). initParam reads the mode and an optional country list from the launch bundle.
 * initView sets up the InputAccountView and the title for that mode. The input view's submit
 * listener then sends the data to checkPhone, checkPhoneByUid or checkNewPhoneNum. Each request
 * shows a progress dialog that both of its callbacks close. mOldCode carries the code entered in
 * mode 9 forward into the mode-10 update request.
 */
package com.gardenor.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppExitUtil;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.kid.bean.CheckMobileNumBean;
import com.gardenor.login.bean.CountryCodeInfo;
import com.gardenor.login.widget.InputAccountView;

import app.classroom.AppState;
import app.http.RemindEvent;
import org.greenrobot.eventbus.EventBus;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/login/LookforPasswordActivity")
public class LookforPasswordActivity extends BaseActivity {
    /**
     * Bundle key for the mode integer; when the key is absent the mode is 0, forgotten password.
     */
    public static final String KEY_CHANGE = "KEY_CHANGE";
    /**
     * Set only by CountryCodeActivity's result; while it is null, checkPhone sends an empty
     * country code.
     */
    private CountryCodeInfo mCountryCodeInfo;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.v_lookfor_password)
    InputAccountView vLookforPassword;
    /**
     * Display form of the support number; initTips uses its length to size the clickable span.
     */
    private String phone = "4000-12-34-56";
    private String service = "联系客服";
    private ArrayList<CountryCodeInfo> mCountryListData;
    /**
     * Mode 10 is reached only through settingNewPhoneNumber, after the mode-9 verification
     * succeeds.
     */
    private int mType;  // 0为忘记密码 ,8为修改密码，9为修改手机号
    /**
     * Holds the code that verified the current phone in mode 8 or 9; checkNewPhoneNum sends it as
     * oldCode.
     */
    private String mOldCode;

    private void checkNewPhoneNum(String mobile, String newCode) {
        PromptManager.showProgressDialog(this);
        // Last step of the phone change: sends the new number and its code along with the old code
        // verified earlier. Here the country code comes from the input view, not from
        // mCountryCodeInfo.
        HttpClient.post(ApiConfig.userHost + "/Settings/updateMobile")
                .params("mobile", mobile)
                .params("oldCode", mOldCode)
                .params("newCode", newCode)
                .params("userId", AppState.userId)
                .params("countryCode", vLookforPassword.getCountryCode())
                .tag(getClass())
                .execute(new BizCallback<ApiBookResult<CheckMobileNumBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        PromptManager.closeProgressDialog();
                        PromptManager.showToast(LookforPasswordActivity.this, message);
                    }

                    @Override
                    public void onSuccessBiz(ApiBookResult<CheckMobileNumBean> result) {
                        PromptManager.closeProgressDialog();
                        // A success response without data closes the dialog and does nothing else.
                        if (result.data != null) {
                            if (result.isSuccess()) { // 修改成功
                                PromptManager.showToast(LookforPasswordActivity.this, result.data.remindMsg);
                                // 修改手机号成功
                                EventBus.getDefault().post(new RemindEvent(""));
                                finish();
                            } else { // 修改失败
                                PromptManager.showToast(LookforPasswordActivity.this, result.data.remindMsg);
                            }
                        }
                    }
                });
    }

    /**
     * Verifies the SMS code in forgot-password mode. On success it opens SettingPasswordActivity
     * with the returned userId and closes this screen.
     */
    private void checkPhone(final String mobile, final String code) {
        PromptManager.showProgressDialog(this);
        String countryCode = "";
        if (mCountryCodeInfo != null) {
            countryCode = mCountryCodeInfo.countryCode;
        }

        // A final copy lets the anonymous callback pass the same country code on to
        // SettingPasswordActivity.
        final String c = countryCode;
        HttpClient.post(ApiConfig.host + "/UserCenter/checkVerificationCode")
                .params("talk_token", TokenStore.getToken(this))
                .params("mobile", mobile).params("code", code)
                .params("countryCode", countryCode)
                .tag(getClass())
                .execute(new BizCallback<ApiBookResult<CheckMobileNumBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        PromptManager.closeProgressDialog();
                        PromptManager.showToast(LookforPasswordActivity.this, message);
                    }

                    @Override
                    public void onSuccessBiz(ApiBookResult<CheckMobileNumBean> result) {
                        PromptManager.closeProgressDialog();
                        if (result.data != null) {
                            if (result.isSuccess()) { // 验证成功
                                CheckMobileNumBean bean = result.data;
                                openSettingPasswordActivity(LookforPasswordActivity.this, bean.userId, code, mobile, c);
                                finish();
                            } else { // 验证失败
                                PromptManager.showToast(LookforPasswordActivity.this, result.data.remindMsg);
                            }
                        }
                        // The click event is logged on every onSuccessBiz, whether verification
                        // passed or not, but not on onErrorBiz.
                        HashMap<String, String> map = new HashMap<>(5);
                        map.put("account", mobile);
                        map.put("facility", AppInfoUtils.deviceId);
                        map.put("channel", AppInfoUtils.appChannel);
                        map.put("test", AppState.assignment);
                        map.put("SIM", AppInfoUtils.simCardState);
                        DataCollect.onClickEvent(LookforPasswordActivity.this, "CK_LOGIN_FORGOT_PASSWORD_CONFIRM", map);
                    }
                });
    }

    /**
     * Verifies a code against the logged-in user id instead of a typed number; what follows
     * depends on the mode.
     */
    private void checkPhoneByUid(final String code) {
        PromptManager.showProgressDialog(this);
        HttpClient.post(ApiConfig.userHost + "/UserCenter/checkCodeByUid")
                .params("checkCode", code).params("userId", AppState.userId)
                .tag(getClass())
                .execute(new BizCallback<ApiBookResult<CheckMobileNumBean>>() {
                    @Override
                    public void onErrorBiz(int code, String message) {
                        PromptManager.closeProgressDialog();
                        PromptManager.showToast(LookforPasswordActivity.this, message);
                    }

                    @Override
                    public void onSuccessBiz(ApiBookResult<CheckMobileNumBean> result) {
                        PromptManager.closeProgressDialog();
                        if (result.data != null) {
                            if (result.isSuccess()) { // 验证成功
                                // Mode 8 passes the verified code to the new-password page and
                                // closes this screen. Mode 9 stays here and switches to entering
                                // the new number.
                                if (mType == 8) {
                                    // 跳页修改新密码
                                    PageRouterUtil.openNewChangePWDActivity(LookforPasswordActivity.this, code);
                                    finish();
                                } else if (mType == 9) {
                                    settingNewPhoneNumber();
                                }
                            } else { // 验证失败
                                PromptManager.showToast(LookforPasswordActivity.this, result.data.remindMsg);
                            }
                        }
                    }
                });
    }

    private void initTips() {
        // The support tip is built only in forgot-password mode; the other modes keep the layout's
        // own text.
        if (mType != 0) return;
        SpannableString spanString = new SpannableString("如果您是邮箱账号未绑定手机，请致电\n" + phone);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(com.gardenor.login.R.color.color_1E1E1E));
                // Keeps the number in the body colour with no underline, so it reads as plain
                // text.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Dials the number without the separators that appear in the displayed text.
                AppExitUtil.callPhone(LookforPasswordActivity.this, "4000123456");
            }
        };

        // The prefix is 17 characters plus a newline, so the number starts at index 18. It is 13
        // characters long, so the span covers 18 to 31, which is exactly the number.
        spanString.setSpan(clickableSpan, 18, 18 + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvTip.setText(spanString);
    }

    /**
     * Page-view event; initView sends it only in forgot-password mode.
     */
    private void pvEvent() {
        HashMap<String, String> map = new HashMap<>();
        map.put("facility", AppInfoUtils.deviceId);
        map.put("channel", AppInfoUtils.appChannel);
        map.put("test", AppState.assignment);
        map.put("SIM", AppInfoUtils.simCardState);
        DataCollect.onPvEvent(this, "PG_LOGIN_FORGOT_PASSWORD", map);
    }

    /**
     * 验证原手机号后在该页继续设置新的手机号
     */
    private void settingNewPhoneNumber() {
        // Switching to mode 10 makes the next submit call checkNewPhoneNum, and the input view is
        // moved to the same mode.
        mType = 10;
        vLookforPassword.setCurType(10);
        mTvTitle.setText("修改新手机号");
    }

    @Override
    public int getLayoutId() {
        return R.layout.lookfor_password_activity;
    }

    @Override
    public void initParam(@Nullable Bundle intentParam) {
        // Without a bundle, mType stays 0 and the country list stays null.
        if (intentParam != null) {
            String data = intentParam.getString("data");
            if (!TextUtils.isEmpty(data)) {
                mCountryListData = JsonUtils.toList(data, CountryCodeInfo.class);
            }
            mType = intentParam.getInt(KEY_CHANGE, 0);
        }

    }

    @Override
    public void initView(@Nullable View view) {
        // Must run before the bound fields are used below. ButterKnife fills them through
        // LookforPasswordActivity_ViewBinding.
        ButterKnife.bind(this);
        showBottomLine(false);
        // The stored current number pre-fills the input in modes 8 and 9.
        String mobile = SpUtils.getString("KEY_MOBILE");  // 手机号原字段
        if (mType == 8) {
            vLookforPassword.setCurType(8);
            vLookforPassword.setPhoneNum(mobile);
            mTvTitle.setText("修改密码");
        } else if (mType == 9) {
            vLookforPassword.setCurType(9);
            vLookforPassword.setPhoneNum(mobile);
            mTvTitle.setText("修改手机号");
        } else {
            // Any mode other than 8 or 9 gets input mode 3 and the forgot-password title.
            vLookforPassword.setCurType(3);
            mTvTitle.setText("忘记密码");
            pvEvent();
        }

        vLookforPassword.setSubmitClickListener(new InputAccountView.OnSubmitListener() {
            @Override
            public void onSubmit(String account, String password, String code, String from) {
                // The submit route follows the current mode. Mode 10 is set at run time, so the
                // same listener moves from verifying the old phone to submitting the new one.
                if (mType == 0) {
                    // 去请求
                    checkPhone(account, code);
                } else if (mType == 8 || mType == 9) {
                    mOldCode = code;
                    // 去请求
                    DataCollect.onClickEvent(LookforPasswordActivity.this, "CK_GNAPP_ChangeNewPNCB");
                    checkPhoneByUid(code);
                } else if (mType == 10) {
                    DataCollect.onClickEvent(LookforPasswordActivity.this, "CK_GNAPP_ChangeNewPNFB");
                    checkNewPhoneNum(account, code);
                }
            }
        });
        // Runs after mType is final, since initTips returns early for every mode except 0.
        initTips();
    }

    @Override
    public void loadData() {
        // The country list reaches the input view only when the bundle carried a non-empty one.
        if (mCountryListData != null && mCountryListData.size() > 0) {
            vLookforPassword.setListData(mCountryListData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CountryCodeActivity's result carries the country the user picked. A null extra keeps the
        // previous choice, and mCountryCodeInfo is what checkPhone sends.
        if (resultCode == RESULT_OK && requestCode == CountryCodeActivity.REQUEST_CODE) {
            CountryCodeInfo countryCodeInfo = (CountryCodeInfo) data.getSerializableExtra(CountryCodeActivity.RESULT_COUNTRY_CODE);
            if (countryCodeInfo == null) return;
            mCountryCodeInfo = countryCodeInfo;
            vLookforPassword.setCountryCodeInfo(countryCodeInfo);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; a tap on the tip view then also dials support.
        super.onClick(v);
        int id = v.getId();
        if (id == com.gardenor.login.R.id.tv_tip) {
            AppExitUtil.callPhone(LookforPasswordActivity.this, "4000123456");

        }
    }

    /**
     * Starts the password-setting screen with userId, mobile, code and countryCode as extras.
     * Closing this screen is left to the caller, checkPhone.
     */
    public void openSettingPasswordActivity(Context context, String userId, String code, String mobile, String countryCode) {
        Intent i = new Intent(context, SettingPasswordActivity.class);
        i.putExtra("userId", userId);
        i.putExtra("mobile", mobile);
        i.putExtra("code", code);
        i.putExtra("countryCode", countryCode);
        context.startActivity(i);
    }
}

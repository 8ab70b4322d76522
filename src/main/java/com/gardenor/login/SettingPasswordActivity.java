/*
 * Lets the user set a new password and then sends them back to log in. initParam reads the user
 * id, mobile, code and country code from the launch bundle, and sends a page-view event. The
 * submit listener set up in initView checks the two password entries and calls updatePassword,
 * which posts them with the stored token. On a successful reply, handleResult wipes the saved
 * login state and the login screen opens. Both analytics events send the same map: account, device
 * id, channel, AppState.assignment and SIM state.
 */
package com.gardenor.login;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import app.classroom.AppState;

import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.PrefsHelper;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.login.widget.InputAccountView;

import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;
import result.ApiResult;

import java.util.HashMap;

public class SettingPasswordActivity extends BaseActivity {

    /**
     * Bundle keys read in initParam. A caller opening this screen must supply all four, because
     * updatePassword sends each of them as a request parameter.
     */
    public static final String USER_ID = "userId";
    public static final String MOBILE = "mobile";
    public static final String CODE = "code";
    public static final String COUNTRY_CODE = "countryCode";

    @BindView(R2.id.v_setting_password)
    InputAccountView vSettingPassword;

    /**
     * Set only in initParam from the launch bundle. If the bundle is null or lacks a key, the
     * field stays null and that null is what updatePassword passes to param.
     */
    private String mUserId, mMobile, mCode;
    private String mCountryCode;

    /**
     * Returns false and opens the error screen for a null result, and returns false with no side
     * effects for any code other than 1. Only code 1 clears the in-memory AppState, the persisted
     * login, userstage, token and dynamic_domain prefs, and the ApiConfig URLs, then returns true.
     * updatePassword sets code to 1 before calling, so its successful path always takes the
     * clearing branch.
     */
    public static boolean handleResult(ApiResult result, Context context) {
        if (result == null) {
            PromptManager.toPostErrorActivity(context);
            return false;
        } else if (1 == result.code) {
            AppState.isLoggedOut = true;
            AppState.isLogin = false;
            AppState.userId = "";
            AppState.splashFlag = "";
            AppState.isLoggedOut = true;
            // The first argument groups the prefs. Emptying these keys, not only the AppState
            // fields, means the logged-out state also holds for code that reads the stored values
            // later.
            PrefsHelper.putBoolean("login", "isLogin", false);
            PrefsHelper.putString("login", "user_id", "");
            PrefsHelper.putString("userstage", "userIsBuy", "");
            PrefsHelper.putString("userstage", "userIsCheck", "");
            PrefsHelper.putString("userstage", "isTrail", "");
            PrefsHelper.putString("token", "talk_token", "");
            PrefsHelper.putString("dynamic_domain", "kidapi_url", "");
            PrefsHelper.putString("dynamic_domain", "igateway_url", "");
            ApiConfig.reset();
            ((NotificationManager) context.getSystemService(NOTIFICATION_SERVICE)).cancelAll();
            return true;
        }
        return false;
    }

    public static void openLoginCodeOrAccountActivity(Context context) {
        // Starts the login screen with no flags and does not finish this activity, so the activity
        // stays below it on the back stack.
        context.startActivity(new Intent(context, LoginCodeOrAccountActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_password_activity;
    }

    @Override
    public void initView(@Nullable View rootView) {
        ButterKnife.bind(this);
        initTitle("");
        showBottomLine(false);

        vSettingPassword.setCurType(6);
        // Validation runs before any request. Empty entries give one toast and unequal entries
        // give another; for example, "abc" and "abd" fail the equality check, so nothing is sent.
        vSettingPassword.setSubmitClickListener(new InputAccountView.OnSubmitListener() {
            @Override
            public void onSubmit(String psw, String cpsw, String vertify, String inviteCode) {
                String errorMsg = null;
                if (TextUtils.isEmpty(psw) || TextUtils.isEmpty(cpsw)) {
                    errorMsg = "请输入密码";
                } else if (!TextUtils.equals(psw, cpsw)) {
                    errorMsg = "两次输入的新密码不一致";
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    PromptManager.showToast(SettingPasswordActivity.this, errorMsg);
                    return;
                }
                // The request is queued asynchronously, so the click event below is logged at
                // once, whatever the reply. It is logged only when validation passes.
                updatePassword(psw);

                HashMap<String, String> map = new HashMap<>();
                map.put("account", mMobile);
                map.put("facility", AppInfoUtils.deviceId);
                map.put("channel", AppInfoUtils.appChannel);
                map.put("test", AppState.assignment);
                map.put("SIM", AppInfoUtils.simCardState);
                DataCollect.onClickEvent(SettingPasswordActivity.this, "CK_LOGIN_NEW_PASSWORD_CONFIRM", map);
            }
        });
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        if (bundle != null) {
            mUserId = bundle.getString(USER_ID);
            mMobile = bundle.getString(MOBILE);
            mCode = bundle.getString(CODE);
            mCountryCode = bundle.getString(COUNTRY_CODE);
        }

        // Built after the bundle is read so "account" carries the mobile number. If the bundle is
        // null, the value is null.
        HashMap<String, String> map = new HashMap<>();
        map.put("account", mMobile);
        map.put("facility", AppInfoUtils.deviceId);
        map.put("channel", AppInfoUtils.appChannel);
        map.put("test", AppState.assignment);
        map.put("SIM", AppInfoUtils.simCardState);
        DataCollect.onPvEvent(SettingPasswordActivity.this, "PG_LOGIN_NEW PASSWORD", map);
    }

    @Override
    public void loadData() {

    }

    /**
     * Shows a progress dialog that each callback closes first. The request carries the token from
     * TokenStore along with the bundle fields and the new password.
     */
    private void updatePassword(String psw) {
        PromptManager.showProgressDialog(this);
        HttpClient.post(ApiConfig.baseUrl + "/UserCenter/setNewPassword")
                .param("talk_token", TokenStore.getToken(this))
                .param("userId", mUserId)
                .param("password", psw)
                .param("mobile", mMobile)
                .param("code", mCode)
                .param("countryCode", mCountryCode)
                .tag(getClass())
                .enqueue(new BizCallback<ApiBookResult<ApiResult>>() {
                    @Override
                    public void onErrorBiz(int errno, String errtext) {
                        PromptManager.closeProgressDialog();
                        // On a business error, the server-supplied errtext is shown as is, and the
                        // user stays on this screen to retry.
                        PromptManager.showToast(SettingPasswordActivity.this, errtext);
                    }

                    @Override
                    public void onSuccessBiz(ApiBookResult<ApiResult> result) {
                        PromptManager.closeProgressDialog();
                        // With no data, the dialog closes silently: no toast, no logout and no
                        // navigation.
                        if (result.data == null) {
                            return;
                        }
                        PromptManager.showToast(SettingPasswordActivity.this, result.data.message);
                        // The code is overwritten locally to 1, so handleResult clears the session
                        // whatever code the server put in data. The user then reaches the login
                        // screen to sign in with the new password.
                        if (result.isSuccess()) {
                            result.data.code = 1;
                            handleResult(result.data, SettingPasswordActivity.this);
                            openLoginCodeOrAccountActivity(SettingPasswordActivity.this);
                        }
                    }
                });
    }
}

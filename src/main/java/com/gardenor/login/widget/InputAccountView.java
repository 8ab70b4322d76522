/*
 * A login form widget that shows one layout per mode: register, password login, code login,
 * verification, phone binding, password reset, fixed phone and phone change. The current mode
 * (curType) is set from a layout attribute or by setCurType, and each change re-runs
 * applyTypeLayout, which shows or hides rows and sets hints and labels. Text watchers call
 * updateSubmitState on each edit to enable the send-code and submit buttons. Send-code clicks post
 * an SMS request, and a successful reply starts a 60-second countdown that keeps the send button
 * disabled. Submit clicks check the account, then hand its fields to the registered
 * OnSubmitListener.
 */
package com.gardenor.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.FileUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ValidationUtils;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.common.utils.log.LogUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClient;
import com.gardenor.basiclib.network.request.RequestBuilder;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.basiclib.util.ClickThrottle;
import com.gardenor.login.CountryCodeActivity;
import com.gardenor.login.DebugLoginActivity;
import com.gardenor.login.LookforPasswordActivity;
import com.gardenor.login.LoginRes;
import com.gardenor.login.bean.CountryCodeBean;
import com.gardenor.login.bean.CountryCodeInfo;
import com.gardenor.login.resp.SendCodeResp;
import app.classroom.AppState;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiBookResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Compound view that inflates its own layout and handles clicks for all its child controls through
 * one onClick.
 */
public class InputAccountView extends LinearLayout implements View.OnClickListener {
    @BindView(3030) EditText etAccount;
    @BindView(3031) EditText etCode;
    @BindView(3032) EditText mEtInviteCode;
    @BindView(3033) EditText etPassword;
    @BindView(2941) TextView btnSubmit;
    @BindView(3556) TextView tvForgot;
    @BindView(3137) ImageView ivClear;
    @BindView(3146) ImageView ivPasswordClear;
    @BindView(3559) TextView mTvHint;
    @BindView(3558) TextView mTvHasAccounts;
    @BindView(3571) TextView tvSendCode;
    @BindView(3175) LinearLayout llAccount;
    @BindView(3182) LinearLayout llCountryCode;
    @BindView(3180) LinearLayout llCode;
    @BindView(3185) LinearLayout llPassword;
    @BindView(3184) LinearLayout llReferralCode;
    @BindView(2938) Button btConfig;
    @BindView(3548) TextView tvCountryCode;
    @BindView(3141) View ivReferralCodeClear;
    /**
     * Country list for the picker and the forgot-password screen; it stays null until setListData
     * or a successful asset load fills it.
     */
    private ArrayList<CountryCodeInfo> countryCodeList;

    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Created on the first startCountdown and reused after that, so it is non-null whenever
     * counting is true.
     */
    private CountDownTimer countDownTimer;
    /**
     * True while a countdown is running; updateSubmitState reads it to keep the send-code button
     * disabled.
     */
    private boolean counting;
    /**
     * Current InputType mode, or -1 when the layout attribute is absent, in which case
     * applyTypeLayout matches no case.
     */
    private int curType;
    /**
     * Shared by every click target, so a blocked click is dropped whichever control it came from.
     */
    private ClickThrottle clickGuard = new ClickThrottle();
    /**
     * Selected country; while null, phone checks pass, the country code defaults to "86" and no
     * prefix is added to the account.
     */
    private CountryCodeInfo countryCodeInfo;
    /**
     * Number set through setPhoneNum; getPhoneNum returns this instead of the field text only in
     * FIXED_PHONE mode.
     */
    private String phoneNum;
    private OnSubmitListener submitListener;

    /**
     * Mode values for curType; they must match the values used by the show_type layout attribute
     * that the constructor reads.
     */
    public interface InputType {
        int REGISTER = 1;
        int LOGIN_ACCOUNT = 2;
        int VERIFY_CODE = 3;
        int BIND_PHONE = 4;
        int LOGIN_WITH_CODE = 5;
        int RESET_PASSWORD = 6;
        int LOGIN_PASSWORD_CODE = 7;
        int FIXED_PHONE = 8;
        int FIXED_PHONE_NO_CODE = 9;
        int CHANGE_PHONE = 10;
    }

    public InputAccountView(Context context) {
        this(context, null);
    }

    public InputAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads show_type before initView so that applyTypeLayout, run from initView, can pick the
     * right layout; recycle frees the TypedArray after the single read.
     */
    public InputAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, LoginRes.styleable.InputAccountView);
            curType = a.getInt(LoginRes.styleable.InputAccountView_show_type, -1);
            a.recycle();
        }
        initView();
    }

    private void initView() {
        // The views must be bound before any listener is set or any layout is applied, because
        // every later step touches the bound fields.
        ButterKnife.bind(this, inflate(getContext(), LoginRes.layout.v_input_account, this));
        btnSubmit.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        tvForgot.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        ivPasswordClear.setOnClickListener(this);
        mTvHasAccounts.setOnClickListener(this);
        btConfig.setOnClickListener(this);
        llCountryCode.setOnClickListener(this);
        // Layout comes first so updateSubmitState, run at its end, sees the final row visibility;
        // listeners are added afterwards.
        applyTypeLayout();
        setupListeners();
    }

    /**
     * Shared watcher for the account and password fields; it refreshes button state and toggles
     * the given clear icon on every edit.
     */
    private class ClearIconWatcher implements TextWatcher {
        private View clearView;

        public ClearIconWatcher(View clearView) {
            this.clearView = clearView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit in code-login mode drops back to plain password login: the code is cleared
            // and its row hidden. Only curType changes, so applyTypeLayout is not re-run.
            if (curType == InputType.LOGIN_WITH_CODE) {
                curType = InputType.LOGIN_ACCOUNT;
                etCode.setText("");
                llCode.setVisibility(View.GONE);
            }
            updateSubmitState();
            // Fixed-phone modes never show the clear icon; otherwise it is shown for non-empty
            // text and kept INVISIBLE (not GONE) when empty, so the row keeps its width.
            if (clearView != null && getClearIconState()) {
                clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    private void setupListeners() {
        // The code field only needs the button state refreshed and has no clear icon.
        TextWatcher codeWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable editable) {}
        };
        // Strips spaces from inserted text, so a paste of "ab c" arrives as "abc"; returning
        // source unchanged keeps input with no spaces.
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.toString();
                if (!TextUtils.isEmpty(input) && input.contains(" ")) {
                    return source.toString().replaceAll(" ", "");
                }
                return source;
            }
        };
        // Each EditText carries its clear icon under the login_tag_secend tag; the icon shows only
        // while the field has focus and holds text, and it hides when focus leaves.
        View.OnFocusChangeListener focusListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!(v instanceof EditText)) {
                    return;
                }
                Object o = v.getTag(LoginRes.id.login_tag_secend);
                if (!(o instanceof View)) {
                    return;
                }
                View view = (View) o;
                EditText editText = (EditText) v;
                if (hasFocus && editText.getText().length() > 0) {
                    view.setVisibility(VISIBLE);
                } else {
                    view.setVisibility(INVISIBLE);
                }
            }
        };

        // Only the password field gets the space filter; account and code input are not filtered.
        etPassword.setFilters(new InputFilter[]{spaceFilter});
        etPassword.setTag(LoginRes.id.login_tag_secend, ivPasswordClear);
        etPassword.addTextChangedListener(new ClearIconWatcher(ivPasswordClear));
        etPassword.setOnFocusChangeListener(focusListener);

        etAccount.addTextChangedListener(new ClearIconWatcher(ivClear));
        etAccount.setTag(LoginRes.id.login_tag_secend, ivClear);
        etAccount.setOnFocusChangeListener(focusListener);

        // The invite code field gets no watcher, so it never affects button state.
        etCode.addTextChangedListener(codeWatcher);
    }

    /**
     * The send-code button needs a non-empty account, a visible send button and no running
     * countdown. The submit button needs a non-empty account, plus a non-empty password or code
     * wherever that row is visible.
     */
    private void updateSubmitState() {
        if (!TextUtils.isEmpty(etAccount.getText()) && tvSendCode.getVisibility() == View.VISIBLE && !counting) {
            tvSendCode.setEnabled(true);
        } else {
            tvSendCode.setEnabled(false);
        }
        // A hidden password or code row counts as satisfied, so, for example, register mode
        // (password hidden, code shown) needs only account and code.
        if (!TextUtils.isEmpty(etAccount.getText())
                && (llPassword.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(etPassword.getText()))
                && (llCode.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(etCode.getText()))
                && (curType != InputType.RESET_PASSWORD
                || (etPassword.getText().length() > 0))) {
            setBtnSubmit(true);
        } else {
            setBtnSubmit(false);
        }
    }

    private boolean getClearIconState() {
        return curType != InputType.FIXED_PHONE && curType != InputType.FIXED_PHONE_NO_CODE;
    }

    @Override
    public void onClick(View v) {
        // Throttled clicks are dropped before any branch runs, including the clear buttons.
        if (clickGuard.isBlocked()) {
            return;
        }
        int id = v.getId();

        if (id == LoginRes.id.btn_submit) {
            // Validation shows its own toast on failure; nothing is sent when no listener is set.
            if (isAccountValid() && submitListener != null) {
                submitListener.onSubmit(getPhoneNum(), etPassword.getText().toString(), etCode.getText().toString(), mEtInviteCode.getText().toString());
            }
        } else if (id == LoginRes.id.tv_send_code) {
            // Fixed-phone modes request a code by user id and never read the typed number.
            if (isFixedPhoneType()) {
                sendCodeByUid();
            } else {
                String phone = getPhoneNum();
                // Register, code-login, verify and change-phone modes go straight to the
                // country-pattern check; any other mode also needs ValidationUtils.isPhone to
                // accept the number first.
                if (curType == InputType.REGISTER || curType == InputType.LOGIN_WITH_CODE
                        || curType == InputType.VERIFY_CODE
                        || ValidationUtils.isPhone(phone) || curType == InputType.CHANGE_PHONE) {
                    if (isPhoneValid(phone)) {
                        sendSmsCode(phone);
                    } else {
                        PromptManager.showErrorToast(getContext(), "手机号不合法");
                    }
                } else {
                    PromptManager.showErrorToast(getContext(), "手机号不合法");
                }
            }
        } else if (id == LoginRes.id.tv_forgot) {
            // Opens the recovery screen first, then logs a click event with the account (country
            // prefix added) and device details.
            openLookForPassword(getContext(), countryCodeList);
            HashMap<String, String> map = new HashMap<>();
            map.put("account", getRealAccountByEdit());
            map.put("facility", AppInfoUtils.deviceId);
            map.put("channel", AppInfoUtils.appChannel);
            map.put("test", AppState.assignment);
            map.put("SIM", AppInfoUtils.simCardState);
            DataCollect.onClickEvent(getContext(), "CK_LOGIN_FORGOT_PASSWORD", map);
        } else if (id == LoginRes.id.iv_clear) {
            etAccount.setText("");
        } else if (id == LoginRes.id.iv_password_clear) {
            etPassword.setText("");
        } else if (id == LoginRes.id.tv_has_accounts) {
            // The activity cast assumes the view sits directly in an Activity context.
            DebugLoginActivity.openDebugLogin((Activity) getContext());
        } else if (id == LoginRes.id.btn_config) {
            PageRouterUtil.openConfigDebug();
        } else if (id == LoginRes.id.ll_country_code) {
            // Loads the bundled list on first use; if parsing fails or the list is empty, the user
            // sees a toast and the picker does not open.
            getDefaultCountryCode();
            if (countryCodeList == null || countryCodeList.isEmpty()) {
                PromptManager.showErrorToast(AppInfoUtils.getAppContext(), "获取国家区号失败, 请退出登陆页面重新进入");
            } else {
                CountryCodeActivity.startCountryCodeActivity((Activity) v.getContext(), countryCodeList);
            }
        }
    }

    public void setBtnSubmit(boolean enable) {
        btnSubmit.setEnabled(enable);
    }

    /**
     * Expects a non-null info; the label shows the code with a leading "+", for example "+44".
     */
    public void setCountryCodeInfo(CountryCodeInfo info) {
        countryCodeInfo = info;
        tvCountryCode.setText("+" + info.getCountryCode());
    }

    /**
     * Runs once per view: it returns early when a list is already set. It reads the bundled
     * countryCode.txt asset, takes its "res" field and parses that into the list. Any exception is
     * printed and leaves the list null.
     */
    private void getDefaultCountryCode() {
        try {
            if (countryCodeList != null || getContext() == null) {
                return;
            }
            String str = FileUtils.readAsset(getContext(), "countryCode.txt",20*1024);
            LogUtils.log("getDefaultCountryCode json=" + str);
            String res = JsonUtils.getField(str, "res");
            CountryCodeBean item = JsonUtils.fromJson(res, CountryCodeBean.class);
            if (item != null && item.countryCodes != null && item.countryCodes.size() != 0) {
                setListData((ArrayList<CountryCodeInfo>) item.countryCodes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes when no country or pattern is set. Otherwise slashes are stripped from the stored
     * pattern and the whole string of country code plus number must match; for code "44" and
     * number "7700" the matcher tests "447700".
     */
    private boolean isPhoneValid(String phoneNum) {
        if (countryCodeInfo == null || TextUtils.isEmpty(countryCodeInfo.getRegularExp())) {
            return true;
        }
        String regexStr = countryCodeInfo.getRegularExp().replaceAll("\\/", "");
        Pattern pattern = Pattern.compile(regexStr);
        String phone = countryCodeInfo.countryCode + phoneNum;
        return pattern.matcher(phone).matches();
    }

    /**
     * Public mode switch; it re-applies the layout at once and also recomputes button state.
     */
    public void setCurType(int type) {
        curType = type;
        applyTypeLayout();
    }

    /**
     * The list is stored by reference and blocks the asset load in getDefaultCountryCode.
     */
    public void setListData(ArrayList<CountryCodeInfo> countryCodes) {
        this.countryCodeList = countryCodes;
    }

    /**
     * Ignored before binding. The stored copy is what FIXED_PHONE mode submits, even though the
     * field shows the same text.
     */
    public void setPhoneNum(String phoneNum) {
        if (etAccount == null) {
            return;
        }
        this.phoneNum = phoneNum;
        etAccount.setText(phoneNum);
    }

    public void setPhoneNumHint(String hint) {
        if (etAccount == null) {
            return;
        }
        etAccount.setHint(hint);
    }

    public void setSubmitClickListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * Sets both fields directly, so the watchers run and refresh the button state.
     */
    public void fillAccount(String account, String password) {
        etAccount.setText(account);
        etPassword.setText(password);
    }

    /**
     * Guarded because a mode change could come before the views are bound. An unknown mode still
     * runs the two trailing steps, so the buttons and clear icon stay consistent.
     */
    private void applyTypeLayout() {
        if (etAccount == null) {
            return;
        }
        switch (curType) {
            case InputType.REGISTER:
                applyRegisterLayout();
                break;
            case InputType.LOGIN_ACCOUNT:
                applyPasswordLayout();
                break;
            case InputType.LOGIN_PASSWORD_CODE:
                applyCodeLoginLayout();
                break;
            case InputType.VERIFY_CODE:
                applyVerifyCodeLayout();
                break;
            case InputType.BIND_PHONE:
                applyBindPhoneLayout();
                break;
            case InputType.RESET_PASSWORD:
                applyResetPasswordLayout();
                break;
            case InputType.LOGIN_WITH_CODE:
                applyLoginWithCodeLayout();
                break;
            case InputType.FIXED_PHONE:
                applyFixedPhoneLayout();
                break;
            case InputType.FIXED_PHONE_NO_CODE:
                applyFixedPhoneNoCodeLayout();
                break;
            case InputType.CHANGE_PHONE:
                applyChangePhoneLayout();
                break;
        }
        updateSubmitState();
        // Hides the clear icon after layouts that set account text, since that text triggers the
        // watcher and may have made the icon visible.
        ivClear.setVisibility(INVISIBLE);
    }

    private boolean isFixedPhoneType() {
        return curType == InputType.FIXED_PHONE || curType == InputType.FIXED_PHONE_NO_CODE;
    }

    public int getCurType() {
        return curType;
    }

    /**
     * Requests a code for the signed-in user id on the fallback base URL with no number sent; the
     * type is added only when the mode maps to a non-default value.
     */
    private void sendCodeByUid() {
        PromptManager.showProgressDialog((Activity) getContext());
        int type = getMsgType();
        RequestBuilder requestBuilder = HttpClient.post(ApiConfig.BASE_URL_FALLBACK + "/UserCenter/sendCode")
                .addParam("userId", AppState.userId)
                .tag(getClass());
        if (type != AppState.MSG_TYPE_DEFAULT) {
            requestBuilder.addIntParam("type", type);
        }
        requestBuilder.execute(new BizCallback<ApiBookResult<SendCodeResp>>() {
            @Override
            public void onSuccessBiz(ApiBookResult<SendCodeResp> responseData) {
                PromptManager.closeProgressDialog();
                SendCodeResp rsp = responseData.data;
                // The countdown starts only on success, but the server's remind message is shown
                // whenever data is present, so failures can also show text.
                if (responseData.isSuccess()) {
                    LogUtils.info("InputAccountView", "sendCodeByUid 验证码发送成功");
                    startCountdown();
                }
                if (rsp != null) {
                    PromptManager.showToast(getContext(), rsp.remindMsg);
                }
            }
            @Override
            public void onErrorBiz(int errorCode, String errorMessage) {
                PromptManager.closeProgressDialog();
                PromptManager.showToast(getContext(), errorMessage);
            }
        });
    }

    /**
     * The list is sent as a JSON string under "data"; a list that was never loaded is passed as
     * whatever JsonUtils makes of null.
     */
    public static void openLookForPassword(Context context, ArrayList<CountryCodeInfo> countryCodeList) {
        Intent intent = new Intent(context, LookforPasswordActivity.class);
        intent.putExtra("data", JsonUtils.toJson(countryCodeList));
        context.startActivity(intent);
    }

    /**
     * Like the fixed-phone layout but it also shows the hint text, and it does not force the code
     * row visible, so that row keeps its previous state.
     */
    private void applyFixedPhoneNoCodeLayout() {
        llReferralCode.setVisibility(GONE);
        etAccount.setEnabled(false);
        etCode.setHint("验证码");
        btnSubmit.setText("确定");
        mTvHint.setText("若您当前手机号无法收到验证码，请联系客服修改手机号，客服电话：4000-00-00-00");
        etAccount.setInputType(8194);
        llPassword.setVisibility(GONE);
        tvForgot.setVisibility(GONE);
        mTvHasAccounts.setVisibility(GONE);
        btConfig.setVisibility(GONE);
        llCountryCode.setVisibility(GONE);
        mTvHint.setVisibility(VISIBLE);
    }

    /**
     * The number is fixed: the field is disabled and the country picker hidden, because the number
     * comes from setPhoneNum.
     */
    private void applyFixedPhoneLayout() {
        llReferralCode.setVisibility(GONE);
        etAccount.setEnabled(false);
        etAccount.setHint("填写手机号，我们将给您发验证码");
        etCode.setHint("验证码");
        llCode.setVisibility(View.VISIBLE);
        etAccount.setInputType(8194);
        llPassword.setVisibility(GONE);
        btnSubmit.setText("确定");
        tvForgot.setVisibility(GONE);
        mTvHasAccounts.setVisibility(GONE);
        btConfig.setVisibility(GONE);
        llCountryCode.setVisibility(GONE);
    }

    /**
     * Setting the text fires the watchers, so the clear icons and button state update as a side
     * effect.
     */
    private void clearInputs() {
        etAccount.setText("");
        etCode.setText("");
        mEtInviteCode.setText("");
        etPassword.setText("");
    }

    /**
     * Shows both password and code rows, so submit needs both filled; the next account or password
     * edit moves back to LOGIN_ACCOUNT through the watcher.
     */
    private void applyLoginWithCodeLayout() {
        llReferralCode.setVisibility(GONE);
        etAccount.setHint("输入手机号或邮箱");
        etPassword.setHint("请输入密码");
        llPassword.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.VISIBLE);
        btnSubmit.setText("登录");
        tvForgot.setVisibility(VISIBLE);
        mTvHasAccounts.setVisibility(GONE);
        btConfig.setVisibility(GONE);
    }

    /**
     * Stops any running countdown and resets the send label, so leaving another mode mid-countdown
     * lets a fresh code be requested; counting true means the timer is non-null.
     */
    private void applyCodeLoginLayout() {
        llReferralCode.setVisibility(GONE);
        etAccount.setHint("输入手机号或邮箱");
        etPassword.setHint("请输入密码");
        llPassword.setVisibility(View.VISIBLE);
        etCode.setText("");
        llCode.setVisibility(View.VISIBLE);
        if (counting) {
            countDownTimer.cancel();
            counting = false;
        }
        tvSendCode.setText("发送验证码");
        btnSubmit.setText("登录");
    }

    /**
     * The send button is enabled from the current account text before clearInputs empties it; the
     * clear fires the watcher, which disables it again.
     */
    private void applyRegisterLayout() {
        llReferralCode.setVisibility(VISIBLE);
        etAccount.setHint("输入手机号码");
        etCode.setHint("验证码");
        llPassword.setVisibility(View.GONE);
        llCode.setVisibility(View.VISIBLE);
        etAccount.setInputType(8194);
        btnSubmit.setText("登录");
        tvForgot.setVisibility(GONE);
        mTvHasAccounts.setVisibility(GONE);
        btConfig.setVisibility(GONE);
        llCountryCode.setVisibility(VISIBLE);
        tvSendCode.setEnabled(!TextUtils.isEmpty(etAccount.getText()));
        clearInputs();
    }

    private void applyBindPhoneLayout() {
        llReferralCode.setVisibility(GONE);
        String hint = getContext().getString(LoginRes.string.input_mobile_phone);
        etAccount.setHint(hint);
        etCode.setHint("验证码");
        llCode.setVisibility(View.VISIBLE);
        etAccount.setInputType(8194);
        llPassword.setVisibility(GONE);
        btnSubmit.setText("绑定");
        tvForgot.setVisibility(GONE);
        mTvHasAccounts.setVisibility(GONE);
        btConfig.setVisibility(GONE);
    }

    /**
     * Re-enables the field in case a fixed-phone mode disabled it, clears old input, and resets
     * the countdown whenever a timer was ever created.
     */
    private void applyChangePhoneLayout() {
        llReferralCode.setVisibility(GONE);
        etAccount.setEnabled(true);
        etAccount.setHint("请输入新手机号");
        etAccount.setText("");
        etCode.setText("");
        btnSubmit.setText("完成");
        mTvHint.setText("修改手机号后，您无法使用旧手机号登录，请使用新手机号登录");
        etAccount.setInputType(8194);
        llPassword.setVisibility(GONE);
        tvForgot.setVisibility(GONE);
        mTvHasAccounts.setVisibility(GONE);
        btConfig.setVisibility(GONE);
        llCountryCode.setVisibility(View.VISIBLE);
        mTvHint.setVisibility(VISIBLE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            tvSendCode.setText("获取验证码");
            tvSendCode.setEnabled(true);
            counting = false;
        }
    }

    private void applyVerifyCodeLayout() {
        llReferralCode.setVisibility(GONE);
        etAccount.setHint("填写手机号，我们将给您发验证码");
        etCode.setHint("验证码");
        llCode.setVisibility(View.VISIBLE);
        etAccount.setInputType(8194);
        llPassword.setVisibility(GONE);
        btnSubmit.setText("确定");
        tvForgot.setVisibility(GONE);
        mTvHasAccounts.setVisibility(GONE);
        btConfig.setVisibility(GONE);
        llCountryCode.setVisibility(View.VISIBLE);
    }

    /**
     * Password login: the account may be a phone number or an email. The debug account and config
     * buttons appear only in debuggable builds.
     */
    private void applyPasswordLayout() {
        llReferralCode.setVisibility(GONE);
        etAccount.setHint("输入手机号或邮箱");
        etAccount.setInputType(1);
        etPassword.setHint("请输入密码");
        llPassword.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);
        btnSubmit.setText("登录");
        tvForgot.setVisibility(View.VISIBLE);
        llCountryCode.setVisibility(VISIBLE);
        if (AppInfoUtils.isDebuggable(getContext())) {
            mTvHasAccounts.setVisibility(VISIBLE);
            btConfig.setVisibility(VISIBLE);
        } else {
            mTvHasAccounts.setVisibility(GONE);
            btConfig.setVisibility(GONE);
        }
        clearInputs();
    }

    /**
     * The account field is reused for the new password, so submit needs both it and the confirm
     * field; the password row keeps its previous visibility.
     */
    private void applyResetPasswordLayout() {
        llReferralCode.setVisibility(GONE);
        btnSubmit.setText("确定");
        etAccount.setHint("请输入新的密码");
        etAccount.setInputType(129);
        etPassword.setHint("请再次输入新密码");
        etPassword.setInputType(129);
        llCode.setVisibility(GONE);
        tvForgot.setVisibility(GONE);
        mTvHasAccounts.setVisibility(GONE);
        btConfig.setVisibility(GONE);
    }

    /**
     * Checks run only in the login and register modes; all other modes pass. In login modes any
     * "@" means email, so "a@b" goes to the email check, while anything else goes to the country
     * phone pattern.
     */
    private boolean isAccountValid() {
        String phoneNum = getPhoneNum();
        if (curType == InputType.LOGIN_ACCOUNT || curType == InputType.LOGIN_WITH_CODE) {
            if (phoneNum.contains("@")) {
                if (!ValidationUtils.isEmail(phoneNum)) {
                    PromptManager.showToast(getContext(), "输入的邮箱不合法");
                    return false;
                }
            } else {
                if (!isPhoneValid(phoneNum)) {
                    PromptManager.showErrorToast(getContext(), "输入的手机号不合法");
                    return false;
                }
            }
        } else if (curType == InputType.REGISTER) {
            if (!isPhoneValid(phoneNum)) {
                PromptManager.showErrorToast(getContext(), "输入的手机号不合法");
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the mode to the server message type; every unmapped mode, such as password login, gets
     * MSG_TYPE_DEFAULT, which the senders leave out of the request.
     */
    private int getMsgType() {
        int msgType;
        switch (curType) {
            case InputType.REGISTER:
                msgType = AppState.MSG_TYPE_REGISTER;
                break;
            case InputType.VERIFY_CODE:
                msgType = AppState.MSG_TYPE_VERIFY;
                break;
            case InputType.BIND_PHONE:
                msgType = AppState.MSG_TYPE_BIND;
                break;
            case InputType.FIXED_PHONE:
                msgType = AppState.MSG_TYPE_FIXED;
                break;
            case InputType.FIXED_PHONE_NO_CODE:
                msgType = AppState.MSG_TYPE_FIXED_NO_CODE;
                break;
            case InputType.LOGIN_WITH_CODE:
                msgType = AppState.MSG_TYPE_LOGIN_CODE;
                break;
            default:
                msgType = AppState.MSG_TYPE_DEFAULT;
                break;
        }
        return msgType;
    }

    /**
     * Only FIXED_PHONE uses the stored number; FIXED_PHONE_NO_CODE and all other modes read the
     * field text.
     */
    private String getPhoneNum() {
        String phoneNum = etAccount.getText().toString();
        if (curType == InputType.FIXED_PHONE) {
            phoneNum = this.phoneNum;
        }
        return phoneNum;
    }

    /**
     * Prefixes the country code onto phone numbers outside code 86, so "44" and "7700" become
     * "447700"; emails and 86 numbers are returned as typed.
     */
    private String getRealAccountByEdit() {
        String phoneNum = etAccount.getText().toString();
        if (!ValidationUtils.isEmail(phoneNum)) {
            if (countryCodeInfo != null && !TextUtils.equals("86", countryCodeInfo.countryCode)) {
                phoneNum = countryCodeInfo.countryCode + phoneNum;
            }
        }
        return phoneNum;
    }

    /**
     * Country code defaults to "86" when no country or code is set. The country id is turned into
     * a string by concatenation, giving "" when no country is set.
     */
    private void sendSmsCode(String phoneNum) {
        PromptManager.showProgressDialog((Activity) getContext());
        String countryCode = "86";
        if (countryCodeInfo != null && !TextUtils.isEmpty(countryCodeInfo.getCountryCode())) {
            countryCode = countryCodeInfo.getCountryCode();
        }
        String countryId = "";
        if (countryCodeInfo != null) {
            countryId += countryCodeInfo.getCountryId();
        }
        String baseUrl = ApiConfig.BASE_URL_PRIMARY;
        // Signed-in users go to the fallback base URL and anonymous ones to the primary URL;
        // verify and code-login modes use the verification endpoint, others the login send-code
        // endpoint.
        if (!TextUtils.isEmpty(AppState.userId)) {
            baseUrl = ApiConfig.BASE_URL_FALLBACK;
        }
        int type = getMsgType();
        RequestBuilder requestBuilder = HttpClient.post(baseUrl + (isVerificationType() ? "/UserCenter/sendVerificationCode" : "/Login/sendCode"))
                .addParam("userId", AppState.userId)
                .addParam("mobile", phoneNum)
                .addParam("countryCode", countryCode)
                .addParam("countryId", countryId)
                .addParam("talk_token", TokenStore.getToken(getContext()))
                .tag(getClass());
        if (type != AppState.MSG_TYPE_DEFAULT) {
            requestBuilder.addIntParam("type", type);
        }
        requestBuilder.execute(new BizCallback<ApiBookResult<SendCodeResp>>() {
            @Override
            public void onSuccessBiz(ApiBookResult<SendCodeResp> responseData) {
                PromptManager.closeProgressDialog();
                SendCodeResp rsp = responseData.data;
                // On success the cursor moves to the code field and the countdown starts; the
                // new-mobile flag is stored globally whenever response data exists.
                if (responseData.isSuccess()) {
                    LogUtils.info("InputAccountView", "sendCode 验证码发送成功");
                    focusAndShowKeyboard(etCode);
                    startCountdown();
                }
                if (rsp != null) {
                    AppState.isNewMobile = rsp.is_new_mobile;
                    PromptManager.showToast(getContext(), rsp.remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int errorCode, String errorMessage) {
                PromptManager.closeProgressDialog();
                PromptManager.showToast(getContext(), errorMessage);
            }
        });
    }

    private boolean isVerificationType() {
        return curType == InputType.VERIFY_CODE || curType == InputType.LOGIN_WITH_CODE;
    }

    /**
     * One timer of 60000 ms ticking each 1000 ms is built once and restarted on later calls. A
     * tick at 59400 ms left shows "59s". Setting counting right after start covers the time before
     * the first tick.
     */
    public void startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendCode.setText((millisUntilFinished / 1000) + "s 后重新获取");
                    tvSendCode.setEnabled(false);
                    counting = true;
                }

                @Override
                public void onFinish() {
                    tvSendCode.setText("重新获取验证码");
                    tvSendCode.setEnabled(true);
                    counting = false;
                }
            };
        }
        countDownTimer.start();
        counting = true;
    }

    /**
     * Returns "86" until a country is chosen; otherwise the raw code field, with no "+".
     */
    public String getCountryCode() {
        if (countryCodeInfo == null) {
            return "86";
        }
        return countryCodeInfo.countryCode;
    }

    /**
     * Receives the account (or the stored number in FIXED_PHONE mode), password, code and referral
     * code as plain strings, possibly empty.
     */
    public interface OnSubmitListener {
        void onSubmit(String phoneNum, String password, String code, String referralCode);
    }

    /**
     * Focus is taken at once, and the keyboard request is posted 250 ms later on the field's
     * message queue so that the focus change is handled before the input method is asked to show.
     */
    public void focusAndShowKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 250);
    }
}

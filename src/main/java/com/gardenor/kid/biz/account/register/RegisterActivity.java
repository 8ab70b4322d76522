/*
 * Drives phone-number sign-up: the form flags a valid number as it is typed, and the register
 * button checks the number and runs RegisterTask off the main thread. The task's RegistBean comes
 * back through onPostExecute under request code 1001. That hands it to handleRegisterResult to
 * choose the next screen, and then logs the outcome. initData styles mTvTongyi, which init binds,
 * so init must have run first. Analytics events are sent when the page shows, when a field gains
 * focus, on clicks and on the result.
 */
package com.gardenor.kid.biz.account.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ValidationUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.RegistBean;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.biz.account.login.BaseLoginActivity;
import com.gardenor.login.XieYiPdfActivity;
import com.gardenor.kid.biz.account.login.LoginActivity;
import com.gardenor.kid.biz.account.login.LookForPassWordActivity;
import com.gardenor.kid.biz.account.setting.CheckMobieNumActivity;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.core.manager.ObserverManager;
import com.gardenor.kid.listener.TextWatcherAdapter;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.common.config.AppConfig;
import com.gardenor.userevent.DataCollect;
import com.gardenor.userevent.HuiTaiLogCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;

import app.classroom.AppState;

public class RegisterActivity extends BaseLoginActivity implements BaseAsyncTask.TaskCallback {

    protected final static String TAG = RegisterActivity.class.getSimpleName();
    /**
     * Intent extra key passed to HomeActivity; a verified registration puts 0 under it.
     */
    public static final String WITCH_FLAG = "whichFrag";
    // 是否从体验课入口访问过来
    private boolean mExperienceTag = false;
    private Button btn_register;
    private EditText editTxt_register_email;
    private EditText editTxt_register_password;
    private View mHaveID;
    private TextView txtView_register_tiaokuan;
    // 协议服务条款
    private TextView mTvTongyi;

    private View mIvUserNameFlag;
    /**
     * Shared by both input fields, so editing either one re-checks only the phone field: the flag
     * view is visible while the trimmed phone text is a valid number and gone otherwise.
     */
    private final TextWatcher mTextWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            if (ValidationUtils.isPhone(editTxt_register_email.getText().toString().trim())) {
                mIvUserNameFlag.setVisibility(View.VISIBLE);
            } else {
                mIvUserNameFlag.setVisibility(View.GONE);
            }
        };
    };
    /**
     * This activity as a Context, used for analytics lifecycle calls, the saved credentials file
     * and the password-recovery intent.
     */
    private final Context mContext = this;

    @Override
    public void setLayout() {
        super.setLayout();
        MobclickAgent.onEvent(this.getApplicationContext(), "Regtab", "注册页展示");
        setContentView(initLayout(R.layout.activity_register));
        MobclickAgent.onEvent(this.getApplicationContext(), "RegistrationPage", "注册页面");

    }

    @Override
    public void init() {
        super.init();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), "立即注册");
        mIvUserNameFlag = findViewById(R.id.iv_email_del);
        editTxt_register_email = (EditText) findViewById(R.id.et_email);
        editTxt_register_email.addTextChangedListener(mTextWatcher);
        editTxt_register_password = (EditText) findViewById(R.id.et_password);
        editTxt_register_password.addTextChangedListener(mTextWatcher);
        mHaveID = findViewById(R.id.bt_register_haveID);
        mHaveID.setOnClickListener(this);
        mTvTongyi = (TextView) findViewById(R.id.txtView_register_tongyi);
        btn_register = (Button) findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);
        // Focus listeners are attached only after both fields are bound, because mark()
        // dereferences them.
        mark();
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to false, so an entry that omits the extra is treated as ordinary sign-up.
        mExperienceTag = getIntent().getBooleanExtra("experience", false);
        // 点击用户协议
        SpannableString ss = new SpannableString(getString(R.string.register_xieyi));
        // Only the text from index 10 to the end is clickable; the string resource must hold at
        // least 10 characters or setSpan throws.
        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                MobclickAgent.onEvent(getApplicationContext(), "Regtab", "用户协议");
                Intent intent = new Intent(getApplicationContext(), XieYiPdfActivity.class);
                startActivity(intent);
            }

            // 重写文本样式
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFFFFA300); // 前景色
                ds.setUnderlineText(false);
            }
        }, 10, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTongyi.setText(ss);
        // Without LinkMovementMethod the ClickableSpan would be drawn but would never receive
        // taps.
        mTvTongyi.setMovementMethod(LinkMovementMethod.getInstance());
        // 点击条款
        txtView_register_tiaokuan = (TextView) findViewById(R.id.txtView_register_tiaokuan);
        SpannableString ssTiaokuan = new SpannableString(getString(R.string.register_tiaokuan));
        // Underlines the first 17 characters for looks only, with no click handling; a shorter
        // string resource would make setSpan throw.
        ssTiaokuan.setSpan(new UnderlineSpan(), 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtView_register_tiaokuan.setText(ssTiaokuan);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_register_haveID:
                // Only the experience-course entry opens LoginActivity explicitly; in both cases
                // this screen then finishes.
                if (mExperienceTag) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                finish();
                break;
            case R.id.btn_register:
                // Both values are trimmed, so leading and trailing spaces in the password are
                // dropped before sending.
                handleRegister(editTxt_register_email.getText().toString().trim(), editTxt_register_password.getText().toString().trim());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Only the phone format is checked here; the password is sent as given, even when empty.
     * onPostExecute matches request code 1001 to recognise this task's result, and it dismisses
     * mDialog when that result arrives.
     */
    public void handleRegister(String userName, String password) {
        if (ValidationUtils.isPhone(userName)) {
            showProgressDialog("注册中,请稍后..");
            RegisterTask task = new RegisterTask(this, this, 1001);
            task.account = userName;
            task.password = password;
            task.execute(new Void[0]);
        } else {
            ToastUtils.showToast(getApplicationContext(), "输入的手机号不合法");
        }
    }

    @Override
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        MobclickAgent.onEvent(getApplicationContext(), "Regtab", "返回");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(RegisterActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
        DataCollect.onPvEvent(this, "PG-registered");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(RegisterActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
    }

    /**
     * 注册的异步
     */
    private static class RegisterTask extends BaseAsyncTask {

        /** 账号(手机号) */
        public String account;

        /**
         * Set by handleRegister before execute; register() reads both fields on the background
         * thread.
         */
        public String password;

        public RegisterTask(Activity activity, TaskCallback callback, int reqCode) {
            super(activity, callback, reqCode);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return register();
        }

        /**
         * Ignores its varargs; all input comes from the account and password fields.
         */
        protected RegistBean register(Void... params) {
            RegistBean bean = null;
            try {
                // A JSONException is logged and null is returned. Callers treat null as a
                // failed registration.
                bean = UserApi.register(account, password, mAppContext);
            } catch (JSONException e) {
                Log.e(TAG, "register response parse failed", e);
            }
            return bean;
        }
    }

    @Override
    public void onPostExecute(Object result, int reqCode) {
        // A result that arrives after the screen has begun finishing is dropped, so no dialog
        // dismissal, navigation or log record follows.
        if (isFinishing()) {
            return;
        }
        switch (reqCode) {
            case 1001: {
                dismiss(mDialog);
                RegistBean bean = (RegistBean) result;
                handleRegisterResult(bean);
                // For a null bean the record carries an empty name and code "500", so a failed
                // request is still logged; a server code of 106, for example, is logged as "106".
                Map<String, String> params = new TreeMap<String, String>();
                params.put("name", bean != null ? bean.username : "");
                // 错误码
                params.put("code", (bean != null ? ("" + bean.code) : "500"));
                HuiTaiLogCollect.sendRecordData(2000, params);
                break;
            }
        }

    }

    /**
     * 解析注册结果,并进行下一步跳转
     * 
     * @param bean
     */
    private void handleRegisterResult(RegistBean bean) {
        if (null == bean) {
            ToastUtils.showToast(getApplicationContext(), "注册失败,请稍后...");
            return;
        }
        int result = bean.code;
        MobclickAgent.onEvent(this.getApplicationContext(), "Regtab", "立即注册" + (1 == result ? "成功" : "失败"));
        String userName = bean.username;
        String passWord = bean.password;
        // 保存用户id
        AppConfig.userId = bean.userId;
        AppState.userId = bean.userId;
        // 成功
        if (1 == result) {
            // Result 1 with isCheck "y" means the account is ready: the bean is saved, the name
            // and md5 password are written to UserName.txt as "name,hash", and HomeActivity opens.
            // Any other isCheck value sends the user to CheckMobieNumActivity with the bean, the
            // credentials and the experience flag.
            if (TextUtils.equals(bean.isCheck, "y")) {
                // 注册成功，用户信息存入缓存
                bean.save();
                FileUtils2.writeFile(mContext, "UserName.txt", userName + "," + bean.md5Password);
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("registerFrom", bean.registerFrom);
                intent.putExtra(WITCH_FLAG, 0);
                intent.putExtra("mobile_num", userName);
                intent.putExtra("user_id", bean.userId);
                startActivity(intent);
                finish();
                // The guide and login screens are told to close as well, so they do not stay below
                // the home screen.
                ObserverManager.getInstance().noticeAll(ObserverManager.FINISH_GUIDEACTIVITY);
                ObserverManager.getInstance().noticeAll(ObserverManager.FINISH_LOGINACTIVITY);
            } else {
                Intent intent = new Intent(this, CheckMobieNumActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("registInfo", bean);
                bundle.putString("mobile_num", userName);
                bundle.putString("user_password", passWord);
                bundle.putString("user_id", bean.userId);
                bundle.putBoolean("AC_ORIGIN", mExperienceTag);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        } else {
            // Code 106 opens password recovery with the returned password. Any other code shows
            // the server's remindMsg, or a generic message when remindMsg is empty.
            if (result == 106) {
                Intent intent = new Intent(mContext, LookForPassWordActivity.class);
                intent.putExtra("key_password", passWord);
                startActivity(intent);
                finish();
            } else {
                // 失败
                String errorStr = TextUtils.isEmpty(bean.remindMsg) ? "注册失败,请稍后..." : bean.remindMsg;
                ToastUtils.showToast(getApplicationContext(), errorStr);
            }
        }

    }

    private void mark() {

        // One listener serves both fields, told apart by view id; only gaining focus records an
        // event, losing it does nothing.
        View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                switch (v.getId()) {
                    case R.id.et_email:
                        if (hasFocus) {
                            MobclickAgent.onEvent(RegisterActivity.this.getApplicationContext(), "ClickPhoneNumber", "点击手机号输入框");
                        }
                        break;
                    case R.id.et_password:
                        if (hasFocus) {
                            MobclickAgent.onEvent(RegisterActivity.this.getApplicationContext(), "ClickPassword", "点击密码输入框");
                        }
                        break;
                }
            }
        };
        editTxt_register_email.setOnFocusChangeListener(listener);
        editTxt_register_password.setOnFocusChangeListener(listener);
    }
}

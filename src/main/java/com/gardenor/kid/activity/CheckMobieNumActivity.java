/*
 * Drives a phone-verification screen: the user requests an SMS code for a mobile number, enters it
 * with an optional referrer number, and on success the screen logs in with the mobile number and
 * password it was started with. Background work runs in two static BaseAsyncTask subclasses and
 * LoginActivity.LoginTask, all reporting to onPostExecute, where the request codes MSG_COUNT,
 * MSG_COUNT + 1 and MSG_COUNT + 2 select the send, verify and login branches. A resend countdown
 * runs on delayed MSG_COUNT messages on mHandler, handled once per second in handleMsg. The
 * mIsSendCheckCode flag is shared by the click handler, the send result and the countdown to block
 * repeated code requests.
 */
package com.gardenor.kid.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.b.a.b.a.i;
import com.gardenor.afast.utils.NetUtil;
import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.afast.utils.StringUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.bean.LoginBean;
import com.gardenor.kid.bean.RegistBean;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.social.SocialManager2;
import com.gardenor.kid.util.AdRouter;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.util.FileUtil;
import com.gardenor.kid.util.LogUtil;
import com.gardenor.kid.util.MobileUtil;
import com.gardenor.kid.util.SafeHandler;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class CheckMobieNumActivity extends AbsBaseActivity implements View.OnClickListener,
        BaseAsyncTask.TaskCallback, SafeHandler.MessageListener {

    private final Context mContext = this;
    /**
     * Only read in this class; while false, a successful verification goes straight on to
     * startLogin.
     */
    private boolean mNeedPwReset = false;
    private String mUserId;
    private Button mBtStartCheck;
    private EditText mEtCheckNum;
    private String mVersion;
    private EditText mEtUserNum;
    private RegistBean mRegistBean;
    private String mPassWord;
    private String mClientID = "";
    private boolean mExperienceTag = false;
    private String mUserMobileNum;
    private TextView tv_check_waittime;
    /**
     * True from the moment a code request is sent until it fails or the countdown ends; while
     * true, taps on the resend label are ignored.
     */
    private boolean mIsSendCheckCode = false;
    private SafeHandler mHandler = new SafeHandler(this);
    /**
     * Seconds left in the resend countdown; it is decremented before display, so the first tick
     * shows 59s, and it is reset to NUM_COUNT at zero so the next countdown starts from 60 again.
     */
    private int mCountTimer = NUM_COUNT;
    private EditText mEtRecommendNum;
    private View mRecommendView;

    private static final int DELAY = 1000;
    private static final int NUM_COUNT = 60;
    /**
     * Serves both as the request code of the send-code task and as the what value of the countdown
     * message; MSG_COUNT + 1 and MSG_COUNT + 2 tag the verify and login tasks.
     */
    private static final int MSG_COUNT = 1001;

    private static final String TAG = "CheckMobieNumActivity";

    @Override
    public void setLayout() {
        super.setLayout();
        MobclickAgent.onEvent(getApplicationContext(), "Phonenumver", "验证页面展示");
        setContentView(initLayout(R.layout.activity_checkmobielnum));
        MobclickAgent.onEvent(this.getApplicationContext(), "VerifyPhoneNumber", "验证手机号页面");
    }

    @Override
    public void init() {
        super.init();
        initTitle(
                getResources().getDrawable(R.drawable.ic_back_black),
                "验证手机号"
        );
        mEtUserNum = (EditText) findViewById(R.id.et_lookfor_mobielnum);
        mEtCheckNum = (EditText) findViewById(R.id.et_lookfor_num);
        mBtStartCheck = (Button) findViewById(R.id.bt_lookfor_startcheck);
        tv_check_waittime = (TextView) findViewById(R.id.tv_lookfor_waittime);
        tv_check_waittime.setOnClickListener(this);
        mBtStartCheck.setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.tv_explain);
        tv.setText("手机号仅用于向你发送上课通知，保证您按时上课");
        mRecommendView = findViewById(R.id.rl_recommend_layout);
        mEtRecommendNum = (EditText) mRecommendView.findViewById(R.id.et_lookfor_recommend);
        mRecommendView.setVisibility(View.VISIBLE);
        mark();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mRegistBean = (RegistBean) intent.getSerializableExtra("registInfo");
        mUserMobileNum = intent.getStringExtra("mobile_num");
        // Kept only for the automatic login after verification, where it is sent with
        // mUserMobileNum from the intent, not with the number typed on screen.
        mPassWord = intent.getStringExtra("user_password");
        mUserId = intent.getStringExtra("user_id");
        mVersion = CommonUtil.getVersionName(this);
        mClientID = FileUtil.readFile(mContext, "GeTuiCliendId.txt");
        // The AC_ORIGIN flag decides whether the have-account button opens LoginActivity before
        // this screen finishes.
        mExperienceTag = intent.getBooleanExtra("AC_ORIGIN", false);
        // The field is prefilled only when the passed number passes MobileUtil.isMobileNum;
        // otherwise it keeps its layout default.
        if (MobileUtil.isMobileNum(mUserMobileNum)) {
            mEtUserNum.setText(mUserMobileNum);
        }
    }

    @Override
    public void onClick(View view) {
        // The network check comes before the switch, so while offline every click, including those
        // handed to super.onClick, only shows the no-network toast.
        if (!NetUtil.checkNet(mContext)) {
            ToastUtil.showNoNetwork(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.bt_register_haveID:
                if (mExperienceTag) {
                    Intent loginIntent = new Intent(this, LoginActivity.class);
                    startActivity(loginIntent);
                }
                finish();
                break;
            case R.id.tv_lookfor_waittime:
                MobclickAgent.onEvent(this.getApplicationContext(), "Phonenumver", "获取验证码");
                // The flag is raised before the task starts, so a second tap while the request is
                // in flight or the countdown is running does nothing.
                if (!mIsSendCheckCode) {
                    String mobile = mEtUserNum.getText().toString().trim();
                    if (MobileUtil.isMobileNum(mobile)) {
                        mIsSendCheckCode = true;
                        ToastUtil.showLoading(this);
                        // The result comes back in onPostExecute with request code MSG_COUNT,
                        // which also hides the loading indicator shown above.
                        new SendCodeTask(this, mobile, this, MSG_COUNT).execute(new Void[0]);
                    } else {
                        ToastUtil.showToast(mContext, "手机号不合法");
                    }
                }
                break;
            case R.id.bt_lookfor_startcheck:
                String code = mEtCheckNum.getEditableText().toString().trim();
                // The referrer number may be empty; it is passed on as typed, with no format check
                // here.
                String recommendPhone = mEtRecommendNum.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    ToastUtil.showToast(mContext, "验证码不能为空");
                    return;
                }
                // Only the code is checked for emptiness; the mobile field is not read, since
                // CheckCodeTask sends AppConfig.userId with the code.
                new CheckCodeTask(this, code, recommendPhone, this, MSG_COUNT + 1).execute(new Void[0]);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Results that arrive after the activity began finishing are dropped, so no toast,
        // countdown or login starts on a closing screen.
        if (isFinishing()) {
            return;
        }
        switch (requestCode) {
            case MSG_COUNT:
                ToastUtil.hideLoading();
                ResBean res = (ResBean) result;
                // A null result means the request threw a JSONException or returned nothing;
                // clearing the send flag lets the user retry at once.
                if (res == null) {
                    ToastUtil.showRequestFailed(mContext);
                    mIsSendCheckCode = false;
                } else {
                    if (1 == res.code) {
                        showShortToast(res.remindMsg);
                        mBtStartCheck.setEnabled(true);
                        LogUtil.info(TAG, "倒计时开启");
                        // A zero delay makes the first tick run on the next pass of the message
                        // loop; after that handleMsg reschedules itself every DELAY ms.
                        mHandler.sendEmptyMessageDelayed(MSG_COUNT,
                                0);// 开启倒计时

                    } else {
                        ToastUtil.showToast(mContext, res.remindMsg);
                        mIsSendCheckCode = false;
                    }
                }
                break;
            case MSG_COUNT + 1:
                res = (ResBean) result;
                if (res != null) {
                    if (1 == res.code) {
                        // The phone is marked as verified before the login attempt, so the flag
                        // holds even if the login then fails.
                        AppConfig.mobileChecked = "y";
                        MobclickAgent.onEvent(getApplicationContext(), "Phonenumver", "验证成功");
                        ToastUtil.showSuccessToast(mContext, "验证成功");
                        if (!mNeedPwReset) {
                            // 尝试直接登陆
                            startLogin(mUserMobileNum, mPassWord);
                        }
                    } else {
                        MobclickAgent.onEvent(getApplicationContext(), "Phonenumver", "验证失败");
                        ToastUtil.showToast(mContext, res.remindMsg);
                    }
                } else {
                    ToastUtil.showRequestFailed(mContext);
                }
                break;
            case MSG_COUNT + 2:
                // On false, handleResult has already shown a failure toast, and this screen stays
                // open for another try.
                if (handleResult(result, this)) {
                    // 登录成功
                    AdRouter.openHome(this, 0);
                    SocialManager2.getInstance().sendEvent(4099);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMsg(Message msg) {
        // Removing pending ticks first keeps at most one MSG_COUNT message queued, so a second
        // start cannot make the countdown run twice as fast.
        mHandler.removeMessages(MSG_COUNT);
        mCountTimer--;
        // Example: starting from 60, tick k leaves 60 - k, so the label reads 59s down to 1s, and
        // the 60th tick, 59 seconds after the first, restores the label and clears the send flag.
        if (mCountTimer <= 0) {
            mCountTimer = NUM_COUNT;
            tv_check_waittime.setBackgroundResource(R.drawable.bg_openclass_status_yuyue);
            tv_check_waittime.setTextColor(getResources().getColor(R.color.color_1E1E1E));
            tv_check_waittime.setText("获取验证码");
            mIsSendCheckCode = false;
        } else {
            tv_check_waittime.setText(mCountTimer + "s");
            mHandler.sendEmptyMessageDelayed(MSG_COUNT, DELAY);
        }
    }

    /**
     * The task reports back with request code MSG_COUNT + 2, which onPostExecute passes to
     * handleResult.
     */
    public void startLogin(String phone, String psw) {
        LoginActivity.LoginTask task = new LoginActivity.LoginTask(this, this, MSG_COUNT + 2);
        task.userName = phone;
        task.password = psw;
        task.version = CommonUtil.getVersionName(this);
        task.execute(new Void[0]);
    }

    /**
     * Uses only its arguments and global state, so any screen with a login result can call it. It
     * returns true only when the bean is non-null with code 1; it then writes username and
     * md5Password as "name,md5" to UserName.txt, updates AppConfig, and stores login and
     * user-stage values in preferences; otherwise it shows a login-failed toast. The cast requires
     * result to be a LoginBean or null.
     */
    public static boolean handleResult(Object result, Context context) {
        LoginBean bean = (LoginBean) result;
        if (bean != null && 1 == bean.code) {
            // 先更新基础数据
            FileUtil.writeFile(context, "UserName.txt", bean.username + "," + bean.md5Password);
            AppConfig.userId = bean.userId;
            AppConfig.isLogin = true;
            AppConfig.userIsBuy = bean.userIsBy;
            AppConfig.needRefreshUser = true;
            String tok = bean.talk_token;
            LogUtil.info(TAG, "验证成功后登陆的mtoken已获取");
            if (!i.a(tok)) {
                SharedPreferenceUtil.setStringDataIntoSP("token",
                        "talk_token", tok);
            }
            // Copies the AppConfig login values set above into the "login" and "userstage"
            // preference stores.
            SharedPreferenceUtil.setBooleanDataIntoSP("login", "isLogin", true);
            SharedPreferenceUtil.setStringDataIntoSP("login", "user_id", AppConfig.userId);
            SharedPreferenceUtil.setStringDataIntoSP("userstage", "userIsBuy", bean.userIsBy);
            SharedPreferenceUtil.setStringDataIntoSP("userstage", "userIsCheck", bean.userIsCheck);
            SharedPreferenceUtil.setStringDataIntoSP("userstage", "isTrail", bean.isTrail);
            return true;
        }
        ToastUtil.showToast(context, "网络异常，登录失败");
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        DataCollect.onPvEvent(this, "PG_Verify_Phone_Number");
        MobclickAgent.onPageStart(CheckMobieNumActivity.class.getSimpleName());
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(CheckMobieNumActivity.class.getSimpleName());
        MobclickAgent.onPause(mContext);
        CommonUtil.onActivityPause(this);
    }

    private void mark() {//用户行为统计：验证码输入框获得焦点时上报一次
        View.OnFocusChangeListener fcl = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                switch (v.getId()) {
                    case R.id.et_lookfor_num:
                        // Reports on every focus gain, so the event can be sent more than once per
                        // visit; loss of focus is ignored.
                        if (hasFocus) {
                            MobclickAgent.onEvent(CheckMobieNumActivity.this.getApplicationContext(),
                                    "ClickVerifyNumber", "点击验证码输入框");
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        mEtCheckNum.setOnFocusChangeListener(fcl);
    }

    /**
     * Static, so the running task holds no implicit reference to the activity; the phone number is
     * captured at click time.
     */
    private static class SendCodeTask extends BaseAsyncTask {

        String phone;

        public SendCodeTask(Activity context, String phone, BaseAsyncTask.TaskCallback callback, int code) {
            super(context, callback, code);
            this.phone = phone;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return requestCode();
        }

        protected ResBean requestCode(Void... params) {
            ResBean res = null;
            try {
                res = CourseApi2.sendCheckCode(
                        phone, AppConfig.userId, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return res;
        }

    }

    /**
     * Verifies the entered code against AppConfig.userId, read when the task runs in the
     * background.
     */
    private static class CheckCodeTask extends BaseAsyncTask {

        String code;
        String recommendNum;

        public CheckCodeTask(Activity context, String code, BaseAsyncTask.TaskCallback callback, int code1) {
            super(context, callback, code1);
            this.code = code;
        }

        public CheckCodeTask(Activity context, String code, String recommendNum, BaseAsyncTask.TaskCallback callback, int code1) {
            super(context, callback, code1);
            this.code = code;
            this.recommendNum = recommendNum;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return verifyCode();
        }

        protected ResBean verifyCode(Void... params) {
            ResBean res = null;
            try {
                // recommendNum stays null only with the three-argument constructor; the click
                // handler uses the five-argument one, so the trimmed referrer text, possibly
                // empty, is sent.
                res = CourseApi2.checkMobileCode(
                        AppConfig.userId, code, recommendNum, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return res;
        }

    }
}

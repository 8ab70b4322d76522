/*
 * Verifies a phone number by SMS and then logs the user in. Clicks start SendCodeTask or
 * VerifyCodeTask. Their results, and that of the LoginTask started after a successful check, all
 * come back to onPostExecute, routed by the request codes 1001, 1002 and 1003. A successful send
 * starts a once-a-second countdown that the WeakHandler drives through handleMsg, and
 * mIsSendCheckCode blocks new send requests until the countdown ends or the send fails.
 * handleResult stores a successful login into AppConfig, AppState, a file and shared preferences,
 * after which the screen opens the home route and finishes.
 */
package com.gardenor.kid.biz.account.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.ValidationUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.LoginBean;
import com.gardenor.kid.bean.RegistBean;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.biz.account.login.LoginActivity;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.core.manager.ObserverManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.kid.util.UserUtils;
import com.gardenor.userevent.DataCollect;
import com.gardenor.userevent.EventHelper;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

import app.classroom.AppState;

/**
 * 验证手机号
 */
public class CheckMobieNumActivity extends AbsBaseActivity implements
		View.OnClickListener, WeakHandler.MessageCallback, BaseAsyncTask.TaskCallback {
	private EditText mEtUserNum;// 手机号
	private EditText mEtCheckNum;// 验证码
	private EditText mEtRecommendNum;// 推荐码
	private Button mBtStartCheck;// 开始验证
	private TextView tv_check_waittime;// 获取验证码及倒计时
	private final Context mContext = this;
	private static final String TAG = "CheckMobieNumActivity";
	private RegistBean mRegistBean;
	private String mUserMobileNum;// 手机号
	private String mPassWord;// 密码
	private String mUserId;
	/**
	 * While false, a successful verification goes straight on to startLogin with the number and
	 * password from the intent.
	 */
	private boolean mNeedPwReset = false;
	private String mVersion;
	private String mClientID = "";
	private boolean mExperienceTag = false;
	/**
	 * True from a send request until that request fails or the countdown ends; while true, taps on
	 * the code label are ignored.
	 */
	private boolean mIsSendCheckCode = false;
	/** 重新计时 */
	private static final int MSG_COUNT = 1001;
	/** 时间间隔 */
	private static final int DELAY = 1000;
	private View mRecommendView;

	private static final int NUM_COUNT = 60;// 倒计时秒数
	/**
	 * Seconds left in the countdown; handleMsg decrements it on each tick and resets it to
	 * NUM_COUNT when it reaches zero.
	 */
	private int mCountTimer = NUM_COUNT;

	/**
	 * Delivers MSG_COUNT ticks to handleMsg, the MessageCallback that this activity implements.
	 */
	private WeakHandler mHandler = new WeakHandler(this);

	@Override
	public void setLayout() {
		super.setLayout();
		MobclickAgent.onEvent(getApplicationContext(), "Phonenumver", "验证页面展示");
		setContentView(initLayout(R.layout.activity_checkmobielnum));
		MobclickAgent.onEvent(getApplicationContext(), "VerifyPhoneNumber",
				"验证手机号页面");
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "验证手机号");

		mEtUserNum = (EditText) findViewById(R.id.et_lookfor_mobielnum);
		mEtCheckNum = (EditText) findViewById(R.id.et_lookfor_num);
		mBtStartCheck = (Button) findViewById(R.id.bt_lookfor_startcheck);

		tv_check_waittime = (TextView) findViewById(R.id.tv_lookfor_waittime);

		tv_check_waittime.setOnClickListener(this);
		mBtStartCheck.setOnClickListener(this);
		TextView textView = (TextView) findViewById(R.id.tv_explain);
		textView.setText("手机号仅用于向你发送上课通知，保证您按时上课");

		mRecommendView = findViewById(R.id.rl_recommend_layout);
		mEtRecommendNum = (EditText) mRecommendView
				.findViewById(R.id.et_lookfor_recommend);
		// The referral-code row is made visible so its text can be sent with the verification
		// request.
		mRecommendView.setVisibility(View.VISIBLE);
		mark();

	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		mRegistBean = (RegistBean) intent.getSerializableExtra("registInfo");
		mUserMobileNum = intent.getStringExtra("mobile_num");
		mPassWord = intent.getStringExtra("user_password");
		mUserId = intent.getStringExtra("user_id");
		mVersion = AppInfoUtils.getVersionName(this);
		mClientID = FileUtils2.readFile(mContext, "GeTuiCliendId.txt");
		mExperienceTag = intent.getBooleanExtra("AC_ORIGIN", false);
		// The incoming number is prefilled only if it passes the phone check, so an absent or
		// malformed extra leaves the field empty.
		if (ValidationUtils.isPhone(mUserMobileNum)) {
			mEtUserNum.setText(mUserMobileNum);
		}
	}

	@Override
	public void onClick(View v) {
		// Every click, including those passed on to super.onClick, is dropped with a toast while
		// no network is available.
		if (!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showToast(mContext, "网络异常，请检查网络连接");
			return;
		}
		switch (v.getId()) {
		case R.id.bt_register_haveID:
			// Closes this screen; only when it was launched with AC_ORIGIN true does it open the
			// login screen first.
			if (mExperienceTag) {
				startActivity(new Intent(this, LoginActivity.class));
			}
			finish();
			break;
		case R.id.tv_lookfor_waittime:// 获取验证码
			MobclickAgent.onEvent(getApplicationContext(), "Phonenumver",
					"获取验证码");
			// The flag is set before the task starts, so a quick second tap cannot trigger a
			// second SMS while the first request is pending.
			if (!mIsSendCheckCode) {
				String mUserNumText = mEtUserNum.getText().toString().trim();
				if (ValidationUtils.isPhone(mUserNumText)) {
					mIsSendCheckCode = true;
					ToastUtils.showLoading(this);
					// 1001 is the request code onPostExecute uses to pick the send-code branch.
					new SendCodeTask(this, mUserNumText, this,
							1001).execute(new Void[0]);
				} else {
					ToastUtils.showToast(mContext, "手机号不合法");
				}
			}
			break;
		case R.id.bt_lookfor_startcheck:// 开始验证
			String checkNum = mEtCheckNum.getEditableText().toString().trim();
			String recommendNum = mEtRecommendNum.getText().toString().trim();
			// 验证验证码
			if (StringUtils.isEmpty(checkNum)) {
				ToastUtils.showToast(mContext, "验证码不能为空");
			} else {
				// Sends the code together with the referral code, which may be empty; the result
				// returns under request code 1002.
				new VerifyCodeTask(this, checkNum, recommendNum, this,
						1002).execute(new Void[0]);
			}
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Posts the SMS code and optional referral code for the user in AppConfig.userId; a
	 * JSONException yields null, which onPostExecute reports as a load failure.
	 */
	private static class VerifyCodeTask extends BaseAsyncTask {
		String checkCode;
		String recommendCode;

		public VerifyCodeTask(Activity activity, String checkCode,
				BaseAsyncTask.TaskCallback callback, int requestCode) {
			super(activity, callback, requestCode);
			this.checkCode = checkCode;
		}

		public VerifyCodeTask(Activity activity, String checkCode,
				String recommendCode, BaseAsyncTask.TaskCallback callback,
				int requestCode) {
			super(activity, callback, requestCode);
			this.checkCode = checkCode;
			this.recommendCode = recommendCode;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestVerify();
		}

		protected ResBean requestVerify(Void... arg0) {
			ResBean resBean = null;
			try {
				resBean = UserApi.verifySmsCode(AppConfig.userId, checkCode, recommendCode,
						mAppContext);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return resBean;
		}

	}

	/**
	 * Asks the server to text a code to the given number for AppConfig.userId; as in
	 * VerifyCodeTask, a JSONException becomes a null result.
	 */
	private static class SendCodeTask extends BaseAsyncTask {
		String mobileNum;

		public SendCodeTask(Activity activity, String mobileNum,
				BaseAsyncTask.TaskCallback callback, int requestCode) {
			super(activity, callback, requestCode);
			this.mobileNum = mobileNum;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestSendCode();
		}

		protected ResBean requestSendCode(Void... arg0) {
			ResBean resBean = null;
			try {
				resBean = UserApi.sendSmsCode(mobileNum, AppConfig.userId,
						mAppContext);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return resBean;
		}

	}

	@Override
	public void handleMsg(Message msg) {
		// Clearing pending ticks first keeps at most one countdown chain queued, even if a new
		// chain was started in the meantime.
		mHandler.removeMessages(MSG_COUNT);
		// Example: the first tick turns 60 into 59 and shows "59s". Ticks follow every DELAY ms,
		// and the 60th tick reaches 0, resets the counter to 60, restores the label and allows a
		// new request.
		mCountTimer--;
		if (mCountTimer <= 0) {
			mCountTimer = NUM_COUNT;
			tv_check_waittime
					.setBackgroundResource(R.drawable.bg_openclass_status_yuyue);
			tv_check_waittime.setTextColor(getResources().getColor(
					R.color.color_1E1E1E));
			tv_check_waittime.setText("获取验证码");
			mIsSendCheckCode = false;
		} else {
			tv_check_waittime.setText(mCountTimer + "s");
			mHandler.sendEmptyMessageDelayed(MSG_COUNT, DELAY);
		}
	}

	public void startLogin(String name, String password) {
		// Reuses the login task, which also sends the device ID with the credentials; its result
		// arrives in onPostExecute under code 1003.
		LoginActivity.LoginTask lt = new LoginActivity.LoginTask(this, this, 1003);
		lt.userName = name;
		lt.password = password;
		lt.deviceId = EventHelper.getDeviceId(this);
		lt.execute(new Void[0]);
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
		UserUtils.hideKeyboard(this);
	}

	@Override
	public void onPostExecute(Object o, int callBackViewID) {
		// Results that arrive after the screen has begun finishing are dropped, so no views or
		// toasts are touched on a closing activity.
		if (isFinishing()) {
			return;
		}
		switch (callBackViewID) {
		case 1001:// 获取验证码的接口
			ToastUtils.hideLoading();
			ResBean sendCheckCodeBean = (ResBean) o;
			if (sendCheckCodeBean == null) {
				ToastUtils.showLoadFailed(mContext);
				mIsSendCheckCode = false;
			} else {
				// Only code 1 counts as success; the server's remindMsg is shown in both cases.
				if (1 == sendCheckCodeBean.code) {
					ToastUtils.showMessage(sendCheckCodeBean.remindMsg);
					mBtStartCheck.setEnabled(true);
					LogUtil.d(TAG, "倒计时开启");
					// A zero delay makes the first tick, which shows "59s", run at once.
					mHandler.sendEmptyMessageDelayed(MSG_COUNT, 0);
				} else {
					ToastUtils.showToast(mContext, sendCheckCodeBean.remindMsg);
					mIsSendCheckCode = false;
				}
			}
			break;
		case 1002:// 验证验证码的接口
			ResBean verifyCheckCodeBean = (ResBean) o;
			if (verifyCheckCodeBean != null) {
				if (1 == verifyCheckCodeBean.code) {
					// Marks the number as verified in the shared config before logging in.
					AppConfig.mobileVerified = "y";
					MobclickAgent.onEvent(getApplicationContext(),
							"Phonenumver", "验证成功");
					ToastUtils.showToast(mContext, "验证成功");
					if (!mNeedPwReset) {
						startLogin(mUserMobileNum, mPassWord);
					}
				} else {
					MobclickAgent.onEvent(getApplicationContext(),
							"Phonenumver", "验证失败");
					ToastUtils.showToast(mContext, verifyCheckCodeBean.remindMsg);
				}
			} else {
				ToastUtils.showLoadFailed(mContext);
			}
			break;
		case 1003:// 登录结果
			// On success the home route opens with whichFrag 0, and FINISH_ALL is broadcast to the
			// observers before this screen closes.
			if (handleResult(o, this)) {
				ARouter.getInstance().build("/app/Home").withInt("whichFrag", 0).navigation();
				// 通知各观察者
				ObserverManager.getInstance().noticeAll(ObserverManager.FINISH_ALL);
				this.finish();
			}
			break;
		}
	}

	/**
	 * Expects a LoginBean; success means a non-null bean with code 1. A null or failed result
	 * shows a login-failure toast and returns false, and no stored state is changed.
	 */
	public static boolean handleResult(Object o, Context context) {
		LoginBean loginBean = (LoginBean) o;
		if (loginBean != null && 1 == loginBean.code) {
			// Saves the username and password hash as one comma-joined entry.
			FileUtils2.writeFile(context, "UserName.txt", loginBean.username
                    + "," + loginBean.md5Password);
			AppConfig.userId = loginBean.userId;
			AppState.userId = loginBean.userId;

			AppConfig.isLogin = true;
			AppConfig.userIsBuy = loginBean.userIsBy;
			AppConfig.loginChanged = true;

			// The token is logged only as a mask and stored only when it is non-empty, so an empty
			// token leaves any earlier stored token in place.
			String mtoken = loginBean.talk_token;
			// 不把令牌写入日志
			LogUtil.d(TAG, "验证成功后登陆的mtoken:-->"
					+ (TextUtils.isEmpty(mtoken) ? "" : "***"));
			if (!TextUtils.isEmpty(mtoken)) {
				SpUtils.put("token", "talk_token", mtoken);
			}
            // Persists the login flag, the user ID and the purchase, check and trial stage values
            // so they survive a restart.
            SpUtils.put("login", "isLogin", true);
            SpUtils.put("login", "user_id", AppConfig.userId);
            SpUtils.put("userstage", "userIsBuy", loginBean.userIsBy);
            SpUtils.put("userstage", "userIsCheck", loginBean.userIsCheck);
            SpUtils.put("userstage", "isTrail", loginBean.isTrail);

			return true;
		} else {
			ToastUtils.showToast(context, "网络异常，登录失败");
			return false;
		}
	}

	/**
	 * Reports an analytics event each time the code input field gains focus; the switch acts on
	 * that field's ID only.
	 */
	private void mark() {
		View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				switch (v.getId()) {
				case R.id.et_lookfor_num:
					if (hasFocus) {
						MobclickAgent.onEvent(getApplicationContext(),
								"ClickVerifyNumber", "点击验证码输入框");
					}
					break;
				}
			}
		};
		mEtCheckNum.setOnFocusChangeListener(listener);
	}
}

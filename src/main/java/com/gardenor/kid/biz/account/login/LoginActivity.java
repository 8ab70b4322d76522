/*
 * Signs a user in with a phone number or email and a password. handleLogin checks the fields and
 * blocks a rejected pair from being sent again during a cool-off. startLogin then runs LoginTask
 * off the main thread. Results return through onPostExecute, keyed by request id: 1001 for the
 * login reply, which handleLoginResult turns into saved credentials and navigation or an error
 * state, and 1002 for the follow-up profile fetch that stores the nickname. mAutoError, the
 * last-tried pair and the delayed MSG_RESET_FLAG message together form the cool-off. The screen
 * registers as a logout observer in init, unregisters in onDestroy, and finishes itself on two
 * broadcast types.
 */
package com.gardenor.kid.biz.account.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.gardenor.ac.view.ToastView;
import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.userevent.EventHelper;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.LoginBean;
import com.gardenor.kid.bean.UserBean;
import com.gardenor.kid.biz.account.register.RegisterActivity;
import com.gardenor.kid.biz.account.setting.CheckMobieNumActivity;
import com.gardenor.main.app.HomeActivity;
import com.gardenor.kid.core.manager.ObserverManager;
import com.gardenor.kid.listener.TextWatcherAdapter;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.kid.util.FieldUtil;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.gardenor.userevent.HuiTaiLogCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.TreeMap;

/**
 * 登录模块
 */
public class LoginActivity extends BaseLoginActivity implements WeakHandler.MessageCallback,
		ObserverManager.LogoutCallBack, BaseAsyncTask.TaskCallback {

    protected static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Cool-off length in milliseconds (10 s) during which a rejected username/password pair cannot
     * be resubmitted; handleLoginResult posts MSG_RESET_FLAG with this delay.
     */
    private static final int DEFAULT_COOL_OFF_TIME = 10000;
    
	private EditText mEtUserName; // 用户名
	private EditText mEtPassword; // 密码
	private ImageView mIvUserNameFlag;
	private ImageView mIvPasswordFlag;
	/**
	 * The last submitted pair, compared in handleLogin only while mAutoError is set.
	 */
	private String mLastTriedPassWord;
	private String mLastTriedUserName;
	// 捕获焦点onFocusChange
	protected final View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Focusing the username field hides its flag icon, and losing focus lets FieldUtil
			// re-evaluate it. Any focus change on the password field resets its text to the normal
			// dark color, which clears the red that showFlagViews applies after a failed login.
			switch (v.getId()) {
			case R.id.et_email:
				if (hasFocus) {
					mIvUserNameFlag.setVisibility(View.GONE);
				} else {
					FieldUtil.updateInputFlag(mEtUserName, mIvUserNameFlag);
				}
				break;
			case R.id.et_password:
				mEtPassword
						.setTextColor(Color.parseColor("#FF1E1E1E"));
				break;

			default:
				break;
			}
		}
	};
	// 根据邮箱正则的坐右图标的显示隐藏与正确过滤
	protected final TextWatcher mTextWatcherEmail = new TextWatcherAdapter() {

		@Override
		public void afterTextChanged(Editable s) {
			FieldUtil.updateInputFlag(mEtUserName, mIvUserNameFlag);
		};
	};

	/**
	 * Editing the password restores the normal text color, so the red error color lasts only until
	 * the user changes the field.
	 */
	protected final TextWatcher mTextWatcherPwd = new TextWatcherAdapter() {
		@Override
		public void afterTextChanged(Editable s) {
			mEtPassword.setTextColor(Color.parseColor("#FF1E1E1E"));
		}
	};
	/**
	 * Filled from the "notiInfo" intent extra. When it is non-empty, leaving through back or the
	 * title button opens HomeActivity first, and a verified login forwards it to HomeActivity.
	 */
	private String mNotiInfo = "";
	public static final String KEY_PHONE_NUM = "key_phone_num";

	/**
	 * True while a rejected pair is in its cool-off. handleLoginResult sets it on failure;
	 * handleMsg clears it after the delay, and handleLogin clears it when a different pair is
	 * sent.
	 */
	private boolean mAutoError = false;
	private static final int MSG_RESET_FLAG = 123456;

	/**
	 * Delivers MSG_RESET_FLAG back to handleMsg through the MessageCallback interface.
	 */
	private Handler mHandler = new WeakHandler(this);

	private ToastView myToastView;

	private ViewGroup mRoot;
	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_login));
	}

	@Override
	public void init() {
		super.init();

		// handleLogin and onPostExecute show their messages through this view inside mRoot, so
		// both must be set up here before any click can be handled.
		myToastView = new ToastView(getApplicationContext());
		myToastView.setBgColor(Color.parseColor("#FFFFE4DC"));
		mRoot = (ViewGroup) findViewById(R.id.rl_login_root);
		setAutoRefreshNetState(false);
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "登录账号");
		initDebugViews();
		// Registers for logout broadcasts; onDestroy removes this registration, so the two calls
		// must stay paired.
		ObserverManager.getInstance().addLogoutObserver(this);

		mEtUserName = (EditText) findViewById(R.id.et_email);
		mEtUserName.setOnFocusChangeListener(mFocusChangeListener);
		
		mEtPassword = (EditText) findViewById(R.id.et_password);
		mEtPassword.addTextChangedListener(mTextWatcherPwd);
		mEtPassword.setOnFocusChangeListener(mFocusChangeListener);
		
		mIvUserNameFlag = (ImageView) findViewById(R.id.iv_email_del);
		mIvUserNameFlag.setOnClickListener(this);
		mIvPasswordFlag = (ImageView) findViewById(R.id.iv_password_del);
		mIvPasswordFlag.setOnClickListener(this);
	}

	/**
	 * 显示密码上层的单击删除标记和错误标记
	 * 
	 * @param hasDeleteFlag
	 *            是否显示单击删除标记
	 * @param isInputRight
	 *            输入是否正确:即显示密码下面的错误标记
	 */
	private void showFlagViews(boolean hasDeleteFlag, boolean isInputRight) {
		// Example: showFlagViews(true, false) after a rejected login turns the password text red
		// (#FF3900) and shows the error drawable on the username flag. (true, true) restores the
		// dark color and the register_rectangle drawable. Only the username flag icon is changed.
		int w_ColorValue = Color.parseColor("#FF1E1E1E");
		int r_ColorValue = Color.parseColor("#FFFF3900");
		int inputColor = isInputRight ? w_ColorValue : r_ColorValue;
		mEtPassword.setTextColor(inputColor);
		mIvUserNameFlag.setVisibility(hasDeleteFlag ? View.VISIBLE : View.INVISIBLE);

		int flagImageId = isInputRight ? R.drawable.register_rectangle : R.drawable.login_error_default;
		mIvUserNameFlag.setImageResource(flagImageId);
	}

	@Override
	public void initData() {
		super.initData();
		Intent localIntent = getIntent();
		if (null != localIntent) {
			// The extra may be absent and leave this null; the later TextUtils.isEmpty checks
			// treat null as empty.
			mNotiInfo = localIntent.getStringExtra("notiInfo");
			String mobileNum = localIntent.getStringExtra(KEY_PHONE_NUM);

			// Pre-fills the username with the phone number passed by the caller; a missing extra
			// leaves the field empty.
			mEtUserName.setText(mobileNum);
		}
	}

	@Override
	protected void onTopLeftClicked() {
		if (!TextUtils.isEmpty(mNotiInfo)) {
			startActivity(new Intent(LoginActivity.this, HomeActivity.class));
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		// Every click except the title's left button needs network. Without it a toast is shown
		// and nothing else runs, including the register and forgot-password links.
		if (v.getId() != R.id.left && !NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			ToastUtils.showNoNetwork(getApplicationContext());
			return;
		}
		switch (v.getId()) {
		case R.id.iv_email_del:
		case R.id.iv_password_del:
			break;
		case R.id.btn_login:
			handleLogin();
			break;
		case R.id.txtView_login_register:// 注册
		{
			Intent it = new Intent(LoginActivity.this, RegisterActivity.class);
			it.putExtra("whichFrag", 0);// 表示现在到注册
			startActivity(it);
			break;
		}
		case R.id.txtView_login_forgetpassword:// 忘记密码
			startActivity(new Intent(getApplicationContext(), LookForPassWordActivity.class));
			break;

		default:
			super.onClick(v);
			break;
		}
	}
	
	private void handleLogin(){
		// Both fields are trimmed, so input made only of spaces counts as empty.
		String userName = mEtUserName.getText().toString().trim();
		String password = mEtPassword.getText().toString().trim();
		//用户名
    	if(TextUtils.isEmpty(userName)){
    		myToastView.showMessage(mRoot, "请输入手机号或邮箱");
    		return;
    	}
    	//密码
    	if(TextUtils.isEmpty(password)){
    		myToastView.showMessage(mRoot, "请输入密码");
			return;
		}
    	//无网络
		if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			myToastView.showMessage(mRoot, "当前无网络哦...");
			return;
		}
		//冷却期内不重复提交同一组错误的账号密码
		if(mAutoError && TextUtils.equals(password, mLastTriedPassWord) && TextUtils.equals(userName, mLastTriedUserName)){
			myToastView.showMessage(mRoot, "账号或密码输入错误，请修改后重试");
			return;
		}
		// A new attempt clears the flag and cancels the pending reset, so an older timer cannot
		// end the cool-off that this attempt's failure may start.
		mAutoError = false;
		mHandler.removeMessages(MSG_RESET_FLAG);
		
		mLastTriedPassWord = password;
		mLastTriedUserName  = userName;
		
		startLogin(userName, password);
	}

	/**
	 * 开始登录请求
	 */
	public void startLogin(String userName, String passWord) {
		// Closes any earlier dialog before showing the progress dialog, which onPostExecute
		// dismisses in the 1001 branch.
		dismiss(mDialog);
		showProgressDialog("登录中,请等候……");
		// Request id 1001 routes the result to the login branch of onPostExecute;
		// LookForPassWordActivity runs the same task under its own id.
		LoginTask task = new LoginTask(this, this, 1001);
		task.userName = userName;
		task.password = passWord;
		task.deviceId = EventHelper.getDeviceId(this);
		task.execute();
	}

	/**
	 * The public fields must be set before execute(), because doInBackground reads them on the
	 * worker thread. The class is static, so it holds no implicit reference to an activity and
	 * other screens can use it.
	 */
	public static class LoginTask extends BaseAsyncTask<Void, Void, Object> {
		public String userName;
		public String password;
		public String deviceId;

		public LoginTask(Activity activity, TaskCallback callback, int requestId) {
			super(activity, callback, requestId);
		}

		@Override
		protected Object doInBackground(Void... params) {
			return requestLogin(params);
		}

		protected LoginBean requestLogin(Void... params) {
			// The client id read from a local file is sent along with the device id and the fixed
			// platform tag "andr".
			String clientId = FileUtils2.readFile(mAppContext, "GeTuiCliendId.txt");
			LoginBean bean = null;
			try {
				bean = UserApi.login(userName, password, deviceId, clientId,
						"andr");
			} catch (Exception e) {
				MobclickAgent.reportError(mAppContext, e);
				e.printStackTrace();
			}
			return bean;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(LoginActivity.class.getSimpleName());
		MobclickAgent.onResume(this);
		DataCollect.onPvEvent(this, "PG_login");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(LoginActivity.class.getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		dismiss(mDialog);
		mDialog = null;
		ObserverManager.getInstance().removeLogoutObserver(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (!TextUtils.isEmpty(mNotiInfo)) {
			startActivity(new Intent(LoginActivity.this, HomeActivity.class));
		}
		finish();
	}

	@Override
	public void onLogout(int logoutType) {
		// Only FINISH_LOGINACTIVITY and FINISH_ALL close this screen, and other types are ignored;
		// the isFinishing check avoids calling finish a second time.
		switch (logoutType) {
		case ObserverManager.FINISH_LOGINACTIVITY:
		case ObserverManager.FINISH_ALL:
			if (!isFinishing()) {
				finish();
			}
			break;
		}
	}

	@Override
	protected void onDebugListItemClick(String str) {
		super.onDebugListItemClick(str);
		// A debug entry is either a bare username, which also clears the password, or a username
		// and password joined by the marker string. The text before the first marker fills the
		// username and the text after it fills the password.
		if (!TextUtils.isEmpty(str)) {
			int tokenPos = str.indexOf("&c@34~");
			if (tokenPos == -1) {
				mEtUserName.setText(str);
				mEtPassword.setText("");
			} else {
				mEtUserName.setText(str.subSequence(0, tokenPos));
				mEtPassword.setText(str.subSequence(tokenPos
						+ "&c@34~".length(), str.length()));
			}
		}
	}

	@Override
	public void onPostExecute(Object result, int requestId) {
		// Results that arrive after the activity has started finishing are dropped, so no views or
		// dialogs are touched.
		if (isFinishing()) {
			return;
		}
		// Entries collected here are sent as record 2001 at the end of the login branch.
		Map<String, String> paramsHuiTai = new TreeMap<String, String>();
		String subResStr;
		switch (requestId) {
		// 检测是否登录成功
		case 1001:
			dismiss(mDialog);
			if (null != result) {
				LoginBean bean = (LoginBean) result;
				// The code is logged before handleLoginResult runs, because that call may start
				// HomeActivity and finish this screen.
				paramsHuiTai.put("code", String.valueOf(bean.code));
				handleLoginResult((LoginBean) result);
				paramsHuiTai.put("name", bean.username);
			} else {
				subResStr = "网络可能异常，登录失败";
				myToastView.showMessage(mRoot, subResStr);
				showFlagViews(true, true);
				paramsHuiTai.put("code", "500");
			}

			HuiTaiLogCollect.sendRecordData(2001, paramsHuiTai);
			break;
		case 1002:// 请求用户信息
			// Profile result from UserInfoTask; a null bean leaves the stored nickname unchanged.
			UserBean userBean = (UserBean) result;
			if (null != userBean) {
				AppConfig.userNickName = userBean.nickName;
				SpUtils.putString("login", "user_name", userBean.nickName);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 根据服务器端返回结果来处理登录逻辑
	 * 
	 * @param loginBean
	 */
	private void handleLoginResult(LoginBean loginBean) {
		// Only code 1 counts as success. Any other code marks the pair as rejected for
		// DEFAULT_COOL_OFF_TIME.
		if (null != loginBean && 1 == loginBean.code) {
			showFlagViews(true, true);
			// Writes "username,md5Password" to UserName.txt in addition to loginBean.save().
			String saveUserInfo = loginBean.username + "," + loginBean.md5Password;
			FileUtils2.writeFile(getApplicationContext(), "UserName.txt", saveUserInfo);
			loginBean.save();
			handleCheckAccount(loginBean);
			addAccountToAdapter(loginBean);
			// The profile request starts after the save, and its result returns through the 1002
			// branch.
			new UserInfoTask(this, this, 1002).execute();
		} else {
			showFlagViews(true, false);
			myToastView.showMessage(mRoot, loginBean.remindMsg);
			mAutoError = true;
			mHandler.sendEmptyMessageDelayed(MSG_RESET_FLAG,DEFAULT_COOL_OFF_TIME);
		}
	}

	private void handleCheckAccount(LoginBean loginBean) {
		if (null != loginBean) {
			String isChecked = loginBean.userIsCheck;
			// The value "y" broadcasts FINISH_GUIDEACTIVITY, sets isLogin, opens HomeActivity and
			// finishes this screen. Any other value, including null, opens CheckMobieNumActivity
			// to verify the phone and keeps this screen open.
			if (TextUtils.equals(isChecked, "y")) {
				ObserverManager.getInstance().noticeAll(ObserverManager.FINISH_GUIDEACTIVITY);
				AppConfig.isLogin = true;

				Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
				intent.putExtra("whichFrag", 0);
				intent.putExtra("registerFrom", loginBean.accountHintText);
				if (!TextUtils.isEmpty(mNotiInfo)) {
					intent.putExtra("notiInfo", mNotiInfo);
				}
				startActivity(intent);
				finish();
			} else {
				ToastUtils.showToast(getApplicationContext(), "登录成功,去验证手机号");
				Intent intent = new Intent(getApplicationContext(),
						CheckMobieNumActivity.class);
				intent.putExtra("mobile_num",
						loginBean.username);
				intent.putExtra("user_id", loginBean.userId);
				intent.putExtra("user_password", loginBean.password);
				startActivity(intent);
			}
		}
	}

	@Override
	public void handleMsg(Message msg) {
		switch (msg.what) {
		case MSG_RESET_FLAG:
			// Ends the cool-off, so the same pair can be sent again.
			mHandler.removeMessages(MSG_RESET_FLAG);
			mAutoError = false;
			break;
			
		default:
			break;
		}
	}
	/**
	 * Reads AppConfig.userId when it runs on the worker thread. An exception is reported and
	 * yields null, which the 1002 branch ignores.
	 */
	private static class UserInfoTask extends BaseAsyncTask<Void, Void, Object> {

		public UserInfoTask(Activity activity, TaskCallback callback, int requestId) {
			super(activity, callback, requestId);
		}

		@Override
		protected Object doInBackground(Void... params) {
			return fetchUserInfo(params);
		}

		protected UserBean fetchUserInfo(Void... params) {
			UserBean bean = null;
			try {
				bean = UserApi.getUserInfo(AppConfig.userId, mAppContext);
			} catch (Exception e) {
				MobclickAgent.reportError(mAppContext, e);
			}
			return bean;
		}
	}
}

/*
 * Password-reset screen that reads a user id, mobile and code from its launching intent, checks
 * that the two entered passwords are non-empty and equal, and then sends them through
 * ChangePsdTask. The result returns to onPostExecute under tag 1001, where handleResult applies
 * it, and the screen then finishes whatever the outcome. On success, handleResult logs the user
 * out locally by clearing AppConfig login fields, blanking the login, user-stage and token entries
 * in shared preferences, calling FileUtil.clear and cancelling all notifications. changePsdTask
 * and handleResult are public static, so callers can pass any activity and callback.
 */
package com.gardenor.kid.activity.account;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.gardenor.afast.utils.SharedPreferenceUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.FileUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class SettingPsdActivity extends AbsBaseActivity implements OnClickListener, TaskCallback {

	private EditText mEtChangepsNewps;

	private EditText mEtCchangepsNewps2;

	private Button mBtChangepsSure;

	/**
	 * Keys for the intent extras read in initData.
	 */
	public static final String USER_ID = "userId";
	public static final String MOBILE = "mobile";
	public static final String CODE = "code";
	public static final String KEY_PASSWORD = "key_password";

	private String mUserId;
	private String mMobile;
	private String mCode;

	@Override
	public void setLayout() {
		super.setLayout();
		View parentView = initLayout(R.layout.activity_setting_password);
		setContentView(parentView);
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "修改密码");
		mEtChangepsNewps = (EditText) findViewById(R.id.et_settingPsd_newps);
		mEtCchangepsNewps2 = (EditText) findViewById(R.id.et_settingPsd_newps2);
		mBtChangepsSure = (Button) findViewById(R.id.bt_setPsd_sure);
		mBtChangepsSure.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();

		Intent intent = getIntent();
		if (intent != null) {
			// Each missing extra stays null and is sent to the request as is.
			mUserId = intent.getStringExtra(USER_ID);
			mMobile = intent.getStringExtra(MOBILE);
			mCode = intent.getStringExtra(CODE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_setPsd_sure:// 确定
			// Both inputs are trimmed, so a field holding only spaces counts as empty; after the
			// equality check the second value is sent.
			String newPsd = mEtChangepsNewps.getEditableText().toString().trim();
			String newPsd2 = mEtCchangepsNewps2.getEditableText().toString().trim();
			if (!TextUtils.isEmpty(newPsd) && !TextUtils.isEmpty(newPsd2)) {
				if (TextUtils.equals(newPsd, newPsd2)) {
					changePsdTask(this, this, 1001, mUserId, mMobile, mCode, newPsd2);
				} else {
					ToastUtil.showMessage(SettingPsdActivity.this, "两次输入的新密码不一致");
				}
			} else {
				ToastUtil.showMessage(SettingPsdActivity.this, "输入的密码不能为空");
			}
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Its public fields are read in doInBackground, so changePsdTask must set them before calling
	 * execute.
	 */
	private static class ChangePsdTask extends BaseAsyncTask<Void, Void, Object> {

        public String userId;

        public String mobile;

        public String code;

        public String password;

		public ChangePsdTask(Activity act, TaskCallback callback, int tag) {
			super(act, callback, tag);
		}

		@Override
		protected Object doInBackground(Void... arg0) {
			return requestChangePsd(arg0);
		}

		protected ResBean requestChangePsd(Void... args) {
			// Stays null on a JSONException, and handleResult treats null by showing the error
			// toast.
			ResBean bean = null;
			try {
				bean = CourseApi2.changePassword(userId, password, mobile, code, mAppContext);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showErrorToast(mAppContext);
			}
			return bean;
		}
	}

	public static void changePsdTask(Activity sAct, TaskCallback sCallback, int tag, String userId, String mobile, String code, String password) {
		ChangePsdTask task = new ChangePsdTask(sAct, sCallback, tag);
		task.userId = userId;
		task.mobile = mobile;
		task.code = code;
		task.password = password;
		task.execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Tracked under ChangePsdActivity's simple name, which onPause also uses, so the page
		// start and end pair up.
		MobclickAgent.onPageStart(ChangePsdActivity.class.getSimpleName()); // onResume方法
		MobclickAgent.onResume(this);

		DataCollect.onPvEvent(this, "PG_change_Password");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(ChangePsdActivity.class.getSimpleName());// onPause方法
		MobclickAgent.onPause(this);
	}

	/**
	 * Returns true only when the bean's code is 1; a null result or any other code returns false.
	 */
	public static boolean handleResult(Object result, Context mContext) {
		boolean success = false;
		ResBean bean = (ResBean) result;
		if (bean == null) {
			ToastUtil.showErrorToast(mContext);
			return success;
		}
		// For example, code 1 shows remindMsg as a reminder and clears the login state, while code
		// 0 only shows remindMsg.
		if (1 == bean.code) {
			AppConfig.passwordChanged = true;
			ToastUtil.showRemind(mContext, bean.remindMsg);
			// 保存为未登录状态
			AppConfig.isLogin = false;
			AppConfig.userId = "";
			AppConfig.userToken = "";
			AppConfig.passwordChanged = true;
			SharedPreferenceUtil.setBooleanDataIntoSP("login", "isLogin", false);
			SharedPreferenceUtil.setStringDataIntoSP("login", "user_id", "");
			SharedPreferenceUtil.setStringDataIntoSP("userstage", "userIsBuy", "");
			SharedPreferenceUtil.setStringDataIntoSP("userstage", "userIsCheck", "");
			SharedPreferenceUtil.setStringDataIntoSP("userstage", "isTrail", "");
			SharedPreferenceUtil.setStringDataIntoSP("token", "talk_token", "");
			FileUtil.clear();

			// Clears every notification the app has posted, since the user is now logged out.
			NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancelAll();

			success = true;
		} else {
			ToastUtil.showMessage(mContext, bean.remindMsg);
		}

		return success;
	}

	@Override
	public void onPostExecute(Object result, int tag) {
		// A result arriving after the screen started finishing is ignored.
		if (!isFinishing()) {
			switch (tag) {
			case 1001:
				handleResult(result, this);
				// The screen closes whether or not the change succeeded, and the return value of
				// handleResult is not used.
				finish();
				break;
			}
		}
	}
}

/*
 * Registration screen that checks the phone number locally, registers in a background
 * RegisterTask, and routes by the returned code. Code 1 with isCheck "y" saves the account and
 * opens HomeActivity. Code 1 with any other isCheck opens CheckMobieNumActivity. Code 106 opens
 * LookForPassWordActivity, and any other code shows remindMsg in a toast. onPostExecute also sends
 * the user name and code to HuiTaiLogCollect. A text watcher shows a flag view while the number is
 * valid, and focus and click handlers send analytics events.
 */
package com.gardenor.kid.activity;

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

import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.api.CourseApi2;
import com.gardenor.kid.bean.RegistBean;
import com.gardenor.kid.listener.SimpleTextWatcher;
import com.gardenor.kid.social.SocialManager2;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.FileUtil;
import com.gardenor.kid.util.MobileUtil;
import com.gardenor.kid.util.ToastUtil;
import com.gardenor.userevent.DataCollect;
import com.gardenor.userevent.HuiTaiLogCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;

public class RegisterActivity extends BaseLoginActivity implements BaseAsyncTask.TaskCallback {

	/**
	 * Static, so the static nested RegisterTask can use it when logging.
	 */
	protected static final String TAG = RegisterActivity.class.getSimpleName();
	private final Context mContext = this;
	private View mHaveID;
	private Button btn_register;
	private TextView mTvTongyi;
	private TextView txtView_register_tiaokuan;
	private EditText editTxt_register_email;
	private EditText editTxt_register_password;
	/** 体验课进入标识 */
	private boolean mExperienceTag = false;
	/**
	 * The iv_email_del view; the text watcher shows it only while the phone field holds a valid
	 * number.
	 */
	private View mIvUserNameFlag;
	/**
	 * Extra key for HomeActivity; registration always passes 0.
	 */
	public static final String WITCH_FLAG = "whichFrag";

	@Override
	public void setLayout() {
		super.setLayout();
		MobclickAgent.onEvent(getApplicationContext(), "Regtab", "注册页展示");
		setContentView(initLayout(R.layout.activity_register));
		MobclickAgent.onEvent(getApplicationContext(), "RegistrationPage", "注册页面");
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black),
				"立即注册");

		mIvUserNameFlag = findViewById(R.id.iv_email_del);

		editTxt_register_email = (EditText) findViewById(R.id.et_email);
		// 监听输入框edittext 手机号码输入个数 弹出对应正确标示
		editTxt_register_email.addTextChangedListener(mTextWatcher);

		editTxt_register_password = (EditText) findViewById(R.id.et_password);
		// Both fields share one watcher, which always re-checks the phone field, so edits to the
		// password also re-run the check.
		editTxt_register_password.addTextChangedListener(mTextWatcher);

		mHaveID = findViewById(R.id.bt_register_haveID);
		mHaveID.setOnClickListener(this);

		mTvTongyi = (TextView) findViewById(R.id.txtView_register_tongyi);
		btn_register = (Button) findViewById(R.id.btn_register);
		btn_register.setOnClickListener(this);
		// Attaches the focus listeners that send analytics events.
		mark();
	}

	@Override
	public void initData() {
		super.initData();
		// Read from the "experience" extra; it decides whether the "have ID" button opens
		// LoginActivity and is forwarded as AC_ORIGIN.
		mExperienceTag = getIntent().getBooleanExtra(
				"experience", false);

		SpannableString spanstr = new SpannableString(
				getString(R.string.register_xieyi));
		// The span runs from index 10 to the end of register_xieyi; setSpan throws if that string
		// is shorter than 10 characters. Tapping opens XieYiPdfActivity, and updateDrawState draws
		// the span in a fixed colour with no underline.
		spanstr.setSpan(new ClickableSpan() {

			@Override
			public void onClick(View widget) {
				MobclickAgent.onEvent(getApplicationContext(), "Regtab", "用户协议");
				Intent intent = new Intent(getApplicationContext(),
						XieYiPdfActivity.class);
				startActivity(intent);
			}

			public void updateDrawState(TextPaint ds) {
				ds.setColor(0xFFFFA300);
				ds.setUnderlineText(false);
			}
		}, 10, spanstr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		mTvTongyi.setText(spanstr);
		// LinkMovementMethod is needed for the ClickableSpan to receive taps.
		mTvTongyi.setMovementMethod(LinkMovementMethod.getInstance());

		txtView_register_tiaokuan = (TextView) findViewById(R.id.txtView_register_tiaokuan);
		SpannableString spanstrTongyi = new SpannableString(
				getString(R.string.register_tiaokuan));
		// Underlines the first 17 characters; register_tiaokuan must have at least 17.
		spanstrTongyi.setSpan(new UnderlineSpan(), 0, 17,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtView_register_tiaokuan.setText(spanstrTongyi);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_register:
			// Both values are trimmed before validation and submission.
			handleRegister(editTxt_register_email.getText().toString().trim(),
					editTxt_register_password.getText().toString().trim());
			break;
		case R.id.bt_register_haveID:
			// Only the experience flow opens LoginActivity; the screen finishes in both cases.
			if (mExperienceTag) {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			finish();
			break;
		default:
			// Other ids, such as the title bar views, go to BaseLoginActivity.
			super.onClick(v);
			break;
		}
	}

	public void handleRegister(String username, String userPass) {

		// Only the phone number is validated; the password is sent as given, even if empty.
		if (MobileUtil.isMobileNumber(username)) {
			showProgressDialog("注册中,请稍后..");
			// Task id 1001 is the value onPostExecute matches.
			RegisterTask task = new RegisterTask(this, this,
					1001);
			task.email = username;
			task.password = userPass;
			task.execute(new Void[0]);
		} else {
			ToastUtil.showToast(getApplicationContext(), "输入的手机号不合法");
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

	@Override
	public void onPostExecute(Object result, int taskId) {
		if (isFinishing()) {
			return;
		}

		switch (taskId) {
		case 1001:
			// Dismisses the progress dialog shown in handleRegister, whatever the result.
			dismiss(mDialog);
			RegistBean registInfo = (RegistBean) result;
			handleRegisterResult(registInfo);
			// A TreeMap keeps keys sorted (code, name); a null result logs name "" and code "500",
			// and code 1 logs "1".
			Map<String, String> params = new TreeMap<String, String>();
			params.put(
					"name",
					registInfo != null ? registInfo.username
							: "");
			params.put("code", registInfo != null ? "" + registInfo.code
					: "500");
			HuiTaiLogCollect
					.sendRecordData(2000, params);

			break;
		default:
			break;
		}
	}

	private void handleRegisterResult(RegistBean result) {
		if (result == null) {
			ToastUtil.showErrorToast(getApplicationContext(), "注册失败,请稍后...");
			return;
		}
		int code = result.code;
		// The analytics label appends success or failure depending on whether the code is 1.
		MobclickAgent.onEvent(getApplicationContext(), "Regtab", "立即注册"
				+ (1 == code ? "成功" : "失败"));

		String mobile_num = result.username;
		String user_password = result.password;
		// AppConfig.userId is set for every non-null result, whatever its code.
		AppConfig.userId = result.userId;
		if (1 == code) {
			// TextUtils.equals handles null, so a missing isCheck takes the verification branch.
			if (TextUtils.equals(result.isCheck, "y")) {
				// 保存用户信息
				result.save();
				// Stores "number,md5Password" in UserName.txt.
				FileUtil.writeToFile(mContext, "UserName.txt",
						mobile_num + "," + result.md5Password);

				Intent intent = new Intent(this, HomeActivity.class);
				intent.putExtra("registerFrom", result.registerFrom);
				intent.putExtra(WITCH_FLAG, 0);
				intent.putExtra("mobile_num", mobile_num);
				intent.putExtra("user_id", result.userId);
				startActivity(intent);
				finish();
				// Both platform values are set after the activity finishes.
				SocialManager2.getInstance().setPlatform(4096);
				SocialManager2.getInstance().setPlatform(4098);

			} else {
				// 手机验证
				Intent intent = new Intent(this, CheckMobieNumActivity.class);
				// Passes the whole serialized RegistBean along with separate copies of its fields.
				Bundle bundle = new Bundle();
				bundle.putSerializable("registInfo", result);
				bundle.putString("mobile_num", mobile_num);
				bundle.putString("user_password", user_password);
				bundle.putString("user_id", result.userId);
				bundle.putBoolean("AC_ORIGIN",
						mExperienceTag);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		} else if (code == 106) {
			// Code 106 forwards the returned password to LookForPassWordActivity.
			Intent intent = new Intent(mContext, LookForPassWordActivity.class);
			intent.putExtra("key_password", user_password);
			startActivity(intent);
			finish();
		} else {
			// Falls back to a fixed failure message when remindMsg is empty or null.
			String message = TextUtils.isEmpty(result.remindMsg) ? "注册失败,请稍后..."
					: result.remindMsg;
			ToastUtil.showErrorToast(getApplicationContext(), message);
		}
	}

	/**
	 * 监听输入框edittext 手机号码输入个数 弹出对应正确标示
	 */
	private final TextWatcher mTextWatcher = new SimpleTextWatcher() {

		// Reads the phone field directly instead of s, because the same watcher also sits on the
		// password field.
		@Override
		public void afterTextChanged(Editable s) {
			// 通过监听输入号码 弹出即可通过对号标示
			String mobile = editTxt_register_email.getText().toString().trim();
			boolean isMobilePhone = MobileUtil.isMobileNumber(mobile);
			if (isMobilePhone) {
				mIvUserNameFlag.setVisibility(View.VISIBLE);
			} else {
				mIvUserNameFlag.setVisibility(View.GONE);
			}
		}

	};

	private void mark() {

		// Each listener sends its event only when its field gains focus, not when it loses it.
		editTxt_register_email
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						switch (v.getId()) {
						case R.id.et_email:
							if (hasFocus) {
								MobclickAgent.onEvent(getApplicationContext(),
										"ClickPhoneNumber", "点击手机号输入框");
							}
							break;

						default:
							break;
						}

					}
				});

		editTxt_register_password
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						switch (v.getId()) {
						case R.id.et_password:
							if (hasFocus) {
								MobclickAgent.onEvent(getApplicationContext(),
										"ClickPassword", "点击密码输入框");
							}
							break;

						default:
							break;
						}

					}
				});
	}

	/**
	 * 注册
	 */
	private static class RegisterTask extends BaseAsyncTask {
		/**
		 * Holds the phone number typed into et_email.
		 */
		public String email;
		public String password;

		public RegisterTask(Activity activity, TaskCallback callback, int taskId) {
			super(activity, callback, taskId);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return requestRegister();
		}

		/**
		 * A JSONException is logged and null is returned; onPostExecute treats null as a failure
		 * and logs code "500".
		 */
		protected RegistBean requestRegister(Void... params) {
			RegistBean response = null;
			try {
				response = CourseApi2.register(email, password, mAppContext);
			} catch (JSONException e) {
				Log.e(TAG, "register response parse failed", e);
			}
			return response;
		}
	}
}

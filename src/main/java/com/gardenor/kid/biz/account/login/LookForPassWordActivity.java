/*
 * Resets a forgotten password by phone verification. Tapping the wait-time view requests an SMS
 * code (request 1001), and a 60-second countdown driven by handler messages blocks repeat
 * requests. The check button then verifies the code (1002). Without a "key_password" extra, a
 * verified code opens SettingPsdActivity to choose a new password. With that extra, the password
 * is changed directly (1003) and LoginTask then signs in with it (1004). All background results
 * meet in onPostExecute, which switches on the request id.
 */
package com.gardenor.kid.biz.account.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.ValidationUtils;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.userevent.EventHelper;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.CheckMobileNumBean;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.biz.account.setting.CheckMobieNumActivity;
import com.gardenor.kid.biz.account.setting.SettingPsdActivity;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;

import org.json.JSONException;

/**
 * 忘记密码
 */
public class LookForPassWordActivity extends AbsBaseActivity implements View.OnClickListener, WeakHandler.MessageCallback,
					BaseAsyncTask.TaskCallback {
	
	/**
	 * Each MSG_COUNT is one tick of the resend countdown: NUM_COUNT ticks spaced DELAY ms apart
	 * give 60 seconds.
	 */
	private final static int MSG_COUNT = 1001;
	private final static int DELAY = 1000;
	private final static int NUM_COUNT = 60;

	private TextView mTvlookforWaitTime;
	private Button mBtLookforStartCheck;

	private EditText mEtLookforMobielNum;
	private EditText mEtLookfornNum;

	// 按键是否有效
	private boolean mIsSendCheckCode = false;

	private WeakHandler mHandler = new WeakHandler(this);

	/**
	 * Seconds left before another code may be requested; handleMsg resets it to NUM_COUNT when it
	 * reaches zero.
	 */
	private int mCountTimer = 60;
	
	private String mMobileNum;
	private String mCheckCode;
    private String mPassword;
	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.activity_password_for_look));
	}
	
	@Override
	public void onResume() {
	    super.onResume();
        DataCollect.onPvEvent(this, "PG_find_password");
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "忘记密码","");
		mEtLookforMobielNum = (EditText) findViewById(R.id.et_lookfor_mobielnum);
		mEtLookfornNum = (EditText) findViewById(R.id.et_lookfor_num);
		mTvlookforWaitTime = (TextView) findViewById(R.id.tv_lookfor_waittime);
		mBtLookforStartCheck = (Button) findViewById(R.id.bt_lookfor_startcheck);
		mTvlookforWaitTime.setOnClickListener(this);
		mBtLookforStartCheck.setOnClickListener(this);
		
		Intent intent = getIntent();
        if (null != intent) {
            // A caller-supplied password changes the 1002 success path to change that password in
            // place instead of opening the settings screen.
            mPassword = intent.getStringExtra("key_password");
        }
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_lookfor_waittime:
			String mobielNum = mEtLookforMobielNum.getEditableText().toString().trim();
			// While the countdown runs, mIsSendCheckCode is true and taps are ignored. The phone
			// number is validated before any request is made.
			if (!mIsSendCheckCode) {
				if (!ValidationUtils.isPhone(mobielNum)) {
					ToastUtils.showToast(getApplicationContext(), "手机号不合法");
				} else {
					ToastUtils.showLoading(this);
					new SendCheckCodeTask(this, mobielNum, this, 1001).execute();
				}
			}
			break;
		case R.id.bt_lookfor_startcheck:
			mMobileNum = mEtLookforMobielNum.getEditableText().toString().trim();
			mCheckCode = mEtLookfornNum.getEditableText().toString().trim();
			// Only the code is checked here. An empty phone number makes CheckMobileNumTask return
			// null without a request, which is shown as a load failure.
			if (TextUtils.isEmpty(mCheckCode)) {
				ToastUtils.showToast(getApplicationContext(), "验证码不能为空");
			} else {
				ToastUtils.showLoading(this);
				new CheckMobileNumTask(this, mMobileNum, mCheckCode, this, 1002).execute();
			}
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void handleMsg(Message msg) {
		// Each tick removes pending ticks, decrements the counter and posts itself again one
		// second later. Example: starting at 60, the first tick shows "59s"; the 60th tick reaches
		// 0, restores the style and text, resets the counter to 60 and clears mIsSendCheckCode.
		mHandler.removeMessages(MSG_COUNT);
		mCountTimer--;
		if (mCountTimer <= 0) {
			mCountTimer = NUM_COUNT;
			mTvlookforWaitTime.setBackgroundResource(R.drawable.bg_openclass_status_yuyue);
			mTvlookforWaitTime.setTextColor(getResources().getColor(R.color.color_1E1E1E));
			mTvlookforWaitTime.setText(getResources().getString(R.string.HuoQuYanZhengMa));
			mIsSendCheckCode = false;
		} else {
			mTvlookforWaitTime.setText(mCountTimer + "s");
			mHandler.sendEmptyMessageDelayed(MSG_COUNT, DELAY);
		}
	}

	private static class SendCheckCodeTask extends BaseAsyncTask<Void, Void, Object> {
		String mobileNum;

		public SendCheckCodeTask(Activity activity, String mobileNum, TaskCallback callback, int requestId) {
			super(activity, callback, requestId);

			this.mobileNum = mobileNum;
		}

		@Override
		protected Object doInBackground(Void... params) {
			return sendCheckCode(params);
		}

		protected ResBean sendCheckCode(Void... params) {
			ResBean bean = null;
			try {
				bean = UserApi.sendCheckCode(mobileNum, mAppContext);
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showLoadFailed(mAppContext);
			}
			return bean;
		}
	}

	private static class CheckMobileNumTask extends BaseAsyncTask<Void, Void, Object> {
		String mobileNum;
		String checkCode;

		public CheckMobileNumTask(Activity activity, String mobileNum, String checkCode, TaskCallback callback, int requestId) {
			super(activity, callback, requestId);

			this.mobileNum = mobileNum;
			this.checkCode = checkCode;
		}

		@Override
		protected Object doInBackground(Void... params) {
			return checkMobileNum(params);
		}

		protected CheckMobileNumBean checkMobileNum(Void... params) {
			CheckMobileNumBean bean = null;
			if (!TextUtils.isEmpty(mobileNum) && !TextUtils.isEmpty(checkCode)) {
				try {
					bean = UserApi.checkMobileNum(mobileNum, checkCode, mAppContext);
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.showLoadFailed(mAppContext);
				}
			}
			return bean;
		}
	}

	@Override
	public void onPostExecute(Object bean, int requestId) {
		if (isFinishing()) {
			return;
		}
		switch(requestId){
		case 1001:
			ToastUtils.hideLoading();
			ResBean resBean = (ResBean)bean;
			if(null == resBean){
				ToastUtils.showLoadFailed(getApplicationContext());
			 }else if (1 == resBean.code){
				 ToastUtils.showToast(getApplicationContext(), resBean.remindMsg);
				 mBtLookforStartCheck.setEnabled(true);
				 mIsSendCheckCode = true;
				 mHandler.sendEmptyMessageDelayed(MSG_COUNT, DELAY);
			}else{
				ToastUtils.showToast(getApplicationContext(), resBean.remindMsg);
			}
			break;
		case 1002:
			ToastUtils.hideLoading();
			CheckMobileNumBean checkMobileNumBean = (CheckMobileNumBean) bean;
			if (null == checkMobileNumBean) {
				ToastUtils.showLoadFailed(getApplicationContext());
			} else {
				if (checkMobileNumBean.code == 1) {
					ToastUtils.showToast(getApplicationContext(), checkMobileNumBean.remindMsg);
					// 直接进入到修改密码页面
					if (TextUtils.isEmpty(mPassword)) {

						Intent checkCodeIntent = new Intent(getApplicationContext(), SettingPsdActivity.class);

						checkCodeIntent.putExtra("userId", checkMobileNumBean.userId);
						checkCodeIntent.putExtra("mobile", mMobileNum);
						checkCodeIntent.putExtra("code", mCheckCode);
						startActivity(checkCodeIntent);
						finish();
					} else {
						// Sends the verified code with mPassword; the result returns as request
						// 1003.
						SettingPsdActivity.changePsdTask(this, this, 1003, checkMobileNumBean.userId, mMobileNum, mCheckCode, mPassword);
					}

				} else {
					ToastUtils.showToast(getApplicationContext(), checkMobileNumBean.remindMsg);
				}
			}
			break;
        case 1003:
            if (null == bean) {
                dismiss(mDialog);
                showDefaultErrorHint();
            } else {
                // When SettingPsdActivity.handleResult accepts the reply, signs in with the phone
                // number and the new password.
                if (SettingPsdActivity.handleResult(bean, this)) {
                    startLogin(mMobileNum, mPassword);
                }
            }
            break;

        case 1004:
            dismiss(mDialog);
            // The screen finishes only when CheckMobieNumActivity.handleResult returns true for
            // the login reply.
            if (CheckMobieNumActivity.handleResult(bean, this)) {
                finish();
            }
            break;
			
		}
	}
	
    /**
     * Uses LoginActivity's task with id 1004, so the reply reaches this activity's onPostExecute
     * instead of LoginActivity's.
     */
    public void startLogin(String userName, String passWord) {
        LoginActivity.LoginTask task = new LoginActivity.LoginTask(this, this, 1004);
        task.userName = userName;
        task.password = passWord;
        task.deviceId = EventHelper.getDeviceId(this);
        task.execute();
    }

}

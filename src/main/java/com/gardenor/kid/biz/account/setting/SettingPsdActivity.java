/*
 * Password reset screen: it takes the new password twice and sends it with the user ID, mobile
 * number and code passed in the launching intent. onClick validates the two fields, changePsdTask
 * fills a ChangePsdTask and runs it in the background, and onPostExecute passes the response to
 * handleResult and then closes the screen. On a response code of 1, handleResult shows the
 * server's message and wipes the stored login state, the cached data and all notifications.
 */
package com.gardenor.kid.biz.account.setting;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.gardenor.common.config.AppConfig;
import com.gardenor.basiclib.common.utils.SpUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.account.user.ChangePsdActivity;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

import java.io.File;

public class SettingPsdActivity extends AbsBaseActivity implements OnClickListener, TaskCallback{

	private Button mBtChangepsSure;
	private EditText mEtChangepsNewps;
	private EditText mEtCchangepsNewps2;
	
	/**
	 * Intent extra keys, read in initData under the names USER_ID, MOBILE and CODE.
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

		setContentView(initLayout(R.layout.activity_setting_password));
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
		// Fields stay null when there is no intent or an extra is absent, and they are passed to
		// the request as they are.
		if(intent != null){
		    mUserId = intent.getStringExtra(USER_ID);
		    mMobile = intent.getStringExtra(MOBILE);
		    mCode = intent.getStringExtra(CODE);

		}
	}
	
	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
        case R.id.bt_setPsd_sure:
            // Both fields are trimmed before checking, so surrounding spaces never reach the
            // server; " abc " and "abc" count as equal.
            String newPsd0 = mEtChangepsNewps.getEditableText().toString().trim();
            String newPsd1 = mEtCchangepsNewps2.getEditableText().toString().trim();
            // The empty check comes before the match check, so a blank field shows the empty-input
            // toast even when the two fields differ.
            if(TextUtils.isEmpty(newPsd0) || TextUtils.isEmpty(newPsd1)){
            	ToastUtils.showToast(this, "输入的密码不能为空");
            }else if(!TextUtils.equals(newPsd0, newPsd1)){
            	ToastUtils.showToast(this, "两次输入的新密码不一致");
            }else {
            	// Task ID 1001 selects the result branch in onPostExecute.
            	changePsdTask(this, this, 1001, mUserId, mMobile, mCode, newPsd1);
            }
            
            break;

        default:
            super.onClick(v);
            break;
        }
	}

	/**
	 * Static, so it works with any Activity and callback. Every field is set before execute() so
	 * the background thread sees the values.
	 */
	public static void changePsdTask(Activity act, TaskCallback callback, int taskId, String uid, String mobile, String code, String psd) {

        ChangePsdTask task = new ChangePsdTask(act, callback, taskId);
        
        task.userId = uid;
        task.mobile = mobile;
        task.code = code;
        task.password = psd;

        task.execute();
    }
    
	/**
	 * Request values are passed through public fields rather than the constructor, so they must be
	 * assigned before execute().
	 */
	private static class ChangePsdTask extends BaseAsyncTask<Void, Void, ResBean> {
        
	    public String userId;
	    public String mobile;
	    public String code;
	    public String password;
	    
        public ChangePsdTask(Activity act, TaskCallback callback, int taskId) {
            super(act, callback, taskId);
        }

        @Override
        protected ResBean doInBackground(Void... params) {
            return requestPasswordChange();
        }

        /**
         * Returns null on a JSONException, which handleResult treats as a load failure.
         */
        protected ResBean requestPasswordChange() {
        	ResBean resBean = null;
            try {
                resBean = UserApi.changePassword(userId, password, mobile, code, mAppContext);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showLoadFailed(mAppContext);
            }
            return resBean;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Page timing is recorded under ChangePsdActivity's simple name, not this class's name.
        MobclickAgent.onPageStart(ChangePsdActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_change_Password");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ChangePsdActivity.class.getSimpleName());
        MobclickAgent.onPause(this);
    }
    
    /**
     * Returns true only for response code 1, the forced-logout case. A null response shows a load
     * failure, and any other code just shows the server's message. In the forced case the
     * in-memory login fields are reset, the login, user-stage and token preferences are set to
     * empty or false, the "data_cache" folder under the app cache dir is deleted, and all
     * notifications are cancelled.
     */
    public static boolean handleResult(Object obj, Context cxt) {
        boolean result = false;
        ResBean resBean = (ResBean) obj;
        if (resBean == null) {
            ToastUtils.showLoadFailed(cxt);
        } else {
            // 被强制退出
            if (1 == resBean.code) {
                AppConfig.forceLogout = true;
                ToastUtils.showToast(cxt, resBean.remindMsg);
                result = true;

                AppConfig.forceLogout = true;// 设置为强制退出

                AppConfig.isLogin = false;
                SpUtils.putString("login", "userNumber", "");
                AppConfig.userId = "";
                AppConfig.forceLogout = true;
                SpUtils.putBoolean("login", "isLogin", false);
                SpUtils.putString("login", "user_id", "");
                SpUtils.putString("userstage", "userIsBuy", "");
                SpUtils.putString("userstage", "userIsCheck", "");
                SpUtils.putString("userstage", "isTrail", "");
                SpUtils.putString("token", "talk_token", "");

                FileUtils2.deleteRecursively(new File(cxt.getCacheDir(), "data_cache"));

                NotificationManager nm = (NotificationManager) cxt.getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancelAll();
            } else {
                ToastUtils.showToast(cxt, resBean.remindMsg);
            }
        }
        return result;
    }
    
    @Override
    public void onPostExecute(Object result, int taskID) {
        // Results that arrive after the screen starts finishing are dropped.
        if (isFinishing()) {
            return;
        }
        switch (taskID) {
        case 1001:
            // The screen finishes after any result, whatever handleResult returns.
            handleResult(result, this);
            finish();
            break;
        }
    }

}

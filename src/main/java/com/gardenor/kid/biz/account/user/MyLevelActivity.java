/*
 * Shows the user's current level and two level descriptions passed in through the launching
 * Intent, and lets the user submit a new weekly goal. The goal is sent off the UI thread by
 * SetGoalTask, which hands the server's ResBean back to onPostExecute under request code 1001. A
 * success or server message is shown in an option dialog whose first button closes the screen.
 * Tapping the input, and finishing init, both scroll the page to the bottom after a short delay.
 */
package com.gardenor.kid.biz.account.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.StringUtils2;
import com.gardenor.kid.R;
import com.gardenor.kid.api.UserApi;
import com.gardenor.kid.bean.ResBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 我的级别
 */
public class MyLevelActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.TaskCallback {
	
	private final Context mContext = this;
	private EditText tv_myLecel_num;
	private Button bt_myLevel_ok;
	private TextView mTvLevel; // 级别等级
	private TextView mTvLevelDes; // 级别说明
	private TextView mTvLevelDesNew; // 级别说明
	
	private String mCurrentLevel = "0";
	private String mLevelDes = "";
	private String mLevelDesNew = "";
	
	// 输入框点击后，滚动到底部
	private ScrollView mScrollView;
	/**
	 * Posted rather than run directly so the scroll happens after the delay; the same Runnable
	 * instance is reused for every request.
	 */
	private final Runnable mScrollTask = new Runnable() {
		
		@Override
		public void run() {
			mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
		}
	};
	
	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_mylevel));
	}
	
	@Override
	public void init() {
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), "我的级别", "");

		mScrollView = (ScrollView) findViewById(R.id.scroll_root);
		tv_myLecel_num = (EditText) findViewById(R.id.tv_myLecel_num);
		bt_myLevel_ok = (Button) findViewById(R.id.bt_myLevel_ok);
		
		mTvLevel = (TextView) findViewById(R.id.tv_myLevel_level);
		mTvLevelDes = (TextView) findViewById(R.id.tv_myLevel_olddes);
		mTvLevelDesNew = (TextView) findViewById(R.id.tv_myLevel_newdes);

		super.init();
		tryScrollToBottom();
	}

	private void tryScrollToBottom() {
		// Guards calls made before init has looked up the scroll view.
		if(mScrollView != null){
			mScrollView.postDelayed(mScrollTask, 500);
		}
	}

	@Override
	public void initData() {
		super.initData();
		
		Intent intent = getIntent();
		// Missing extras leave these fields null, and they overwrite the field defaults.
		mCurrentLevel = intent.getStringExtra("currentLevel");
		mLevelDes = intent.getStringExtra("levelDes");
		mLevelDesNew = intent.getStringExtra("levelDesNew");
	}
	
	@Override
	public void setData() {
		super.setData();
		
		// Only an exact empty string shows the not-evaluated label; any other value, e.g. "3",
		// shows "Level 3".
		if("".equals(mCurrentLevel)){
			mTvLevel.setText("未评测");
		}else{
			mTvLevel.setText("Level " + mCurrentLevel);
		}
		
		// 级别说明
		if (StringUtils2.isEmpty(mLevelDes)) {
			mTvLevelDes.setVisibility(View.GONE);
		} else {
			mTvLevelDes.setText(mLevelDes);
		}
		
		if (StringUtils2.isEmpty(mLevelDesNew)) {
			mTvLevelDesNew.setVisibility(View.GONE);
		} else {
			mTvLevelDesNew.setText(mLevelDesNew);
		}
		
	}
	
	@Override
	public void setEventListener() {
		bt_myLevel_ok.setOnClickListener(this);
		tv_myLecel_num.setOnClickListener(this);
		
		super.setEventListener();
	}
	
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
			case R.id.tv_myLecel_num:
				tryScrollToBottom();
				break;
			case R.id.bt_myLevel_ok: // 确定
				// Trimming means input of only spaces becomes "" and is rejected with a prompt
				// instead of being sent.
				String goal = tv_myLecel_num.getEditableText().toString().trim();
				if(StringUtils2.isEmpty(goal)){
					ToastUtils.showToast(mContext, "请输入周目标");
				}else{
					ChangeMyGoal(goal);
				}
				
				break;
			default:
				break;
		}
	}

	// 点击确定修改我的目标
	public void ChangeMyGoal(String goal) {
		// The loading indicator shown here is dismissed in onPostExecute.
		ToastUtils.showLoading(this);
		// Request code 1001 must match the check in onPostExecute, or the result is ignored.
		new SetGoalTask(this, goal, this, 1001).execute(new Void[0]);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(MyLevelActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
		String eventId = "PG_my_level";
		DataCollect.onPvEvent(this, eventId);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(MyLevelActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}
	
	/************************设置周目标Task*******************************/
	private static class SetGoalTask extends BaseAsyncTask {

		private final String goal;

		@Override
		protected Object doInBackground(Object[] params) {
			return this.requestGoal();
		}

		// 构造方法
		public SetGoalTask(Activity activity, String goal, BaseAsyncTask.TaskCallback callback, int requestCode) {
			super(activity, callback, requestCode);
			this.goal = goal;
		}

		protected ResBean requestGoal(Void... params) {
			ResBean bean = null;
			try {
				// A JSONException is logged and yields null, which onPostExecute reports as a
				// generic error.
				bean = UserApi.setGoal(AppConfig.userId, goal, mAppContext);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return bean;
		}
	}
	
	@Override
	public void onPostExecute(Object result, int requestCode) {
		// A closing activity skips all UI work for the result.
		if (isFinishing()) {
			return;
		}
		ToastUtils.dismissLoading();
		
		if (requestCode == 1001) {
			ResBean bean = (ResBean) result;
			if (bean == null) {
				ToastUtils.showError(mContext);
			} else if (1 == bean.code ) {
				showOptionDialog("周目标设置成功，将于下周正式生效", "我知道了", "");
			} else {
				showOptionDialog(bean.remindMsg, "我知道了", "");
			}
		}
	}

	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		// The dialog's first button closes the screen after both the success and the failure
		// message.
		finish();
	}
	
}

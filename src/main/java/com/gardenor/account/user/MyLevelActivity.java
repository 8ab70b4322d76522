/*
 * Shows the user's level and its descriptions, passed in as intent extras, and lets the user
 * submit a weekly goal. The OK button sends the trimmed goal through SetGoalTask, and a progress
 * dialog stays up until onPostExecute reports the outcome in an option dialog whose button closes
 * the page. Tapping the goal field, like opening the page, schedules a delayed scroll to the
 * bottom of the scroll view.
 */
package com.gardenor.account.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardenor.account.R2;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import app.account.AccountDao;
import result.ApiResult;
import app.classroom.AppState;

import org.json.JSONException;

public class MyLevelActivity extends AbsBaseActivity implements View.OnClickListener, BaseAsyncTask.Callback2 {
	private final Context mContext = this;

	private Button bt_myLevel_ok;

	private EditText tv_myLecel_num;

	private TextView mTvLevel;
	private TextView mTvLevelDes;
	private TextView mTvLevelDesNew;

	/**
	 * These defaults are replaced in initData by intent extras, which are null when an extra is
	 * absent.
	 */
	private String mCurrentLevel = "0";
	private String mLevelDes = "";
	private String mLevelDesNew = "";

	private ScrollView mScrollView;

	private static class SetGoalTask extends BaseAsyncTask<Void, Void, ApiResult> {
		private final String goal;

		public SetGoalTask(Activity activity, String goal, BaseAsyncTask.Callback2 callback2, int taskid) {
			super(activity, callback2, taskid);
			this.goal = goal;
		}

		/**
		 * A JSONException leaves the result null, which onPostExecute treats as a failure.
		 */
		@Override
		protected ApiResult doInBackground(Void... params) {
			ApiResult agr = null;
			try {
				agr = AccountDao.setWeekGoal(AppState.userId, goal, mAppContext);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return agr;
		}
	}

	public void ChangeMyGoal(String github) {
		PromptManager.showProgressDialog(this);
		SetGoalTask addHk = new SetGoalTask(this, github, this, 1001);
		addHk.execute();
	}

	@Override
	public void init() {
		initTitle(getResources().getDrawable(R2.drawable.ic_back_black), "我的级别", "");
		// Views are looked up before super.init() runs, so they are already assigned for anything
		// that call triggers.
		mScrollView = findViewById(R2.id.scroll_root);
		tv_myLecel_num = (EditText) findViewById(R2.id.tv_myLecel_num);
		bt_myLevel_ok = (Button) findViewById(R2.id.bt_myLevel_ok);
		mTvLevel = (TextView) findViewById(R2.id.tv_myLevel_level);
		mTvLevelDes = (TextView) findViewById(R2.id.tv_myLevel_olddes);
		mTvLevelDesNew = findViewById(R2.id.tv_myLevel_newdes);
		super.init();

		tryScrollToBottom();
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		mCurrentLevel = intent.getStringExtra("currentLevel");
		mLevelDes = intent.getStringExtra("levelDes");
		mLevelDesNew = intent.getStringExtra("levelDesNew");

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int i = v.getId();
		if (i == R2.id.bt_myLevel_ok) {
			// Only a goal that is empty after trimming is rejected here; any other text is sent as
			// is.
			String goal = tv_myLecel_num.getEditableText().toString().trim();
			if (StringUtils.isEmpty(goal)) {
				PromptManager.showToast(mContext, "请输入周目标");
				return;
			} else {
				ChangeMyGoal(goal);
			}

		} else if (i == R2.id.tv_myLecel_num) {
			tryScrollToBottom();
		}
	}

	@Override
	protected void onOptionDlgBtn1Clicked() {
		super.onOptionDlgBtn1Clicked();
		// Pressing the first dialog button finishes this page, so after either outcome dialog the
		// user returns to the previous screen.
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(MyLevelActivity.class.getSimpleName());
		MobclickAgent.onPause(mContext);
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		if (isFinishing()) {
			return;
		}
		ApiResult agr = null;
		PromptManager.closeProgressDialog();
		switch (taskId) {
			case 1001:
				agr = (ApiResult) result;
				// A null result opens the post-error page; code 1 shows a success note that the
				// goal takes effect next week, and any other code shows the server's message.
				if (agr == null) {
					PromptManager.toPostErrorActivity(mContext);
				} else {
					if (1 == agr.code) {
						showOptionDialog("周目标设置成功，将于下周正式生效", "我知道了", "");
					} else {
						showOptionDialog(agr.message, "我知道了", "");
					}
				}
				break;

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(MyLevelActivity.class.getSimpleName());
		MobclickAgent.onResume(mContext);
		// 统计页面
		DataCollect.onPvEvent(this, "PG_my_level");
	}

	@Override
	public void setData() {
		super.setData();
		// Only an empty-string level counts as not assessed; other values are shown after the word
		// Level.
		if ("".equals(mCurrentLevel)) {
			mTvLevel.setText("未评测");
		} else {
			mTvLevel.setText("Level " + mCurrentLevel);
		}

		// An empty description hides its view instead of leaving a blank line.
		if (StringUtils.isEmpty(mLevelDes)) {
			mTvLevelDes.setVisibility(View.GONE);
		} else {
			mTvLevelDes.setText(mLevelDes);
		}

		if (StringUtils.isEmpty(mLevelDesNew)) {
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

	@Override
	public void setLayout() {
		setContentView(initLayout(R2.layout.activity_mylevel));
	}

	private void tryScrollToBottom() {
		if (mScrollView != null) {
			// The 500 ms delay lets the scroll run after pending layout work; without a scroll
			// view nothing is scheduled.
			mScrollView.postDelayed(mScrollTask, 500);
		}
	}

	private final Runnable mScrollTask = new Runnable() {
		@Override
		public void run() {
			mScrollView.fullScroll(View.FOCUS_DOWN);
		}
	};
}

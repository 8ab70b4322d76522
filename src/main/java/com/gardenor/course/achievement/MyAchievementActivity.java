/*
 * Screen listing the user's achievements in a grid. Loading starts once the screen is resumed with
 * a connection; otherwise it waits until deferStartLoadingAnim runs with one. The fetch runs on a
 * background thread and posts its result to mHandler. handleMsg then either fills the adapter or
 * shows a retry toast.
 */
package com.gardenor.course.achievement;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import app.classroom.AppState;
import res.R;

import java.util.ArrayList;

/**
 * 成就
 */
@Route(path = "/schedule/MyAchievement")
public class MyAchievementActivity extends AbsBaseActivity implements WeakHandler.MessageCallback {
	static private final String TAG = "MyAchievementActivity";
	private GridView mGrid;
	private AchievementAdapter mAdapter;
	/**
	 * Calls back into handleMsg with the messages the fetch thread posts.
	 */
	private WeakHandler mHandler = new WeakHandler(this);
	private ArrayList<Achievement> mAchievements;
	/**
	 * Set when initData couldn't load, and cleared as soon as the deferred load starts so it runs
	 * only once.
	 */
	private boolean mDeferLoad = false;

	private void load() {
		startLoadingAnim();
		AchievementManager.fetchFromServer(AppState.userId, mHandler);
	}

	private void showAchieveList() {
		// A null or empty list leaves the adapter's previous contents in place.
		if (null != mAchievements && mAchievements.size() > 0) {
			mAdapter.setData(mAchievements);
		}
	}

	@Override
	protected void deferStartLoadingAnim() {
		if (mDeferLoad) {
			if (getNetWork() || getWifi()) {
				mDeferLoad = false;
				load();
			}
		}
	}

	@Override
	public void handleMsg(Message msg) {
		// Results that arrive after the activity starts finishing are dropped.
		if (null == msg || isFinishing()) {
			return;
		}
		// Stops the loading animation for any message, including ones the switch doesn't handle.
		stopLoadingAnim();
		switch (msg.what) {
			// loading failed
			case 1002:
				PromptManager.showToast(this, R.string.please_try_again);
				break;
			// achievement list loaded
			case 1001: {
				Object obj = msg.obj;
				// A result that isn't a list is ignored; the animation has already been stopped.
				if (!(obj instanceof ArrayList)) {
					return;
				}
				mGrid.setVisibility(View.VISIBLE);
				mAchievements = (ArrayList<Achievement>) obj;
				showAchieveList();
			}
			break;
		}
	}

	@Override
	public void init() {
		super.init();
		setAutoRefreshNetState(false);
		Resources r = getResources();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), r.getString(R.string.my_achievements), "");
		mGrid = findViewById(R.id.my_achievement_grid);
		mAdapter = new AchievementAdapter(this);
		// The adapter is also the click listener and opens a detail dialog for the tapped item.
		mGrid.setOnItemClickListener(mAdapter);
		// A fully transparent selector (color 0), so tapped cells show no highlight.
		mGrid.setSelector(new ColorDrawable(0));
		mGrid.setAdapter(mAdapter);

	}

	@Override
	public void initData() {
		super.initData();
		// Loads now only when resumed and on mobile data or Wi-Fi, and otherwise marks the load as
		// deferred; refresh runs this again.
		if (mResumed && (getNetWork() || getWifi())) {
			load();
		} else {
			mDeferLoad = true;
		}
	}

	@Override
	public void setLayout() {
		super.setLayout();
		setContentView(initLayout(R.layout.my_achievement));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start, page end, resume and pause are reported in pairs, matched by the calls in
		// onPause below.
		MobclickAgent.onPageStart(TAG); // 统计页面
		MobclickAgent.onResume(this);
		DataCollect.onPvEvent(this,"PG_Learning_achievement");

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onTopLeftClicked() {
		finish();
	}

	@Override
	protected void refresh() {
		initData();
	}
}

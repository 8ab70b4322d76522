/*
 * Shows the user's daily tasks in a list whose header shows the score. A separate thread runs
 * DailyTaskRunnable and reports to handleMsg through a WeakHandler: what 1001 brings a result and
 * 1002 an error. initData defers the load while the activity is not resumed or has no network, and
 * deferStartLoadingAnim runs it once a connection is present.
 */
package com.gardenor.kid.biz.account.user;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.common.config.AppConfig;
import com.gardenor.common.utils.WeakHandler;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.DailyTaskInfoBean;
import com.gardenor.kid.biz.account.adapter.TaskAdapter;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.task.DailyTaskRunnable;
import com.gardenor.kid.util.ToastUtils;

public class MyDailyTaskActivity extends AbsBaseActivity implements View.OnClickListener, WeakHandler.HandlerCallback {

	private ListView mListView;
	private TaskAdapter mAdapter;
	/**
	 * Set when initData skips loading, and cleared when deferStartLoadingAnim performs the load,
	 * so the deferred load happens only once.
	 */
	private boolean mDeferLoad = false;

	@Override
	public void onClick(final View v) {
		final int id = v.getId();
		switch (id) {
		default:
			super.onClick(v);
			break;
		}
	}

	private void initViews(final View root) {
		mListView = (ListView) root.findViewById(R.id.listview);
	}

	@Override
	public void setLayout() {
		super.setLayout();
		View v = initLayout(R.layout.my_task_activity);
		initViews(v);
		setContentView(v);
	}

	@Override
	public void handleMsg(Message msg) {
		if (msg == null || isFinishing()) {
			return;
		}

		stopLoadingAnim();

		if (msg.what == 1001) {
			DailyTaskInfoBean bean = (DailyTaskInfoBean) msg.obj;
			// A null bean or an empty task list is treated like an error and only shows the retry
			// toast.
			if (bean != null && bean.tasks != null && bean.tasks.size() != 0) {
				refreshList(bean);
			} else {
				ToastUtils.showResToast(this, R.string.please_try_again);
			}
		} else if (msg.what == 1002) {
			ToastUtils.showResToast(this, R.string.please_try_again);
		}
	}

	private void refreshList(DailyTaskInfoBean bean) {
		if (mAdapter == null) {
			mAdapter = new TaskAdapter(this);
		}
		// A new header is inflated and added on each call; it shows the score.
		View headerView = LayoutInflater.from(this).inflate(R.layout.my_task_header, mListView, false);
		((TextView) headerView.findViewById(R.id.total_xuedou)).setText(bean.score);
		mListView.addHeaderView(headerView);
		mListView.setAdapter(mAdapter);
		mAdapter.setTasks(bean.tasks);
	}

	@Override
	public void initData() {
		super.initData();
		//先判断活动状态，再判断网络，最后才真正加载
		if (!mResumed || !(getNetWork() || getWifi())) {
			mDeferLoad = true;
			return;
		} else {
			load();
		}
	}

	private void load() {
		startLoadingAnim();
		// The handler wraps this activity weakly, and handleMsg ignores messages that arrive after
		// the activity starts finishing.
		new Thread(new DailyTaskRunnable(new WeakHandler(this), AppConfig.userId, this)).start();
	}

	@Override
	protected void deferStartLoadingAnim() {
		if (mDeferLoad && (getNetWork() || getWifi())) {
			mDeferLoad = false;
			load();
		}
	}

	@Override
	public void init() {
		super.init();
		initTitle(getResources().getDrawable(R.drawable.ic_back_black), getString(R.string.my_tasks), "");
	}
}

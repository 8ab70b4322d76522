/*
 * Lists the teacher remarks page by page, with pull-to-refresh and load-more, and opens
 * LessonRemarkActivity for a tapped row. Each load first sets mCurrentPage and then runs
 * RemarkListTask, whose doInBackground calls CourseApi for that page. onPostExecute then either
 * replaces the list (page 1) or appends to it, records the total page count and switches load-more
 * on or off. The adapter wraps mRemarkList itself, so changes to that list appear after
 * notifyDataSetChanged. Coming back after opening an unread remark reloads the list from page 1.
 */
package com.gardenor.kid.activity.course.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gardenor.afast.log.Logger;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.adapter.RemarkAdapter;
import com.gardenor.kid.api.CourseApi;
import com.gardenor.kid.bean.RemarkBean;
import com.gardenor.kid.bean.RemarkListInfoBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.PageStateHelper;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 外教评语列表
 */
public class RemarkListActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback {

	private ListViewFinal lvItems;
	private PtrClassicFrameLayout mPtrLayout;

	private Context mContext = RemarkListActivity.this;
	/**
	 * Owned by the activity and shared with RemarkAdapter. Page 1 results replace its contents;
	 * later pages are appended.
	 */
	private List<RemarkBean> mRemarkList = null;
	/**
	 * Lets the first onResume pass without reloading, since initData has already started the first
	 * load.
	 */
	private boolean mIsFistOpen = true;
	/**
	 * Set when an unread remark is opened. The next onResume clears it and reloads from page 1.
	 */
	private boolean mIsRemarkBack = false;
	private RemarkAdapter mAdapter = null;
	/**
	 * The page of the request in flight or last loaded. onPostExecute reads it to choose between
	 * replacing and appending.
	 */
	private int mCurrentPage = 1;
	/**
	 * Total pages from the last response. It stays 0 until one arrives, so load-more does nothing
	 * before the first page.
	 */
	private int mTotalPage = 0;

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_remarklist));
	}

	@Override
	public void init() {
		super.init();
		initTitle("外教评语");
		mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
		lvItems = (ListViewFinal) findViewById(R.id.listView_remark);
		mRemarkList = new ArrayList<RemarkBean>();
		initListViewData();
	}

	@Override
	public void initData() {
		super.initData();
		setPageState(PageStateHelper.PageState.LOADING);
		mCurrentPage = 1;
		getRemarkList();
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		// 下拉刷新
		mPtrLayout
				.setOnRefreshListener(new OnDefaultRefreshListener() {
					@Override
					public void onRefreshBegin(PtrFrameLayout frame) {
						// With neither Wi-Fi nor a mobile network, the spinner is closed at once
						// and no request is made.
						if (getWifi() || getNetWork()) {
							load(1);
						} else {
							mPtrLayout.onRefreshComplete();
						}
					}
				});
		// 上啦加载
		lvItems.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void loadMore() {
				if (mCurrentPage < mTotalPage) {
					load(mCurrentPage + 1);
				}
			}
		});
		// 点击某一个item
		lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Ignores positions outside mRemarkList.
				if (position < 0 || position >= mRemarkList.size()) {
					return;
				}
				MobclickAgent.onEvent(mContext, "TeacherEvaluationList");
				RemarkBean remark = mRemarkList.get(position);
				Intent intent = new Intent(mContext,
						LessonRemarkActivity.class);
				intent.putExtra("appointID", remark.getAppointId());
				// Concatenation turns the ids into String extras, because LessonRemarkActivity
				// reads them with getStringExtra.
				intent.putExtra("teaID", "" + remark.getTeaId());
				intent.putExtra("courseID", "" + remark.getCourseId());
				intent.putExtra("isSal", remark.getIsSal());
				startActivity(intent);

				// Checked after startActivity. The flag only takes effect in onResume, when the
				// user comes back.
				if (remark.getCourseDescState().equals("未读")) {
					mIsRemarkBack = true;
				}
			}
		});
	}

	/**
	 * 初始化listview数据
	 */
	private void initListViewData() {
		mAdapter = new RemarkAdapter(mContext, mRemarkList);
		lvItems.setAdapter(mAdapter);
	}

	/**
	 * 获取数据
	 */
	private void getRemarkList() {
		// Task id 1001 is passed along, but onPostExecute does not check it.
		new RemarkListTask(this, mCurrentPage, this,
				1001).execute(new Void[0]);
	}

	private static class RemarkListTask extends BaseAsyncTask {
		private int page;

		public RemarkListTask(Activity context, int page,
				BaseAsyncTask.TaskCallback callback, int taskId) {
			super(context, callback, taskId);
			this.page = page;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return loadRemarkList();
		}

		/**
		 * Any exception from CourseApi is printed and turned into a null result, which
		 * onPostExecute treats as a failed page.
		 */
		protected RemarkListInfoBean loadRemarkList(Void... params) {
			RemarkListInfoBean obj = null;
			try {
				obj = CourseApi.getRemarkList(AppConfig.baseUrl, mAppContext,
						page);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return obj;
		}
	}

	/**
	 * 重新加载数据
	 * 
	 * @param page
	 *            页码
	 */
	private void load(int page) {
		Logger.i("dg", "课程列表当前请求的Index >>> " + page);
		// Set before the request so onPostExecute knows which page the result belongs to.
		mCurrentPage = page;
		getRemarkList();
	}

	/**
	 * 刷新界面
	 */
	@Override
	public void refresh() {
		// Restarts from page 1 and shows the loading state.
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mIsFistOpen) {
			mIsFistOpen = !mIsFistOpen;
		} else {
			if (mIsRemarkBack) {
				mIsRemarkBack = !mIsRemarkBack;
				initData();
			}
		}
		DataCollect.onPvEvent(RemarkListActivity.this, "PG_lesson_memo_list");
		MobclickAgent.onPageStart(RemarkListActivity.class.getName());
		MobclickAgent.onResume(mContext);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(RemarkListActivity.class.getName());
		MobclickAgent.onPause(mContext);
	}

	@Override
	public void onPostExecute(Object result, int taskId) {
		if (!isFinishing()) {
			// Both indicators are closed on every result, success or failure.
			mPtrLayout.onRefreshComplete();
			lvItems.onLoadMoreComplete();
			setPageState(PageStateHelper.PageState.FINISHED);
			RemarkListInfoBean remarkInfo = (RemarkListInfoBean) result;
			// A failed request shows the empty state only when no entries have been shown yet.
			if (remarkInfo == null) {
				// Steps back one page on failure so the next load-more asks for the same page
				// again: a failed page 3 leaves mCurrentPage at 2.
				if (mCurrentPage > 1) {
					mCurrentPage--;
				}
				if (mRemarkList.isEmpty()) {
					setPageNoDataStateInfo(R.drawable.icon_empty_content,
							"这里还没有内容");
					setPageState(PageStateHelper.PageState.NO_DATA);
				}
			} else {
				// Page 1 clears the list before appending, so a pull-to-refresh replaces entries
				// instead of duplicating them.
				if (mCurrentPage == 1) {
					mRemarkList.clear();
				}
				mTotalPage = remarkInfo.getTotalPageNum();
				List<RemarkBean> nextRemarkList = remarkInfo
						.getRemarkBeanList();
				if (nextRemarkList != null) {
					mRemarkList.addAll(nextRemarkList);
				}
				if (mRemarkList.size() == 0) {
					setPageNoDataStateInfo(R.drawable.icon_empty_content,
							"这里还没有内容");
					setPageState(PageStateHelper.PageState.NO_DATA);
				} else {
					// With 3 total pages, load-more stays on after pages 1 and 2 and is switched
					// off once page 3 arrives.
					if (mCurrentPage >= mTotalPage) {
						lvItems.setHasLoadMore(false);
					} else {
						lvItems.setHasLoadMore(true);
					}
					if (mAdapter == null) {
						mAdapter = new RemarkAdapter(mContext, mRemarkList);
						lvItems.setAdapter(mAdapter);
					} else {
						mAdapter.notifyDataSetChanged();
					}
				}
			}

		}
	}
}

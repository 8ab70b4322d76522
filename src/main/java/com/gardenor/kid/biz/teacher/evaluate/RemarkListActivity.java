/*
 * Shows the signed-in user's teacher remarks as a paged list with pull-to-refresh and load-more.
 * Every load runs through getRemarkList, which starts a RemarkListTask for mCurrentPage; the
 * result comes back to onPostExecute. That method appends the page to mRemarkList, or replaces the
 * list when the page is 1. Before the first onResume completes, the list is loaded through
 * initData. Later resumes reload from page 1 only after an unread remark was opened. mLoadedPage
 * lets a failed request roll mCurrentPage back to the last page that arrived.
 */
package com.gardenor.kid.biz.teacher.evaluate;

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
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.kid.bean.RemarkBean;
import com.gardenor.kid.bean.RemarkListInfoBean;
import com.gardenor.kid.biz.account.adapter.RemarkListAdapter;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.core.PageStateHelper;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 *@desc 课程点评列表
 *
 */
public class RemarkListActivity extends AbsBaseActivity implements BaseAsyncTask.TaskCallback{
	
	private Context mContext = RemarkListActivity.this;
	private ListViewFinal lvItems;
	private List<RemarkBean> mRemarkList = null;
	/**
	 * Stays true until the first onResume, so the initial resume does not trigger a second load.
	 */
	private boolean mIsFistOpen = true;
	/**
	 * Set when the user opens an unread remark, so the next onResume reloads the list and picks up
	 * its changed read state.
	 */
	private boolean mIsRemarkBack = false;
	private RemarkListAdapter mAdapter = null;
	private int mCurrentPage = 1;
	/**
	 * Zero until the first response, so loadMore requests nothing before a page has arrived.
	 */
	private int mTotalPage = 0;
	/**
	 * Page of the latest successful response, restored when a request fails.
	 */
	private int mLoadedPage = 1;
	private PtrClassicFrameLayout mPtrLayout;
	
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
		// This requests mCurrentPage as it stands. refresh() also comes through here, so it
		// re-requests the current page, not page 1. onResume resets to page 1 first.
		getRemarkList();
	}

	@Override
	public void setEventListener() {
		super.setEventListener();
		mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {

			@Override
			public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
				// When neither connection check passes, no request is sent and the refresh spinner
				// is closed at once.
				if (getWifi() || getNetWork()) {
					load(1);
				} else {
					mPtrLayout.onRefreshComplete();
				}
			}
		});
		lvItems.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// With page 2 of 3 loaded, this requests page 3; with 3 of 3 it does nothing.
				if (mCurrentPage < mTotalPage) {
					load(mCurrentPage + 1);
				}
			}
		});
		lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
				// Positions outside the loaded list are ignored, so no click can read past
				// mRemarkList.
				if (index >= 0 && index < mRemarkList.size()) {
					//友盟统计用户进入外教评语的频次
					MobclickAgent.onEvent(mContext, "TeacherEvaluationList");
					RemarkBean remarkBean = mRemarkList.get(index);
					Intent i = new Intent(mContext, LessonRemarkActivity.class);
					i.putExtra("appointID", remarkBean.getAppointId());
					i.putExtra("teaID", remarkBean.getTeaId() + "");
					i.putExtra("courseID", remarkBean.getCourseId() + "");
					i.putExtra("isSal", remarkBean.getIsSal());
					startActivity(i);
					if (remarkBean.getCourseDescState().equals("未读")) {
						mIsRemarkBack = true;
					}
				}
			}
		});
	}

	private void initListViewData() {
		mAdapter = new RemarkListAdapter(mContext, mRemarkList);
		lvItems.setAdapter(mAdapter);
	}
	
	private void getRemarkList() {
		// The task id 1001 is passed through but onPostExecute does not check it, since this is
		// the only task the activity starts.
		RemarkListTask task = new RemarkListTask(this, mCurrentPage, this, 1001);
		task.execute(new Void[0]);
	}
	
	private static class RemarkListTask extends BaseAsyncTask {
		private int pageIndex;

		public RemarkListTask(Activity activity, int pageIndex, BaseAsyncTask.TaskCallback callback, int TaskId) {
			super(activity, callback, TaskId);
			this.pageIndex = pageIndex;
		}

		/**
		 * Any exception from the API call is printed and turned into a null result, which
		 * onPostExecute treats as a failed request.
		 */
		protected RemarkListInfoBean fetchRemarkList(Void... params) {
			RemarkListInfoBean resultInfoBean = null;
			try {
				resultInfoBean = ScheduleApi.getRemarkListInfo(
						AppConfig.URL_REMARK_LIST, mAppContext, pageIndex);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return resultInfoBean;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return fetchRemarkList();
		}

	}

	private void load(int pageIndex) {
		Logger.i("dg", "课程列表当前请求的Index >>> " + pageIndex);
		// mCurrentPage is moved before the request completes; onPostExecute uses it to decide
		// whether to clear or append.
		mCurrentPage = pageIndex;
		getRemarkList();
	}
	
	@Override
	public void refresh() {
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mIsFistOpen) {
			// Always sets the flag to false on the first resume.
			mIsFistOpen = mIsFistOpen ? false : true;
		} else {
			if (mIsRemarkBack) {
				// Clears the flag so only one reload happens per opened unread remark.
				mIsRemarkBack = mIsRemarkBack ? false : true;
				// 刷新数据
				mCurrentPage = 1;
				initData();
			}
		}
		DataCollect.onPvEvent(this, "PG_lesson_memo_list");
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
	public void onPostExecute(Object result, int taskID) {
		// Skips all view updates once the activity is closing.
		if (isFinishing()) {
			return;
		}
		// Both indicators are ended because the result does not say whether refresh or load-more
		// started the request.
		mPtrLayout.onRefreshComplete();
		lvItems.onLoadMoreComplete();
		setPageState(PageStateHelper.PageState.FINISHED);
		RemarkListInfoBean resultBean = (RemarkListInfoBean)result;
		// A null result keeps any loaded pages, and switches to the empty state only when none are.
		if (resultBean == null) {
			if (!mRemarkList.isEmpty()) {
				// For example, if loading page 3 fails with pages 1 and 2 shown, mCurrentPage
				// returns to 2, so the next load-more asks for page 3 again.
				mCurrentPage = mLoadedPage;
				return;
			}
			setPageNoDataStateInfo(R.drawable.icon_empty_content, "这里还没有内容");
			setPageState(PageStateHelper.PageState.NO_DATA);
			return;
		}
		// Page 1 replaces the list, so a refresh does not duplicate rows; later pages append.
		if (mCurrentPage == 1) {
			mRemarkList.clear();
		}
		mTotalPage = resultBean.getTotalPageNum();
		mLoadedPage = mCurrentPage;
		if (resultBean.getRemarkBeanList() != null) {
			mRemarkList.addAll(resultBean.getRemarkBeanList());
		}
		
		if (mRemarkList.size() == 0) {
			setPageNoDataStateInfo(R.drawable.icon_empty_content, "这里还没有内容");
			setPageState(PageStateHelper.PageState.NO_DATA);
			return;
		}
		// With mCurrentPage 3 and mTotalPage 3 the footer stops offering more pages; with 2 of 3
		// it keeps offering them.
		if (mCurrentPage >= mTotalPage) {
			lvItems.setHasLoadMore(false);
		} else {
			lvItems.setHasLoadMore(true);
		}
		// The adapter is normally made in init, so this usually just redraws the list with the new
		// rows.
		if (mAdapter == null) {
			mAdapter = new RemarkListAdapter(mContext, mRemarkList);
			lvItems.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	
}

/*
 * Shows the user's past lessons as a paged list with pull-to-refresh and load-more. The first
 * load, both gestures and doRefresh all set mCurrentPage and call queryData. Its callback first
 * checks that the page still matches mCurrentPage before it touches the UI. Page 1 replaces the
 * accumulated mData, later pages append to it, and the adapter is given the whole list each time.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.bean.schedule.CourseHistoryListBean;
import com.gardenor.kid.biz.course.schedule.adapter.CourseHistoryAdapter;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.TokenHelper;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.basiclib.network.callback.BizCallback;
import com.gardenor.basiclib.network.resp.ApiResponse;
import com.gardenor.userevent.DataCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史课程
 */
public class CourseHistoryActivity extends AbsBaseActivity {

	private CourseHistoryAdapter mAdapter;
	private PtrClassicFrameLayout mPtrLayout;
	private RecyclerViewFinal mListView;
	/**
	 * Holds the rows of every loaded page; it is cleared only when page 1 comes back with rows.
	 */
	private List<ScheduleCourListBean.ScheduleCourBean> mData = new ArrayList<ScheduleCourListBean.ScheduleCourBean>();
	/**
	 * 1-based page number. Load-more increments it before requesting, and a failed later page
	 * decrements it again.
	 */
	private int mCurrentPage = 1;

	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_course_history));
	}

	@Override
	public void init() {
		super.init();
		initTitle("上课历史");

		mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
		mPtrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Resetting the page first makes any response still in flight for a later page
				// stale, so its handler drops it.
				mCurrentPage = 1;
				queryData(mCurrentPage);
			}
		});

		mAdapter = new CourseHistoryAdapter(this);
		mListView = (RecyclerViewFinal) findViewById(R.id.lv_course_history);
		mListView.setHasLoadMore(true);
		mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// The page advances before the request, so a second load-more while one is pending
				// moves on again and the earlier reply is then discarded.
				mCurrentPage++;
				queryData(mCurrentPage);
			}
		});
		mListView.setLayoutManager(new LinearLayoutManager(this));
		mListView.setAdapter(mAdapter);
		startLoadingAnim();

		mAdapter = new CourseHistoryAdapter(this);
		registerLifyCycleListener(mAdapter);
		mListView.setAdapter(mAdapter);

		startLoadingAnim();
		queryData(mCurrentPage);
		DataCollect.onPvEvent(this, "PG_History_class");
	}

	private void queryData(final int page) {
		Map<String, String> params = new HashMap<String, String>();
		String talkToken = TokenHelper.getToken(getApplicationContext());
		params.put("userId", AppConfig.userId);
		params.put("talk_token", talkToken);
		params.put("type", "1"); // 代表是上课历史
		params.put("page", String.valueOf(page));
		postRequest(ApiConfig.baseUrl + "/Schedule/getMyLessons", params, new BizCallback() {
			@Override
			public void onSuccessBiz(Object object) {
				handleResponse((ApiResponse<CourseHistoryListBean>) object);
			}

			public void handleResponse(ApiResponse<CourseHistoryListBean> apiResponse) {
				// A reply whose page no longer equals mCurrentPage is ignored. For example, a
				// page-3 reply that arrives after a refresh reset the page to 1 changes nothing.
				if (page != mCurrentPage) {
					return;
				}
				stopLoadingAnim();
				// Both the refresh header and the load-more footer are finished, whichever gesture
				// started the request.
				mPtrLayout.onRefreshComplete();
				mListView.onLoadMoreComplete();

				if (apiResponse.data != null) {
					apiResponse.data.code = apiResponse.code;
				}
				CourseHistoryListBean bean = apiResponse.data;
				// With totalPage 3, load-more stays on while on page 2 and turns off on page 3. A
				// null body also turns it off.
				mListView.setHasLoadMore(bean != null && mCurrentPage < bean.totalPage);
				List<ScheduleCourListBean.ScheduleCourBean> list = bean != null ? bean.list : null;
				int courseNum = 0;
				if (list != null) {
					courseNum = list.size();
				}
				if (mCurrentPage == 1) {
					if (bean == null || courseNum <= 0) {
						/** 无数据，展示空页面 */
						showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
						// Returns before mData or the adapter are changed.
						return;
					} else {
						mData.clear();
						mData.addAll(list);
					}
				} else {
					if (courseNum <= 0) {
						// An empty later page leaves the list as it was.
						return;
					}
					mData.addAll(list);
				}
				mAdapter.setData(mData);
			}

			@Override
			public void onErrorBiz(int errCode, String errMsg) {
				if (page != mCurrentPage) {
					return;
				}
				stopLoadingAnim();
				mPtrLayout.onRefreshComplete();
				mListView.onLoadMoreComplete();
				if (mCurrentPage == 1) {
					showErrorHint("网络失踪了，请检查你的网络环境", R.drawable.icon_no_internet);
				} else {
					// Stepping back makes the next load-more ask for the same page again: a failed
					// page 3 resets to 2, and the next scroll requests 3.
					mCurrentPage--;
					ToastUtils.showToast(getApplicationContext(), "网络异常，重新加载");
				}
			}
		});
	}

	@Override
	protected void doRefresh() {
		super.doRefresh();
		startLoadingAnim();
		// Reloads from page 1 and shows the loading animation.
		mCurrentPage = 1;
		queryData(mCurrentPage);
	}

	@Override
	protected void onTopRightClicked() {
		super.onTopRightClicked();
	}
}

/*
 * Shows the user's past lessons as a paged list with pull-to-refresh and load-more. The first page
 * comes from init, and later from a pull or from doRefresh. Each further page comes from a scroll
 * to the end. Every request goes through queryData, which posts the page number to the lessons
 * endpoint. Its callback then fills or extends the shared mData list and hands it to the adapter.
 * mCurrentPage is the shared cursor: every trigger sets it before sending, and the callbacks read
 * it to decide between replacing the list, appending to it, or ignoring the result.
 */
package com.gardenor.kid.activity.course;

import android.support.v7.widget.LinearLayoutManager;

import com.gardenor.basiclib.widget.loadingviewfinal.OnDefaultRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.kid.R;
import com.gardenor.kid.config.AppConfig;
import com.gardenor.kid.adapter.course.CourseHistoryAdapter;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.bean.schedule.CourseHistoryListBean;
import com.gardenor.kid.core.AbsBaseActivity;
import com.gardenor.kid.network.BaseResp;
import com.gardenor.kid.network.callback.JsonBizCallback;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.kid.util.TokenUtil;
import com.gardenor.kid.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 上课历史
public class CourseHistoryActivity extends AbsBaseActivity {

	private RecyclerViewFinal mListView;
	private PtrClassicFrameLayout mPtrLayout;
	private CourseHistoryAdapter mAdapter;

	/**
	 * Holds all rows loaded so far across pages. It is cleared only when a non-empty first page
	 * arrives.
	 */
	private List<ScheduleCourListBean.ScheduleCourBean> mData = new ArrayList<ScheduleCourListBean.ScheduleCourBean>();
	/**
	 * Holds the 1-based page of the newest request. Refresh paths reset it to 1 and load-more
	 * bumps it.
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
				// Starting again from page 1 makes any page still in flight stale, so its success
				// result will be dropped by the page check in queryData.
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
				// The counter moves forward before the request is sent. A success whose page is no
				// longer mCurrentPage (a refresh came in between) is dropped.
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
		// The first request always asks for page 1.
		queryData(mCurrentPage);
	}

	/**
	 * page is captured as final so the callbacks can compare the page they asked for with the
	 * current cursor.
	 */
	private void queryData(final int page) {
		Map<String, String> map = new HashMap<String, String>();
		String token = TokenUtil.getToken(getApplicationContext());
		map.put("userId", AppConfig.userId);
		map.put("talk_token", token);
		// Only the page number changes between calls; the user id, token and the fixed type "1"
		// are the same for every page.
		map.put("type", "1");
		map.put("page", String.valueOf(page));

		String popUrl = ApiConfig.baseUrl + "/Schedule/getMyLessons";
		postRequest(popUrl, map, new JsonBizCallback() {

			@Override
			public void onSuccessBiz(Object t) {
				BaseResp<CourseHistoryListBean> resp = (BaseResp<CourseHistoryListBean>) t;
				// A reply for a page other than the current one arrives after a refresh or another
				// load-more, and applying it would mix pages.
				if (page != mCurrentPage) {
					return;
				}

				stopLoadingAnim();
				mPtrLayout.onRefreshComplete();
				mListView.onLoadMoreComplete();

				// Copies the outer response code onto the payload, which may itself be null.
				if (resp.res != null) {
					resp.res.code = resp.code;
				}
					
				CourseHistoryListBean data = resp.res;

				// Load-more stays on only while pages remain. With totalPage 3, page 2 leaves it
				// on and page 3 turns it off; a null payload turns it off.
				mListView.setHasLoadMore(data != null && mCurrentPage < data.totalPage);

				List<ScheduleCourListBean.ScheduleCourBean> tmp = data == null ? null : data.list;
				int totalNum = tmp == null ? 0 : tmp.size();

				if (mCurrentPage == 1) {
					// An empty first page shows the empty-content hint and returns before the
					// adapter is updated.
					if (data == null || totalNum <= 0) {
						showErrorHint("这里还没有内容",
								R.drawable.icon_empty_content);
						return;
					}

					mData.clear();
					mData.addAll(tmp);
				} else {
					// An empty later page changes nothing in the list.
					if (totalNum <= 0) {
						return;
					}
					mData.addAll(tmp);
				}

				mAdapter.setData(mData);

			}

			@Override
			public void onErrorBiz(int errId, String msg) {
				stopLoadingAnim();
				mPtrLayout.onRefreshComplete();
				mListView.onLoadMoreComplete();
				// 请求失败,提示用户
				if (mCurrentPage == 1) {
					// 第一页加载错误
					showErrorHint("网络失踪了，请检查你的网络环境",
							R.drawable.icon_no_internet);
				} else {
					// 加载更多失败
					mCurrentPage--;
					ToastUtil.showToast(getApplicationContext(), "网络异常，重新加载");
				}
			}
		});
	}

	@Override
	protected void doRefresh() {
		super.doRefresh();

		startLoadingAnim();
		// Resets paging just as a pull-to-refresh does, with the loading animation shown first.
		mCurrentPage = 1;
		queryData(mCurrentPage);
	}

	@Override
	protected void onTopRightClicked() {
		super.onTopRightClicked();
	}
}

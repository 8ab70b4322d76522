/*
 * Paged list of the user's class history, fetched by POST with the user id, token, type 1 and a
 * page number. The first load, pull-to-refresh and doRefresh all reset to page 1, while load-more
 * advances the page before requesting it. Each reply is checked against mCurrentPage, and a reply
 * whose page is no longer current is dropped. Page 1 replaces mData, later pages are appended, and
 * the whole list is handed to the adapter.
 */
package com.gardenor.account.setting;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gardenor.basiclib.network.callback.BizCallback2;

import com.gardenor.account.R;
import com.gardenor.account.adapter.ChooseCourseListAdapter;
import com.gardenor.account.bean.ChooseCourseBean;
import com.gardenor.account.bean.ChooseCourseListBean;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.gardenor.basiclib.network.resp.BizResponse;
import app.classroom.AppState;

public class ChooseCourseListActivity extends AbsBaseActivity {

	private RecyclerViewFinal mListView;
	private ChooseCourseListAdapter mAdapter;
	private PtrClassicFrameLayout mPtrLayout;

	private List<ChooseCourseBean> mData = new ArrayList<>();
	/**
	 * Holds the page most recently requested, starting at 1. A failed load-more rolls it back.
	 */
	private int mCurrentPage = 1;

	@Override
	public void init() {
		super.init();
		initTitle("课程时间");

		mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
		mPtrLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				mCurrentPage = 1;
				queryData(mCurrentPage);
			}

		});

		mAdapter = new ChooseCourseListAdapter(this);
		mListView = (RecyclerViewFinal) findViewById(R.id.lv_course_history);
		mListView.setHasLoadMore(true);
		// The pre-increment moves mCurrentPage before the request, so the error path has to undo
		// it.
		mListView.setOnLoadMoreListener(() -> queryData(++mCurrentPage));
		mListView.setLayoutManager(new LinearLayoutManager(this));
		mListView.setAdapter(mAdapter);

		startLoadingAnim();
		queryData(mCurrentPage);
	}

	private void queryData(int page) {
		String url = ApiConfig.baseUrl + "/FeedBack/getClassHistoryList";
		Map<String, String> params = new HashMap<>();
		String token = TokenStore.getToken(getApplicationContext());
		params.put("userId", AppState.userId);
		params.put("talk_token", token);
		params.put("type", "1");
		params.put("page", String.valueOf(page));
		postRequest(url, params, new BizCallback2<BizResponse<ChooseCourseListBean>>() {

			@Override
			public void onErrorBiz(int i, String err) {
				// The page is undone only when this request is still the current one, and page 1
				// is never undone. Example: page 3 fails while current, so mCurrentPage returns to
				// 2 and the next load-more asks for page 3 again.
				if (page > 1 && page == mCurrentPage) {
					mCurrentPage--;
				}
				stopLoadingAnim();
				mPtrLayout.refreshComplete();
				mListView.loadMoreComplete();
				// A failure on page 1 replaces the content with the no-network view. Failures on
				// deeper pages keep the list and show a toast.
				if (mCurrentPage == 1) {
					showErrorHint("网络失踪了，请检查你的网络环境", R.drawable.icon_no_internet);
				} else {
					PromptManager.showToast(getApplicationContext(), "网络异常，重新加载");
				}
			}

			@Override
			public void onSuccessBiz(BizResponse<ChooseCourseListBean> rs) {
				// A reply for a page that is no longer current is dropped, and the newer request
				// finishes the spinners.
				if (page != mCurrentPage) {
					return;
				}
				stopLoadingAnim();
				mPtrLayout.refreshComplete();
				mListView.loadMoreComplete();
				if (rs.isSuccess()) {
					ChooseCourseListBean data = rs.data;
					// Load-more stays on while pages remain. Example: page 2 of totalPage 3 keeps
					// it on, and page 3 turns it off.
					mListView.setHasLoadMore(mCurrentPage < data.totalPage);
					List<ChooseCourseBean> l = data.list;
					int count = l != null ? l.size() : 0;
					if (mCurrentPage == 1) {
						// An empty first page shows the empty-content view and returns before
						// mData and the adapter are touched.
						if (count <= 0) {
							// 暂无数据
							showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
							return;
						}
						mData.clear();
						mData.addAll(l);
					} else {
						if (count <= 0) {
							return;
						}
						mData.addAll(l);
					}

					mAdapter.setData(mData);
				} else {
					// A non-success reply takes the error path, which also rolls back a load-more
					// page.
					onErrorBiz(-1, "请求数据失败");
				}
			}

		});
	}

	@Override
	protected void doRefresh() {
		super.doRefresh();
		startLoadingAnim();
		// The page is reset before querying, so the reply lands on the page-1 branch and replaces
		// the list.
		mCurrentPage = 1;
		queryData(mCurrentPage);
	}

	@Override
	public void setLayout() {
		this.setContentView(this.initLayout(R.layout.activity_choose_course_list));
	}

}

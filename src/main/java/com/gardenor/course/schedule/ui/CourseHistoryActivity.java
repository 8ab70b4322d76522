/*
 * Shows the user's past lessons in a pull-to-refresh list that pages forward on scroll. init wires
 * the refresh and load-more listeners and issues the first query. queryData posts the user id,
 * token and page, and its callbacks compare that page with mCurrentPage, which the listeners also
 * change, before replacing or extending mData and handing it to ScheduleAdapter. An event-bus
 * subscriber later edits matching items in mData in place.
 */
package com.gardenor.course.schedule.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenStore;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.loadingviewfinal.OnLoadMoreListener;
import com.gardenor.basiclib.widget.loadingviewfinal.OnRefreshListener;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.course.bean.CourseHistoryListBean;
import com.gardenor.course.schedule.adapter.ScheduleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.classroom.AppState;

import com.gardenor.basiclib.network.callback.BizCallback2;

import com.gardenor.basiclib.network.resp.BizResponse;

import res.R;

import bridge.BridgeEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/schedule/CourseHistory")
public class CourseHistoryActivity extends AbsBaseActivity {
	
	private PtrClassicFrameLayout mPtrLayout;
	private RecyclerViewFinal mListView;
	/**
	 * Page the list is on, starting at 1. Every reply is matched against it, and a failed
	 * load-more steps it back.
	 */
	private int mCurrentPage = 1;// 当前页
	
	/**
	 * Backing list given to the adapter: page 1 replaces its content, later pages append to it.
	 */
	private List<ScheduleCourBean> mData = new ArrayList<ScheduleCourBean>();
	private ScheduleAdapter mAdapter;
	
	@Override
	public void setLayout() {
		setContentView(initLayout(R.layout.activity_course_history));
	}

	@Override
	protected void doRefresh() {
		super.doRefresh();
		startLoadingAnim();
		mCurrentPage = 1;
		queryData(mCurrentPage);
	}

	@Override
	public void init() {
		super.init();
		initTitle("历史记录");
		mPtrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_rv_layout);
		mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Pull-to-refresh also restarts at page 1, but unlike doRefresh it does not start
				// the loading animation.
				mCurrentPage = 1;
				queryData(mCurrentPage);
			}
		});
		mAdapter = new ScheduleAdapter(this);
		mListView = (RecyclerViewFinal) findViewById(R.id.lv_course_history);
		// Load-more starts enabled; the first successful reply sets it from totalPage.
		mListView.setHasLoadMore(true);
		mListView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// The page is advanced before the request. The response handlers drop a reply
				// whose page is no longer mCurrentPage.
				mCurrentPage++;
				queryData(mCurrentPage);
			}
		});
		mListView.setLayoutManager(new LinearLayoutManager(this));
		mListView.setAdapter(mAdapter);
		startLoadingAnim();
		queryData(mCurrentPage);
		// 统计打开历史记录
		DataCollect.onPvEvent(this, "PG_CLASS_HISTORY");
	}

	/**
	 * The token is read fresh on each call and type is fixed at "1". page is final so both
	 * callbacks can compare the page they asked for with mCurrentPage at reply time.
	 */
	private void queryData(final int page) {
		String url = ApiConfig.BASE_URL + "/Schedule/getMyLessons";
        Map<String, String> mParams = new HashMap<String, String>();
		String token = TokenStore.getToken(getApplicationContext());
		mParams.put("userId", AppState.userId);
		mParams.put("talk_token", token);
		mParams.put("type", "1");
		mParams.put("page", String.valueOf(page));
		postRequest(url, mParams, new BizCallback2<BizResponse<CourseHistoryListBean>>() {

			@Override
			public void onErrorBiz(int code, String content) {
				// A reply for a page that is no longer current is ignored, so the indicators and
				// the counter react only to the latest request.
				if (page != mCurrentPage) {
					return;
				}
				stopLoadingAnim();
				mPtrLayout.refreshComplete();
				mListView.onLoadMoreComplete();
				// On page 1 there is no list to keep, so the whole screen shows the error hint. On
				// later pages the counter steps back: a failed load of page 3 leaves mCurrentPage
				// at 2, so the next scroll asks for page 3 again.
				if (mCurrentPage == 1) {
					showErrorHint("网络失踪了，请检查你的网络环境", R.drawable.icon_no_internet);
					return;
				}
				mCurrentPage--;
				PromptManager.showToast(getApplicationContext(), "网络异常，重新加载");
			}

			@Override
			public void onSuccessBiz(BizResponse<CourseHistoryListBean> response) {
				if (page != mCurrentPage) {
					return;
				}
				stopLoadingAnim();
				mPtrLayout.refreshComplete();
				mListView.onLoadMoreComplete();
				CourseHistoryListBean listBean = response.data;
				if (listBean != null) {
					listBean.code = response.code;
				}
				// More pages remain only while the current page is below totalPage: on page 2 of 3
				// load-more stays on, on page 3 of 3 it turns off. A null bean turns it off.
				mListView.setHasLoadMore((listBean != null && mCurrentPage < listBean.totalPage));
				List<ScheduleCourBean> list = listBean == null ? null : listBean.list;
				int size = list == null ? 0 : list.size();
				if (mCurrentPage == 1) {
					// An empty first page shows the empty-content hint and leaves mData and the
					// adapter unchanged.
					if (size <= 0) {
						showErrorHint("这里还没有内容", R.drawable.icon_empty_content);
						return;
					}
					mData.clear();
					mData.addAll(list);
				} else {
					if (size <= 0) {
						// An empty later page ends paging even if totalPage claimed more.
						// mCurrentPage stays on that empty page.
						mListView.setHasLoadMore(false);
						return;
					}
					mData.addAll(list);
				}
				mAdapter.setData(mData);
			}

		});
	}

	@Override
	protected boolean needEventBus() {
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCourseInfoEvent(BridgeEvent event) {
		if (event == null) {// 无效事件
			return;
		}
		// 获取课程评价入口开关信息
		if (event.code == 10003) {
			int size = mData == null ? 0 : mData.size();
            ScheduleCourBean bean;
			for (int i = 0; i < size; i++) {
				bean = mData.get(i);
				if (TextUtils.equals(bean.appointId, event.name) && event.level == bean.lessonType) {// 更新评论入口条目
					if (TextUtils.equals(bean.commentEntry, "n")) {// 已无入口则立即返回
						return;
					}
					// 更新状态同步到
					bean.commentEntry = "n";
					mAdapter.notifyDataSetChanged();
					return;
				}
			}
		}
	}
}

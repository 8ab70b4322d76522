/*
 * Shows a pull-to-refresh list of finished booked courses, fetching them page by page from the
 * schedule API on a background task. Before display, each day's entries are grouped under an
 * inserted date header item. loadData starts FetchScheduleTask with the current pageIndex.
 * onPostExecute, for request 1001, either replaces the list on page 1 or appends to it, then
 * creates or notifies the adapter and enables load-more while pages remain. pageIndex is shared
 * state: both refresh paths reset it to 1, onLoadMore increments it, and a failed fetch rolls it
 * back.
 */
package com.gardenor.kid.biz.course.schedule.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gardenor.common.config.AppConfig;
import com.gardenor.kid.R;
import com.gardenor.kid.api.ScheduleApi;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeAdapter.BespokeAdapterListener;
import com.gardenor.kid.biz.course.schedule.adapter.ScheduleAdapter;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.kid.util.BaseAsyncTask;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;
import com.gardenor.kid.util.ToastUtils;
import com.gardenor.basiclib.widget.PullRefreshListView;
import com.gardenor.basiclib.widget.PullRefreshListView.PullRefreshListener;
import com.gardenor.userevent.DataCollect;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类 名：FinishAppointListFragment.java<br/>
 * 功 能：已约结束课程课表<br/>
 * 
 */
public class FinishAppointListFragment extends AbsNoTitleBaseFragment implements
		OnItemClickListener, BespokeAdapterListener,TaskCallback, PullRefreshListener {
	private PullRefreshListView listView;
	/**
	 * Flat list given to the adapter, mixing date header items and course items; it is created on
	 * the first non-empty page 1 and cleared rather than replaced afterwards, so the adapter keeps
	 * the same list object.
	 */
	private List<ScheduleCourBean> scheduleList;
	private ScheduleAdapter adapter;
	/**
	 * Page to request next, read by loadData when it builds the task.
	 */
	private int pageIndex = 1;
	/* 页码索引 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = initLayout(R.layout.course_history_layout);
		listView = (PullRefreshListView) view.findViewById(R.id.listview);
		listView.setDivider(null);
		listView.setPullRefreshListener(this);
		// Load-more stays off until a successful response shows pageIndex is below totalPageNum.
		listView.setCanLoadMore(false);
		listView.setCanRefresh(true);
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void initData() {
		startLoadingAnim();
	}

	@Override
	public void loadData() {
		// 1001 is the request id that onPostExecute switches on; any other id is ignored there.
		final FetchScheduleTask task = new FetchScheduleTask(mActivity, this,
				1001);
		task.pageIndex = pageIndex;
		task.execute();
	}

	@Override
	protected void refresh() {
		pageIndex = 1;
		startLoadingAnim();
		loadData();
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadData();
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		loadData();
	}
	@Override
	public void onPostExecute(Object result, int requestID) {
		// Results that arrive after the activity is gone or finishing are dropped.
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}
		switch (requestID) {
		case 1001:
			stopLoadingAnim();
			// Both indicators are cleared whatever the outcome, since either gesture may have
			// started this fetch.
			listView.onRefreshComplete(null);
			listView.onLoadMoreComplete();
			if (result == null) {
				// Undoes onLoadMore's increment so the same page is asked for again; for example,
				// failing page 3 leaves pageIndex at 2.
				if (pageIndex > 1) {
					pageIndex--;
				}
				showDefaultErrorHint();
				return;
			}
			ScheduleCourListBean scheduleBean = (ScheduleCourListBean) result;
			List<ScheduleCourBean> scheduleCoures = scheduleBean.mScheduleCourBeanList;
			int scheduleCourCount = scheduleCoures == null ? 0 : scheduleCoures
					.size();
			if (pageIndex == 1) {
				if (scheduleCourCount == 0) {
					showErrorHint("您还没有预约过课程，快去约课上课吧");
					return;
				} else {
					// Page 1 replaces existing content, so a refresh does not duplicate items.
					if (scheduleList != null) {
						scheduleList.clear();
					} else {
						scheduleList = new ArrayList<ScheduleCourBean>(
								scheduleCourCount);
					}
				}
				appendSchedules(1001, scheduleList, scheduleCoures);
				
			} else {
				// A later page with no items marks the end, so load-more is turned off and the
				// list is left unchanged.
				if (scheduleCourCount == 0) {
					listView.setCanLoadMore(false);
					return;
				}
				appendSchedules(1001, scheduleList, scheduleCoures);
			}
			if (adapter == null) {
				adapter = new ScheduleAdapter(mActivity, scheduleList, this,
						this);
				adapter.init();
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			// For example, page 2 of 3 keeps load-more on, while page 3 of 3 turns it off.
			listView.setCanLoadMore(pageIndex < scheduleBean.totalPageNum);
			break;
		default:
			break;
		}		
	}
	@Override
	public void onScheduleClick(ScheduleCourBean scheduleCour) {
	}

	@Override
	public void onCourseEnded(OpenClassBean openbean, int type) {
		ToastUtils.showToast(mActivity.getApplicationContext(),
				"课程已经结束");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Records a page-view event each time the fragment resumes.
		DataCollect.onPvEvent(FinishAppointListFragment.this.getActivity(),
				"PG_reservation_End");
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View child, int position,
			long id) {
		if (adapter != null) {
			adapter.handleItemClick(position, mActivity, listView);
		}
	}
	/**
	 * 
	 * 功 能：去数据拼装成列表，每逢新的日期插入一个日期标题项 <br>
	 */
	static void appendSchedules(int viewType,
			List<ScheduleCourBean> scheduleToBuilder, List<ScheduleCourBean> scheduleSrc) {
		int month = -1;
		int day = -1;
		// Seeding month and day from the last item already in the target means a page that
		// continues the same date adds no second header.
		int itemCount = scheduleToBuilder.size();
		int position = itemCount - 1;
		ScheduleCourBean scheduleCour = null;
		if (position >= 0) {
			scheduleCour = scheduleToBuilder.get(position);
			month = scheduleCour.month;
			day = scheduleCour.day;
		}
		scheduleCour = null;
		// For example, source dates 5/1, 5/1, 5/2 appended to an empty list give header 5/1,
		// course, course, header 5/2, course; each header item carries only month, day and
		// itemUIType set to viewType.
		for (ScheduleCourBean scheduleCourBean : scheduleSrc) {
			if (scheduleCourBean.month != month
					|| scheduleCourBean.day != day) {
				scheduleCour = new ScheduleCourBean();
				scheduleCour.month = scheduleCourBean.month;
				scheduleCour.day = scheduleCourBean.day;
				scheduleCour.itemUIType = viewType;
				scheduleToBuilder.add(scheduleCour);
				month = scheduleCourBean.month;
				day = scheduleCourBean.day;
				scheduleCour = null;
			}
			scheduleToBuilder.add(scheduleCourBean);
		}
	}

	/**
	 * 
	 * 类 名：FinishAppointListFragment.java<br/>
	 * 功 能：获取约课任务<br/>
	 *
	 */
	private static class FetchScheduleTask extends
			BaseAsyncTask<Void, Void, Object> {

		/**
		 * Set by loadData before execute and passed to the API as the page number.
		 */
		public int pageIndex;

		public FetchScheduleTask(Activity activity, TaskCallback callBack,
				int requestID) {
			super(activity, callBack, requestID);
		}

		@Override
		protected Object doInBackground(Void... params) {
			return fetchSchedule(params);
		}

		protected Object fetchSchedule(Void... params) {
			ScheduleCourListBean scheduleBean = null;
			try {
				// Any exception leaves scheduleBean null, which onPostExecute treats as a failed
				// load.
				scheduleBean = ScheduleApi.getScheduleCourList(false, AppConfig.userId,
						pageIndex, mAppContext);
			} catch (Exception e) {
			}
			return scheduleBean;
		}
	}
}

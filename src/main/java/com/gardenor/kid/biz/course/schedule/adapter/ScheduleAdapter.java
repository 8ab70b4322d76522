/*
 * A flat list of booking records in which marker rows (itemUIType DATE_TITLE) serve as date
 * headings, followed by that day's lessons. getItemViewType folds the marker into view type 0 and
 * everything else into 1, and getView picks the text using the same test. handleItemClick maps a
 * ListView position to an item and passes only lesson rows to the listener.
 */
package com.gardenor.kid.biz.course.schedule.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.kid.biz.course.bespoke.adapter.BespokeAdapter.BespokeAdapterListener;
import com.gardenor.kid.util.BaseAsyncTask.TaskCallback;

import java.util.List;

/**
 * 约课记录：日期标题行（itemUIType 为 DATE_TITLE）和它下面那天的课
 */
public class ScheduleAdapter extends BaseAdapter {

	/**
	 * A marker value for itemUIType, not a view type. 1001 is far outside the 0 to 1 range the
	 * ListView accepts, so getItemViewType translates it.
	 */
	public static final int DATE_TITLE = 1001;

	private final Activity activity;
	private final List<ScheduleCourBean> schedules;
	private final BespokeAdapterListener listener;
	private final TaskCallback callback;

	public ScheduleAdapter(Activity activity, List<ScheduleCourBean> schedules, BespokeAdapterListener listener,
			TaskCallback callback) {
		this.activity = activity;
		this.schedules = schedules;
		this.listener = listener;
		this.callback = callback;
	}

	/** 列表交给 ListView 前调用 */
	public void init() {
		notifyDataSetChanged();
	}

	/** 点了第 position 行（含列表头）：课程行交给 listener */
	public void handleItemClick(int position, Activity activity, ListView listView) {
		// ListView positions include header views. With one header, a click at position 3 is item
		// 2.
		int index = position - listView.getHeaderViewsCount();
		// Clicks on headers, on footers or past the end fall outside 0 to getCount() minus 1 and
		// are ignored.
		if (index < 0 || index >= getCount()) {
			return;
		}
		ScheduleCourBean bean = getItem(index);
		// Date headings are not records, so their clicks are dropped. A null listener drops every
		// click.
		if (bean.itemUIType != DATE_TITLE && listener != null) {
			listener.onScheduleClick(bean);
		}
	}

	@Override
	public int getCount() {
		return schedules == null ? 0 : schedules.size();
	}

	@Override
	public ScheduleCourBean getItem(int position) {
		return schedules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two types: date headings and lesson rows. Each keeps its own pool of recycled views.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).itemUIType == DATE_TITLE ? 0 : 1;
	}

	/**
	 * 课的类型（服务端给的文字），没有时不显示
	 */
	public static void bindLessonType(TextView view, ScheduleCourBean bean) {
		if (TextUtils.isEmpty(bean.teachTypeText)) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setText(bean.teachTypeText);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView
				: activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
		ScheduleCourBean bean = getItem(position);
		if (bean.itemUIType == DATE_TITLE) {
			// A heading shows month and day. For example, month 3 and day 15 give 3月15日.
			row.setText(bean.month + "月" + bean.day + "日");
		} else {
			row.setText(bean.courseNameLesson + "  " + bean.teaName + "  " + bean.courseTimeStart);
		}
		return row;
	}
}

/*
 * Accumulates daily-task score records page by page and shows each record's description, time and
 * new score.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.bean.DailyTaskInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务明细：积分记录列表，每次加载的一页记录接在已有记录后面
 */
public class TaskRecordAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Starts empty and is never reassigned, so getCount needs no null check.
	 */
	private List<DailyTaskInfoBean.TaskRecord> records = new ArrayList<>();

	public TaskRecordAdapter(Context context) {
		this.context = context;
	}

	public void setTask(DailyTaskInfoBean.Task task) {
		if (task != null && task.records != null) {
			// Appends instead of replacing, so each loaded page extends the list.
			records.addAll(task.records);
		}
		// The refresh runs even when nothing was added, for example when the task or its records
		// are null.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public DailyTaskInfoBean.TaskRecord getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			// Inflated with parent for layout params but not attached; the ListView adds the row
			// itself.
			v = LayoutInflater.from(context).inflate(R.layout.item_task_record, parent, false);
		}
		DailyTaskInfoBean.TaskRecord record = getItem(position);
		((TextView) v.findViewById(R.id.tv_record_desc)).setText(record.description);
		((TextView) v.findViewById(R.id.tv_record_time)).setText(record.time);
		((TextView) v.findViewById(R.id.tv_record_score)).setText(record.newScore);
		return v;
	}
}

/*
 * Builds each row in code as a LinearLayout whose children are, in this order, a CheckBox, a
 * weighted TextView and a change-teacher TextView. getView finds them by index, so that order must
 * stay as it is. The page's single listener receives clicks on the row, the checkbox and the
 * change button, and can tell them apart by view id. This adapter reads the checked array but
 * never writes to it, and its lifecycle callbacks are empty.
 */
package com.gardenor.kid.biz.course.schedule.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.kid.R;
import com.gardenor.kid.bean.schedule.ScheduleListBean.TeaInfo;
import com.gardenor.kid.core.ActivityLifeCycleListener;

import java.util.List;

/**
 * 生成的课表：每节课的时间和外教，勾选框显示约不约（checked 与列表一一对应，由页面切换）；
 * 行和勾选框的点击交给页面（tag 为行号），“换一个”也是（tag_first 为行号，tag_secend 为现在的外教 id）
 */
public class ScheduleConfirmAdapter extends BaseAdapter implements ActivityLifeCycleListener {

	private final Activity activity;
	private final List<TeaInfo> teachers;
	private final View.OnClickListener listener;
	/**
	 * Indexed by row position, so it must be at least as long as teachers, or getView throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private final boolean[] checked;

	public ScheduleConfirmAdapter(Activity activity, List<TeaInfo> teachers, View.OnClickListener listener,
			boolean[] checked) {
		this.activity = activity;
		this.teachers = teachers;
		this.listener = listener;
		this.checked = checked;
	}

	@Override
	public int getCount() {
		return teachers == null ? 0 : teachers.size();
	}

	@Override
	public TeaInfo getItem(int position) {
		return teachers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(activity);
			// These ids let the shared listener tell the row, the checkbox and the change button
			// apart.
			row.setId(R.id.ll_confirm_tea_item_top);
			CheckBox box = new CheckBox(activity);
			box.setId(R.id.checkbox);
			row.addView(box);
			// Width 0 with weight 1 lets the text fill the space left between the checkbox and the
			// change button.
			row.addView(new TextView(activity), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			TextView change = new TextView(activity);
			change.setId(R.id.change);
			change.setText(R.string.booking_change_teacher);
			row.addView(change);
		}
		TeaInfo info = getItem(position);
		CheckBox box = (CheckBox) row.getChildAt(0);
		// Set on every bind, since a recycled row would otherwise show the previous row's state.
		box.setChecked(checked[position]);
		box.setTag(position);
		box.setOnClickListener(listener);
		row.setTag(position);
		row.setOnClickListener(listener);
		((TextView) row.getChildAt(1)).setText(info.dateShow + " " + info.startTimeDisplay + "  " + info.teachName);
		View change = row.getChildAt(2);
		change.setTag(R.id.tag_first, position);
		// Two keyed tags let one view carry both the row position and the current teacher id.
		change.setTag(R.id.tag_secend, info.teachId);
		change.setOnClickListener(listener);
		return row;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}
}

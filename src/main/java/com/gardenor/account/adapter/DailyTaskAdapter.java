/*
 * Renders a list of daily tasks as rows, each with an icon chosen by task type, a title, a credit
 * label and a navigation image. setTasks copies the given tasks into the adapter's own list and
 * refreshes it. getView recycles rows through a holder stored in the row's tag. Each row's click
 * handler reads the task last bound to that holder to decide whether to open the detail screen for
 * its type. The last row is styled differently from the others.
 */
package com.gardenor.account.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.bean.DailyTaskInfoBean;
import com.gardenor.account.user.TaskDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	/**
	 * Owned copy of the tasks; setTasks replaces its contents instead of keeping the caller's
	 * list.
	 */
	private List<DailyTaskInfoBean.Task> tasks = new ArrayList<DailyTaskInfoBean.Task>(10);
	/**
	 * Maps task type codes to icon drawables; a type not put here reads back as 0 from
	 * SparseIntArray.get.
	 */
	private final SparseIntArray iconResMap = new SparseIntArray(9);

	public DailyTaskAdapter(Context context) {
		super();
		this.context = context;
		iconResMap.put(1,R.drawable.icon_tiyan_finish);//体验课
		iconResMap.put(2,R.drawable.icon_have_class);//约课
		iconResMap.put(3,R.drawable.icon_task_share);//分享
		iconResMap.put(4,R.drawable.icon_continue_pay);//续费
		iconResMap.put(5,R.drawable.icon_recommend_friend);//推荐好友
		iconResMap.put(6,R.drawable.icon_first_pay);//首次充值
		iconResMap.put(7,R.drawable.icon_tea_score_task);//老师评分
		iconResMap.put(12,R.drawable.icon_score_jinghua);//精华评定
		iconResMap.put(11,R.drawable.icon_score_set_avatar);//设置头像
		iconResMap.put(21,R.drawable.icon_xuedou_punishment);//学豆赏罚明细
	}

	/**
	 * 加载数据
	 * 
	 * @param list
	 */
	public void setTasks(List<DailyTaskInfoBean.Task> list) {
		// Clearing then adding keeps the same list instance; a null argument throws at addAll
		// after the old rows were already cleared.
		tasks.clear();
		tasks.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tasks.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Out-of-range positions give null instead of throwing.
		if(arg0<0||arg0>=tasks.size()) return null;
		return tasks.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Ids are plain positions, so they shift whenever the list is replaced.
		return arg0;
	}

	@SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskViewHolder holder;
		View v;
		if (convertView == null) {
			holder = new TaskViewHolder();
			v = LayoutInflater.from(context).inflate(R.layout.my_task_list_item, parent, false);
			holder.title = (TextView) v.findViewById(R.id.title);
			holder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
			holder.credit = (TextView) v.findViewById(R.id.credit);
			holder.navigation = (ImageView) v.findViewById(R.id.navigation);
			holder.divider = v.findViewById(R.id.divider);
			holder.progress = (ImageView) v.findViewById(R.id.progress);
			v.setTag(holder);
			// The listener is attached once per inflated row and stays on recycled rows, which is
			// why onClick reads the task from the holder rather than from a position.
			v.setOnClickListener(this);
		} else {
			holder = (TaskViewHolder) convertView.getTag();
			v = convertView;
		}

		DailyTaskInfoBean.Task task = tasks.get(position);
		// An unmapped type yields resource id 0 here.
		int icon = iconResMap.get(task.type);
		holder.thumbnail.setImageResource(icon);
		// Only the exact string "y" counts as done; the title then gets "完成" prefixed, so a task
		// named "分享" shows "完成分享".
		if ("y".equals(task.done)) {
			holder.title.setText("完成" + task.name);
			holder.navigation.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_task_complete));
		} else {
			holder.title.setText(task.name);
			holder.navigation.setImageDrawable(context.getResources().getDrawable(R.drawable.tab_account_arrow));
		}
		holder.credit.setText(task.credit);
		// Stored so onClick knows which task this recycled row currently shows.
		holder.task = task;

		// Visibility depends on hasSecondLevel, not on the done state, so the completion image set
		// above can still be hidden.
		if(!DailyTaskInfoBean.Task.hasSecondLevel(task)){
			holder.navigation.setVisibility(View.INVISIBLE);
		}else {
			holder.navigation.setVisibility(View.VISIBLE);
		}

		// Both branches set the divider, credit colour and progress image, so a recycled row that
		// was last before does not keep last-row styling.
		if (position == tasks.size() - 1) {
			// 最后一项不显示分割线
			holder.divider.setVisibility(View.INVISIBLE);
			holder.credit.setTextColor(context.getResources().getColor(R.color.color_999999));
			holder.progress.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_task_xuedou_publish));
		} else {
			holder.divider.setVisibility(View.VISIBLE);
			holder.credit.setTextColor(Color.parseColor("#FF7B82"));
			holder.progress.setImageDrawable(context.getResources().getDrawable(R.drawable.task_xuedou_img));
		}

		return v;
	}

	@Override
	public void onClick(View v) {
		Object holderObj = v.getTag();
		// Views without a task holder tag are ignored.
		if (!(holderObj instanceof TaskViewHolder)) return;
		TaskViewHolder h = (TaskViewHolder) holderObj;
		DailyTaskInfoBean.Task task = h.task;
		if (task == null) return;
		int type = task.type;
		// 类型1和11没有详情页
		if (type != 1 && type != 11) {
			Intent i = new Intent(context, TaskDetailActivity.class);
			// The detail screen receives only the type, under the "task_type" key.
			i.putExtra("task_type", h.task.type);
			context.startActivity(i);
		}
	}

	private static class TaskViewHolder {
		public TextView title, credit;
		public ImageView thumbnail, navigation, progress;
		public View divider;
		public DailyTaskInfoBean.Task task;
	}

}

/*
 * Shows student reviews where each TeacherPinJiaBean becomes either a review row (avatar, name,
 * time, text) or, when mItemType is 1, a tappable tip row. Tapping a tip row calls clickCallBack,
 * which the owner sets on the public field. The two row kinds are declared as separate view types,
 * so the list hands a recycled view only to rows of the same kind.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.bean.TeacherPinJiaBean;

import res.R;

import java.util.List;

/**
 * 学生评价列表：头像、名字、时间和评价内容
 */
public class TeacherPinJiaAdapter extends BaseAdapter {

	private Context context;
	private List<TeacherPinJiaBean> list;
	/** 点击提示行时加载其他评价 */
	public ClickCallBack clickCallBack;

	public interface ClickCallBack {
		void onClickLoad();
	}

	public TeacherPinJiaAdapter(Context context, List<TeacherPinJiaBean> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public TeacherPinJiaBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must be at least the number of distinct values getItemViewType returns (0 and 1), or the
		// list could pass a row the wrong kind of recycled view.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return list.get(position).mItemType == 1 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 1) {
			// 提示行：点击后加载其他评价
			TextView tip = convertView == null ? new TextView(context) : (TextView) convertView;
			tip.setPadding(0, 30, 0, 30);
			tip.setGravity(android.view.Gravity.CENTER);
			tip.setText(list.get(position).mTipsDesc);
			// The callback is read at click time, so setting clickCallBack after the rows are
			// drawn still takes effect.
			tip.setOnClickListener(v -> {
				if (clickCallBack != null) {
					clickCallBack.onClickLoad();
				}
			});
			return tip;
		}
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_teagrade_pinjia, parent, false);
			holder = new ViewHolder();
			holder.avatar = (WebImageView) convertView.findViewById(R.id.iv_stu_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.tv_itemteagrade_name);
			holder.time = (TextView) convertView.findViewById(R.id.tv_itemteagrade_time);
			holder.des = (TextView) convertView.findViewById(R.id.tv_itemteagrade_des);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TeacherPinJiaBean bean = list.get(position);
		holder.avatar.loadImage(bean.avatar, R.drawable.tea);
		holder.name.setText(bean.name);
		holder.time.setText(bean.time);
		holder.des.setText(bean.info);
		return convertView;
	}

	private static class ViewHolder {
		WebImageView avatar;
		TextView name;
		TextView time;
		TextView des;
	}
}

/*
 * Binds favourited teachers (CollectTeacherBean) into item_collect_teacher rows. One listener from
 * the page is attached to every avatar. The avatar's tag carries the row position, so the listener
 * can look up the teacher with getItem. All other fields are display only.
 */
package com.gardenor.kid.biz.course.bespoke.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.CollectTeacherBean;

import java.util.List;

import app.binding3.ItemCollectTeacherBinding;

/**
 * 收藏的老师：头像、名字、星级、评分、教龄；点头像交给页面（tag 为行号）
 */
public class TeaInfoAdapter extends BespokeBaseAdapter {

	private final List<CollectTeacherBean> teachers;
	/**
	 * Shared by all rows. A null listener leaves the avatars without a click handler.
	 */
	private final View.OnClickListener listener;

	public TeaInfoAdapter(Activity activity, List<CollectTeacherBean> teachers, View.OnClickListener listener) {
		super(activity);
		this.teachers = teachers;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return teachers == null ? 0 : teachers.size();
	}

	@Override
	public CollectTeacherBean getItem(int position) {
		return teachers.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemCollectTeacherBinding item = convertView == null
				? ItemCollectTeacherBinding.inflate(mActivity.getLayoutInflater(), parent, false)
				: ItemCollectTeacherBinding.bind(convertView);
		CollectTeacherBean teacher = getItem(position);
		item.ivSeateacherImg.loadImage(teacher.teaPic, R.drawable.empty_photo);
		// Retagged on every bind because rows are recycled. A stale tag would point the click at
		// the row this view showed before.
		item.ivSeateacherImg.setTag(position);
		item.ivSeateacherImg.setOnClickListener(listener);
		item.tvSeateacherName.setText(teacher.teaName);
		item.ivSeateacherStar.setCurrentStar(ParseUtils.parseDoubleOr(teacher.star, 0));
		item.tvSeateacherScore.setText(teacher.score);
		item.tvTeaAge.setText(teacher.teaAge);
		// Set both ways on each bind, so a recycled row does not keep another teacher's icon.
		item.ivIsOumei.setVisibility(teacher.isEa ? View.VISIBLE : View.GONE);
		return item.getRoot();
	}
}

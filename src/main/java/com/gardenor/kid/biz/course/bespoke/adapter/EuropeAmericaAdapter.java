/*
 * Binds a list of BookTeaBean into a ListView using two row layouts, chosen by each bean's
 * viewType. getItemViewType passes that value straight to the ListView, so a recycled view only
 * comes back to a row of the same type, which is why getView can bind convertView to the matching
 * binding. Hint rows share one click listener set by the page. Teacher rows show photo, name,
 * stars, score, teaching age and a recommended badge.
 */
package com.gardenor.kid.biz.course.bespoke.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.BookTeaBean;

import java.util.List;

import app.binding3.ItemBookclassOumeiHintBinding;
import app.binding3.TeacherItemBinding;

/**
 * 外教列表：每行一位老师（头像、名字、星级、评价、教龄），viewType 为 1 的是列表末尾的欧美外教提示行
 */
public class EuropeAmericaAdapter extends BespokeBaseAdapter {

	/**
	 * Held by reference. A null list counts as empty, but getItem still needs an index below
	 * getCount.
	 */
	private final List<BookTeaBean> teachers;
	private View.OnClickListener oumeiClickListener;

	public EuropeAmericaAdapter(Activity activity, List<BookTeaBean> teachers) {
		super(activity);
		this.teachers = teachers;
	}

	/** 提示行的点击 */
	public void setOumeiClickListener(View.OnClickListener listener) {
		oumeiClickListener = listener;
	}

	@Override
	public int getCount() {
		return teachers == null ? 0 : teachers.size();
	}

	@Override
	public BookTeaBean getItem(int position) {
		return teachers.get(position);
	}

	@Override
	public int getViewTypeCount() {
		return BookTeaBean.VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Each viewType must lie between 0 and VIEW_TYPE_COUNT minus one, or the ListView's
		// recycler cannot file the view.
		return getItem(position).viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookTeaBean teacher = getItem(position);
		// Checked before picking a binding. convertView here was recycled from a row of this same
		// type, so bind() finds the hint views.
		if (teacher.viewType == BookTeaBean.VIEW_TYPE_OUMEI_HINT) {
			ItemBookclassOumeiHintBinding hint = convertView == null
					? ItemBookclassOumeiHintBinding.inflate(mActivity.getLayoutInflater(), parent, false)
					: ItemBookclassOumeiHintBinding.bind(convertView);
			hint.oumeiHintText.setText(teacher.oumeiHintText);
			// Set on every bind, so a listener set later reaches the rows drawn after it. A null
			// listener leaves the row with no handler.
			hint.container.setOnClickListener(oumeiClickListener);
			return hint.getRoot();
		}
		TeacherItemBinding item = convertView == null
				? TeacherItemBinding.inflateWithParent(mActivity.getLayoutInflater(), parent, false)
				: TeacherItemBinding.bind(convertView);
		item.avatarImage.loadImage(teacher.pic, R.drawable.empty_photo);
		item.nameText.setText(teacher.realName);
		// The star text is parsed to a double, with 0 passed as the fallback value.
		item.starView.setCurrentStar(ParseUtils.parseDoubleOr(teacher.star, 0));
		item.scoreText.setText(teacher.teaScore);
		item.ageText.setText(teacher.teaAge);
		// Set both ways on every bind, so a recycled row never keeps the badge from its previous
		// teacher.
		item.recommendImage.setVisibility(teacher.isRecommended ? View.VISIBLE : View.GONE);
		return item.getRoot();
	}
}

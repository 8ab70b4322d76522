/*
 * Backs a list of favourite teachers with one row layout, caching view lookups in a
 * CollectViewHolder. Each bind fills the avatar, name, age, stars, optional label text, the shared
 * label chips from BespokeTeaAdapter.fillLabels and the first activity tag. It also hands the
 * row's time list and bean to MyTeaTimesView, which reports taps back through onTimeClick. The
 * first time row 0 binds while shouldAnimate is true, its time strip slides in once. The pending
 * animation is held in slideAnimation until a recycled row next binds.
 */
package com.gardenor.bespoke.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.bean.ColTeaInfoBean.CtItemBean;
import com.gardenor.bespoke.util.BespokeUtils;
import com.gardenor.bespoke.view.MyTeaTimesView;
import com.gardenor.bespoke.view.MyTeaTimesView.OnTimeClickListener;

import res.R;

import java.util.List;

public class CollectTeaAdapter extends BaseAdapter implements OnTimeClickListener {
	private Context context;
	private List<CtItemBean> collectedTeachers;
	/**
	 * Cleared as soon as the slide runs; setting it back to true makes the next bind of row 0
	 * slide again.
	 */
	public boolean shouldAnimate = true;

	public CollectTeaAdapter(Activity activity, List<CtItemBean> teachers, OnClickListener listener) {
		super();
		this.collectedTeachers = teachers;
		this.context = activity;
	}

	@Override
	public void onTimeClick(int position, CtItemBean itemBean) {
		// The detail page opens only when a network is available, with the position reported by
		// the times view and the "FAVOR" source; otherwise the no-network prompt is shown.
		if (NetworkUtils.isNetworkAvailable(context)) {
			PageRouterUtil.openTeacherDetail(itemBean.teaID, position, "FAVOR");

		} else {
			PromptManager.showNoNetWork(context);
		}
	}

	@Override
	public int getCount() {
		return collectedTeachers == null ? 0 : collectedTeachers.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, so beans cannot be fetched through the adapter; each row carries its bean
		// under R.id.tag_first instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CollectViewHolder viewholder = null;
		// No null check here; ListView only asks for positions below getCount, which is 0 for a
		// null list.
		CtItemBean itemBean = collectedTeachers.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_teacher, parent, false);
			viewholder = new CollectViewHolder();
			viewholder.nameView = (TextView) convertView.findViewById(R.id.tv_seateacher_name);
			viewholder.scrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.scroll_tea_times);
			viewholder.scoreView = (TextView) convertView.findViewById(R.id.tv_seateacher_score);
			viewholder.starView = (StarView) convertView.findViewById(R.id.iv_seateacher_star);
			viewholder.avatarView = (WebImageView) convertView.findViewById(R.id.iv_seateacher_img);
			viewholder.timesView = (MyTeaTimesView) convertView.findViewById(R.id.hl_seateacher_time);
			viewholder.firstItemView = (TextView) convertView.findViewById(R.id.seateacher_first_item);
			viewholder.tagsLayout = (SequentialLayout) convertView.findViewById(R.id.sl_collect_teacher_tags);
			viewholder.ageView = (TextView) convertView.findViewById(R.id.tv_tea_age);
			viewholder.labelView = (TextView) convertView.findViewById(R.id.iv_is_oumei);
			viewholder.activityTagLayout = (RelativeLayout) convertView.findViewById(R.id.rl_activity_tag);
			viewholder.activityTagView = (TextView) convertView.findViewById(R.id.tv_activity_tag);
			convertView.setTag(viewholder);
		}
		else {
			viewholder = (CollectViewHolder) convertView.getTag();

			// While an animation is pending, the next recycled bind clears the animation on this
			// row's times view and drops the reference; later recycled binds skip this.
			if (slideAnimation != null) {
				viewholder.timesView.clearAnimation();
				slideAnimation = null;
			}
		}

		// A separate keyed tag, so the bean sits beside the holder without replacing it.
		convertView.setTag(R.id.tag_first, itemBean);
		// 加载头像图片
		viewholder.avatarView.loadImage(itemBean.teaPic, R.drawable.tea, R.drawable.tea);

		// 老师姓名
		viewholder.nameView.setText(itemBean.teaName);
		viewholder.ageView.setText(itemBean.teaAge);
		// 上课时间数据
		viewholder.timesView.setTimeInfos(itemBean.TimeInfoList);

		// Runs once per true flag: the strip moves from 500 px left of its place to its place over
		// 1000 ms, with no repeat, and the flag is cleared before the next bind.
		if (position == 0 && shouldAnimate) {// 最顶上的收藏老师滑动一下
			shouldAnimate = false;
			slideAnimation = new TranslateAnimation(-500, 0, 0, 0);
			slideAnimation.setDuration(1000);
			slideAnimation.setRepeatCount(0);
			slideAnimation.setRepeatMode(Animation.RESTART);
			viewholder.timesView.setAnimation(slideAnimation);
		}

		// 详细时间点击
		viewholder.timesView.setOnClickListener(viewholder.timesView);
		viewholder.timesView.bind(this, itemBean);

		// A null or empty teaLabel hides the label, so recycled rows don't keep an old one.
		if (!TextUtils.isEmpty(itemBean.teaLabel)) {
			viewholder.labelView.setText(itemBean.teaLabel);
			viewholder.labelView.setVisibility(View.VISIBLE);
		}
		else {
			viewholder.labelView.setVisibility(View.GONE);
		}

		// 老师的评分
		double rating = BespokeUtils.roundToHalfHour(ParseUtils.parseDoubleOr(itemBean.star, 0.0d));

		if (rating <= 0) {
			viewholder.starView.setVisibility(View.GONE);
		} else {
			viewholder.starView.setVisibility(View.VISIBLE);
			viewholder.starView.setTotalStar(Math.ceil(rating));
			viewholder.starView.setCurrentStar(Math.floor(rating));
		}

		BespokeTeaAdapter.fillLabels(context, itemBean.labels, viewholder.tagsLayout);
		//营销标签
		if (itemBean.activityLists == null || itemBean.activityLists.isEmpty() || itemBean.activityLists.get(0) == null) {
			viewholder.activityTagLayout.setVisibility(View.GONE);
		} else {
			viewholder.activityTagLayout.setVisibility(View.VISIBLE);
			viewholder.activityTagView.setText(itemBean.activityLists.get(0).activityShortName);
		}

		return convertView;
	}

	static class CollectViewHolder {
		TextView nameView;
		TextView firstItemView;
		TextView scoreView;
		TextView labelView;
		StarView starView;
		TextView ageView;
		WebImageView avatarView;
		MyHorizontalScrollView scrollView;
		MyTeaTimesView timesView;
		SequentialLayout tagsLayout;
		RelativeLayout activityTagLayout;
		TextView activityTagView;
	}

	/**
	 * Shared across all rows; it is non-null only between the row-0 slide being set and the next
	 * recycled bind.
	 */
	private TranslateAnimation slideAnimation = null;

}

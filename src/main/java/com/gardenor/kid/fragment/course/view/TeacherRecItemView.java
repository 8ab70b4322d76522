/*
 * A FrameLayout card for one recommended teacher. Every constructor ends in init, which inflates
 * the layout into this view, binds the annotated fields through ButterKnife and logs an analytics
 * event. setData stores a non-null item, and bindData fills the avatar, name, score or stars,
 * cost, tags, AI tip and start time. onClick sends the four bound click targets to teacher detail,
 * booking, an AI tip popup or the more-teachers screen, logging analytics for most of them.
 * setItemData casts its ScheduleCourBean argument, so only beans that are really TeacherRecItem
 * instances may be passed.
 */
package com.gardenor.kid.fragment.course.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.bean.TeacherRecResBean;
import com.gardenor.kid.community.view.DrawableCenterSpan;
import com.gardenor.kid.core.MainApplication;
import com.gardenor.kid.listener.ItemDataView;
import com.gardenor.kid.fragment.course.AITipPop;
import com.gardenor.kid.util.AdRouter;
import com.gardenor.kid.util.DateFormatUtil;
import com.gardenor.kid.util.CommonUtil;
import com.gardenor.kid.view.StarView;
import com.umeng.analytics.MobclickAgent;

public class TeacherRecItemView extends FrameLayout implements ItemDataView {

	@BindView(R.id.tv_time)
	TextView mTvTime;
	@BindView(R.id.tv_us_cika)
	TextView mTvUsCika;
	@BindView(R.id.tv_teadtail_score)
	TextView mTvScore;
	@BindView(R.id.iv_bookClass_star)
	StarView mStarView;
	@BindView(R.id.iv_teacher_photo)
	TalkImageView mImAvatar;
	@BindView(R.id.tv_teadetail_name)
	TextView mTvName;
	@BindView(R.id.tv_tags)
	TextView mTvTags;
	@BindView(R.id.tv_teacher_tips1)
	TextView mTvAITips;

	/**
	 * Drawn over the "#ai#" prefix that buildAiTip puts before the recommendation text.
	 */
	@BindDrawable(R.drawable.icon_like_yellow)
	Drawable mDrLikeYellow;

	private TeacherRecResBean.TeacherRecItem teacherItem;

	public TeacherRecItemView(@NonNull Context context) {
		// The constructors chain downward, so init runs exactly once whichever constructor is
		// used.
		this(context, null);
	}

	public TeacherRecItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TeacherRecItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.itemview_teacher_rec, this);
		// Must follow inflate: the required-view lookups throw if the layout's children are not
		// yet attached.
		ButterKnife.bind(this);
		//首页———展示推荐老师
		MobclickAgent.onEvent(MainApplication.inst(), "HoPaRecommendTeacher", "首页展示推荐老师");
	}

	public void setData(TeacherRecResBean.TeacherRecItem itemData) {
		// A null item is ignored and leaves the previously bound content on screen.
		if (itemData != null) {
			this.teacherItem = itemData;
			bindData();
		}
	}

	private void bindData() {
		TeacherRecResBean.TeacherRecItem item = teacherItem;

		mImAvatar.setImageUri(item.teaPic, R.drawable.tea);
		mTvName.setText(item.teaName);

		// 星级显示
		if (item.isShowStar()) {
			// Exactly one of the stars and the numeric score is shown; INVISIBLE keeps the hidden
			// one's space in the layout.
			mStarView.setVisibility(View.VISIBLE);
			mTvScore.setVisibility(View.INVISIBLE);
		} else {
			mStarView.setVisibility(View.INVISIBLE);
			mTvScore.setVisibility(View.VISIBLE);
		}
		mTvScore.setText(item.teaScore+"分");
		// 0 is passed as the parse default. Example: a normalized 3.5 gives 4 total stars and 3
		// current stars.
		double starScore = CommonUtil.normalizeStar(CommonUtil.parseDouble(item.star, 0D));
		//总星数向上取整，当前星数向下取整
		mStarView.setTotalStar(Math.ceil(starScore));
		mStarView.setCurrentStar(Math.floor(starScore));

		// 费用
		if (!TextUtils.isEmpty(item.costText)) {
			mTvUsCika.setVisibility(View.VISIBLE);
			mTvUsCika.setText(item.costText+"");
		} else {
			mTvUsCika.setVisibility(View.GONE);
		}

		// 标签
		if (!TextUtils.isEmpty(item.tags)) {
			mTvTags.setVisibility(View.VISIBLE);
			// Example: "patient,fun" becomes "patient | fun".
			mTvTags.setText(item.tags.replace(",", " | "));
		} else {
			mTvTags.setVisibility(View.GONE);
		}

		// AI推荐
		mTvAITips.setText(buildAiTip(item.recommendDesc));

		//预约课程时间段信息
		String[] time = DateFormatUtil.splitDateTime(item.startTime);
		// The first two parts of the split start time are shown on separate lines.
		mTvTime.setText(time[0] + "\n" + time[1]);
	}

	/**
	 * Returns null for an empty message, and a TextView shows null as empty text. Otherwise
	 * characters 0 to 4, "#ai#", are covered by the drawable. Its bounds must be set first,
	 * because a drawable span draws within those bounds.
	 */
	private SpannableString buildAiTip(String msg) {
		SpannableString spanTip = null;
		if (!TextUtils.isEmpty(msg)) {
			spanTip = new SpannableString("#ai# " + msg);
			mDrLikeYellow.setBounds(0, 0, mDrLikeYellow.getIntrinsicWidth(), mDrLikeYellow.getIntrinsicHeight());
			spanTip.setSpan(new DrawableCenterSpan(mDrLikeYellow), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanTip;
	}

	@OnClick({R.id.root_teacher_rec, R.id.tv_bespoke, R.id.tv_more, R.id.tv_show_ai})
	public void onClick(View v) {
		// The cast requires that this view was created with an Activity as its context.
		Activity activity = (Activity) getContext();
		switch (v.getId()) {
			case R.id.root_teacher_rec: {
				// Detail and booking need a bound teacher and do nothing before setData; the AI
				// tip and more-teachers targets do not depend on it.
				if (teacherItem != null) {
					AdRouter.openTeacherDetail(activity, teacherItem.teaId);
				}
				break;
			}
			case R.id.tv_bespoke: {
				if (teacherItem != null) {
					AdRouter.openBookCourse(activity, teacherItem.teaId, teacherItem.teaType, teacherItem.timeList);
					//首页———点击推荐预约
					MobclickAgent.onEvent(MainApplication.inst(), "HoPaRecommendBook", "首页点击推荐预约");
				}
				break;
			}
			case R.id.tv_show_ai: {
				AITipPop pop = new AITipPop(activity);
				pop.show(this);
				//查看推荐老师说明
				MobclickAgent.onEvent(MainApplication.inst(), "ViewRecommendRule", "查看推荐老师说明");
				break;
			}
			case R.id.tv_more: {
				AdRouter.openMoreTeachers(activity);
				//首页———点击更多老师
				MobclickAgent.onEvent(MainApplication.inst(), "HoPaMoreRecommendTeacher", "首页点击更多老师");
				//更多推荐老师页面
				MobclickAgent.onEvent(MainApplication.inst(), "MoreRecommendTeacher", "展示更多推荐的页面");
				break;
			}
		}
	}

	@Override
	public void setItemData(ScheduleCourListBean.ScheduleCourBean itemData) {
		// Throws ClassCastException unless the bean is a TeacherRecItem instance.
		setData((TeacherRecResBean.TeacherRecItem) itemData);
	}
}

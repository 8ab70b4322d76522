/*
 * Groups a listener interface with static helpers for open-class rows. A caller fills an
 * AppointViewBinder with a row's views once, then calls bindOpenClass for each bean. bindOpenClass
 * sets texts, visibility and the button label from the bean and the current clock. enterOpenClass
 * passes straight to OpenClassAdapter.enterClassRoom.
 */
package com.gardenor.kid.biz.course.bespoke.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.openclass.adapter.OpenClassAdapter;

/**
 * 旧版约课/课表列表的回调，和公开课一行的绑定
 */
public class BespokeAdapter {

	/**
	 * Every method has an empty default, so an implementer overrides only the callbacks it uses.
	 */
	public interface BespokeAdapterListener {
		/** 点了一节课 */
		default void onScheduleClick(ScheduleCourBean scheduleCour) {
		}

		/** 点了已经结束的公开课 */
		default void onCourseEnded(OpenClassBean openbean, int type) {
		}

		/** 要预约这节公开课（position 为它在列表里的位置） */
		default void onAppointClick(OpenClassBean openClassBean, int position) {
		}

		/** 一节课的一行绑好了 */
		default void onCourseItemBound(ScheduleCourBean bean) {
		}
	}

	/**
	 * 公开课一行里要填的控件
	 */
	public static class AppointViewBinder {
		public View welfareLayout;
		public ViewGroup tagsLayout;
		public TextView titleText;
		public TextView appointButton;
		public TextView signupNumText;
		public TextView teacherText;
		public TextView timeText;
		public View paidOnlyIcon;
		public TextView nowPriceText;
		public View recommendImage;
		public TextView originPriceText;
		public View contentLayout;
		public ImageView animationImage;
		public ImageView teacherAvatar;
	}

	/**
	 * 公开课一行：标签、标题、老师、报名人数、时间，离开课一小时以上显示预约状态，开课前一小时到下课可进教室；
	 * 收费课显示现价和原价，付费专享、推荐、红包各有标记，上课中显示直播动画
	 */
	public static void bindOpenClass(OpenClassBean bean, AppointViewBinder binder, Context context) {
		// Cleared first because a reused row would otherwise keep the previous class's tags. The
		// layout is hidden when no non-empty tag was added.
		binder.tagsLayout.removeAllViews();
		if (bean.tagArr != null) {
			for (String tag : bean.tagArr) {
				if (!TextUtils.isEmpty(tag)) {
					TextView tagView = new TextView(context);
					tagView.setGravity(Gravity.CENTER);
					tagView.setText(tag);
					binder.tagsLayout.addView(tagView);
				}
			}
		}
		binder.tagsLayout.setVisibility(binder.tagsLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);
		binder.titleText.setText(bean.title);
		binder.teacherText.setText(bean.teaName);
		binder.signupNumText.setText(TextUtils.isEmpty(bean.appointNum) ? "" : bean.appointNum + "人报名");

		// Both times are seconds turned into milliseconds. With the 0 fallback, begin and end are
		// both 0, so the row shows 已结束.
		long begin = ParseUtils.parseLongOr(bean.time, 0L) * 1000L;
		long end = ParseUtils.parseLongOr(bean.end_time, 0L) * 1000L;
		long now = System.currentTimeMillis();
		binder.timeText.setText(bean.getTextForFutureClass(begin) + " " + bean.getTimeForFutureClass(begin, end));
		// Take a class from 10:00 to 11:00. At 8:30 it is more than an hour away, so the label
		// shows the booking state. At 9:30 or 10:30 it reads 上课 when booked or when is_charge is
		// 1, else 预约. After 11:00 it reads 已结束.
		if (begin > now + 3600 * 1000) {
			binder.appointButton.setText(bean.appointFlag == 1 ? "已预约" : "预约");
		} else if (now <= end) {
			binder.appointButton.setText(bean.appointFlag == 1 || bean.is_charge == 1 ? "上课" : "预约");
		} else {
			binder.appointButton.setText("已结束");
		}
		// The comparisons are strict, so the live animation shows only strictly between begin and
		// end. INVISIBLE keeps its space, so the row layout does not shift.
		binder.animationImage.setVisibility(now > begin && now < end ? View.VISIBLE : View.INVISIBLE);

		// is_charge values 2 and 3 are priced, and 3 also shows the paid-only icon. The current
		// price needs a non-empty nowPriceNum, to which nowPriceUnit is appended.
		boolean charged = bean.is_charge == 2 || bean.is_charge == 3;
		binder.nowPriceText.setText(charged && !TextUtils.isEmpty(bean.nowPriceNum) ? bean.nowPriceNum + bean.nowPriceUnit : "");
		binder.originPriceText.setText(charged ? bean.origin_price : "");
		binder.paidOnlyIcon.setVisibility(bean.is_charge == 3 ? View.VISIBLE : View.GONE);
		binder.recommendImage.setVisibility(bean.isRecommend == 1 ? View.VISIBLE : View.GONE);
		binder.welfareLayout.setVisibility(bean.hongbao == 1 ? View.VISIBLE : View.GONE);
	}

	/** 进公开课教室 */
	public static void enterOpenClass(Activity activity, OpenClassBean bean) {
		OpenClassAdapter.enterClassRoom(activity, bean);
	}
}

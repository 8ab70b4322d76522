/*
 * Shows the description tab of an open class: the bean taken from the arguments fills the course
 * name, audience, schedule, price and teacher views, and a bottom bar offers reserving, with text
 * and colours chosen from the reservation, price and start-time fields. The code needs initView to
 * bind the views before initParam reads the bean and inflates the bottom bar, and loadData then
 * fills the text and calls checkBottomBarState. Before the start, minute-interval countdown timers
 * rewrite the bar's status text, passing from a day-scale countdown to a minute-scale one and
 * hiding the bar when they finish. Taps go to an OnReserveListener set by the host, and analytics
 * events and page start/end are reported as visibility changes.
 */
package com.gardenor.openclass.frag.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.gardenor.appstub.openclass.util.CountDownTimerUtil;
import com.gardenor.ac.openclass.bean.OpenClassDetailBean;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.common.utils.AppInfoUtils;
import com.gardenor.basiclib.common.utils.DateUtils2;
import com.gardenor.basiclib.common.utils.ParseUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.openclass.view.StrikeThroughTextView;
import com.umeng.analytics.MobclickAgent;

import res.R;
import app.buildconfig.R2;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 模块：公开课tab简介
 * 
 *
 */
public class OpenClassDescFragment extends BaseFragment {
	// 公共课详情Bean
	private OpenClassDetailBean mData;
	// 购买按钮的显示
	@BindView(R2.id.rl_bottom_buy)
	ViewStub mViewBottomBuy;
	private TextView mTvHasBuy;// 已预约人数
	private TextView mTvOriginPrice;// 原价
	private TextView mTvNowPrice;// 现价
	private TextView mBtnBuy;// 购买
	/**
	 * Host callbacks for the cancel, reserve and share taps; while null, those taps do nothing.
	 */
	private OnReserveListener mReserveListener;
	/**
	 * Root of the inflated bottom bar; it stays null until initBottomBuyLayout inflates the stub,
	 * and the four bar views above are only set after that.
	 */
	private View mLayoutBottomBuy;

	@BindView(R2.id.course_name_detail)
	TextView mTvCoureName;// 课程名称
	@BindView(R2.id.course_person_detail)
	TextView mTvCourePerson;// 课程适合人群
	@BindView(R2.id.iv_teapic)
	WebImageView mTeaAvatar;// 教师头像
	@BindView(R2.id.mTvTeaName)
	TextView mTeaName;// 教师姓名
	@BindView(R2.id.tv_tea_desc)
	TextView mTeaDesc;// 教师描述
	@BindView(R2.id.mTvTeaCrit)
	TextView mTeaCrit;// 教师资格

	@BindView(R2.id.course_summary_detail)
	HtmlTextView mCourseDesc;// 课程简介
	@BindView(R2.id.course_plan_detail)
	TextView mCoursePlan;// 上课时间
	@BindView(R2.id.tv_course_price)
	TextView mCoursePrice;// 课程价格
	@BindView(R2.id.mTvTitle5)
	TextView mTvTitlePrice;

	@BindView(R2.id.scrollview)
	ScrollView mScrollView;

	@BindView(R2.id.iv_course_share)
	ImageView mIvShareOpenClass;// 分享公开课

	/**
	 * Day-scale and minute-scale countdowns; each is created at most once and reused, and both are
	 * cancelled in onDestroy.
	 */
	private CountDownTimerUtil mCountDownTimerDay;
	private CountDownTimerUtil mCountDownTimerMinute;

	@BindView(R2.id.unappoint_course)
	TextView mUnAppointCourse;// 取消预约

	@BindView(R2.id.unappoint_hint)
	TextView mUnAppointHint;// 取消预约提示

	/**
	 * Durations in milliseconds; DAY is 86,400,000, which still fits in an int.
	 */
	private static final int DAY = (1000 * 60 * 60 * 24);

	private static final int HOUR = 1000 * 60 * 60;

	private static final int MINUTE = (1000 * 60);

	@Override
	public int getLayoutId() {

		return R.layout.fragment_open_class_desc;
	}

	@Override
	public void initParam(@Nullable Bundle arg) {

		// Needs a non-null arguments bundle holding the bean under "openClassBean"; loadData and
		// checkBottomBarState read mData later.
		mData = (OpenClassDetailBean) arg.getSerializable("openClassBean");

		// The image getter lets the HTML description load remote images into mCourseDesc, so that
		// view must already be bound by initView.
		org.sufficientlysecure.htmltextview.HtmlHttpImageGetter htmlConfig = new org.sufficientlysecure.htmltextview.HtmlHttpImageGetter(mCourseDesc, null, true);
		// Any failure while parsing or rendering the HTML is printed and swallowed, so setup
		// continues with the description left unset.
		try {
			mCourseDesc.setHtml(mData.classDesc, htmlConfig);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		mUnAppointCourse.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (mReserveListener != null)
					mReserveListener.onUnAppointClick();
			}
		});
		// Inflating the bar here lets checkBottomBarState, called from loadData, find
		// mLayoutBottomBuy non-null.
		initBottomBuyLayout(mData);

	}

	@Override
	public void initView(View view) {

		// Binds the @BindView fields; every other method that touches them depends on this having
		// run first.
		ButterKnife.bind(this, view);
		MobclickAgent.onEvent(getContext(), "openclassRedpacket", "banner展示次数");
	}

	@Override
	public void loadData() {

		final OpenClassDetailBean bean = mData;
		// 课程名称
		mTvCoureName.setText(bean.title);
		// 适合人群
		mTvCourePerson.setText(bean.fitPeople);
		// 课程时间
		final StringBuffer time = new StringBuffer("课程时间");
		if (!DateUtils2.isDefaultTimeZone("GMT+08:00")) {// 如果不是东八区,显示学员当地上课时间
			time.append("（当地时间）");
		}
		final StringBuffer classtime = time.append(": ");
		String startTime = bean.startTime;
		String endTime = bean.endTime;
		// The share icon appears only when hongbao equals 1.
		mIvShareOpenClass.setVisibility(checkIfHongBao(mData) ? View.VISIBLE : View.GONE);
		String startTimeStamp = DateUtils2.formatTimestampOptionalDate(startTime, true);
		String endTimeStamp = DateUtils2.formatTimestampOptionalDate(endTime, false);
		long minute = DateUtils2.getMinutesBetween(startTime, endTime);// 上课分钟
		final StringBuffer endTimeStamps = classtime.append(startTimeStamp)
				.append("-")
				.append(endTimeStamp)
				.append("(")
				.append(minute)
				.append("分钟)");
		mCoursePlan.setText(endTimeStamps.toString());
		// isMoney equal to "1" is displayed as free instead of a price. Without a current price
		// the original price is shown.
		if (TextUtils.equals(bean.isMoney, "1")) {
			mCoursePrice.setText("免费");
		} else if (TextUtils.isEmpty(bean.nowPriceNum)) {
			mCoursePrice.setText(bean.originPrice);
		} else {
			mCoursePrice.setText(String.format("%s%s", bean.nowPriceNum, bean.nowPriceUnit));
		}

		//教师信息
		if (mTeaDesc != null) {
			mTeaDesc.setText(bean.teaDesc);
		}
		if (mTeaName != null) {
			mTeaName.setText(bean.teaName);
		}
		mTeaCrit.setText("教师资格证：" + bean.teaCert);
		if (mTeaAvatar != null) {
			mTeaAvatar.loadImage(bean.teaPic, R.drawable.tea);
			mTeaAvatar.setOnClickListener(v -> {
				// Avatar taps only log a click event carrying the teacher and class ids.
				DataCollect.onClickEvent(AppInfoUtils.getAppContext(), "CK_PUBLIC_CLASS_TEACHER", new Pair<String, String>("teacher_id", bean.teaId), new Pair<String, String>("class_id", bean.id));
			});
		}

		// 底部条初始状态
		checkBottomBarState(bean);

	}

	private boolean checkIfHongBao(OpenClassDetailBean bean){
		// A null bean counts as false, which hides the share icon.
		return bean != null && bean.hongbao == 1;
	}

	/**
	 * 检测底部条状态
	 */
	public void checkBottomBarState(OpenClassDetailBean data) {
		if (data == null) {
			return;
		}
		// startTime is read as seconds and turned into milliseconds; unparsable text becomes 0,
		// which places the start in the past.
		long startTimeInMills = ParseUtils.parseLongOr(data.startTime, 0L) * 1000L;
		// True when the start is less than an hour away or already past; e.g. a start 30 minutes
		// ahead gives 1,800,000 < 3,600,000, so the cancel link is hidden.
		boolean isRunning = (startTimeInMills - System.currentTimeMillis()) < 3600000L; //课程在1小时之内,课程进行中
		// Cancelling is offered only for a reservation whose start is at least an hour away.
		mUnAppointCourse.setVisibility(TextUtils.equals(data.isReserved, "1") && !isRunning ? View.VISIBLE : View.GONE);

		if (data.hasReserved()) {
			mUnAppointHint.setVisibility(View.VISIBLE);
		} else {
			mUnAppointHint.setVisibility(View.GONE);
		}
		// Everything below styles the bar, so the method stops here if the stub was never
		// inflated.
		if (mLayoutBottomBuy == null) {
			return;
		}

		String time = data.startTime;
		if (TextUtils.isEmpty(time)) {
			return;
		}

		//课程是否已经开始
		if (startTimeInMills > System.currentTimeMillis()) {
			// Before the start the bar always shows; only reserved users also get the countdown in
			// mTvHasBuy.
			if (TextUtils.equals(data.isReserved, "1")) {
				startCountDown(time);
			}
			mLayoutBottomBuy.setVisibility(View.VISIBLE);
		} else if (TextUtils.equals(data.isMoney, "1") || (!TextUtils.equals(data.isReserved, "0"))) {
			// After the start the bar is hidden for free classes or any reservation state other
			// than "0"; only an unreserved paid class keeps it.
			hideBottomBar();
		} else {
			mLayoutBottomBuy.setVisibility(View.VISIBLE);
		}

		//再次检测是否显示底部条
		if (mLayoutBottomBuy.getVisibility() == View.VISIBLE) {
			if (TextUtils.equals(data.isReserved, "1")) {//已经预约的情况
				// INVISIBLE rather than GONE keeps the space of the price slots in the layout.
				mTvOriginPrice.setVisibility(View.INVISIBLE);
				mTvNowPrice.setVisibility(View.INVISIBLE);
				mBtnBuy.setBackgroundColor(getResources().getColor(R.color.color_808080));
				mBtnBuy.setTextColor(androidx.core.content.ContextCompat.getColor(this.getActivity(), R.color.white));
				mBtnBuy.setText("已预约");

				MobclickAgent.onEvent(getContext().getApplicationContext(), "disappointmentInclass", "展示次数");
			} else {
				mBtnBuy.setBackgroundResource(R.drawable.selector_rectange_allbtn);
				mBtnBuy.setTextColor(androidx.core.content.ContextCompat.getColor(this.getActivity(), R.color.skin_main_text_color));

				if (TextUtils.equals(data.isMoney, "1")) {
					mTvOriginPrice.setVisibility(View.INVISIBLE);
					mTvNowPrice.setVisibility(View.INVISIBLE);
					mBtnBuy.setText("预约");
					mTvHasBuy.setText(String.format("%s人已预约", data.appointNum));
				} else {
					mTvOriginPrice.setVisibility(View.VISIBLE);
					mTvNowPrice.setVisibility(View.VISIBLE);
					mBtnBuy.setText("预约");
					if (TextUtils.isEmpty(data.nowPriceNum)) {
						// Without a current price, the original price moves into the current-price
						// slot; the check below makes the original slot visible again if
						// originPrice is set.
						mTvOriginPrice.setVisibility(View.GONE);
						mTvNowPrice.setText(data.originPrice);
					} else {
						mTvNowPrice.setText(String.format("%s%s", data.nowPriceNum, data.nowPriceUnit));
					}
					if (TextUtils.isEmpty(data.originPrice)) {
						mTvOriginPrice.setVisibility(View.INVISIBLE);
					} else {
						mTvOriginPrice.setVisibility(View.VISIBLE);
						mTvOriginPrice.setText(data.originPrice);
					}
					mTvHasBuy.setText(String.format("%s人已预约", data.appointNum));
				}
				MobclickAgent.onEvent(getContext().getApplicationContext(), "appointmentInclass", "展示次数");
			}
		}

	}

	/**
	 * 开始倒计时
	 */
	public void startCountDown(String time) {
		// A 10-digit value is taken as seconds and padded with three zeros into milliseconds;
		// other lengths are parsed as given, and unparsable text becomes 0.
		time = time.length() == 10 ? time + "000" : time;
		long start = ParseUtils.parseLongOr(time, 0L);
		long remainingTime = start - System.currentTimeMillis();
		// More than a day left uses the day timer, any positive remainder uses the minute timer,
		// and zero or less shows the in-class text.
		if (remainingTime > DAY) {
			startCountDownDay(start);
		} else if (remainingTime > 0) {
			startCountDownMinute(start);
		} else {//课程已经开始
			mTvHasBuy.setText("正在上课");
		}
	}

	/**
	 * 自定义天时分秒文字
	 */
	public String getLeftTimeStr(long remaing) {
		StringBuffer sb = new StringBuffer();
		// Over a day only whole days are shown; e.g. 2.5 days gives 2天后开课.
		if (remaing > DAY) {
			return sb.append((int) (remaing / DAY)).append("天后开课").toString();
		}

		// E.g. 9,015,000 ms: 2 hours append 2小时 and leave 1,815,000, which is 30 whole minutes, so
		// the result is 2小时30分钟后开课.
		if (remaing > HOUR) {
			int hour = (int) (remaing / HOUR);
			sb.append(hour).append("小时");
			remaing -= hour * HOUR;
		}

		if (remaing > MINUTE) {
			sb.append((int) (remaing / MINUTE)).append("分钟后开课");
		} else if (remaing > 0 && remaing < MINUTE) {
			if (TextUtils.isEmpty(sb)) {
				return sb.append("1分钟内开课").toString();
			}
			sb.append("后开课");
		} else {
			sb.append("后开课");
		}
		return sb.toString();
	}

	/**
	 * 开始倒计时
	 */
	public void startCountDownDay(final long targetTime) {
		// Remaining time is measured now, so the text is correct before the first tick arrives.
		final long remainingTime = targetTime - System.currentTimeMillis();

		if (mTvHasBuy != null) {
			mTvHasBuy.setText(getLeftTimeStr(remainingTime));
		} else {
			mCountDownTimerDay.cancel();
		}
		// Only the first call creates and starts the timer; later calls just refresh the text.
		if (mCountDownTimerDay == null) {
			mCountDownTimerDay = new CountDownTimerUtil(remainingTime, 60 * 1000) {

				@Override
				public void onTick(long arg0) {

					// Once under a day, the day timer stops and passes the same target time to the
					// minute timer.
					if (arg0 < DAY) {
						mCountDownTimerDay.cancel();
						startCountDownMinute(targetTime);
						return;
					}

					if (mTvHasBuy != null) {
						mTvHasBuy.setText(getLeftTimeStr(arg0));
					} else {
						mCountDownTimerDay.cancel();
					}
				}

				@Override
				public void onFinish() {

					// Finishing also hands over, covering the case where no tick fell below a day.
					startCountDownMinute(targetTime);
				}
			};
			mCountDownTimerDay.start();
		}
	}

	/**
	 * 隐藏底部条
	 */
	private void hideBottomBar() {
		if (mLayoutBottomBuy != null) {
			mLayoutBottomBuy.setVisibility(View.GONE);
			// The cast assumes the scroll view sits in a RelativeLayout; zeroing its bottom margin
			// lets it reach the bottom once the bar is gone.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
			layoutParams.bottomMargin = 0;
			mScrollView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 开始倒计时
	 */
	public void startCountDownMinute(final long targetTime) {
		final long remainingTime = targetTime - System.currentTimeMillis();

		if (mTvHasBuy != null) {
			mTvHasBuy.setText(getLeftTimeStr(remainingTime));
		} else {
			if (mCountDownTimerMinute != null) {
				mCountDownTimerMinute.cancel();
			}
		}
		// As with the day timer, only the first call creates the timer, and it ticks once a minute
		// until the target.
		if (mCountDownTimerMinute == null) {
			mCountDownTimerMinute = new CountDownTimerUtil(remainingTime, 60 * 1000) {

				@Override
				public void onTick(long arg0) {

					if (mTvHasBuy != null) {
						mTvHasBuy.setText(getLeftTimeStr(arg0));
					} else {
						mCountDownTimerMinute.cancel();
					}
				}

				@Override
				public void onFinish() {

					// The countdown ending means the start time has passed, so the bar is hidden.
					if (mLayoutBottomBuy != null) {
						hideBottomBar();
					}
				}
			};
			mCountDownTimerMinute.start();
		}
	}

	/**
	 * 初始化底部购买Layout
	 */
	private void initBottomBuyLayout(final OpenClassDetailBean data) {
		// A ViewStub can be inflated only once, so later calls just show the existing bar again.
		if (mLayoutBottomBuy == null) {
			mLayoutBottomBuy = mViewBottomBuy.inflate();

			mTvHasBuy = (TextView) mLayoutBottomBuy.findViewById(R.id.tv_has_buy);
			mTvOriginPrice = (StrikeThroughTextView) mLayoutBottomBuy.findViewById(R.id.tv_originPrice);
			mTvNowPrice = (TextView) mLayoutBottomBuy.findViewById(R.id.tv_nowPrice);
			mBtnBuy = (TextView) mLayoutBottomBuy.findViewById(R.id.btn_to_buy);
			mBtnBuy.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (mReserveListener != null) {
						mReserveListener.onBuyClick();
					}
				}
			});
		} else {
			mLayoutBottomBuy.setVisibility(View.VISIBLE);
		}
	}

	@OnClick({R2.id.iv_course_share})
	@Override
	public void onClick(View v) {
		// Only the share icon is routed here; other ids go to the base class.
		if (v.getId() == R.id.iv_course_share) {
			if (mReserveListener != null) {
				mReserveListener.onShareClick();
			}
			MobclickAgent.onEvent(getActivity(), "openclassRedpacket", "banner点击次数");
		} else {
			super.onClick(v);
		}
	}

	public interface OnReserveListener {

		void onUnAppointClick();

		void onBuyClick();

		void onShareClick();
	}

	public void setmReserveListener(OnReserveListener activity) {

		this.mReserveListener = activity;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops ticks from writing to views after the fragment is destroyed.
		if (mCountDownTimerDay != null) {
			mCountDownTimerDay.cancel();
		}
		if (mCountDownTimerMinute != null) {
			mCountDownTimerMinute.cancel();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page start/end are reported only when the fragment is both resumed and marked visible to
		// the user; onPause, onResume and setUserVisibleHint cover both ways this state can
		// change.
		if (getUserVisibleHint()) {
			onVisibilityChangedToUser(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getUserVisibleHint()) {
			onVisibilityChangedToUser(true);
		}
		MobclickAgent.onEvent(getActivity(), "Openclassmainpage", "简介");
	}

	public void onVisibilityChangedToUser(boolean isVisible) {
		if (isVisible) {
			MobclickAgent.onPageStart("简介");
		} else {
			MobclickAgent.onPageEnd("简介");
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isResumed()) {
			onVisibilityChangedToUser(isVisibleToUser);
		}
	}
}

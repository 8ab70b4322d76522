/*
 * Renders one open-class schedule entry. The constructor inflates the item layout, caches its
 * child views and builds the cover image options. setItemData then casts the incoming schedule
 * bean to OpenClassBean, keeps it for clicks and hands it to bindData. bindData fills the tag
 * chips, title, teacher, counts and images, then compares the bean's start and end timestamps with
 * the clock to pick one of three states: upcoming, starting soon or in progress, or finished.
 * Tapping the item opens the classroom for the bound bean's id.
 */
package com.gardenor.kid.biz.community.school.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardenor.ac.classroom.launcher.ClassroomLauncher;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.util.ParseUtil;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.bean.OpenClassBean;
import com.gardenor.course.bean.ScheduleCourListBean;
import com.gardenor.course.schedule.callback.IScheduleViewLifeCycle;
import com.gardenor.course.view.BaseItemView;
import com.gardenor.kid.R;
import com.gardenor.main.app.HomeActivity;

/**
 * 课程直播列表项
 */
public class OpenClassItemView extends BaseItemView implements View.OnClickListener, IScheduleViewLifeCycle {

	/**
	 * Bean last passed to setItemData; onClick reads its id, and it stays null until the first
	 * bind, so taps before that do nothing.
	 */
	private OpenClassBean currentBean;
	
	public TextView titleView; // 标题 
	public ImageView coverImage; 
	public View placeholder;
	public View animationView2;
	public View classingCoverView; 
	public WebImageView teacherImageView; 
	
	public ViewGroup tagsLayout;
	public TextView teacherView;
	public TextView signupNumView;
	public TextView originPriceView;
	public TextView nowPriceView;
	public TextView reserveView;
	public TextView timeView;
	
	public TextView classTypeView;

	private DisplayImageOptions imageOptions;

	public OpenClassItemView(Context context) {
		this(context, null);
	}

	public OpenClassItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OpenClassItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews2(context);
		initImageOptions();
	}

	private void initViews2(Context context) {
		inflate(context, R.layout.itemview_openclass_list, this);
		coverImage = (ImageView) findViewById(R.id.image);
		titleView = (TextView) findViewById(R.id.title);
		placeholder = findViewById(R.id.placeholder);
		teacherImageView = (WebImageView) findViewById(R.id.iv_bookClass_img);
		animationView2 = findViewById(R.id.animation);
		
		// The tags container is cast to SequentialLayout here and again in bindData, so the layout
		// must use that widget for this id.
		tagsLayout = (ViewGroup) findViewById(R.id.tags);
		((SequentialLayout) tagsLayout).setItemSpacing(DensityUtil.dp(5), -1);
		
		teacherView = (TextView) findViewById(R.id.teacher);
		signupNumView = (TextView) findViewById(R.id.baoingnum);
		reserveView = (TextView) findViewById(R.id.yuyue);
		timeView = (TextView) findViewById(R.id.time);
		originPriceView = (TextView) findViewById(R.id.originPrice);
		nowPriceView = (TextView) findViewById(R.id.nowPrice);
		classingCoverView = findViewById(R.id.rl_classing_cover);
		classTypeView = (TextView) findViewById(R.id.tv_class_type_name);
		
		// bindData does not touch the price views, so they stay hidden.
		originPriceView.setVisibility(View.GONE);
		nowPriceView.setVisibility(View.GONE);
		// The class type label is made visible only when the view is built with a HomeActivity
		// context; elsewhere it keeps its layout default.
		if (getContext() instanceof HomeActivity) {
			classTypeView.setVisibility(View.VISIBLE);
		}
		
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only clicks on the item view itself count, and only once a bean is bound.
		if (v == this && currentBean != null) {
			ClassroomLauncher.launch(getContext(), currentBean.id);
		}
	}
	
	private void initImageOptions() {
		// One placeholder drawable covers an empty URI, loading and failure, and covers get 5dp
		// rounded corners.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.openclass_loadfail)
				.showImageOnLoading(R.drawable.openclass_loadfail)
				.showImageOnFail(R.drawable.openclass_loadfail)
				.showCornerRadius(DensityUtil.dp(5))
				.build();
	}
	
	@Override
	public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
		// The data must be an OpenClassBean, otherwise this cast throws ClassCastException.
		currentBean = (OpenClassBean) data;
		bindData(currentBean);
	}

	public void bindData(OpenClassBean item) {
		boolean hasHongbao = item.hongbao == 1;
		
		reserveView.setTag(R.id.tag_secend, item);
		if (TextUtils.isEmpty(item.tag)) {
			tagsLayout.setVisibility(View.GONE);
		} else {
			SequentialLayout layout = (SequentialLayout) tagsLayout;
			layout.setVisibility(View.VISIBLE);
			String[] tagArr = item.tagArr;
			int tagNum = tagArr.length;
			// When the chip count matches, the existing TextViews are reused and only their text
			// changes.
			if (tagNum == layout.getChildCount()) {
				for (int i = 0; i < tagNum; i++) {
					((TextView) layout.getChildAt(i)).setText(tagArr[i]);
				}
			} else {
				// Otherwise every chip is rebuilt; empty strings in tagArr are skipped, so the
				// child count can end up smaller than tagArr.length.
				layout.removeAllViews();
				int depacingHeight = DensityUtil.dp(1);
				int decaingWidth = DensityUtil.dp(4);
				for (int i = 0; i < tagNum; i++) {
					String tag = tagArr[i];
					if (!TextUtils.isEmpty(tag)) {
						TextView tv_tag = new TextView(getContext());
						tv_tag.setPadding(decaingWidth, depacingHeight, decaingWidth, depacingHeight);
						tv_tag.setGravity(Gravity.CENTER);
						tv_tag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
						tv_tag.setText(tag);

						// The first chip gets the hongbao background and color only when hongbao
						// equals 1.
						if (hasHongbao && i == 0) {
							tv_tag.setBackgroundResource(R.drawable.open_class_tag_bg_hongbao);
							tv_tag.setTextColor(getResources().getColor(R.color.color_ff3900));
						} else {
							tv_tag.setBackgroundResource(R.drawable.open_class_tag_bg);
							tv_tag.setTextColor(getResources().getColor(R.color.color_666666));
						}
						layout.addView(tv_tag);
					}
				}
			}
		}
		
		titleView.setText(item.getTitleWithMark());
		teacherView.setText(item.teaName);

		StringBuilder builder = new StringBuilder();
		builder.append("报名：").append(item.appointNum).append("人").append(" · ").append(item.costText);
		signupNumView.setText(builder.toString());
		ImageLoader.getInstance().displayImage(item.pic, coverImage, imageOptions);
		teacherImageView.loadImage(item.teaPic, R.drawable.tea, R.drawable.tea);

		String beginTime = item.courseTimeStart;
		String endTime = item.courseTimeEnd;
		long current = System.currentTimeMillis();
		
		// time and end_time are parsed as second timestamps, with 0 on failure, then converted to
		// milliseconds. If both fail to parse, both values are 0, the first branch is skipped, and
		// since the clock is past 0 the item shows "课程已结束".
		long startTime = (long) ParseUtil.parseLong(item.time, 0) * 1000;
		long scheduleEndTime = (long) ParseUtil.parseLong(item.end_time, 0) * 1000;
		// One hour ahead of now; a class starting later than this counts as upcoming and shows no
		// button.
		long predictCurrent = current + 60 * 60 * 1000; 
		if (startTime > predictCurrent) {
			reserveView.setVisibility(View.GONE);
			timeView.setText(formatDayLabel(beginTime, endTime, true));
		} else if (startTime <= predictCurrent && current <= scheduleEndTime) {
			reserveView.setVisibility(View.VISIBLE);
			reserveView.setText("上课");
			reserveView.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_main_text_color));
			reserveView.setBackgroundResource(R.drawable.selector_allbutton);

			String hint = "";
			if (current < startTime) {
				// Minutes to the start are floored and then clamped to 1..59. For example, 30.5
				// minutes left gives 1830000 / 60000 = 30, and 20 seconds left gives 0, shown as
				// 1.
				int minutes = (int) ((startTime - current) / 60000);
				if (minutes > 59) {
					minutes = 59;
				} else if (minutes < 1) {
					minutes = 1;
				}
				hint = minutes + "分钟后开课";
			} else {
				// Once the class has started, the count line is rewritten with an online prefix in
				// place of the signup text set above.
				StringBuilder builder2 = new StringBuilder();
				builder2.append("在线：").append(item.appointNum).append("人").append(" · ").append(item.costText);
				signupNumView.setText(builder2.toString());
				hint = "正在上课";
			}
			
			String timeStr = formatDayLabel(beginTime, endTime, false);
			SpannableString spanString = new SpannableString(timeStr + "  " + hint);
			// The span starts one character past timeStr, at the second of the two separator
			// spaces, and colors the hint that follows in 0xFFFF3900.
			spanString.setSpan(new ForegroundColorSpan(0xFFFF3900), timeStr.length() + 1, spanString.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			timeView.setText(spanString);
		} else {
			reserveView.setVisibility(View.GONE);
			timeView.setText("课程已结束");
		}
		// 遮罩层动画
		if (current > startTime && current < scheduleEndTime) {
			startCoverAnimation();
		} else {
			hideCover();
		}
	}

}

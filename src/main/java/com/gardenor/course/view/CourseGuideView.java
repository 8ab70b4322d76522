/*
 * Shows one schedule entry as a course card with a booking button, built on BaseItemView. init
 * inflates the layout, binds the annotated fields through ButterKnife, makes this view handle the
 * button's clicks and gives the tips label a rounded background. setItemData copies the cover,
 * name, lesson type and a joined unit line from the bean into those views. A button click logs two
 * analytics events and then asks the home service to switch to tab 1.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.umeng.analytics.MobclickAgent;

import app.res2.R2;

public class CourseGuideView extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

	@BindView(R2.id.iv_course_pic)
	public ImageView mCourseCover;
	@BindView(R2.id.tv_course_name)
	public TextView mTvCourseName;
	@BindView(R2.id.btn_bespoke)
	public Button mBtnBespoke;
	@BindView(R2.id.tv_yuyue_tips)
	public TextView mTvYuyueTips;


	/** 课程单元的名称 */
	@BindView(R2.id.tv_course_unit) TextView mTvClassUnit ;

	/**课次的类型*/
	@BindView(R2.id.tv_course_type) TextView mTvClassType;

	public CourseGuideView(Context context) {
		super(context);
	}

	public CourseGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CourseGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public Button getBtnBespoke() {
		return mBtnBespoke;
	}

	@Override
    protected void init(Context context) {
		super.init(context);
		inflate(context, R2.layout.itemview_course_guide, this);
		// Binding must come after inflate, because the lookups search the children just added. The
		// listener and background below need the bound fields.
		ButterKnife.bind(this);

		mBtnBespoke.setOnClickListener(this);

		// A solid fill with a 4 dp corner radius, converted to pixels so the rounding looks the
		// same at every screen density.
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(0xFF26B7FF);
		drawable.setCornerRadius(DensityUtils2.dp2px(4.0F));
		mTvYuyueTips.setBackground(drawable);
	}

	@Override
	public void onClick(View v) {
		// Only the booking button is registered with this listener, so this check passes for every
		// click the view receives.
		if (v == mBtnBespoke) {
			MobclickAgent.onEvent(mContext, "Immediately class", "立即约课");
			DataCollect.onClickEvent(mContext,"CK_AP_NEXT");
			PageRouterUtil.getHomeService().switchTab(1);
		}
	}

	@Override
	public void setItemData(ScheduleCourListBean.ScheduleCourBean itemBean) {
		mImageLoader.displayImage(itemBean.courseCover,mCourseCover, mCoursePicOpt);
		mTvCourseName.setText(itemBean.courseName);

		mTvClassType.setText(itemBean.lessonTypeText);
		// Joins the top name and the unit with ">" only when both are non-empty. Top "A" and unit
		// "B" give "A>B", unit "B" alone gives "B", and if both are empty the label is cleared.
		StringBuilder strBuilder = new StringBuilder();
		if (!TextUtils.isEmpty(itemBean.courseNameTop)) {
			strBuilder.append(itemBean.courseNameTop);//课程名称
		}
		if (!TextUtils.isEmpty(itemBean.courseNameTop) && !TextUtils.isEmpty(itemBean.courseNameUnit)) {
			strBuilder.append(">");
		}
		if (!TextUtils.isEmpty(itemBean.courseNameUnit)) {
			strBuilder.append(itemBean.courseNameUnit);
		}
		mTvClassUnit.setText(strBuilder);
	}

}

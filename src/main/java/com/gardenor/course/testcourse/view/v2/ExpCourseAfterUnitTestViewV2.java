/*
 * Builds a unit-test card. In init it inflates item_unit_test_after_view_v2 into itself, binds
 * five text views and sizes itself to a fixed aspect ratio.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DensityUtils2;

import app.res2.R2;

/**
 * 公开课课后小单元测样式
 */
public class ExpCourseAfterUnitTestViewV2 extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

	@BindView(R2.id.tv_course_state_label)
	TextView mTVCourseStateLabel;
	@BindView(R2.id.tv_course_type)
	TextView mTVCourseType;
	@BindView(R2.id.tv_course_level_name_ch)
	TextView mTVCourseLevelNameCH;
	@BindView(R2.id.tv_course_level_name_en)
	TextView mTVCourseLevelNameEN;
	@BindView(R2.id.tv_course_test)
	TextView mTVCourseLevelTest;

	public ExpCourseAfterUnitTestViewV2(Context context) {
		super(context);
	}

	public ExpCourseAfterUnitTestViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpCourseAfterUnitTestViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init(Context context) {
		super.init(context);
		inflate(context, R2.layout.item_unit_test_after_view_v2, this);
		ButterKnife.bind(this);
		// The width is the screen width less 45 dp, and the height keeps a 330:201 ratio. A 990 px
		// width gives 990 × 201 / 330 = 603 px, truncated by the int cast.
		int w = DensityUtils2.getScreenWidth(getContext()) - DensityUtils2.dp2px(45f);
		float height = w * 201f / 330;
		// The params are set before any parent adds the card, so a plain addView keeps this size.
		this.setLayoutParams(new LinearLayout.LayoutParams(w, (int) height));
		this.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void setItemData(ScheduleCourListBean.ScheduleCourBean bean) {

	}

}

/*
 * Shows a course guide entry with a booking button. init inflates the layout, binds six views
 * through ButterKnife, wires the button and gives the tips label a rounded blue background.
 * setItemData fills in the cover, name, type and a unit path built from two optional names. A tap
 * on the button logs an analytics event and switches the HomeActivity instance to tab index 1.
 */
package com.gardenor.kid.biz.course.schedule.view;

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

import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.ScheduleCourListBean;
import com.gardenor.kid.item.ItemDataBindable;
import com.gardenor.main.app.HomeActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 课表引导条目
 */

public class CourseGuideView extends BaseItemView implements View.OnClickListener, ItemDataBindable {

    @BindView(R.id.iv_course_pic)
    public ImageView mCourseCover;
    @BindView(R.id.tv_course_name)
    public TextView mTvCourseName;
    @BindView(R.id.btn_bespoke)
    public Button mBtnBespoke;
    @BindView(R.id.tv_yuyue_tips)
    public TextView mTvYuyueTips;
    @BindView(R.id.tv_course_unit)
    TextView mTvClassUnit;
    @BindView(R.id.tv_course_type)
    TextView mTvClassType;

    public CourseGuideView(Context context) {
        super(context);
    }

    public CourseGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        View.inflate(context, R.layout.itemview_course_guide, this);
        // Must come after the inflate, so the annotated fields can find their views among the new
        // children.
        ButterKnife.bind(this);

        mBtnBespoke.setOnClickListener(this);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFF26B7FF);
        drawable.setCornerRadius(DensityUtils.dpToPx(4.0F));
        mTvYuyueTips.setBackground(drawable);
    }

    @Override
    public void onClick(View v) {
        // Only the booking button registers this listener, and the identity check keeps any other
        // view from triggering it.
        if (v == mBtnBespoke) {
            // 立即约课
            MobclickAgent.onEvent(context, "Immediately class", "立即约课");
            HomeActivity.getInstance().switchTab(1);
        }
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
        imageLoader.displayImage(data.courseCover, mCourseCover, imageOptions);
        mTvCourseName.setText(data.courseName);

        mTvClassType.setText(data.lessonTypeText);

        // Joins courseNameTop and courseNameUnit with ">" only when both are present. "A" and "B"
        // give "A>B", only "A" gives "A", and neither gives an empty label.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(data.courseNameTop)) {
            builder.append(data.courseNameTop);
        }

        if (!TextUtils.isEmpty(data.courseNameTop) && !TextUtils.isEmpty(data.courseNameUnit)) {
            builder.append(">");
        }

        if (!TextUtils.isEmpty(data.courseNameUnit)) {
            builder.append(data.courseNameUnit);
        }

        mTvClassUnit.setText(builder);
    }

    /**
     * Lets code outside this view reach the booking button.
     */
    public Button getBtnBespoke() {
        return mBtnBespoke;
    }
}

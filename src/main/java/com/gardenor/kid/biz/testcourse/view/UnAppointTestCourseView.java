/*
 * Shows a free-trial banner image above a grey hint line telling how many parents and children
 * have tried the course. bindData stores the item and listener and fills in the count; a tap on
 * the image then reports a "freeTrail" action with the stored item, or does nothing if bindData
 * has not been called.
 */
package com.gardenor.kid.biz.testcourse.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.common.utils.DensityUtils;
import com.gardenor.kid.R;
import com.gardenor.kid.bean.CourseTabRes;
import com.gardenor.kid.biz.testcourse.listener.CourseActionListener;

/**
 * Des: 未预约 体验课
 */
public class UnAppointTestCourseView extends LinearLayout implements View.OnClickListener {
    private TextView tipText;

    private CourseActionListener listener;
    private CourseTabRes.CourseTabItemBean tabItem;

    public UnAppointTestCourseView(Context context) {
        super(context);
        initView();
    }

    public UnAppointTestCourseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UnAppointTestCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        int padding16 = DensityUtils.dp2px(16);
        // No top padding; 16dp on the sides and bottom.
        setPadding(padding16, 0, padding16, padding16);
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.bg_test_course_unappoint);
        // Only the image gets the click listener; taps on the hint text do nothing.
        imageView.setOnClickListener(this);
        addView(imageView);
        tipText = new TextView(getContext());
        tipText.setTextColor(0xFF999999);
        tipText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tipText.setPadding(0, DensityUtils.dp2px(8), 0, 0);
        addView(tipText);
    }

    public void bindData(CourseTabRes.CourseTabItemBean item, CourseActionListener listener) {
        this.listener = listener;
        this.tabItem = item;
        // item must be non-null, since evaluateCount is read from it directly.
        tipText.setText("" + item.evaluateCount + "位家长和孩子已免费体验, 并获得专属体验报告");
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The second argument is always empty for this action.
            listener.onCourseAction("freeTrail", "", tabItem);
        }
    }

}

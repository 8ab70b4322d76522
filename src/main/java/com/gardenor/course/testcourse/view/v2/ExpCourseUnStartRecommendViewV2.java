/*
 * A recommendation card that sizes itself from the screen width. init inflates the layout, binds
 * the six text views, fixes the card's width and height, and registers the card as its own click
 * listener. setItemData receives the schedule item.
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

import resource.R;
import app.res2.R2;

public class ExpCourseUnStartRecommendViewV2 extends BaseItemView implements ICourseItemInterface, View.OnClickListener {

    @BindView(R2.id.tv_course_recommend_hint)
    TextView mTVRecommendHint;

    @BindView(R2.id.tv_course_label)
    TextView mTVCourseLabel;
    @BindView(R2.id.tv_course_grade)
    TextView mTVCourseGrade;
    @BindView(R2.id.tv_course_name_ch)
    TextView mTVCourseNameCH;
    @BindView(R2.id.tv_course_name_en)
    TextView mTVCourseNameEN;
    @BindView(R2.id.tv_course_appoint)
    TextView mTVCourseAppoint;

    public ExpCourseUnStartRecommendViewV2(Context context) {
        super(context);
    }

    public ExpCourseUnStartRecommendViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseUnStartRecommendViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        inflate(context, R.layout.item_recommend_unstart_view_v2, this);
        ButterKnife.bind(this);

        // Width is the screen width minus 45dp, and the height keeps a 330:201 ratio. For example,
        // w = 990 px gives h = 990 * 201 / 330 = 603 px; the float result is truncated to an int.
        int w = DensityUtils2.getScreenWidth(getContext()) - DensityUtils2.dp2px(45.0F);
        int h = (int) ((float) w * 201 / 330);
        // These are LinearLayout params, so the size applies when the card sits inside a
        // LinearLayout parent.
        setLayoutParams(new LinearLayout.LayoutParams(w, h));

        setOnClickListener(this);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean itemData) {

    }


    @Override
    public void onClick(View v) {

    }
}

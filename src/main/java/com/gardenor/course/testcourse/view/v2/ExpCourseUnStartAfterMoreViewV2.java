/*
 * Shows a fixed-aspect card with a rich-text hint about pending after-class tasks. init inflates
 * the layout, binds the two text views, sizes the card and makes the whole card its own click
 * target; setItemData then fills the hint.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.Html;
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

public class ExpCourseUnStartAfterMoreViewV2 extends BaseItemView implements View.OnClickListener, ICourseItemInterface {
    /** 文字 */
    @BindView(R2.id.tv_course_more_hint)
    TextView mTVMoreHint;
    @BindView(R2.id.tv_course_more)
    TextView mTVMore;

    public ExpCourseUnStartAfterMoreViewV2(Context context) {
        super(context);
    }

    public ExpCourseUnStartAfterMoreViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseUnStartAfterMoreViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        View.inflate(context, R2.layout.item_more_unstart_view_v2, this);
        ButterKnife.bind(this);

        // Width is the screen less 45dp, and height keeps a 330:201 ratio. On a 1080px screen at
        // density 3, 45dp is 135px, so width is 945 and height is 945 × 201 / 330 ≈ 575.6,
        // truncated to 575.
        int screenWidth = DensityUtils2.getScreenWidth(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth - DensityUtils2.dp2px(45f),
                (int) ((screenWidth - DensityUtils2.dp2px(45f)) * 201f / 330f));
        setLayoutParams(lp);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean item) {
        String text1 = "<font color=\"#1E1E1E\">最近一天还有</font>";
        String text2 = "<font color=\"#FF7171\">6节</font>";
        String text3 = "<font color=\"#1E1E1E\">课后待做<br /></font>";
        String text4 = "<font color=\"#1E1E1E\">点击查看所有课后待做</font>";
        mTVMoreHint.setText(Html.fromHtml(text1 + text2 + text3 + text4));
    }
}

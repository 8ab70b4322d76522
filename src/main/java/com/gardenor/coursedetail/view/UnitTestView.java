/*
 * Shows a unit-test card with a title, a course name and a button that opens the unit review page.
 * Every constructor ends in the three-argument one, which inflates the layout, binds the three
 * TextViews and wires the button. setData stores the bean for the click handler and fills the
 * texts, which onGotoTestClick then relies on to route through PageRouterUtil.openUnitReview.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.IURUnitTestBean;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.R2;

/**
 * 单元测试
 */
public class UnitTestView extends LinearLayout {

    @BindView(R2.id.iur_detail_ut_title_tv)
    TextView titleTextView;

    @BindView(R2.id.iur_detail_ut_course_name)
    TextView courseNameTextView;

    @BindView(R2.id.iur_detail_ut_test_tv)
    TextView gotoTestTextView;

    private IURUnitTestBean unitTestData;

    public UnitTestView(Context context) {
        this(context, null);
    }

    public UnitTestView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitTestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children to this LinearLayout, and it
        // must come before ButterKnife.bind, which looks the ids up among those children.
        inflate(context, CourseDetailResources.LayoutRes.view_iur_detail_unit_test, this);
        ButterKnife.bind(this);
        // Set after binding, because gotoTestTextView is still null before bind.
        gotoTestTextView.setOnClickListener(v -> onGotoTestClick(v));
    }

    /**
     * 去测试
     */
    private void onGotoTestClick(View v) {
        // A click before setData, after setData(null), or with a null jump url, is ignored.
        if (unitTestData == null || unitTestData.mJumpUrl == null)
            return;
        PageRouterUtil.openUnitReview(getContext(), unitTestData.mJumpUrl);
    }

    public void setData(IURUnitTestBean unitword) {
        // Stored even when null, so the click handler always sees the latest bean.
        this.unitTestData = unitword;
        // With a null jump url nothing is redrawn, and each text is only overwritten when
        // non-null. For example, a bean with a url but a null mCourseName keeps the previously
        // shown course name.
        if (unitword != null && unitword.mJumpUrl != null) {
            if (unitword.mSchedueTitle != null)
                titleTextView.setText(unitword.mSchedueTitle);
            if (unitword.mCourseName != null)
                courseNameTextView.setText(unitword.mCourseName);
            if (unitword.mSchedueBtn != null)
                gotoTestTextView.setText(unitword.mSchedueBtn);
        }
    }
}

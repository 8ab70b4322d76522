/*
 * Shows a unit test entry. setData keeps an IURUnitTestBean and fills the title, course name and
 * button text from it. The button's listener is attached once in the constructor and always reads
 * the bean stored last, opening the unit review page with its jump URL.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.bean.IURUnitTestBean;

/**
 * 阶段测试项
 */
public class UnitTestView extends LinearLayout {

    @BindView(R.id.iur_detail_ut_title_tv)
    TextView titleTextView;
    @BindView(R.id.iur_detail_ut_course_name)
    TextView courseNameTextView;
    @BindView(R.id.iur_detail_ut_test_tv)
    TextView gotoTestTextView;

    private IURUnitTestBean unitTest;

    /**
     * Both shorter constructors chain to the three-argument one, so inflation, binding and the
     * listener are set up once on every path.
     */
    public UnitTestView(Context context) {
        this(context, null);
    }

    public UnitTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_iur_detail_unit_test, this);
        ButterKnife.bind(this);
        //前往测试添加点击事件
        gotoTestTextView.setOnClickListener(v -> onGotoTestClick(v));
    }

    /**
     * 点击前往测试，打开单元测评页面
     */
    private void onGotoTestClick(View view) {
        // A tap before any setData, after setData(null), or with a null jump url, does nothing.
        if (unitTest == null || unitTest.mJumpUrl == null) {
            return;
        }
        PageRouterUtil.openUnitReview(getContext(), unitTest.mJumpUrl);
    }

    /**
     * The bean is stored even when it or its jump URL is null. That disables the button handler,
     * but the early return leaves the previous texts on screen. Any null text field keeps the
     * current text.
     */
    public void setData(IURUnitTestBean bean) {
        unitTest = bean;
        if (unitTest==null || unitTest.mJumpUrl==null) {
            return;
        }
        if (unitTest.mSchedueTitle != null) {
            titleTextView.setText(unitTest.mSchedueTitle);
        }
        if (unitTest.mCourseName != null) {
            courseNameTextView.setText(unitTest.mCourseName);
        }
        if (unitTest.mSchedueBtn != null) {
            gotoTestTextView.setText(unitTest.mSchedueBtn);
        }
    }
}

/*
 * Builds the home panel for an upcoming trial lesson: a rounded grey vertical card holding a title
 * row and a container that shows one course card. setData picks the card from an AppointInfo and
 * stores it. getAppointId reads the id back from that stored object, so it returns "" until
 * setData runs. The title row's right action opens the course list and logs a click event.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.testcourse.bean.ExpClassBean;

import app.classroom.AppState;

import resource.R;

public class ExpCourseUnStartViewV2 extends LinearLayout implements View.OnClickListener {

    private HorizontalScrollView scrollView;
    private LinearLayout courseContainer;
    private ModuleTitleV2 titleView;
    /**
     * Last object passed to setData. Both setData and getAppointId branch on its classItemId in
     * the same way.
     */
    private ExpClassBean.AppointInfo appointInfo;

    public ExpCourseUnStartViewV2(Context context) {
        super(context);
        initView(context);
    }

    public ExpCourseUnStartViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpCourseUnStartViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public String getAppointId() {
        if (appointInfo == null) {
            return "";
        }
        // With classItemId 13 the id comes from mOpenClassBean; any other value reads
        // mCourse1v1Info.appointId, matching the branch that setData takes.
        if (appointInfo.classItemId == 13) {
            return appointInfo.mOpenClassBean.id;
        } else {
            return appointInfo.mCourse1v1Info.appointId;
        }
    }

    private View createCourse1v1View(ExpClassBean.Course1v1Info bean) {
        ExpCourseUnStart1V1ViewV2 temp = new ExpCourseUnStart1V1ViewV2(getContext(), true);
        temp.setData(bean);
        return temp;
    }

    private View createExceptView(Object bean) {
        // The true flag makes the open-class card size itself for this row and log its clicks.
        ExpCourseUnStartExcept1V1ViewV2 temp = new ExpCourseUnStartExcept1V1ViewV2(getContext(), true);
        temp.setData(bean);
        return temp;
    }

    private View createAfterMoreView() {
        ExpCourseUnStartAfterMoreViewV2 temp = new ExpCourseUnStartAfterMoreViewV2(getContext());
        temp.setItemData(null);
        return temp;
    }

    private View createRecommendView() {
        ExpCourseUnStartRecommendViewV2 temp = new ExpCourseUnStartRecommendViewV2(getContext());
        temp.setItemData(null);
        return temp;
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        GradientDrawable params = new GradientDrawable();
        params.setColor(0xfff4f4f4);
        params.setCornerRadius(DensityUtils2.dp2px(16.0F));
        setBackground(params);

        int mDefaultMargin;
        // Pads get a 24dp side margin and phones 16dp, applied to both sides of the title.
        if (AppState.isPad) {
            mDefaultMargin = DensityUtils2.dp2px(24.0F);
        } else {
            mDefaultMargin = DensityUtils2.dp2px(16.0F);
        }

        titleView = new ModuleTitleV2(context);
        LayoutParams paramsTitle = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsTitle.topMargin = DensityUtils2.dp2px(50.0F);
        paramsTitle.leftMargin = mDefaultMargin;
        paramsTitle.rightMargin = mDefaultMargin;


        titleView.setId(R.id.HOME_TITLE_ID);
        addView(titleView , paramsTitle);
        titleView.setRightClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouterUtil.openCourseListV2(getContext());
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_SCHEDULE_A");
            }
        });

        courseContainer = new LinearLayout(context);
        // Wrap-content with left gravity keeps a single card aligned to the start instead of
        // stretched across the panel.
        LayoutParams pms2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pms2.gravity = Gravity.LEFT;
        courseContainer.setLayoutParams(pms2);
        addView(courseContainer);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * bean must not be null. Old cards are removed before the null checks, so a missing sub-bean
     * leaves the container empty rather than showing the previous card. For example, classItemId
     * 13 with an open-class bean shows the open-class card. Any other classItemId with lessonType
     * 1 shows the 1v1 card, and other lesson types pass the 1v1 info to the open-class card.
     */
    public void setData(ExpClassBean.AppointInfo bean) {
        this.appointInfo = bean;
        titleView.setTexts(bean.name, "", "课程表");
        courseContainer.removeAllViews();
        if (bean.classItemId == 13) {
            OpenClassBean openClassBean = bean.mOpenClassBean;
            if (openClassBean == null) return;
            courseContainer.addView(createExceptView(openClassBean));
        } else {
            ExpClassBean.Course1v1Info course1v1Info = bean.mCourse1v1Info;
            if (course1v1Info == null) return;
            if (course1v1Info.lessonType == 1) {
                courseContainer.addView(createCourse1v1View(course1v1Info));
            } else {
                courseContainer.addView(createExceptView(course1v1Info));
            }
        }
    }
}

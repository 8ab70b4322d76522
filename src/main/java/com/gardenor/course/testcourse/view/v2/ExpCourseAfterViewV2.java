/*
 * Builds the home section that shows one after-class course card: a rounded gray vertical panel
 * holding a title row with a history link, then a container that setData refills. initView runs
 * from every constructor, so titleView and courseContainer exist before setData reads them.
 * setData looks at the first appointment. It adds a 1v1 card when that appointment has 1v1 info,
 * otherwise an open-class card when it has an open-class bean, otherwise nothing.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.testcourse.bean.ExpClassBean;

import app.classroom.AppState;

import app.res2.R2;

public class ExpCourseAfterViewV2 extends LinearLayout implements View.OnClickListener {


    private ViewGroup courseContainer;
    private HorizontalScrollView scrollView;
    private ModuleTitleV2 titleView;

    public ExpCourseAfterViewV2(Context context) {
        super(context);
        initView(context);
    }

    public ExpCourseAfterViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpCourseAfterViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private View createCourse1v1View(ExpClassBean.Course1v1Info course1v1Info) {
        ExpCourseAfter1V1ViewV2 after1V1ViewV2 = new ExpCourseAfter1V1ViewV2(getContext(),true);
        after1V1ViewV2.setData(course1v1Info);
        return after1V1ViewV2;
    }
    private View createUnStartMoreView() {
        ExpCourseUnStartAfterMoreViewV2 unStartMoreViewV2 = new ExpCourseUnStartAfterMoreViewV2(getContext());
        unStartMoreViewV2.setItemData(null);
        return unStartMoreViewV2;
    }

    /**
     * Passing true sets fromHome, so the open-class card gets its fixed home width and logs the
     * home click event.
     */
    private View createOpenClassView(OpenClassBean itemData) {
        ExpCourseAfterExcept1V1ViewV2 afterExceptView = new ExpCourseAfterExcept1V1ViewV2(getContext(),true);
        afterExceptView.setItemData(itemData);
        return afterExceptView;
    }

    private View createUnitTestView() {
        ExpCourseAfterUnitTestViewV2 unitTestViewV2 = new ExpCourseAfterUnitTestViewV2(getContext());
        unitTestViewV2.setItemData(null);
        return unitTestViewV2;
    }


    private void initView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xFFF4F4F4);
        gradientDrawable.setCornerRadius(DensityUtils2.dp2px(16f));
        this.setBackground(gradientDrawable);
        // The side padding, 24 dp on a pad and 16 dp on a phone, is applied only as the title's
        // left and right margins; the course container gets none.
        int padding = AppState.isPad ? DensityUtils2.dp2px(24f) : DensityUtils2.dp2px(16f);
        titleView = new ModuleTitleV2(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils2.dp2px(50f);
        lp.leftMargin = padding;
        lp.rightMargin = padding;
        titleView.setId(R2.id.HOME_TITLE_ID);
        this.addView(titleView, lp);
        // The title's right-hand action opens course history and records its own click event;
        // setData gives it the label 历史记录.
        titleView.setRightClick(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //历史记录
                PageRouterUtil.openCourseHistoryV2(getContext());
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_HISTORY_SCHEDULE_A");
            }
        });

        // The container is a LinearLayout with the default horizontal orientation, wrapping its
        // content and aligned to the left of this vertical panel.
        courseContainer = new LinearLayout(context);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llp.gravity = Gravity.LEFT;
        courseContainer.setLayoutParams(llp);
        this.addView(courseContainer);
    }

    @Override
    public void onClick(View v) {

    }

    public void setData(ExpClassBean.AfterCourseInfo afterCourseInfo) {
        titleView.setTexts(afterCourseInfo.name,"",  "历史记录");
        // Earlier cards are removed first, so calling setData again replaces the shown card
        // instead of adding another.
        courseContainer.removeAllViews();
        // Only the first appointment is shown; a null first entry leaves the container empty.
        ExpClassBean.AppointInfo appointInfo = afterCourseInfo.l.get(0);
        if (appointInfo == null) return;
        ExpClassBean.Course1v1Info course1v1Info = appointInfo.mCourse1v1Info;
        // 1v1 info takes precedence over an open-class bean when both are set.
        if (course1v1Info != null) {
            View view = createCourse1v1View(course1v1Info);
            courseContainer.addView(view);
        } else {
            OpenClassBean openClassBean = appointInfo.mOpenClassBean;
            if (openClassBean != null) {
                View view = createOpenClassView(openClassBean);
                courseContainer.addView(view);
            }
        }



    }
}

/*
 * Builds a vertical card with a title row (a bold title on the left and a "课程表" link on the
 * right), followed by one course-detail child chosen per bound appointment. bindData stores the
 * appointment, sets the title, and branches on classItemId: 13, 29, or any other value. In each
 * branch it lazily creates the matching child, passes the other two to ViewUtils.addViewTo with no
 * target, re-adds the chosen one if it has no parent, and feeds it the matching sub-bean.
 * getAppointId reads the id from the same sub-bean, so it follows the last bindData call. A click
 * on the link logs an event and opens the course list.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.view.Course1V1ItemView;

import app.res2.R2;

/**
 * 体验课相关课程信息(一个模块,一节 1V1 课程信息)
 */
public class ExpCourseInfoView extends LinearLayout implements View.OnClickListener {
    private TextView titleView;     // 作为布局的标题，如：已预约一堂体验课
    private TextView scheduleView;  // 课程表入口
    // 课程细节view，(普通体验课、开放课程、七天英语练口语课), 三个view，只使用一个
    private ExpCourseItemView courseItemView;
    private Course1V1ItemView openClassView;
    private Course1V1ItemView haWoClassView;

    /**
     * Converted once when the class loads; 16dp is used for the left, top and right padding of the
     * title row.
     */
    private static final int padding = DensityUtils2.dp2px(16f);
    /**
     * Last value passed to bindData, including null; getAppointId relies on it, so it returns ""
     * before any bind.
     */
    private ExpClassBean.AppointInfo appointInfo;

    public ExpCourseInfoView(Context context) {
        super(context);
        initLayout(context);
    }

    public ExpCourseInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public ExpCourseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        setOrientation(VERTICAL);
        // 第一个 item:任务标题+课程表
        FrameLayout flTitle = new FrameLayout(context);
        int bottomPadding = DensityUtils2.dp2px(4);
        // The bottom padding is smaller (4dp) so the course child sits close under the title.
        flTitle.setPadding(padding, padding, padding, bottomPadding);
        // 标题
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF1E1E1E);
        flTitle.addView(titleView);
        // 课程表入口
        scheduleView = new TextView(context);
        // onClick compares against this id to tell the link apart from a click on the whole card,
        // which shares the same listener.
        scheduleView.setId(R2.id.tag_first);
        scheduleView.setText("课程表");
        scheduleView.setTextSize(14);
        scheduleView.setTextColor(0xFF1E1E1E);
        scheduleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R2.drawable.icon_exp_module_right_arrow, 0);
        scheduleView.setCompoundDrawablePadding(DensityUtils2.dp2px(2));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // END gravity pins the link to the right edge of the FrameLayout, while the title keeps
        // the default start position.
        layoutParams.gravity = Gravity.END;
        scheduleView.setGravity(Gravity.CENTER_VERTICAL);
        scheduleView.setOnClickListener(this);
        flTitle.addView(scheduleView, layoutParams);

        addView(flTitle);
        // 第二个 item:课程 - 在 bindData 中自动添加

        setOnClickListener(this);
    }

    public void bindData(ExpClassBean.AppointInfo info, boolean showBadDeviceTips) {
        this.appointInfo = info;
        // A null info is stored, so getAppointId then returns "", but the views keep whatever the
        // previous bind showed.
        if (info == null) {
            return;
        }
        setTag(info);
        titleView.setText(info.name);
        scheduleView.setTag(info);

        // 课程列表
        if (info.classItemId == 13) {
            // The first bind of this type creates and adds the view. The parent check below
            // re-adds it when a bind of another type detached it earlier.
            if (openClassView == null) {
                openClassView = new Course1V1ItemView(getContext());
                addView(openClassView);
            }
            // 移除其他课程类型 view
            ViewUtils.addViewTo(courseItemView, null, null);
            ViewUtils.addViewTo(haWoClassView, null, null);
            // 开放课程
            if (openClassView.getParent() == null) {
                addView(openClassView);
            }

            openClassView.setItemData(info.mOpenClassBean);
        } else if (info.classItemId == 29) {
            if (haWoClassView == null) {
                haWoClassView = new Course1V1ItemView(getContext());
                addView(haWoClassView);
            }
            // 移除其他课程类型 view
            ViewUtils.addViewTo(openClassView, null, null);
            ViewUtils.addViewTo(courseItemView, null, null);
            // HaWo 课程
            if (haWoClassView.getParent() == null) {
                addView(haWoClassView);
            }

            haWoClassView.setItemData(info.mHaWoClassBean);
        } else {
            if (courseItemView == null) {
                courseItemView = new ExpCourseItemView(getContext());
                addView(courseItemView);
            }
            // 移除其他课程类型 view
            ViewUtils.addViewTo(openClassView, null, null);
            ViewUtils.addViewTo(haWoClassView, null, null);
            // 体验课
            if (courseItemView.getParent() == null) {
                addView(courseItemView);
            }
            // 普通体验课 or 七天口语课
            courseItemView.bindCourse(info.mCourse1v1Info, showBadDeviceTips);
        }
    }

    /**
     * 获取 预约id
     */
    public String getAppointId() {
        // Not bound yet, or bound with null.
        if (appointInfo == null) {
            return "";
        }

        // Type 13 reads its id from mOpenClassBean, type 29 from mHaWoClassBean; every other type
        // reads mCourse1v1Info.
        if (appointInfo.classItemId == 13) {
            return appointInfo.mOpenClassBean.id;
        } else if (appointInfo.classItemId == 29) {
            return appointInfo.mHaWoClassBean.appointId;
        } else {
            return appointInfo.mCourse1v1Info.appointId;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the schedule link acts; clicks on the card body reach here but match no branch.
        if (v.getId() == R2.id.tag_first) {
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_SCHEDULE");
            PageRouterUtil.openCourseList(getContext());
        }
    }
}

/*
 * Tab page with one button and an optional red dot. setShowActivity may be called before or after
 * the view exists: the flag is kept in a field and applied in onCreateView, or applied at once
 * when the dot is already there. The hosting tab calls refresh, showEmptyHint and onLoadFinished,
 * and refresh answers through the callback given to setTabCallback.
 */
package com.gardenor.kid.biz.testcourse.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.AbsNoTitleBaseFragment;
import com.gardenor.kid.R;
import com.gardenor.kid.listener.CourseListCallback;
import com.gardenor.kid.listener.CourseTabPage;
import com.gardenor.kid.util.ToastUtils;

/**
 * 课程标签（kid/biz TabCourseNewFragment）的“预约评测课”页：一个按钮，打开评测课选时间（学校给了网页时为网页）；
 * 有新活动时按钮旁显示红点。页面没有要加载的数据，标签让它刷新时直接告诉标签加载结束。
 */
public class TestCourseAppointFragment extends AbsNoTitleBaseFragment implements CourseTabPage {

    private CourseListCallback tabCallback;
    private boolean showActivity;
    private View activityDot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = initLayout(R.layout.fragment_test_course_appoint);
        // The fragment itself is the click listener, and onClick routes by view id.
        rootView.findViewById(R.id.tv_test_course_appoint).setOnClickListener(this);
        activityDot = rootView.findViewById(R.id.v_activity_dot);
        // Applies a flag that was set before the view was created.
        activityDot.setVisibility(showActivity ? View.VISIBLE : View.GONE);
        return rootView;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
        // Before onCreateView the dot is still null, so only the field is updated.
        if (activityDot != null) {
            activityDot.setVisibility(showActivity ? View.VISIBLE : View.GONE);
        }
    }

    public void setTabCallback(CourseListCallback tabCallback) {
        this.tabCallback = tabCallback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_test_course_appoint) {
            PageRouterUtil.openTestCourseCustom(mActivity, false, null);
        } else {
            // Clicks on other views fall back to the base fragment's handling.
            super.onClick(v);
        }
    }

    @Override
    public void refresh() {
        // Without a callback set, refresh does nothing at all.
        if (tabCallback != null) {
            tabCallback.onLoadFinished();
        }
    }

    @Override
    public void showEmptyHint() {
        // Shows a loading indicator rather than an empty hint; onLoadFinished hides it again.
        ToastUtils.showLoading(mActivity);
    }

    @Override
    public void onLoadFinished() {
        ToastUtils.hideLoading();
    }
}

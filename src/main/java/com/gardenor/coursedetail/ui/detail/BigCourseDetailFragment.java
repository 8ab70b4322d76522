/*
 * Fills a big-course detail page from a Course1v1DetailBean and handles its buttons. The data
 * comes either from the "data" argument read in initParam or later from updateCourseInfo, which
 * the parent container calls on each new fetch; both paths end in handleFillData. That method
 * writes the unit path, title, time range, teacher and detail item. It then shows either a start
 * countdown, for an unfinished course, or the playback cell driven by the "lookBack" menu entry,
 * for a finished one. Clicks on enter-class, playback, preview and homework check per-item flags
 * before navigating, and entering the class is passed up to the parent BigCourse26DetailFragment.
 */
package com.gardenor.coursedetail.ui.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import app.classroom.DebugOpenConfig;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.kid.biz.coursedetail.bean.Course1v1DetailBean;
import com.gardenor.kid.biz.coursedetail.bean.RecordItem;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.common.utils.ClickGuard;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.util.CourseNavigator;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import view.CourseDetailView;

public class BigCourseDetailFragment extends AbsLifecycleFragment implements CourseDetailView {
    @BindView(3870)
    WebImageView mIvTeaPic;
    @BindView(4616)
    TextView mTvCountDownTime;
    @BindView(4630)
    TextView mTvTeaName;
    @BindView(3620)
    TextView mTvCourseTime;
    @BindView(3621)
    TextView mTvCourseTitle;
    @BindView(3622)
    TextView mTvCourseUnit;
    @BindView(3618)
    CourseDetailItemView mCourseDetailItemView;
    @BindView(3561)
    CourseDetailCellView mCourseRecordCellView;
    /**
     * Set only through setParentFrag; it stays null when any other parent type is given, and
     * enter-class clicks then do nothing.
     */
    public BigCourse26DetailFragment mParent;
    /**
     * Holds the latest detail shown; click handling reads it, so it must match what handleFillData
     * last rendered.
     */
    private Course1v1DetailBean mData;

    @Override
    public int getLayoutId() {
        return CourseDetailResources.LayoutRes.fragment_course_detail_big;
    }

    @Override
    public void initParam(@Nullable Bundle arguments) {
        if (arguments == null)
            return;

        // Returns without filling when the argument is missing, leaving the views as laid out.
        mData = (Course1v1DetailBean) arguments.getSerializable("data");
        if (mData == null) {
            return;
        }
        handleFillData(mData);
    }

    @Override
    public void initView(@Nullable View container) {
        if (container == null)
            return;
        ButterKnife.bind(this, container);
    }

    @Override
    public void loadData() {
    }

    /**
     * Writes to views bound by ButterKnife in initView, so those bindings must exist before either
     * caller reaches this.
     */
    private void handleFillData(Course1v1DetailBean data) {
        if (!TextUtils.isEmpty(data.courseTopName)) {
            // With a top name the unit shows as "Top>Sub", e.g. "Grade 3>Unit 2"; without one only
            // the sub name is shown.
            mTvCourseUnit.setText(String.format("%s>%s", data.courseTopName, data.courseSubName));
        } else {
            mTvCourseUnit.setText(data.courseSubName);
        }
        mTvCourseTitle.setText(data.courseName);
        // The start gets the full date and time, the end only hour and minute, giving text such as
        // "2024年01月05日 19:00~19:40" style ranges.
        String startCourseTime = getTime(data.startTimestamp, true);
        String endCourseTime = getTime(data.endTimestamp, false);
        mTvCourseTime.setText(String.format("上课时间：%s~%s", startCourseTime, endCourseTime));
        mIvTeaPic.loadImage(data.teachPic, CourseDetailResources.DrawableRes.tea);
        mTvTeaName.setText(data.teachName);
        mCourseDetailItemView.setData(data);
        // An unfinished course hides the playback cell and may show a countdown; a finished course
        // hides the countdown and lets the menus decide on playback.
        if (data.isFinish == 0) {
            mCourseRecordCellView.setVisibility(View.GONE);
            // Milliseconds until start, measured against the server time carried in the data
            // rather than the device clock.
            long count = data.startTimestamp - data.serviceTime;
            long minutes = (count / 1000) / 60;
            // For example 1,500,000 ms left gives 25 whole minutes and shows "26分钟后开课", the +1
            // rounding the partial minute up. Anything from 1 to 59,999 ms shows 1 minute. Exactly
            // 3,600,000 ms gives 60 and hides the countdown, as does a start time that has passed.
            if (minutes < 60 && count > 0) {
                // 小于60分钟需显示倒计时
                mTvCountDownTime.setVisibility(View.VISIBLE);
                mTvCountDownTime.setText(String.format(Locale.CHINA, "%d分钟后开课", minutes + 1));
            } else {
                mTvCountDownTime.setVisibility(View.GONE);
            }
        } else {
            mTvCountDownTime.setVisibility(View.GONE);
            handleMenus(data.menus);
        }
    }

    private void handleMenus(List<RecordItem> menus) {
        // A null menu list loops zero times and leaves the playback cell's visibility as it was.
        int count = menus == null ? 0 : menus.size();
        for (int i = 0; i < count; i++) {
            RecordItem recordItem = menus.get(i);
            if (recordItem == null)
                continue;
            // Only the first non-null "lookBack" entry is used; the break stops at it.
            if (!TextUtils.equals(recordItem.type, "lookBack")) {
                continue;
            }

            mCourseRecordCellView.setVisibility(recordItem.isShow == 1 ? View.VISIBLE : View.GONE);
            // The entry is kept as the view's tag so the playback click can read it back.
            mCourseRecordCellView.setTag(recordItem);
            mCourseRecordCellView.setStateRes(recordItem.statusText);
            break;
        }
    }

    /**
     * need selects the full date-time pattern over hour:minute. The zone is fixed at GMT+8 so the
     * text is the same whatever the device's zone. A new formatter is built on each call.
     */
    private String getTime(long timestamp, boolean need) {
        Date d = new Date(timestamp);
        SimpleDateFormat sf;
        if (need) {
            sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
        } else {
            sf = new SimpleDateFormat("HH:mm", Locale.CHINESE);
        }
        sf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return sf.format(d);
    }

    @OnClick({4333, 3561, 4330, 4337})
    @Override
    public void onClick(View v) {
        Course1v1DetailBean data = mData;
        if (v.getId() == CourseDetailResources.IdRes.rl_enterclass) {
            if (ClickGuard.isFastClick())
                return;
            // In this debug mode the tag check below is skipped and the class is entered directly.
            if (DebugOpenConfig.isOneHourOpen) {// 开发者模式
                if (mParent != null) {
                    mParent.enterClass(data);
                }
                return;
            }
            // Tag 为 0 时不可进入教室
            int tag = (int) v.getTag();
            if (tag == 0)
                return;
            if (mParent != null) {
                mParent.enterClass(data);
            }
        } else if (v.getId() == CourseDetailResources.IdRes.cell_course_record) {// 回放
            // The tag is the menu entry stored by handleMenus; unlike the other buttons this path
            // has no fast-click guard.
            RecordItem recordItem = (RecordItem) v.getTag();
            CourseNavigator.openRecordItem(getActivity(), mData, recordItem);
            DataCollect.onClickEvent(getContext(), "CK_LIVE_REPALY");
        } else if (v.getId() == CourseDetailResources.IdRes.rl_course_pre) {// 预习
            if (ClickGuard.isFastClick())
                return;
            // Preview opens only when the detail has a preview whose click flag is non-zero.
            if (data == null || data.preview == null)
                return;

            if (data.preview.click == 0)
                return;

            // isOld 1 routes to the older preview page; any other value opens the exercises page
            // with the preview's homework id, package and H5 settings.
            if (data.preview.isOld == 1) {// 旧版预习
                PageRouterUtil.openYuXiActivity(getActivity(), data.courseId, data.appointId, 20161);
            } else {
                CourseNavigator.openExercisesDetailed(BigCourseDetailFragment.this.getActivity(), data.appointId, data.courseId, 1,
                        data.preview.homeWorkId, data.preview.packageUrl, data.preview.h5PreviewSwitch, data.preview.previewUrl);
            }

            DataCollect.onClickEvent(getContext(), "CK_LIVE_PREVIEW");
        } else if (v.getId() == CourseDetailResources.IdRes.rl_homework) {// 作业
            if (ClickGuard.isFastClick())
                return;
            // Homework needs a work entry, a finished course and a non-zero click flag; all three
            // are checked before navigating.
            if (data == null || data.work == null)
                return;
            if (data.isFinish == 0)
                return;
            if (data.work.click == 0)
                return;

            // isOld 1 opens the course review for the whole detail; otherwise the exercises page
            // opens with the homework id and package URL.
            if (data.work.isOld == 1) {
                CourseNavigator.openCourseReview(getActivity(), data);
            } else {
                CourseNavigator.openExercises(getActivity(), data.appointId, data.courseId, 2, data.work.homeWorkId, data.work.packageUrl);
            }
            DataCollect.onClickEvent(getContext(), "CK_LIVE_HOMEWORK");
        } else {
            // Ids not handled here fall through to the base fragment's click handling.
            super.onClick(v);
        }
    }

    @Override
    public void setParentFrag(BaseFragment fragment) {
        if (fragment instanceof BigCourse26DetailFragment) {
            mParent = (BigCourse26DetailFragment) fragment;
        }
    }

    @Override
    public void updateCourseInfo(Course1v1DetailBean data) {
        // A null update is ignored, so the previous data and views stay as they were.
        if (data == null)
            return;
        mData = data;
        handleFillData(data);
    }
}

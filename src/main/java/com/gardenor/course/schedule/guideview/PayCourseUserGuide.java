/*
 * Shows a dimmed overlay on the window that steps through up to four tagged schedule cards,
 * scrolls to each and shows its text, and records in SpUtils that the guide was seen. The
 * constructor builds the overlay and the step list, show attaches the overlay and starts at the
 * first card present, nextStep advances, and finish saves the flag, detaches the overlay and runs
 * the callback.
 */
package com.gardenor.course.schedule.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.gardenor.basiclib.common.utils.DensityUtils2;
import com.gardenor.basiclib.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import app.res.R2;

/**
 * 付费首页新手引导：依次滚动到带引导标记(tag)的课表卡片并说明，只展示一次
 */
public class PayCourseUserGuide {

    private static final String KEY_SHOWN = "key_pay_course_user_guide_shown";

    /**
     * Each string is both the hint text and the view tag searched for, so cards must carry exactly
     * these strings as tags.
     */
    private final List<String> mSteps = new ArrayList<>();
    /**
     * Index into mSteps of the step on screen; show resets it to -1.
     */
    private int mStep;
    private NestedScrollView mScrollView;
    private View mRoot;
    private Runnable mSkipCallback;
    private final TextView mHintView;
    /** 盖在页面上的半透明层，展示时页面不响应触摸 */
    private final FrameLayout mOverlay;

    /**
     * @param isTest 学习任务/课程历史版首页（课后卡片为新版）
     */
    public PayCourseUserGuide(Activity activity, boolean isTest) {
        mOverlay = new FrameLayout(activity);
        mOverlay.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        mOverlay.setClickable(true);
        mSteps.add(activity.getString(R2.string.new_user_guide_before_class));
        mSteps.add(activity.getString(R2.string.new_user_guide_schedule_table));
        // Both branches add two steps after the two shared ones, giving four in all.
        if (isTest) {
            mSteps.add(activity.getString(R2.string.new_user_guide_after_class_new));
            mSteps.add(activity.getString(R2.string.new_user_guide_learn_task));
        } else {
            mSteps.add(activity.getString(R2.string.new_user_guide_after_class_old));
            mSteps.add(activity.getString(R2.string.new_user_guide_course_history));
        }

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        mHintView = new TextView(activity);
        mHintView.setTextColor(Color.WHITE);
        panel.addView(mHintView);
        Button next = new Button(activity);
        next.setText("下一步");
        next.setOnClickListener(v -> nextStep());
        panel.addView(next);
        Button skip = new Button(activity);
        skip.setText("跳过");
        skip.setOnClickListener(v -> finish());
        panel.addView(skip);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the buttons 48dp above the bottom edge.
        lp.bottomMargin = DensityUtils2.dp2px(48f);
        mOverlay.addView(panel, lp);
    }

    /**
     * 引导是否已经展示过（看完或跳过）
     */
    public static boolean isShown() {
        return SpUtils.getBoolean(KEY_SHOWN);
    }

    public static boolean isGuideShown() {
        return isShown();
    }

    /**
     * Runs from finish, which is reached by both skip and the last step; dismiss alone does not
     * run it.
     */
    public void setSkipCallback(Runnable skipCallback) {
        mSkipCallback = skipCallback;
    }

    public void show(Activity activity, NestedScrollView scrollView, View anchor) {
        // A null activity or an already attached overlay ends the call, so repeated calls add only
        // one overlay.
        if (activity == null || mOverlay.getParent() != null) {
            return;
        }
        mScrollView = scrollView;
        mRoot = scrollView;
        // Starts at -1 so the first nextStep lands on step 0.
        mStep = -1;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mOverlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nextStep();
    }

    /**
     * 下一个页面上存在的引导卡片，没有了就结束
     */
    private void nextStep() {
        // Steps whose tagged view is not found are skipped; when none remain, the guide finishes.
        while (++mStep < mSteps.size()) {
            View target = mRoot.findViewWithTag(mSteps.get(mStep));
            if (target != null) {
                // Scrolls so the card sits 16dp below the top, clamped at 0. Example: a card with
                // top 30px, where 16dp is 48px, scrolls to max(0, -18) = 0.
                mScrollView.scrollTo(0, Math.max(0, target.getTop() - DensityUtils2.dp2px(16f)));
                mHintView.setText(mSteps.get(mStep));
                return;
            }
        }
        finish();
    }

    /**
     * 跳过或看完引导
     */
    private void finish() {
        // Saved before dismissing, so isShown returns true afterwards whether the guide was
        // finished or skipped.
        SpUtils.putBoolean(KEY_SHOWN, true);
        dismiss();
        if (mSkipCallback != null) {
            mSkipCallback.run();
        }
    }

    /**
     * Only detaches the overlay; without finish the shown flag stays unset, so the guide can
     * appear again.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) mOverlay.getParent();
        if (parent != null) {
            parent.removeView(mOverlay);
        }
    }
}

/*
 * Connects AppointSuccessActivity's view fields and click handler to the inflated layout. The
 * constructor looks up each id in the source view, which defaults to the window's decor view, and
 * stores the cast result in the matching activity field. Utils.findRequiredView and
 * findRequiredViewAsType fail when a required view is absent or has the wrong type. The
 * leave-message and continue views get debouncing listeners that forward to the activity's
 * onClick, and unbind clears everything exactly once.
 */
package com.gardenor.kid.biz.course.bespoke.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.course.schedule.view.CNPreAppointEntryView;
import com.gardenor.kid.view.MyListView;

/**
 * Holds the activity until unbind; a null target marks the bindings as cleared.
 */
public class AppointSuccessActivity_ViewBinding implements Unbinder {
    private AppointSuccessActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set on these views.
     */
    private View leaveMsgView;
    private View continueBtnView;

    public AppointSuccessActivity_ViewBinding(AppointSuccessActivity target) {
        // The single-argument form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AppointSuccessActivity_ViewBinding(final AppointSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mLayoutCourse = Utils.findRequiredViewAsType(source, R.id.ll_course_layout, "field 'mLayoutCourse'", ViewGroup.class);
        target.mCNPreAppointView = Utils.findRequiredViewAsType(source, R.id.cnpre_appoint_entry, "field 'mCNPreAppointView'", CNPreAppointEntryView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", MyListView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", WebImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mName'", TextView.class);
        target.mTvClassMethod = Utils.findRequiredViewAsType(source, R.id.tv_class_method, "field 'mTvClassMethod'", TextView.class);
        // This view is both a field and a click target, so it is looked up once, cast for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_leave_msg, "field 'mTvLeaveMsg' and method 'onClick'");
        target.mTvLeaveMsg = Utils.castView(view, R.id.tv_leave_msg, "field 'mTvLeaveMsg'", TextView.class);
        leaveMsgView = view;
        // DebouncingOnClickListener ignores repeat clicks arriving in quick succession before
        // passing one to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_btn, "field 'mContinueBtn' and method 'onClick'");
        target.mContinueBtn = Utils.castView(view, R.id.continue_btn, "field 'mContinueBtn'", TextView.class);
        continueBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mContinueHint and mNoMobileSupportRoot are plain View fields, so no type cast is needed.
        target.mContinueHint = Utils.findRequiredView(source, R.id.continue_hint, "field 'mContinueHint'");
        target.mNoMobileSupport = Utils.findRequiredViewAsType(source, R.id.no_support_hint_txt, "field 'mNoMobileSupport'", TextView.class);
        target.mNoMobileSupportRoot = Utils.findRequiredView(source, R.id.no_support_hint, "field 'mNoMobileSupportRoot'");
        target.mContinueTimeView = Utils.findRequiredViewAsType(source, R.id.gv_cont_time, "field 'mContinueTimeView'", ColumnLayout.class);
        target.mTvLevelupTip = Utils.findRequiredViewAsType(source, R.id.tv_test_tip, "field 'mTvLevelupTip'", TextView.class);
    }

    @Override
    public void unbind() {
        AppointSuccessActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Field references are nulled so the activity no longer holds its views after unbinding.
        target.mLayoutCourse = null;
        target.mCNPreAppointView = null;
        target.mListView = null;
        target.mScrollView = null;
        target.mAvatar = null;
        target.mName = null;
        target.mTvClassMethod = null;
        target.mTvLeaveMsg = null;
        target.mContinueBtn = null;
        target.mContinueHint = null;
        target.mNoMobileSupport = null;
        target.mNoMobileSupportRoot = null;
        target.mContinueTimeView = null;
        target.mTvLevelupTip = null;

        // Listeners are detached from the kept views so they no longer call back into the
        // activity.
        leaveMsgView.setOnClickListener(null);
        leaveMsgView = null;
        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
    }
}

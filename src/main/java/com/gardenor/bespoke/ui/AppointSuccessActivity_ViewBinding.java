/*
 * The one-argument constructor binds against the window's decor view, and the two-argument one
 * against any root. Each lookup throws if its id is missing or has the wrong type, so the layout
 * must contain all of them. Both clickable views route to the same target.onClick, which must tell
 * them apart by the view it receives. unbind() runs once; it nulls every field and detaches both
 * listeners.
 */
package com.gardenor.bespoke.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.view.MyListView;
import com.gardenor.kid.biz.course.schedule.view.CNPreAppointEntryView;

import app.res.R2;

/**
 * Binds the views of AppointSuccessActivity (appoint_success) to its fields, and its two buttons to onClick.
 * unbind() clears them again.
 */
public class AppointSuccessActivity_ViewBinding implements Unbinder {
    private AppointSuccessActivity target;

    /**
     * These two views are kept only so that unbind() can remove their click listeners.
     */
    private View leaveMsgView;
    private View continueBtnView;

    @UiThread
    public AppointSuccessActivity_ViewBinding(AppointSuccessActivity target) {
        // The decor view makes the whole window the search root, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointSuccessActivity_ViewBinding(final AppointSuccessActivity target, View source) {
        this.target = target;

        // view is reused for each field that also gets a click listener, so the same View serves
        // as both the field and the listener host.
        View view;
        target.mAvatar = Utils.findRequiredViewAsType(source, R2.id.avatar, "field 'mAvatar'", WebImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R2.id.nickname, "field 'mName'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R2.id.listview, "field 'mListView'", MyListView.class);
        target.mLayoutTag = Utils.findRequiredViewAsType(source, R2.id.sl_tag_tea, "field 'mLayoutTag'", SequentialLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R2.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R2.id.tv_leave_msg, "field 'mTvLeaveMsg' and method 'onClick'");
        // castView checks the type of the view already found instead of looking it up a second
        // time.
        target.mTvLeaveMsg = Utils.castView(view, R2.id.tv_leave_msg, "field 'mTvLeaveMsg'", TextView.class);
        leaveMsgView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before the view is passed to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mContinueTimeView = Utils.findRequiredViewAsType(source, R2.id.gv_cont_time, "field 'mContinueTimeView'", ColumnLayout.class);
        // mContinueHint and mNoMobileSupportRoot are plain View fields, so they are found without
        // a type check.
        target.mContinueHint = Utils.findRequiredView(source, R2.id.continue_hint, "field 'mContinueHint'");
        view = Utils.findRequiredView(source, R2.id.continue_btn, "field 'mContinueBtn' and method 'onClick'");
        target.mContinueBtn = Utils.castView(view, R2.id.continue_btn, "field 'mContinueBtn'", TextView.class);
        continueBtnView = view;
        // The continue button shares target.onClick with the leave-message view; onClick has to
        // branch on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutCourse = Utils.findRequiredViewAsType(source, R2.id.ll_course_layout, "field 'mLayoutCourse'", ViewGroup.class);
        target.mNoMobileSupport = Utils.findRequiredViewAsType(source, R2.id.no_support_hint_txt, "field 'mNoMobileSupport'", TextView.class);
        target.mNoMobileSupportRoot = Utils.findRequiredView(source, R2.id.no_support_hint, "field 'mNoMobileSupportRoot'");
        target.mCNPreAppointView = Utils.findRequiredViewAsType(source, R2.id.cnpre_appoint_entry, "field 'mCNPreAppointView'", CNPreAppointEntryView.class);
        target.mTvLevelupTip = Utils.findRequiredViewAsType(source, R2.id.tv_test_tip, "field 'mTvLevelupTip'", TextView.class);
        target.regularRecyclerView = Utils.findRequiredViewAsType(source, R2.id.listRegular, "field 'regularRecyclerView'", RecyclerView.class);
        target.llytRegularClasses = Utils.findRequiredViewAsType(source, R2.id.llytRegularClasses, "field 'llytRegularClasses'", LinearLayout.class);
        target.txtRegularTitle = Utils.findRequiredViewAsType(source, R2.id.regularTitle, "field 'txtRegularTitle'", TextView.class);
        target.txtAppointTitle = Utils.findRequiredViewAsType(source, R2.id.appointTitle, "field 'txtAppointTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppointSuccessActivity target = this.target;
        // A second unbind() throws, since target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mName = null;
        target.mListView = null;
        target.mLayoutTag = null;
        target.mScrollView = null;
        target.mTvLeaveMsg = null;
        target.mContinueTimeView = null;
        target.mContinueHint = null;
        target.mContinueBtn = null;
        target.mLayoutCourse = null;
        target.mNoMobileSupport = null;
        target.mNoMobileSupportRoot = null;
        target.mCNPreAppointView = null;
        target.mTvLevelupTip = null;
        target.regularRecyclerView = null;
        target.llytRegularClasses = null;
        target.txtRegularTitle = null;
        target.txtAppointTitle = null;

        // Removing the listeners drops the anonymous listeners that hold target, so the views no
        // longer reference the activity after unbinding.
        leaveMsgView.setOnClickListener(null);
        leaveMsgView = null;
        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
    }
}

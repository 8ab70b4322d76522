/*
 * Connects PastCourseMainView to its layout. It looks up each required view by id in source,
 * stores it in the target's fields, and attaches a click listener to the three clickable views
 * that forwards to the view's handlers. unbind reverses all of this and can run only once.
 */
package com.gardenor.kid.biz.course.schedule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;

public class PastCourseMainView_ViewBinding implements Unbinder {
    private PastCourseMainView target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * target's own fields have been set to null.
     */
    private View tvButtonView;

    private View llTeaView;

    private View llWholeView;

    @UiThread
    public PastCourseMainView_ViewBinding(PastCourseMainView target) {
        // Uses the target itself as the search root, which matches the ButterKnife.bind(this) call
        // in the view.
        this(target, target);
    }

    @UiThread
    public PastCourseMainView_ViewBinding(final PastCourseMainView target, View source) {
        this.target = target;

        View view;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", TalkImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The quoted description names the field and the handler method, so that the failure
        // raised for a missing view or a wrong type identifies them.
        view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
        tvButtonView = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast
        // double tap on the button does not trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCourseRightState = Utils.findRequiredViewAsType(source, R.id.tv_course_rightState, "field 'tvCourseRightState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tea, "field 'llTea' and method 'onTeaClick'");
        target.llTea = Utils.castView(view, R.id.ll_tea, "field 'llTea'", LinearLayout.class);
        llTeaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTeaClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_whole, "field 'llWhole' and method 'onItemClick'");
        target.llWhole = Utils.castView(view, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
        llWholeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PastCourseMainView target = this.target;
        // The target is set to null straight after this check, so a second unbind throws
        // IllegalStateException instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvCourseDesc = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvButton = null;
        target.tvCourseRightState = null;
        target.llTea = null;
        target.llWhole = null;

        // Removing the listeners stops the anonymous classes from keeping the target reachable
        // through the views.
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
        llTeaView.setOnClickListener(null);
        llTeaView = null;
        llWholeView.setOnClickListener(null);
        llWholeView = null;
    }
}

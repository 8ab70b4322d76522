/*
 * Attaches TeacherRecListActivity to its views: each required view is looked up by id into the
 * activity's fields, and the back icon gets a debounced listener that calls onClick. unbind clears
 * those fields and that listener, and throws if run a second time.
 */
package com.gardenor.kid.biz.teacher.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.gardenor.kid.R;

public class TeacherRecListActivity_ViewBinding implements Unbinder {
    private TeacherRecListActivity target;

    private View backView;

    public TeacherRecListActivity_ViewBinding(TeacherRecListActivity target) {
        // The decor view holds the whole window, so views from the activity's content layout are
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public TeacherRecListActivity_ViewBinding(final TeacherRecListActivity target, View source) {
        this.target = target;

        target.mEmptyView = Utils.findRequiredView(source, R.id.im_empty_view, "field 'mEmptyView'");
        target.mPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mPager'", ViewPager.class);
        target.mDotContainor = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'mDotContainor'", PageIndicatorView.class);
        target.mTvRecommendTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvRecommendTips'", TextView.class);
        View back = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherRecListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyView = null;
        target.mPager = null;
        target.mDotContainor = null;
        target.mTvRecommendTips = null;

        // Removing the listener drops the back icon's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Binds the description fragment's views. The constructor looks up each required view by id, casts
 * it to the field's type and stores it in the fragment, and it wires the share icon's click to the
 * fragment's onClick. unbind reverses this by clearing the fields and the click listener, and it
 * can run only once per binding.
 */
package com.gardenor.ac.openclass.frag.tab;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class OpenClassDescFragment_ViewBinding implements Unbinder {
    private OpenClassDescFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View shareView;

    public OpenClassDescFragment_ViewBinding(final OpenClassDescFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type.
        target.mTvCoureName = Utils.findRequiredViewAsType(source, R.id.course_name_detail, "field 'mTvCoureName'", TextView.class);
        target.mTvCourePerson = Utils.findRequiredViewAsType(source, R.id.course_person_detail, "field 'mTvCourePerson'", TextView.class);
        target.mTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teapic, "field 'mTeaAvatar'", WebImageView.class);
        target.mTeaName = Utils.findRequiredViewAsType(source, R.id.mTvTeaName, "field 'mTeaName'", TextView.class);
        target.mTeaDesc = Utils.findRequiredViewAsType(source, R.id.tv_tea_desc, "field 'mTeaDesc'", TextView.class);
        target.mCourseDesc = Utils.findRequiredViewAsType(source, R.id.course_summary_detail, "field 'mCourseDesc'", HtmlTextView.class);
        target.mCoursePlan = Utils.findRequiredViewAsType(source, R.id.course_plan_detail, "field 'mCoursePlan'", TextView.class);
        target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mCoursePrice'", TextView.class);
        target.mTvTitlePrice = Utils.findRequiredViewAsType(source, R.id.mTvTitle5, "field 'mTvTitlePrice'", TextView.class);
        target.mViewBottomBuy = Utils.findRequiredViewAsType(source, R.id.rl_bottom_buy, "field 'mViewBottomBuy'", ViewStub.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);

        // Looked up once as a plain View because it serves both the ImageView field and the click
        // binding; the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.iv_course_share, "field 'mIvShareOpenClass' and method 'onClick'");
        target.mIvShareOpenClass = Utils.castView(view, R.id.iv_course_share, "field 'mIvShareOpenClass'", ImageView.class);

        shareView = view;
        // The debouncing listener drops clicks that arrive together, so one tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @Override
    public void unbind() {
        OpenClassDescFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvCoureName = null;
        target.mTvCourePerson = null;
        target.mTeaAvatar = null;
        target.mTeaName = null;
        target.mTeaDesc = null;
        target.mCourseDesc = null;
        target.mCoursePlan = null;
        target.mCoursePrice = null;
        target.mTvTitlePrice = null;
        target.mViewBottomBuy = null;
        target.mScrollView = null;
        target.mIvShareOpenClass = null;

        // Removing the listener releases the anonymous class that holds the fragment.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}

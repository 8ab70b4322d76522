/*
 * Connects AttendCardActivity's view fields to the views found under a root view, and releases
 * them again. Each lookup is required: when an id is missing or the view has the wrong type,
 * ButterKnife's Utils throws, and the quoted field description names the field in that error. The
 * binder keeps the activity as its target until unbind, which nulls every field it set and may run
 * only once.
 */
package com.gardenor.coursedetail.ui.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.CourseDetailResources;
import com.gardenor.coursedetail.view.CardResultView;

public final class AttendCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is what marks the bindings as
     * cleared.
     */
    private AttendCardActivity target;

    @Keep
    public AttendCardActivity_ViewBinding(AttendCardActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @Keep
    public AttendCardActivity_ViewBinding(AttendCardActivity target, View source) {
        this.target = target;

        target.mIvClose = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iv_close, "field 'mIvClose'", ImageView.class);
        target.mIvAvatar =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iv_student_avatar, "field 'mIvAvatar'", WebImageView.class);
        target.mTvTotalCourse =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_total_course, "field 'mTvTotalCourse'", TextView.class);
        target.mTvCourseName =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvTotalWord =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_card_word, "field 'mTvTotalWord'", TextView.class);
        target.mTvTotalChat =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.tv_card_chat, "field 'mTvTotalChat'", TextView.class);
        target.mBtnCard = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.btn_card, "field 'mBtnCard'", TextView.class);
        target.mIvCardWhiteLight =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iv_card_white_light, "field 'mIvCardWhiteLight'", ImageView.class);
        target.mIvCardBottom =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iv_card_bottom, "field 'mIvCardBottom'", ImageView.class);
        target.mCardResultView = Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.card_result_view, "field 'mCardResultView'",
            CardResultView.class);
        // Looked up untyped by the platform's android.R.id.content, the window's content frame,
        // rather than a module id.
        target.mContentView = Utils.findRequiredView(source, android.R.id.content, "field 'mContentView'");
        target.mBtnOpenIntro =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.iv_open_attend_intro, "field 'mBtnOpenIntro'", ImageView.class);
        target.mIvCloudBig =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.im_cloud_big, "field 'mIvCloudBig'", ImageView.class);
        target.mIvCloudSmall1 =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.im_cloud_small1, "field 'mIvCloudSmall1'", ImageView.class);
        target.mIvCloudSmall2 =
            Utils.findRequiredViewAsType(source, CourseDetailResources.IdRes.im_cloud_small2, "field 'mIvCloudSmall2'", ImageView.class);
    }

    @Override
    public void unbind() {
        AttendCardActivity target = this.target;
        // A second unbind call ends here with an exception instead of nulling the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the guard above catches any later call even though the
        // local copy is still used below.
        this.target = null;

        // Nulling each bound field drops the activity's references to its views, so they are not
        // held through these fields after unbind; each field set in the constructor is cleared
        // here.
        target.mIvClose = null;
        target.mIvAvatar = null;
        target.mTvTotalCourse = null;
        target.mTvCourseName = null;
        target.mTvTotalWord = null;
        target.mTvTotalChat = null;
        target.mBtnCard = null;
        target.mIvCardWhiteLight = null;
        target.mIvCardBottom = null;
        target.mCardResultView = null;
        target.mContentView = null;
        target.mBtnOpenIntro = null;
        target.mIvCloudBig = null;
        target.mIvCloudSmall1 = null;
        target.mIvCloudSmall2 = null;
    }
}

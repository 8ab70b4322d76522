/*
 * Looks up the attend-card screen's views inside a source view and stores each one in a field of
 * the activity, then clears those fields on unbind. Every lookup is required, so a missing id or a
 * view of the wrong type makes the constructor fail. The binding holds the activity until unbind,
 * and unbind can run only once.
 */
package com.gardenor.kid.biz.coursedetail.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.card.view.CardResultView;

public final class AttendCardActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled; set to null by unbind, which marks this binding as spent.
   */
  private AttendCardActivity activity;

  public AttendCardActivity_ViewBinding(AttendCardActivity activity) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set when this runs or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  public AttendCardActivity_ViewBinding(AttendCardActivity activity, View source) {
    this.activity = activity;

    activity.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    activity.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'mIvAvatar'", WebImageView.class);
    activity.mTvTotalCourse = Utils.findRequiredViewAsType(source, R.id.tv_total_course, "field 'mTvTotalCourse'", TextView.class);
    activity.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    activity.mTvTotalWord = Utils.findRequiredViewAsType(source, R.id.tv_card_word, "field 'mTvTotalWord'", TextView.class);
    activity.mTvTotalChat = Utils.findRequiredViewAsType(source, R.id.tv_card_chat, "field 'mTvTotalChat'", TextView.class);
    activity.mBtnCard = Utils.findRequiredViewAsType(source, R.id.btn_card, "field 'mBtnCard'", TextView.class);
    activity.mIvCardWhiteLight = Utils.findRequiredViewAsType(source, R.id.iv_card_white_light, "field 'mIvCardWhiteLight'", ImageView.class);
    activity.mIvCardBottom = Utils.findRequiredViewAsType(source, R.id.iv_card_bottom, "field 'mIvCardBottom'", ImageView.class);
    activity.mCardResultView = Utils.findRequiredViewAsType(source, R.id.card_result_view, "field 'mCardResultView'", CardResultView.class);
    // Bound as a plain View using the framework content id, so no type check applies; it is the
    // container that holds the activity's inflated layout.
    activity.mContentView = Utils.findRequiredView(source, android.R.id.content, "field 'mContentView'");
    activity.mBtnOpenIntro = Utils.findRequiredViewAsType(source, R.id.iv_open_attend_intro, "field 'mBtnOpenIntro'", ImageView.class);
    activity.mIvCloudBig = Utils.findRequiredViewAsType(source, R.id.im_cloud_big, "field 'mIvCloudBig'", ImageView.class);
    activity.mIvCloudSmall1 = Utils.findRequiredViewAsType(source, R.id.im_cloud_small1, "field 'mIvCloudSmall1'", ImageView.class);
    activity.mIvCloudSmall2 = Utils.findRequiredViewAsType(source, R.id.im_cloud_small2, "field 'mIvCloudSmall2'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttendCardActivity activity = this.activity;
    // A second unbind throws instead of doing nothing, so each binding must be unbound exactly
    // once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that this binding no longer refers to the activity.
    this.activity = null;

    // After this, every bound field reads null, so code that touches these views after unbind must
    // expect null.
    activity.mIvClose = null;
    activity.mIvAvatar = null;
    activity.mTvTotalCourse = null;
    activity.mTvCourseName = null;
    activity.mTvTotalWord = null;
    activity.mTvTotalChat = null;
    activity.mBtnCard = null;
    activity.mIvCardWhiteLight = null;
    activity.mIvCardBottom = null;
    activity.mCardResultView = null;
    activity.mContentView = null;
    activity.mBtnOpenIntro = null;
    activity.mIvCloudBig = null;
    activity.mIvCloudSmall1 = null;
    activity.mIvCloudSmall2 = null;
  }
}

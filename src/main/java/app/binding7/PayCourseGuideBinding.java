/*
 * Holds typed references to a pay-course guide block: a Button, an ImageView and six TextViews
 * under a LinearLayout root. It covers the same ids as the course guide item plus
 * tv_course_type_tag, read from its own layout. inflate builds that layout and passes its root to
 * bind, which resolves each id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. All eight references and the root are set once and never change.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class PayCourseGuideBinding implements ViewBinding {
  /**
   * Root of the guide layout; bind requires a LinearLayout and getRoot returns it typed as such.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBespoke;

  @NonNull
  public final ImageView ivCoursePic;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvCourseTypeTag;

  @NonNull
  public final TextView tvCourseUnit;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvYuyueTips;

  /**
   * Private: only bind creates instances, and only after all eight children were found.
   */
  private PayCourseGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnBespoke,
      @NonNull ImageView ivCoursePic, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseType, @NonNull TextView tvCourseTypeTag,
      @NonNull TextView tvCourseUnit, @NonNull TextView tvScheduleTitle,
      @NonNull TextView tvYuyueTips) {
    this.rootView = rootView;
    this.btnBespoke = btnBespoke;
    this.ivCoursePic = ivCoursePic;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
    this.tvCourseTypeTag = tvCourseTypeTag;
    this.tvCourseUnit = tvCourseUnit;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvYuyueTips = tvYuyueTips;
  }

  @NonNull
  public static PayCourseGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in field order; if tv_course_type_tag and tv_yuyue_tips are both missing, the
      // message names tv_course_type_tag because it is checked earlier.
      id = R.id.btn_bespoke;
      Button btnBespoke = ViewBindings.findChildViewById(rootView, id);
      if (btnBespoke == null) {
        break missingId;
      }

      id = R.id.iv_course_pic;
      ImageView ivCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      // tv_course_type_tag is checked between the type and unit views; a layout without it fails
      // here even though the course guide item layout needs no such id.
      id = R.id.tv_course_type_tag;
      TextView tvCourseTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_course_unit;
      TextView tvCourseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseUnit == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tv_yuyue_tips;
      TextView tvYuyueTips = ViewBindings.findChildViewById(rootView, id);
      if (tvYuyueTips == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type throws ClassCastException only after
      // all eight children were found.
      return new PayCourseGuideBinding((LinearLayout) rootView, btnBespoke, ivCoursePic,
          tvCourseName, tvCourseType, tvCourseTypeTag, tvCourseUnit, tvScheduleTitle, tvYuyueTips);
    }
    // Reached only via break; the resource name of the failing id gives the message a readable
    // name in place of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PayCourseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCourseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; keeping attachToRoot false makes inflate return the
    // guide's own root for bind.
    View root = inflater.inflate(R.layout.v_pay_course_guide, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Inflates or wraps the item_1v1_after_view_v2_pad layout and returns one object with typed
 * references to its views. It has seventeen public view fields: sixteen are found by ID and one is
 * the root itself. inflate delegates to inflateWithParent, which inflates without attaching, adds
 * the root to a parent only when asked, and then calls bind. bind can also wrap a tree inflated
 * elsewhere. It resolves each ID in a fixed order, and the first null result leaves a labelled
 * block and becomes an exception naming that view's resource. The private constructor sets each
 * field once.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

/**
 * Binds the views of R2.layout.item_1v1_after_view_v2_pad. Every public field is non-null,
 * because bind throws instead of returning a partial binding. The root LinearLayout is exposed
 * twice, through getRoot and as llCourseContent.
 */
public final class After1v1ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCourseAbsentHandle;

  @NonNull
  public final LinearLayout llCourseContent;

  @NonNull
  public final LinearLayout llCourseTime;

  @NonNull
  public final TextView tvCourseAbsent;

  @NonNull
  public final TextView tvCourseAbsentHandleHint;

  @NonNull
  public final TextView tvCourseAppraise;

  @NonNull
  public final TextView tvCourseEnter;

  @NonNull
  public final TextView tvCourseGrade;

  @NonNull
  public final TextView tvCourseLabel;

  @NonNull
  public final TextView tvCourseLabelH5;

  @NonNull
  public final TextView tvCourseNameCh;

  @NonNull
  public final TextView tvCourseNameEn;

  @NonNull
  public final TextView tvCourseTeacherName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final View vLine;

  @NonNull
  public final WebImageView wivCourseTeacherIcon;

  /**
   * Only bind calls this, after every lookup has returned non-null, and it passes the same root
   * object for rootView and llCourseContent.
   */
  private After1v1ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llCourseAbsentHandle, @NonNull LinearLayout llCourseContent,
      @NonNull LinearLayout llCourseTime, @NonNull TextView tvCourseAbsent,
      @NonNull TextView tvCourseAbsentHandleHint, @NonNull TextView tvCourseAppraise,
      @NonNull TextView tvCourseEnter, @NonNull TextView tvCourseGrade,
      @NonNull TextView tvCourseLabel, @NonNull TextView tvCourseLabelH5,
      @NonNull TextView tvCourseNameCh, @NonNull TextView tvCourseNameEn,
      @NonNull TextView tvCourseTeacherName, @NonNull TextView tvCourseTime, @NonNull View vLine,
      @NonNull WebImageView wivCourseTeacherIcon) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCourseAbsentHandle = llCourseAbsentHandle;
    this.llCourseContent = llCourseContent;
    this.llCourseTime = llCourseTime;
    this.tvCourseAbsent = tvCourseAbsent;
    this.tvCourseAbsentHandleHint = tvCourseAbsentHandleHint;
    this.tvCourseAppraise = tvCourseAppraise;
    this.tvCourseEnter = tvCourseEnter;
    this.tvCourseGrade = tvCourseGrade;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseLabelH5 = tvCourseLabelH5;
    this.tvCourseNameCh = tvCourseNameCh;
    this.tvCourseNameEn = tvCourseNameEn;
    this.tvCourseTeacherName = tvCourseTeacherName;
    this.tvCourseTime = tvCourseTime;
    this.vLine = vLine;
    this.wivCourseTeacherIcon = wivCourseTeacherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static After1v1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static After1v1ItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is what bind needs; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R2.layout.item_1v1_after_view_v2_pad, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static After1v1ItemBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    // The labelled block gives every failed lookup one shared error path: break skips the
    // constructor call and falls through to the throw after the block.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both tv_course_grade
      // and v_line were missing, only tv_course_grade would be reported.
      id = R2.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R2.id.ll_course_absent_handle;
      LinearLayout llCourseAbsentHandle = ViewBindings.findChildViewById(rootView, id);
      if (llCourseAbsentHandle == null) {
        break missingId;
      }

      // This view is not looked up by ID; it is the root itself. The cast runs only after iv_arrow
      // and ll_course_absent_handle are found, so a missing iv_arrow is reported before a wrong
      // root type is noticed.
      LinearLayout llCourseContent = (LinearLayout) rootView;

      id = R2.id.ll_course_time;
      LinearLayout llCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTime == null) {
        break missingId;
      }

      id = R2.id.tv_course_absent;
      TextView tvCourseAbsent = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAbsent == null) {
        break missingId;
      }

      id = R2.id.tv_course_absent_handle_hint;
      TextView tvCourseAbsentHandleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAbsentHandleHint == null) {
        break missingId;
      }

      id = R2.id.tv_course_appraise;
      TextView tvCourseAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAppraise == null) {
        break missingId;
      }

      id = R2.id.tv_course_enter;
      TextView tvCourseEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEnter == null) {
        break missingId;
      }

      id = R2.id.tv_course_grade;
      TextView tvCourseGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGrade == null) {
        break missingId;
      }

      id = R2.id.tv_course_label;
      TextView tvCourseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabel == null) {
        break missingId;
      }

      id = R2.id.tv_course_label_h5;
      TextView tvCourseLabelH5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabelH5 == null) {
        break missingId;
      }

      id = R2.id.tv_course_name_ch;
      TextView tvCourseNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNameCh == null) {
        break missingId;
      }

      id = R2.id.tv_course_name_en;
      TextView tvCourseNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNameEn == null) {
        break missingId;
      }

      id = R2.id.tv_course_teacher_name;
      TextView tvCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeacherName == null) {
        break missingId;
      }

      id = R2.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R2.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R2.id.wiv_course_teacher_icon;
      WebImageView wivCourseTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (wivCourseTeacherIcon == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new After1v1ItemBinding((LinearLayout) rootView, ivArrow, llCourseAbsentHandle,
          llCourseContent, llCourseTime, tvCourseAbsent, tvCourseAbsentHandleHint, tvCourseAppraise,
          tvCourseEnter, tvCourseGrade, tvCourseLabel, tvCourseLabelH5, tvCourseNameCh,
          tvCourseNameEn, tvCourseTeacherName, tvCourseTime, vLine, wivCourseTeacherIcon);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching, so
    // the message names that exact view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Gives typed access to the item_1v1_unstart_view_v2 tree: twelve children found by ID, plus the
 * root LinearLayout under two names. inflate goes through inflateWithParent, which inflates
 * without attaching, adds the root to a parent only when asked, and hands it to bind. bind casts
 * the root first, then resolves each ID in a fixed order. On the first null it leaves a labelled
 * block and throws a NullPointerException naming that ID's resource. On success the private
 * constructor stores every view in a final field.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

/**
 * Binds R2.layout.item_1v1_unstart_view_v2. Every public field is non-null, because bind throws
 * instead of returning a partial binding. llCourseContent is the root LinearLayout itself, so it
 * is the same object getRoot returns.
 */
public final class Unstart1v1ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCourseContent;

  @NonNull
  public final LinearLayout llTimeHint;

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
  public final TextView tvCourseTimeHint;

  @NonNull
  public final View vLine;

  @NonNull
  public final WebImageView wivCourseTeacherIcon;

  /**
   * bind passes the same root object for rootView and llCourseContent, and every other argument
   * has already been null-checked.
   */
  private Unstart1v1ItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourseContent, @NonNull LinearLayout llTimeHint,
      @NonNull TextView tvCourseEnter, @NonNull TextView tvCourseGrade,
      @NonNull TextView tvCourseLabel, @NonNull TextView tvCourseLabelH5,
      @NonNull TextView tvCourseNameCh, @NonNull TextView tvCourseNameEn,
      @NonNull TextView tvCourseTeacherName, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTimeHint, @NonNull View vLine,
      @NonNull WebImageView wivCourseTeacherIcon) {
    this.rootView = rootView;
    this.llCourseContent = llCourseContent;
    this.llTimeHint = llTimeHint;
    this.tvCourseEnter = tvCourseEnter;
    this.tvCourseGrade = tvCourseGrade;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseLabelH5 = tvCourseLabelH5;
    this.tvCourseNameCh = tvCourseNameCh;
    this.tvCourseNameEn = tvCourseNameEn;
    this.tvCourseTeacherName = tvCourseTeacherName;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTimeHint = tvCourseTimeHint;
    this.vLine = vLine;
    this.wivCourseTeacherIcon = wivCourseTeacherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Unstart1v1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static Unstart1v1ItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R2.layout.item_1v1_unstart_view_v2, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Unstart1v1ItemBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    missingId: {
      // The cast runs before id is first assigned, so a failure here is a ClassCastException,
      // never the missing-view message.
      LinearLayout llCourseContent = (LinearLayout) rootView;

      // The order runs from ll_time_hint to wiv_course_teacher_icon. For example, if
      // tv_course_time_hint and v_line are both missing, only tv_course_time_hint is named.
      id = R2.id.ll_time_hint;
      LinearLayout llTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (llTimeHint == null) {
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

      id = R2.id.tv_course_time_hint;
      TextView tvCourseTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTimeHint == null) {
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

      // Reached only after all twelve lookups returned non-null views.
      return new Unstart1v1ItemBinding((LinearLayout) rootView, llCourseContent, llTimeHint,
          tvCourseEnter, tvCourseGrade, tvCourseLabel, tvCourseLabelH5, tvCourseNameCh, tvCourseNameEn,
          tvCourseTeacherName, tvCourseTime, tvCourseTimeHint, vLine, wivCourseTeacherIcon);
    }
    // id holds the last ID assigned, which is the one whose lookup just failed.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the new banke course item layout: a LinearLayout root with nine required descendants,
 * namely two images, a view stub and six text views. inflate and inflateAttached build the tree
 * and hand it to bind, which checks every id in order and throws on the first one missing; the
 * binding then exposes the found views as they are.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

import com.gardenor.basiclib.widget.image.WebImageView;

public final class CourseNewBankeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Declared as ImageView, while the teacher picture is a WebImageView; the cast in bind enforces
   * whichever type each field states.
   */
  @NonNull
  public final ImageView coursePic;

  @NonNull
  public final WebImageView teaPic;

  /**
   * Points at the ViewStub itself. Inflating a ViewStub replaces it in the hierarchy with the
   * inflated content, so after that this field no longer refers to a view in the tree.
   */
  @NonNull
  public final ViewStub classingCoverStub;

  @NonNull
  public final TextView classTypeText;

  @NonNull
  public final TextView courseDateText;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView courseTimeText;

  @NonNull
  public final TextView courseUnitText;

  @NonNull
  public final TextView teaNameText;

  private CourseNewBankeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoursePic,
      @NonNull WebImageView ivTeaPic, @NonNull ViewStub rlClassingCover,
      @NonNull TextView tvClassType, @NonNull TextView tvCourseDate, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTime, @NonNull TextView tvCourseUnit,
      @NonNull TextView tvTeaName) {
    this.root = rootView;
    this.coursePic = ivCoursePic;
    this.teaPic = ivTeaPic;
    this.classingCoverStub = rlClassingCover;
    this.classTypeText = tvClassType;
    this.courseDateText = tvCourseDate;
    this.courseNameText = tvCourseName;
    this.courseTimeText = tvCourseTime;
    this.courseUnitText = tvCourseUnit;
    this.teaNameText = tvTeaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseNewBankeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static CourseNewBankeItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the view gets layout params from parent; attachToParent true
    // then requires a non-null parent.
    View view = inflater.inflate(R2.layout.itemview_couse_new_banke, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CourseNewBankeItemBinding bind(@NonNull View rootView) {
    // Assigned inline by every lookup, so after a failure it holds the id that was not found.
    int id;
    ImageView coursePic = (ImageView) ViewBindings.findChildViewById(rootView, id = R2.id.iv_course_pic);
    if (coursePic != null) {
      WebImageView teaPic = (WebImageView) ViewBindings.findChildViewById(rootView, id = R2.id.iv_tea_pic);
      if (teaPic != null) {
        // Cast to ViewStub, so any other view class under this id fails with ClassCastException
        // rather than the missing-view exception.
        ViewStub rlClassingCover = (ViewStub) ViewBindings.findChildViewById(rootView, id = R2.id.rl_classing_cover);
        if (rlClassingCover != null) {
          TextView tvClassType = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_class_type);
          if (tvClassType != null) {
            TextView tvCourseDate = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_course_date);
            if (tvCourseDate != null) {
              TextView tvCourseName = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_course_name);
              if (tvCourseName != null) {
                TextView tvCourseTime = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_course_time);
                if (tvCourseTime != null) {
                  TextView tvCourseUnit = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_course_unit);
                  if (tvCourseUnit != null) {
                    TextView tvTeaName = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_tea_name);
                    if (tvTeaName != null) {
                      return new CourseNewBankeItemBinding((LinearLayout) rootView, coursePic, teaPic, rlClassingCover, tvClassType, tvCourseDate, tvCourseName, tvCourseTime, tvCourseUnit, tvTeaName);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: with tv_course_time missing, the six earlier lookups succeed, id equals
    // R2.id.tv_course_time, and tv_course_unit and tv_tea_name are never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

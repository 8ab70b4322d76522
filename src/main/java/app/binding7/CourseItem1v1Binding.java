/*
 * Binds the one-to-one course item layout: a LinearLayout root with fifteen required descendants,
 * among them the enter-class button, two frame layouts, two web images and eight text views.
 * inflate and inflateAttached create the tree and feed it to bind, which looks up each id in a
 * fixed order and builds the binding only when all are present. The first missing id ends the
 * search and is reported by resource name; wholeLayout comes from no lookup but is the root
 * itself.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

import com.gardenor.basiclib.widget.image.WebImageView;

public final class CourseItem1v1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as plain View because bind does not cast it, so any view class under the animation id is
   * accepted.
   */
  @NonNull
  public final View animationView;

  @NonNull
  public final Button enterClassButton;

  @NonNull
  public final FrameLayout continueAppointLayout;

  @NonNull
  public final FrameLayout courseCoverLayout;

  @NonNull
  public final WebImageView coursePic;

  @NonNull
  public final WebImageView teacherAvatar;

  /**
   * Same object as root; bind casts rootView for both.
   */
  @NonNull
  public final LinearLayout wholeLayout;

  @NonNull
  public final RelativeLayout classingCoverLayout;

  @NonNull
  public final TextView continueAppointText;

  @NonNull
  public final TextView courseDateText;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView courseStatusText;

  @NonNull
  public final TextView courseTypeText;

  @NonNull
  public final TextView courseUnitText;

  @NonNull
  public final TextView h5Tag;

  @NonNull
  public final TextView teaNameText;

  private CourseItem1v1Binding(@NonNull LinearLayout rootView, @NonNull View animation,
      @NonNull Button btnEnterClass, @NonNull FrameLayout flContinueAppoint,
      @NonNull FrameLayout flCourseCover, @NonNull WebImageView ivCoursePic,
      @NonNull WebImageView ivTeacherAvatar, @NonNull LinearLayout llWhole,
      @NonNull RelativeLayout rlClassingCover, @NonNull TextView tvContinueAppoint,
      @NonNull TextView tvCourseDate, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseStatus, @NonNull TextView tvCourseType,
      @NonNull TextView tvCourseUnit, @NonNull TextView tvH5Tag, @NonNull TextView tvTeaName) {
    this.root = rootView;
    this.animationView = animation;
    this.enterClassButton = btnEnterClass;
    this.continueAppointLayout = flContinueAppoint;
    this.courseCoverLayout = flCourseCover;
    this.coursePic = ivCoursePic;
    this.teacherAvatar = ivTeacherAvatar;
    this.wholeLayout = llWhole;
    this.classingCoverLayout = rlClassingCover;
    this.continueAppointText = tvContinueAppoint;
    this.courseDateText = tvCourseDate;
    this.courseNameText = tvCourseName;
    this.courseStatusText = tvCourseStatus;
    this.courseTypeText = tvCourseType;
    this.courseUnitText = tvCourseUnit;
    this.h5Tag = tvH5Tag;
    this.teaNameText = tvTeaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseItem1v1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the layout's root are not turned into
    // layout params until the view is added to a container.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static CourseItem1v1Binding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the view gets layout params from parent; attachToParent true
    // then requires a non-null parent.
    View view = inflater.inflate(R2.layout.itemview_couse_1v1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CourseItem1v1Binding bind(@NonNull View rootView) {
    // Assigned inline by every lookup, so after a failure it holds the id that was not found.
    int id;
    View animation = ViewBindings.findChildViewById(rootView, id = R2.id.animation);
    if (animation != null) {
      Button btnEnterClass = (Button) ViewBindings.findChildViewById(rootView, id = R2.id.btn_enter_class);
      if (btnEnterClass != null) {
        FrameLayout flContinueAppoint = (FrameLayout) ViewBindings.findChildViewById(rootView, id = R2.id.fl_continue_appoint);
        if (flContinueAppoint != null) {
          FrameLayout flCourseCover = (FrameLayout) ViewBindings.findChildViewById(rootView, id = R2.id.fl_course_cover);
          if (flCourseCover != null) {
            WebImageView ivCoursePic = (WebImageView) ViewBindings.findChildViewById(rootView, id = R2.id.iv_course_pic);
            if (ivCoursePic != null) {
              WebImageView ivTeacherAvatar = (WebImageView) ViewBindings.findChildViewById(rootView, id = R2.id.iv_teacher_avatar);
              if (ivTeacherAvatar != null) {
                // No lookup happens here, so id still holds the teacher avatar id; this cast can
                // only fail with ClassCastException, never through the missing-view path.
                LinearLayout llWhole = (LinearLayout) rootView;
                // Lookups continue in the order the constructor takes them; a found view of
                // another class than the cast fails with ClassCastException.
                RelativeLayout rlClassingCover = (RelativeLayout) ViewBindings.findChildViewById(rootView, id = R2.id.rl_classing_cover);
                if (rlClassingCover != null) {
                  TextView tvContinueAppoint = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_continue_appoint);
                  if (tvContinueAppoint != null) {
                    TextView tvCourseDate = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_course_date);
                    if (tvCourseDate != null) {
                      TextView tvCourseName = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_course_name);
                      if (tvCourseName != null) {
                        TextView tvCourseStatus = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_course_status);
                        if (tvCourseStatus != null) {
                          TextView tvCourseType = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_course_type);
                          if (tvCourseType != null) {
                            TextView tvCourseUnit = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_course_unit);
                            if (tvCourseUnit != null) {
                              TextView tvH5Tag = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_h5_tag);
                              if (tvH5Tag != null) {
                                TextView tvTeaName = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_tea_name);
                                if (tvTeaName != null) {
                                  return new CourseItem1v1Binding((LinearLayout) rootView, animation, btnEnterClass, flContinueAppoint, flCourseCover, ivCoursePic, ivTeacherAvatar, llWhole, rlClassingCover, tvContinueAppoint, tvCourseDate, tvCourseName, tvCourseStatus, tvCourseType, tvCourseUnit, tvH5Tag, tvTeaName);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if the first eleven lookups succeed and tv_course_type is missing, id equals
    // R2.id.tv_course_type and the message names that resource; tv_course_unit, tv_h5_tag and
    // tv_tea_name are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

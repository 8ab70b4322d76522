/*
 * Binds the views of an open-class list item whose root is a LinearLayout. The children are a
 * FrameLayout, three LinearLayouts, a SequentialLayout, six TextViews, a plain View and two
 * WebImageViews. bind looks up fourteen children by id in a fixed order and stops at the first one
 * missing, putting its resource name in a NullPointerException. inflate creates the layout and
 * feeds its root through the same bind. courseContent is not looked up: it is the root itself.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.R2;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class ItemOpenClassUnstartViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout courseIconFrame;

  /**
   * This is the root, not a child. bind assigns it from the root cast, so changes made through
   * this field or through getRoot affect one view.
   */
  @NonNull
  public final LinearLayout courseContent;

  @NonNull
  public final LinearLayout courseLabels;

  @NonNull
  public final LinearLayout teacherInfo;

  @NonNull
  public final LinearLayout timeHint;

  @NonNull
  public final SequentialLayout classLabel;

  @NonNull
  public final TextView courseEnter;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseTeacherName;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView courseTimeHintText;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final View line;

  @NonNull
  public final WebImageView courseIcon;

  @NonNull
  public final WebImageView courseTeacherIcon;

  /**
   * Takes the views in the order bind finds them. Parameters are positional, so swapping two of
   * the same type, such as any of the six TextViews, compiles but binds fields to the wrong views.
   */
  private ItemOpenClassUnstartViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCourseIcon, @NonNull LinearLayout llCourseContent,
      @NonNull LinearLayout llCourseLabels, @NonNull LinearLayout llTeacherInfo,
      @NonNull LinearLayout llTimeHint, @NonNull SequentialLayout slClassLabel,
      @NonNull TextView tvCourseEnter, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTeacherName, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTimeHint, @NonNull TextView tvCourseType, @NonNull View vLine,
      @NonNull WebImageView wivCourseIcon, @NonNull WebImageView wivCourseTeacherIcon) {
    this.rootView = rootView;
    this.courseIconFrame = flCourseIcon;
    this.courseContent = llCourseContent;
    this.courseLabels = llCourseLabels;
    this.teacherInfo = llTeacherInfo;
    this.timeHint = llTimeHint;
    this.classLabel = slClassLabel;
    this.courseEnter = tvCourseEnter;
    this.courseName = tvCourseName;
    this.courseTeacherName = tvCourseTeacherName;
    this.courseTime = tvCourseTime;
    this.courseTimeHintText = tvCourseTimeHint;
    this.courseType = tvCourseType;
    this.line = vLine;
    this.courseIcon = wivCourseIcon;
    this.courseTeacherIcon = wivCourseTeacherIcon;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenClassUnstartViewV2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. When a lookup returns null, the break leaves id pointing
    // at that child so the message below names it. For example, if tv_course_name and v_line are
    // both absent, only tv_course_name is reported, because the search stops there.
    missingId: {
      id = R2.id.fl_course_icon;
      FrameLayout courseIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (courseIconFrame == null) {
        break missingId;
      }

      // Taken from the root directly rather than by id lookup. The cast throws ClassCastException
      // if the root is not a LinearLayout, and it runs before ll_course_labels or any later child
      // is checked.
      LinearLayout courseContent = (LinearLayout) rootView;

      id = R2.id.ll_course_labels;
      LinearLayout courseLabels = ViewBindings.findChildViewById(rootView, id);
      if (courseLabels == null) {
        break missingId;
      }

      id = R2.id.ll_teacher_info;
      LinearLayout teacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfo == null) {
        break missingId;
      }

      id = R2.id.ll_time_hint;
      LinearLayout timeHint = ViewBindings.findChildViewById(rootView, id);
      if (timeHint == null) {
        break missingId;
      }

      id = R2.id.sl_class_label;
      SequentialLayout classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R2.id.tv_course_enter;
      TextView courseEnter = ViewBindings.findChildViewById(rootView, id);
      if (courseEnter == null) {
        break missingId;
      }

      id = R2.id.tv_course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R2.id.tv_course_teacher_name;
      TextView courseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacherName == null) {
        break missingId;
      }

      id = R2.id.tv_course_time;
      TextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R2.id.tv_course_time_hint;
      TextView courseTimeHintText = ViewBindings.findChildViewById(rootView, id);
      if (courseTimeHintText == null) {
        break missingId;
      }

      id = R2.id.tv_course_type;
      TextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      id = R2.id.v_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R2.id.wiv_course_icon;
      WebImageView courseIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R2.id.wiv_course_teacher_icon;
      WebImageView courseTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacherIcon == null) {
        break missingId;
      }

      // The root is cast a second time here. Since courseContent came from the same cast, these
      // first two constructor arguments are one object.
      return new ItemOpenClassUnstartViewV2Binding((LinearLayout) rootView, courseIconFrame,
          courseContent, courseLabels, teacherInfo, timeHint, classLabel, courseEnter, courseName,
          courseTeacherName, courseTime, courseTimeHintText, courseType, line, courseIcon,
          courseTeacherIcon);
    }
    // Reached only through a break, so id is the child that was not found, never one that was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOpenClassUnstartViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenClassUnstartViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, and attachToParent true
    // with a null parent throws NullPointerException from addView.
    final View view = inflater.inflate(R2.layout.item_open_class_unstart_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}

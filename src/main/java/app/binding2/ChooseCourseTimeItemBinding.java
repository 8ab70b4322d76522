package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.image.WebImageView;

import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for one course-time row: twelve children under a LinearLayout root, with the root also
 * exposed as container.
 */
public final class ChooseCourseTimeItemBinding implements c_2 {
  @i0_2
  private final LinearLayout root;

  @i0_2
  public final ImageView selectIcon;

  @i0_2
  public final FrameLayout continueAppointLayout;

  @i0_2
  public final WebImageView avatar;

  @i0_2
  public final LinearLayout container;

  @i0_2
  public final TextView continueAppointText;

  @i0_2
  public final TextView courseDateText;

  @i0_2
  public final TextView courseNameText;

  @i0_2
  public final TextView courseStatusText;

  @i0_2
  public final TextView courseTypeText;

  @i0_2
  public final TextView courseUnitText;

  @i0_2
  public final TextView h5TagText;

  @i0_2
  public final TextView teacherNameText;

  private ChooseCourseTimeItemBinding(@i0_2 LinearLayout root, @i0_2 ImageView selectIcon,
      @i0_2 FrameLayout continueAppointLayout, @i0_2 WebImageView avatar,
      @i0_2 LinearLayout container, @i0_2 TextView continueAppointText,
      @i0_2 TextView courseDateText, @i0_2 TextView courseNameText,
      @i0_2 TextView courseStatusText, @i0_2 TextView courseTypeText,
      @i0_2 TextView courseUnitText, @i0_2 TextView h5TagText,
      @i0_2 TextView teacherNameText) {
    this.root = root;
    this.selectIcon = selectIcon;
    this.continueAppointLayout = continueAppointLayout;
    this.avatar = avatar;
    this.container = container;
    this.continueAppointText = continueAppointText;
    this.courseDateText = courseDateText;
    this.courseNameText = courseNameText;
    this.courseStatusText = courseStatusText;
    this.courseTypeText = courseTypeText;
    this.courseUnitText = courseUnitText;
    this.h5TagText = h5TagText;
    this.teacherNameText = teacherNameText;
  }

  @i0_2
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @i0_2
  public static ChooseCourseTimeItemBinding bind(@i0_2 View view) {
    // Lookups run in field order and stop at the first null. id then names that view in the
    // exception.
    int id;
    missingId: {
      id = R2.id.cb_sel_item;
      ImageView selectIcon = d_2.a(view, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R2.id.fl_continue_appoint;
      FrameLayout continueAppointLayout = d_2.a(view, id);
      if (continueAppointLayout == null) {
        break missingId;
      }

      id = R2.id.iv_teacher_avatar;
      WebImageView avatar = d_2.a(view, id);
      if (avatar == null) {
        break missingId;
      }

      // The root view doubles as the container
      LinearLayout container = (LinearLayout) view;

      // The container step performs no lookup and cannot fail, but its cast throws
      // ClassCastException when the root is not a LinearLayout. That check happens before any of
      // the text-view lookups below.
      id = R2.id.tv_continue_appoint;
      TextView continueAppointText = d_2.a(view, id);
      if (continueAppointText == null) {
        break missingId;
      }

      id = R2.id.tv_course_date;
      TextView courseDateText = d_2.a(view, id);
      if (courseDateText == null) {
        break missingId;
      }

      id = R2.id.tv_course_name;
      TextView courseNameText = d_2.a(view, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R2.id.tv_course_status;
      TextView courseStatusText = d_2.a(view, id);
      if (courseStatusText == null) {
        break missingId;
      }

      id = R2.id.tv_course_type;
      TextView courseTypeText = d_2.a(view, id);
      if (courseTypeText == null) {
        break missingId;
      }

      id = R2.id.tv_course_unit;
      TextView courseUnitText = d_2.a(view, id);
      if (courseUnitText == null) {
        break missingId;
      }

      id = R2.id.tv_h5_tag;
      TextView h5TagText = d_2.a(view, id);
      if (h5TagText == null) {
        break missingId;
      }

      id = R2.id.tv_tea_name;
      TextView teacherNameText = d_2.a(view, id);
      if (teacherNameText == null) {
        break missingId;
      }

      // root and container are the same LinearLayout, so changes through either field affect the
      // whole row.
      return new ChooseCourseTimeItemBinding(container, selectIcon,
          continueAppointLayout, avatar, container, continueAppointText, courseDateText,
          courseNameText, courseStatusText, courseTypeText, courseUnitText, h5TagText,
          teacherNameText);
    }
    // The message carries the full resource name of the first missing view, such as
    // "<package>:id/tv_tea_name".
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static ChooseCourseTimeItemBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static ChooseCourseTimeItemBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added by hand only if attachToParent is true. A null
    // parent then throws in addView.
    View root = inflater.inflate(R2.layout.itemview_choose_course_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

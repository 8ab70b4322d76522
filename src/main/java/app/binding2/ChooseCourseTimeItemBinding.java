/*
 * Gives typed access to a list-item layout rooted in a LinearLayout. It holds a selection
 * ImageView, a WebImageView avatar, a FrameLayout with its own TextView, and TextViews for course
 * date, name, status, type, unit, an h5 tag and the teacher name. bind looks up eleven children by
 * id in a fixed order and builds the holder only if all of them are present. The inflate overloads
 * create the tree from the layout resource and delegate to bind.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseCourseTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final FrameLayout continueAppointLayout;

  @NonNull
  public final WebImageView avatar;

  /**
   * This field is not looked up by id. It is the root view itself, the same instance getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout container;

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
  public final TextView h5TagText;

  @NonNull
  public final TextView teacherNameText;

  private ChooseCourseTimeItemBinding(@NonNull LinearLayout root, @NonNull ImageView selectIcon,
      @NonNull FrameLayout continueAppointLayout, @NonNull WebImageView avatar,
      @NonNull LinearLayout container, @NonNull TextView continueAppointText,
      @NonNull TextView courseDateText, @NonNull TextView courseNameText,
      @NonNull TextView courseStatusText, @NonNull TextView courseTypeText,
      @NonNull TextView courseUnitText, @NonNull TextView h5TagText,
      @NonNull TextView teacherNameText) {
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

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChooseCourseTimeItemBinding bind(@NonNull View view) {
    int id;
    // The labeled block is a single exit for all eleven lookups: any null breaks out with id still
    // set to the failing lookup. For example, a layout without tv_h5_tag stops at that step, never
    // searches for tv_tea_name, and the message names tv_h5_tag.
    missingId: {
      id = R2.id.cb_sel_item;
      ImageView selectIcon = ViewBindings.findChildViewById(view, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R2.id.fl_continue_appoint;
      FrameLayout continueAppointLayout = ViewBindings.findChildViewById(view, id);
      if (continueAppointLayout == null) {
        break missingId;
      }

      id = R2.id.iv_teacher_avatar;
      WebImageView avatar = ViewBindings.findChildViewById(view, id);
      if (avatar == null) {
        break missingId;
      }

      // The root view doubles as the container
      LinearLayout container = (LinearLayout) view;

      id = R2.id.tv_continue_appoint;
      TextView continueAppointText = ViewBindings.findChildViewById(view, id);
      if (continueAppointText == null) {
        break missingId;
      }

      id = R2.id.tv_course_date;
      TextView courseDateText = ViewBindings.findChildViewById(view, id);
      if (courseDateText == null) {
        break missingId;
      }

      id = R2.id.tv_course_name;
      TextView courseNameText = ViewBindings.findChildViewById(view, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R2.id.tv_course_status;
      TextView courseStatusText = ViewBindings.findChildViewById(view, id);
      if (courseStatusText == null) {
        break missingId;
      }

      id = R2.id.tv_course_type;
      TextView courseTypeText = ViewBindings.findChildViewById(view, id);
      if (courseTypeText == null) {
        break missingId;
      }

      id = R2.id.tv_course_unit;
      TextView courseUnitText = ViewBindings.findChildViewById(view, id);
      if (courseUnitText == null) {
        break missingId;
      }

      id = R2.id.tv_h5_tag;
      TextView h5TagText = ViewBindings.findChildViewById(view, id);
      if (h5TagText == null) {
        break missingId;
      }

      id = R2.id.tv_tea_name;
      TextView teacherNameText = ViewBindings.findChildViewById(view, id);
      if (teacherNameText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and container appears
      // first as root and again as the container field. Most neighbouring parameters are
      // TextViews, so a swapped argument would still compile; keep this list aligned with the
      // constructor.
      return new ChooseCourseTimeItemBinding(container, selectIcon,
          continueAppointLayout, avatar, container, continueAppointText, courseDateText,
          courseNameText, courseStatusText, courseTypeText, courseUnitText, h5TagText,
          teacherNameText);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // name for the exception.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root's own layout parameters from the resource are not resolved against
   * any container until the caller adds the view somewhere.
   */
  @NonNull
  public static ChooseCourseTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCourseTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without adding the view yet. addView
    // below does the attaching, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R2.layout.itemview_choose_course_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

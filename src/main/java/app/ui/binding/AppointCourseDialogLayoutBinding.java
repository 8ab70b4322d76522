/*
 * Holds typed references to the views of the appoint_course_dialog_layout layout: a RelativeLayout
 * root with a title, two buttons, a message and two course text fields inside nested panels. bind
 * resolves nine children by ID in a fixed order, alertTitle first and tv_course_time last, and
 * throws on the first that is absent. A returned binding therefore has all ten view fields set.
 * mainLayout is not looked up but is the root itself, the same view as getRoot. Instances come
 * from bind or from either inflate overload, which both end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class AppointCourseDialogLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final TextView alertTitle;

  @androidx.annotation.NonNull
  public final Button firstButton;

  @androidx.annotation.NonNull
  public final Button secondButton;

  @androidx.annotation.NonNull
  public final LinearLayout contentPanel;

  @androidx.annotation.NonNull
  public final TextView messageText;

  @androidx.annotation.NonNull
  public final LinearLayout parentPanel;

  /**
   * Refers to the same view as root, because bind passes rootView for both.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout mainLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout titleTemplate;

  @androidx.annotation.NonNull
  public final TextView courseNameText;

  @androidx.annotation.NonNull
  public final TextView courseTimeText;

  /**
   * The button1 and button2 parameters fill firstButton and secondButton, and rlMain fills
   * mainLayout, so the parameter names do not match the field names.
   */
  private AppointCourseDialogLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView alertTitle,
      @androidx.annotation.NonNull Button button1,
      @androidx.annotation.NonNull Button button2,
      @androidx.annotation.NonNull LinearLayout contentPanel,
      @androidx.annotation.NonNull TextView message,
      @androidx.annotation.NonNull LinearLayout parentPanel,
      @androidx.annotation.NonNull RelativeLayout rlMain,
      @androidx.annotation.NonNull RelativeLayout titleTemplate,
      @androidx.annotation.NonNull TextView tvCourseName,
      @androidx.annotation.NonNull TextView tvCourseTime) {
    this.root = rootView;
    this.alertTitle = alertTitle;
    this.firstButton = button1;
    this.secondButton = button2;
    this.contentPanel = contentPanel;
    this.messageText = message;
    this.parentPanel = parentPanel;
    this.mainLayout = rlMain;
    this.titleTemplate = titleTemplate;
    this.courseNameText = tvCourseName;
    this.courseTimeText = tvCourseTime;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AppointCourseDialogLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Records the ID of each lookup as it happens, so the failure path can name the one child that
    // was missing.
    int id;
    missingId: {
      // Lookups run in declaration order, and only the first missing ID is reported; a layout
      // missing both message and tv_course_time reports message.
      id = R.id.alertTitle;
      TextView alertTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.button1;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button2;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      // The root stands in for rlMain without a lookup; a root that is not a RelativeLayout throws
      // a ClassCastException here, after the six lookups before it have succeeded.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.title_template;
      RelativeLayout titleTemplate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView courseTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTimeText == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and mainLayout end up as the same object.
      return new AppointCourseDialogLayoutBinding((RelativeLayout) rootView, alertTitle,
          firstButton, secondButton, contentPanel, messageText, parentPanel, rlMain,
          titleTemplate, courseNameText, courseTimeText);
    }
    // Reached only by a break: if everything up to title_template resolves but tv_course_name does
    // not, id is tv_course_name and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static AppointCourseDialogLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppointCourseDialogLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; attaching
    // is done by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appoint_course_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

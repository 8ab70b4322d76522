/*
 * Binds the views of the dialog_layout layout to typed final fields, so callers reach the title,
 * message, two buttons, panels and divider views without looking them up themselves. Both inflate
 * paths inflate that layout and pass its root to bind. bind looks up each required child by id and
 * calls the private constructor only after all are found, so an instance exists only with every
 * field filled. A missing child stops binding with a NullPointerException that names its id, and a
 * root that isn't a RelativeLayout fails its cast.
 */
package app.ui.binding;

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
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final RelativeLayout titleTemplate;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final View viewDialogLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so the non-null annotations hold for
   * each field.
   */
  private DialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertTitle,
      @NonNull Button button1, @NonNull Button button2, @NonNull LinearLayout contentPanel,
      @NonNull FrameLayout customPanel, @NonNull TextView message,
      @NonNull LinearLayout parentPanel, @NonNull RelativeLayout rlMain,
      @NonNull View titleDivider, @NonNull RelativeLayout titleTemplate,
      @NonNull LinearLayout topPanel, @NonNull View viewDialogLine) {
    this.root = rootView;
    this.alertTitle = alertTitle;
    this.button1 = button1;
    this.button2 = button2;
    this.contentPanel = contentPanel;
    this.customPanel = customPanel;
    this.message = message;
    this.parentPanel = parentPanel;
    this.rlMain = rlMain;
    this.titleDivider = titleDivider;
    this.titleTemplate = titleTemplate;
    this.topPanel = topPanel;
    this.viewDialogLine = viewDialogLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id it searched
    // for, so the code after the block reports the first missing view in the order checked. If
    // both button1 and message are absent, only button1 is named.
    missingId: {
      id = R.id.alertTitle;
      // findChildViewById searches the views under rootView and yields null when none carries the
      // id.
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = ViewBindings.findChildViewById(rootView, id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      // The root itself serves as rlMain, so it is cast rather than looked up and can never
      // trigger the missing-view error; a root of another type throws ClassCastException here
      // instead.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_template;
      RelativeLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.view_dialog_line;
      View viewDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogLine == null) {
        break missingId;
      }

      return new DialogLayoutBinding((RelativeLayout) rootView, alertTitle, button1, button2,
          contentPanel, customPanel, message, parentPanel, rlMain, titleDivider, titleTemplate,
          topPanel, viewDialogLine);
    }
    // Turns the numeric id into its full resource name, so the exception text shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps the views of a dialog layout that has a title, a message and two button text views, giving
 * typed non-null references to each. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up every required child by ID, stops at the first one that is absent, and
 * reports that view's resource name in a NullPointerException. The root layout is stored twice,
 * once as the root returned by getRoot and once as mainLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class DoubleButtonDialogBinding implements ViewBinding {
  /**
   * Same object as mainLayout, because bind passes the cast root view for both constructor
   * parameters.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout titleTemplate;

  @NonNull
  public final LinearLayout topPanel;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private DoubleButtonDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertTitle, @NonNull TextView button1, @NonNull TextView button2,
      @NonNull LinearLayout contentPanel, @NonNull TextView message,
      @NonNull LinearLayout parentPanel, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout titleTemplate, @NonNull LinearLayout topPanel) {
    this.root = rootView;
    this.titleView = alertTitle;
    this.firstButton = button1;
    this.secondButton = button2;
    this.contentPanel = contentPanel;
    this.messageView = message;
    this.parentPanel = parentPanel;
    this.mainLayout = rlMain;
    this.titleTemplate = titleTemplate;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DoubleButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent to supply layout params, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from it without
   * adding the view, and this method adds the view itself when asked. A null parent with
   * attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static DoubleButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_double_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleButtonDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break it still names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. For example, if button1 is absent, the later lookups never run and the
    // message names button1's ID.
    missingId:  {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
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

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here, after the first six lookups have succeeded.
      RelativeLayout rlMain = (RelativeLayout) rootView;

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

      return new DoubleButtonDialogBinding(rlMain, alertTitle, button1, button2, contentPanel,
          message, parentPanel, rlMain, titleTemplate, topPanel);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

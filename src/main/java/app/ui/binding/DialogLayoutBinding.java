package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.i0_2;
import c.j0_2;
import res.R;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Holds typed references to the views of dialog_layout. Every field is set once in the constructor
 * and none is null once bind returns.
 */
public final class DialogLayoutBinding implements c_2 {
  @i0_2
  private final RelativeLayout root;

  @i0_2
  public final TextView alertTitle;

  @i0_2
  public final Button button1;

  @i0_2
  public final Button button2;

  @i0_2
  public final LinearLayout contentPanel;

  @i0_2
  public final FrameLayout customPanel;

  @i0_2
  public final TextView message;

  @i0_2
  public final LinearLayout parentPanel;

  @i0_2
  public final RelativeLayout rlMain;

  @i0_2
  public final View titleDivider;

  @i0_2
  public final RelativeLayout titleTemplate;

  @i0_2
  public final LinearLayout topPanel;

  @i0_2
  public final View viewDialogLine;

  private DialogLayoutBinding(@i0_2 RelativeLayout rootView, @i0_2 TextView alertTitle,
      @i0_2 Button button1, @i0_2 Button button2, @i0_2 LinearLayout contentPanel,
      @i0_2 FrameLayout customPanel, @i0_2 TextView message,
      @i0_2 LinearLayout parentPanel, @i0_2 RelativeLayout rlMain,
      @i0_2 View titleDivider, @i0_2 RelativeLayout titleTemplate,
      @i0_2 LinearLayout topPanel, @i0_2 View viewDialogLine) {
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
  @i0_2
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Looks up each required child in the order below. The first null result breaks out of the
   * labeled block, so only that ID is reported even if later ones are missing too.
   */
  @i0_2
  public static DialogLayoutBinding bind(@i0_2 View rootView) {
    // Holds the ID of the last lookup tried, which is the one the exception message names.
    int id;
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = d_2.a(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = d_2.a(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = d_2.a(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = d_2.a(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = d_2.a(rootView, id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = d_2.a(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = d_2.a(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      // The root itself serves as rlMain, so this step has no lookup and never takes the
      // missing-view path. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.titleDivider;
      View titleDivider = d_2.a(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_template;
      RelativeLayout titleTemplate = d_2.a(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = d_2.a(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.view_dialog_line;
      View viewDialogLine = d_2.a(rootView, id);
      if (viewDialogLine == null) {
        break missingId;
      }

      return new DialogLayoutBinding((RelativeLayout) rootView, alertTitle, button1, button2,
          contentPanel, customPanel, message, parentPanel, rlMain, titleDivider, titleTemplate,
          topPanel, viewDialogLine);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static DialogLayoutBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attachToRoot false builds the root's layout params for that
   * parent without adding it. Attaching happens only through addView, and attachToParent true
   * needs a non-null parent.
   */
  @i0_2
  public static DialogLayoutBinding inflateWithParent(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent, boolean attachToParent) {
    @i0_2
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

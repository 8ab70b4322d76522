package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.i0_2;
import c.j0_2;
import app.res2.R2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for dialog_plan_book_layout: a LinearLayout holding cancel, confirm, content and title
 * text views, all required.
 */
public final class DialogPlanBookBinding implements c_2 {
  @i0_2
  private final LinearLayout root;

  @i0_2
  public final TextView cancel;

  @i0_2
  public final TextView confirm;

  @i0_2
  public final TextView content;

  @i0_2
  public final TextView title;

  private DialogPlanBookBinding(@i0_2 LinearLayout rootView, @i0_2 TextView cancel,
      @i0_2 TextView confirm, @i0_2 TextView content, @i0_2 TextView title) {
    this.root = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @i0_2
  public LinearLayout getRoot() {
    return root;
  }

  @i0_2
  public static DialogPlanBookBinding bind(@i0_2 View rootView) {
    int id;
    // The checks run cancel, confirm, content, title. If several views are absent, only the first
    // in that order is reported.
    missingId: {
      id = R2.id.cancel;
      TextView cancel = (TextView) d_2.a(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R2.id.confirm;
      TextView confirm = (TextView) d_2.a(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R2.id.content;
      TextView content = (TextView) d_2.a(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R2.id.title;
      TextView title = (TextView) d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPlanBookBinding((LinearLayout) rootView, cancel, confirm, content, title);
    }
    // Every break leaves id set to the view that was not found. The message reads "Missing
    // required view with ID: " followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static DialogPlanBookBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static DialogPlanBookBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control here. parent is added to only when attachToParent
    // is true, and it must then be non-null.
    View root = inflater.inflate(R2.layout.dialog_plan_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds a list-item layout made of a LinearLayout root, a placeholder view, a time label, a top
 * LinearLayout and three included sections. bind finds each section's root by ID and hands it to
 * that section's own binding class. The item therefore exposes bottom, left and right as nested
 * bindings rather than plain views. Direct children are checked in a fixed order and the first
 * missing one stops binding; a missing view inside the bottom section throws from
 * OpenClassBottomViewBinding.bind instead.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import openclass.R;

public final class OpenClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view type carrying the placeholder ID satisfies the lookup.
   */
  @NonNull
  public final View placeholder;

  /**
   * A nested binding built over the view with ID relBottom, not a view itself.
   */
  @NonNull
  public final OpenClassBottomViewBinding bottom;

  @NonNull
  public final OpenClassLeftPartBinding left;

  @NonNull
  public final OpenClassRightPartBinding right;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout top;

  private OpenClassListBinding(@NonNull LinearLayout rootView, @NonNull View placeholder,
      @NonNull OpenClassBottomViewBinding bottom, @NonNull OpenClassLeftPartBinding left,
      @NonNull OpenClassRightPartBinding right, @NonNull TextView time,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.bottom = bottom;
    this.left = left;
    this.right = right;
    this.time = time;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated item root rather than the parent, because attachment is done separately
    // by addView when attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_openclass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OpenClassListBinding.bind(root);
  }

  @NonNull
  public static OpenClassListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.relBottom;
      View relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }
      // Binding the section right away means a fault in the bottom layout surfaces before left,
      // right, time and top are even checked.
      OpenClassBottomViewBinding bottom = OpenClassBottomViewBinding.bind(relBottom);

      id = R.id.relLeft;
      View relLeft = ViewBindings.findChildViewById(rootView, id);
      if (relLeft == null) {
        break missingId;
      }
      // The section binding takes the relLeft view as its root, just as bottom takes relBottom.
      OpenClassLeftPartBinding left = OpenClassLeftPartBinding.bind(relLeft);

      id = R.id.relRight;
      View relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }
      OpenClassRightPartBinding right = OpenClassRightPartBinding.bind(relRight);

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new OpenClassListBinding((LinearLayout) rootView, placeholder, bottom, left, right,
          time, top);
    }
    // id is the last direct child checked. Failures thrown inside OpenClassBottomViewBinding.bind
    // leave this method before reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

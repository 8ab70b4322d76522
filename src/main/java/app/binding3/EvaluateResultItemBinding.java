/*
 * Binds a list item layout with a LinearLayout root to its group name and tags text views and to
 * two plain views, vBottomLine and vLeft. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child in turn and throws if any is absent, so every public
 * field of a built binding is set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class EvaluateResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vLeft;

  private EvaluateResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGroupName,
      @NonNull TextView tvTags, @NonNull View vBottomLine, @NonNull View vLeft) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvTags = tvTags;
    this.vBottomLine = vBottomLine;
    this.vLeft = vLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateResultItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The lookup order is group name, tags, bottom line, then left view. If several are missing,
    // the error names the earliest in that order.
    missingId: {
      id = R2.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R2.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R2.id.v_bottom_line;
      // vBottomLine and vLeft are typed as plain View, so any kind of view with the matching id
      // passes the check.
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R2.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EvaluateResultItemBinding((LinearLayout) rootView, tvGroupName, tvTags,
          vBottomLine, vLeft);
    }
    // id still holds the lookup that failed, so the message names that view and no other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EvaluateResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the item root itself.
    View root = inflater.inflate(R2.layout.item_evaluate_result_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps the view_after_class_nothing_to_do layout in a typed holder: inflate builds the tree and
 * hands its root to bind, which finds the one required TextView and keeps it beside the root.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class AfterClassNothingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nothingTv;

  private AfterClassNothingBinding(@NonNull LinearLayout rootView, @NonNull TextView nothingTv) {
    this.root = rootView;
    this.nothingTv = nothingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AfterClassNothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterClassNothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout params but
    // still returns the root itself, which bind needs. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_after_class_nothing_to_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterClassNothingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ach_nothing_tv;
      TextView nothingTv = ViewBindings.findChildViewById(rootView, id);
      if (nothingTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new AfterClassNothingBinding((LinearLayout) rootView, nothingTv);
    }
    // id still holds the lookup that failed, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_testcourse_date layout to its LinearLayout root and the single TextView under
 * tv_date, by inflating the layout or wrapping a given view, and throws if that view is absent.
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

import app.R;

public final class ItemTestcourseDateBinding implements ViewBinding {
  /**
   * Top view of this layout; getRoot returns it so a caller can attach it to a container.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvDate;

  private ItemTestcourseDateBinding(@NonNull LinearLayout root, @NonNull TextView tvDate) {
    this.root = root;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTestcourseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestcourseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, reaches bind. The parent is added
    // explicitly afterwards and must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_testcourse_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestcourseDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the only way out of the block by break is a missing tv_date, and the
      // error then names that id.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new ItemTestcourseDateBinding((LinearLayout) rootView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the order-combo item layout: an icon and two text views under a LinearLayout
 * root. inflate creates R2.layout.item_order_combo, and bind resolves the three children by id,
 * throwing as soon as one is absent. Each instance keeps direct references, so repeated access to
 * the same row needs no further lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.account.R2;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OrderComboItemBinding implements HasRootView {
  @NonNull private final LinearLayout root;

  @NonNull public final ImageView ivIcon;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvOrderTime;

  private OrderComboItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvOrderTime) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the row for that parent, while
    // the decision to add it stays with attachToParent below.
    View root = inflater.inflate(R2.layout.item_order_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderComboItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If iv_icon is absent, id stays at this value and the two text lookups are never attempted.
      id = R2.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R2.id.tv_content;
      TextView tvContent = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R2.id.tv_order_time;
      TextView tvOrderTime = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // All three children were found; the root must also be a LinearLayout or this cast throws.
      return new OrderComboItemBinding((LinearLayout) rootView, ivIcon, tvContent, tvOrderTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown on purpose, so the failure reads
    // as a missing view rather than as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

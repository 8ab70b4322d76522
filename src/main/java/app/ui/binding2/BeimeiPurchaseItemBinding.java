/*
 * Binds a purchase-item layout to typed fields: a title, new and old price labels, a strike view
 * and a bottom line. Every entry point ends in bind, which resolves five child views by id in a
 * fixed order and throws a NullPointerException naming the first absent one. The container field
 * is not a separate child: it is the root view itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import resources.R;

public final class BeimeiPurchaseItemBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewBottomLine;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final View strikeLine;

  @NonNull
  public final TextView tvTitle;

  private BeimeiPurchaseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewBottomLine, @NonNull RelativeLayout container, @NonNull TextView tvNewPrice,
      @NonNull TextView tvOldPrice, @NonNull View strikeLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.viewBottomLine = viewBottomLine;
    this.container = container;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.strikeLine = strikeLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeimeiPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static BeimeiPurchaseItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.beimei_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BeimeiPurchaseItemBinding.bind(root);
  }

  @NonNull
  public static BeimeiPurchaseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View viewBottomLine = ViewFinder.findViewInChildren(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // This is a cast of the root rather than a lookup, so this step cannot break out of the
      // block. It throws ClassCastException if the root is not a RelativeLayout, before the price
      // lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.new_price;
      TextView tvNewPrice = ViewFinder.findViewInChildren(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView tvOldPrice = ViewFinder.findViewInChildren(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.strike;
      View strikeLine = ViewFinder.findViewInChildren(rootView, id);
      if (strikeLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = ViewFinder.findViewInChildren(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BeimeiPurchaseItemBinding((RelativeLayout) rootView, viewBottomLine, container,
          tvNewPrice, tvOldPrice, strikeLine, tvTitle);
    }
    // Converts the id left by the failing lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

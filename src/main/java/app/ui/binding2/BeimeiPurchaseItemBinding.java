package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nullness.MaybeNull;
import nullness.NeverNull;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import resources.R;

/**
 * Binds beimei_purchase_item. The RelativeLayout root is also exposed as container.
 */
public final class BeimeiPurchaseItemBinding implements HasRootView {
  @NeverNull
  private final RelativeLayout rootView;

  @NeverNull
  public final View viewBottomLine;

  /**
   * This is the same object getRoot returns, not a separately looked-up child.
   */
  @NeverNull
  public final RelativeLayout container;

  @NeverNull
  public final TextView tvNewPrice;

  @NeverNull
  public final TextView tvOldPrice;

  @NeverNull
  public final View strikeLine;

  @NeverNull
  public final TextView tvTitle;

  private BeimeiPurchaseItemBinding(@NeverNull RelativeLayout rootView,
      @NeverNull View viewBottomLine, @NeverNull RelativeLayout container, @NeverNull TextView tvNewPrice,
      @NeverNull TextView tvOldPrice, @NeverNull View strikeLine, @NeverNull TextView tvTitle) {
    this.rootView = rootView;
    this.viewBottomLine = viewBottomLine;
    this.container = container;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.strikeLine = strikeLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NeverNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static BeimeiPurchaseItemBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NeverNull
  public static BeimeiPurchaseItemBinding inflateAndAttach(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.beimei_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BeimeiPurchaseItemBinding.bind(root);
  }

  @NeverNull
  public static BeimeiPurchaseItemBinding bind(@NeverNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // bottom_line is checked first, so it is the one reported even if later views are missing
      // too.
      id = R.id.bottom_line;
      View viewBottomLine = ViewFinder.findViewInChildren(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // This casts the root itself with no id lookup. If the root is not a RelativeLayout, it
      // throws ClassCastException before the remaining lookups run.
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

      // The root is cast again here. It is the same object already held in container.
      return new BeimeiPurchaseItemBinding((RelativeLayout) rootView, viewBottomLine, container,
          tvNewPrice, tvOldPrice, strikeLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

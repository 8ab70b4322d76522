/*
 * Binds the two-line order money item, a title and an amount inside a RelativeLayout root. inflate
 * creates R2.layout.item_order_money and bind looks up both text views by id, returning an
 * instance only when both exist and otherwise throwing with the missing id's name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R2;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OrderMoneyItemBinding implements HasRootView {
  @NonNull private final RelativeLayout root;

  @NonNull public final TextView tvMoneyNum;

  @NonNull public final TextView tvMoneyTitle;

  private OrderMoneyItemBinding(@NonNull RelativeLayout root, @NonNull TextView tvMoneyNum,
      @NonNull TextView tvMoneyTitle) {
    this.root = root;
    this.tvMoneyNum = tvMoneyNum;
    this.tvMoneyTitle = tvMoneyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.item_order_money, parent, false);
    // addView is called without a null check, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMoneyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // tv_money_num is checked before tv_money_title, so if both are absent the message names
      // tv_money_num.
      id = R2.id.tv_money_num;
      TextView tvMoneyNum = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R2.id.tv_money_title;
      TextView tvMoneyTitle = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      // The root is cast last; a root of another view type fails with ClassCastException even when
      // both text views were found.
      return new OrderMoneyItemBinding((RelativeLayout) rootView, tvMoneyNum, tvMoneyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_hongbao layout: a RelativeLayout root with a ListViewFinal history list, a
 * nested RelativeLayout noResult and a TextView msg. The inflate overloads build the tree and pass
 * it to bind. bind looks up the three children in order and returns a binding only when all are
 * present; otherwise it throws an exception naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;

public final class HongbaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from lv_hongbao_history.
   */
  @NonNull
  public final ListViewFinal history;

  /**
   * A separate RelativeLayout found under the root by rl_hongbao_noresult, not the root itself,
   * even though both have the same type.
   */
  @NonNull
  public final RelativeLayout noResult;

  @NonNull
  public final TextView msg;

  private HongbaoBinding(@NonNull RelativeLayout root, @NonNull ListViewFinal history,
      @NonNull RelativeLayout noResult, @NonNull TextView msg) {
    this.root = root;
    this.history = history;
    this.noResult = noResult;
    this.msg = msg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HongbaoBinding bind(@NonNull View view) {
    int id;
    // The order is lv_hongbao_history, rl_hongbao_noresult, tv_hongbao_msg. For example, if only
    // the last is absent, the first two lookups succeed, id ends on tv_hongbao_msg, and the
    // exception names it.
    missingId: {
      id = com.gardenor.account.R2.id.lv_hongbao_history;
      ListViewFinal history = ViewBindings.findChildViewById(view, id);
      if (history == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.rl_hongbao_noresult;
      RelativeLayout noResult = ViewBindings.findChildViewById(view, id);
      if (noResult == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.tv_hongbao_msg;
      TextView msg = ViewBindings.findChildViewById(view, id);
      if (msg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check.
      return new HongbaoBinding((RelativeLayout) view, history, noResult, msg);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HongbaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(com.gardenor.account.R2.layout.activity_hongbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

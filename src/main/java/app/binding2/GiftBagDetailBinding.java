/*
 * Wraps the activity_acount_giftbag_detail layout, whose only required child is a
 * RecyclerViewFinal with id gift_detail. inflate hands the inflated root to bind. bind returns a
 * binding when that view is present and the root is a LinearLayout, and throws a
 * NullPointerException naming gift_detail when the view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

public final class GiftBagDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id gift_detail and cast to RecyclerViewFinal; a view of another type there fails
   * with a ClassCastException.
   */
  @NonNull
  public final RecyclerViewFinal recyclerView;

  private GiftBagDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewFinal recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.activity_acount_giftbag_detail, parent, false);
    // Requires a non-null parent; the inflate call above keeps attach false so that it returns the
    // layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBagDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R2.id.gift_detail;
      RecyclerViewFinal recyclerView = (RecyclerViewFinal) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new GiftBagDetailBinding((LinearLayout) rootView, recyclerView);
    }
    // Only reachable when gift_detail was absent, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

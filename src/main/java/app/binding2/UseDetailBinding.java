/*
 * Binds the usage detail screen: a linear root holding a pull-to-refresh layout, a recycler list
 * and two text views. The refresh layout is a separate child found by id, not the root. bind
 * returns only when all four lookups succeed and otherwise throws for the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

public final class UseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerViewFinal recyclerView;

  /**
   * Found by id ptr_rv_layout inside the root, so it is a distinct object from rootLayout.
   */
  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  @NonNull
  public final TextView assetComplianceText;

  @NonNull
  public final TextView classTimesText;

  private UseDetailBinding(@NonNull LinearLayout rootLayout,
                           @NonNull RecyclerViewFinal lv_use,
                           @NonNull PtrClassicFrameLayout ptr,
                           @NonNull TextView tvProperty,
                           @NonNull TextView tvClassTime) {
    this.rootLayout = rootLayout;
    this.recyclerView = lv_use;
    this.refreshLayout = ptr;
    this.assetComplianceText = tvProperty;
    this.classTimesText = tvClassTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseDetailBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_use_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before its refresh container, so if both are missing the message
      // names lv_use_detail.
      id = R.id.lv_use_detail;
      RecyclerViewFinal lv_use = ViewBindings.findChildViewById(rootView, id);
      if (lv_use != null) {
        id = R.id.ptr_rv_layout;
        PtrClassicFrameLayout ptr = ViewBindings.findChildViewById(rootView, id);
        if (ptr != null) {
          id = R.id.tv_asset_compliance;
          TextView tvProperty = ViewBindings.findChildViewById(rootView, id);
          if (tvProperty != null) {
            id = R.id.tv_class_times;
            TextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
            if (tvClassTime != null) {
              // rootView is cast only here, so every lookup must succeed before a wrong root type
              // is noticed.
              return new UseDetailBinding((LinearLayout) rootView, lv_use, ptr, tvProperty, tvClassTime);
            }
          }
        }
      }
      break missingId;
    }
    // Reached through the break with id at the failed lookup; getResourceName resolves it for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

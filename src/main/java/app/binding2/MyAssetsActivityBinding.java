/*
 * Binds the assets screen, whose LinearLayout root holds one PullRefreshListView. The inflate
 * overloads forward the root to bind, which checks that single id and throws a
 * NullPointerException naming it if the id is absent.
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
import com.gardenor.basiclib.widget.PullRefreshListView;

public final class MyAssetsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PullRefreshListView lvAssets;

  private MyAssetsActivityBinding(@NonNull LinearLayout root,
                                 @NonNull PullRefreshListView lvAssets) {
    this.root = root;
    this.lvAssets = lvAssets;
  }

  @Override

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull

  public static MyAssetsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static MyAssetsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R2.layout.activity_my_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static MyAssetsActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves lv_assets in id, since it is the only lookup.
    missingId: {
      id = R2.id.lv_assets;
      // A view with this id that is not a PullRefreshListView throws ClassCastException rather
      // than the missing-view error.
      PullRefreshListView lvAssets = (PullRefreshListView) ViewBindings.findChildViewById(rootView, id);
      if (lvAssets == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a missing list is reported before a
      // wrong root type.
      return new MyAssetsActivityBinding((LinearLayout) rootView, lvAssets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

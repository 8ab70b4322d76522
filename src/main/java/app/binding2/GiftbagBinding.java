/*
 * Binds the activity_acount_giftbag layout, a LinearLayout root holding one ListView, so callers
 * get the list directly from giftbagListView. inflate produces the view tree and hands it to bind.
 * bind requires the giftbag_listview child and throws a NullPointerException naming that ID when
 * it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;

public final class GiftbagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView giftbagListView;

  private GiftbagBinding(@NonNull LinearLayout root, @NonNull ListView giftbagListView) {
    this.root = root;
    this.giftbagListView = giftbagListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftbagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftbagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root itself. Attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_acount_giftbag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftbagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftbag_listview;
      ListView giftbagListView = ViewBindings.findChildViewById(rootView, id);
      if (giftbagListView == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a LinearLayout.
      return new GiftbagBinding((LinearLayout) rootView, giftbagListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

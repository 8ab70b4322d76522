/*
 * Binds a header layout with a LinearLayout root to its single TextView. The inflate methods route
 * through bind, which throws a NullPointerException naming the ID when that view is missing.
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

import app.res.R2;

public final class TeaDetailAttendActivitiesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ID tv.
   */
  @NonNull
  public final TextView tv;

  private TeaDetailAttendActivitiesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaDetailAttendActivitiesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaDetailAttendActivitiesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the header root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R2.layout.tea_detail_attend_activities_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaDetailAttendActivitiesHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure reports this ID.
      id = R2.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new TeaDetailAttendActivitiesHeaderBinding((LinearLayout) rootView, tv);
    }
    // This local shares its name with the block label, which Java allows because labels and
    // variables are in separate namespaces; id still holds R2.id.tv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

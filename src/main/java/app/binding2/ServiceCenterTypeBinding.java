/*
 * Binds the activity_service_center_type layout, a LinearLayout root holding a ListView. bind
 * looks up only the list, by the listView_tousu_type ID, and throws a NullPointerException naming
 * that ID if it is absent. The root is not looked up but cast, and the same object fills both root
 * and serviceCenterTypeLayout.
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

public final class ServiceCenterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListView listView;

  // The root view itself, exposed as a public field.
  @NonNull
  public final LinearLayout serviceCenterTypeLayout;

  private ServiceCenterTypeBinding(@NonNull LinearLayout root, @NonNull ListView listView,
      @NonNull LinearLayout serviceCenterTypeLayout) {
    this.root = root;
    this.listView = listView;
    this.serviceCenterTypeLayout = serviceCenterTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceCenterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCenterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_center_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCenterTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name listView differs from the XML ID listView_tousu_type, so search by the ID
      // when you edit the layout.
      id = R.id.listView_tousu_type;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // root. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout serviceCenterTypeLayout = (LinearLayout) rootView;
      return new ServiceCenterTypeBinding(serviceCenterTypeLayout, listView,
          serviceCenterTypeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

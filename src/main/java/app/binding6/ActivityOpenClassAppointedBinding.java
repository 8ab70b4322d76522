/*
 * Binds a screen layout that holds a pull-to-refresh container and a list to typed fields. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing root to
 * bind. bind searches that root for each required child by ID, casts the root to RelativeLayout
 * and builds the object through the private constructor, whose final fields are set once.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

import openclass.R;

public final class ActivityOpenClassAppointedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RecyclerViewFinal rvOpenclass;

  private ActivityOpenClassAppointedBinding(@NonNull RelativeLayout rootView,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull RecyclerViewFinal rvOpenclass) {
    this.rootView = rootView;
    this.ptrRvLayout = ptrRvLayout;
    this.rvOpenclass = rvOpenclass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenClassAppointedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenClassAppointedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // Attaching happens separately below, so bind always receives the new root itself.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_open_class_appointed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityOpenClassAppointedBinding.bind(root);
  }

  @NonNull
  public static ActivityOpenClassAppointedBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so breaking out of the labelled block leaves it on the child
    // that was absent. For example, a missing rv_openclass produces an exception naming that
    // resource.
    int id;
    missingId: {
      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.rv_openclass;
      RecyclerViewFinal rvOpenclass = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenclass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityOpenClassAppointedBinding((RelativeLayout) rootView, ptrRvLayout,
          rvOpenclass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the hands-up popup layout, a LinearLayout root holding a timer TextView and a triangle
 * view, to typed fields. Either inflate method inflates the layout and passes the root to bind.
 * bind finds both children by id and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.bigclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityClassBigHandsupPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView handsupTimerTv;

  @NonNull
  public final View triangleView;

  private ActivityClassBigHandsupPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView handsupTimerTv, @NonNull View triangleView) {
    this.rootView = rootView;
    this.handsupTimerTv = handsupTimerTv;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassBigHandsupPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassBigHandsupPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params;
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(com.gardenor.bigclass.R.layout.activity_class_big_handsup_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassBigHandsupPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // handsup_timer_tv is checked before triangle_view, so when both are absent the message names
    // handsup_timer_tv.
    missingId: {
      id = com.gardenor.bigclass.R.id.handsup_timer_tv;
      TextView handsupTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (handsupTimerTv == null) {
        break missingId;
      }

      id = com.gardenor.bigclass.R.id.triangle_view;
      View triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityClassBigHandsupPopBinding((LinearLayout) rootView, handsupTimerTv,
          triangleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second hands-up popup layout to typed fields: a LinearLayout root, a timer TextView
 * and a plain View. It looks up the same two ids as ActivityClassBigHandsupPopBinding but inflates
 * its own layout resource, so each layout must keep both ids for its own bind to succeed. bind
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityClassBigHandsupagainPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView handsupTimerTv;

  @NonNull
  public final View triangleView;

  private ActivityClassBigHandsupagainPopBinding(@NonNull LinearLayout rootView,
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
  public static ActivityClassBigHandsupagainPopBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches, so the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassBigHandsupagainPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(com.gardenor.bigclass.R.layout.activity_class_big_handsupagain_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassBigHandsupagainPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The timer lookup comes first, so a layout missing both views reports handsup_timer_tv.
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

      // Reached only after both lookups succeed; the root cast requires a LinearLayout root.
      return new ActivityClassBigHandsupagainPopBinding((LinearLayout) rootView, handsupTimerTv,
          triangleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the confirm button and reset text inside an inflated layout whose root
 * is a LinearLayout. Both inflate overloads create the root view and pass it to bind, which finds
 * each required child by ID and builds the holder. bind can also be called alone on a view
 * inflated elsewhere.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BespokeFilterBtnBinding implements HasRootView {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button filterOkButton;

  @NonNull
  public final TextView resetText;

  private BespokeFilterBtnBinding(@NonNull final LinearLayout root,
      @NonNull final Button filterOkButton, @NonNull final TextView resetText) {
    this.root = root;
    this.filterOkButton = filterOkButton;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BespokeFilterBtnBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BespokeFilterBtnBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it; attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.v_bespoke_filter_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BespokeFilterBtnBinding bind(@NonNull final View rootView) {
    // id is overwritten before each lookup, so after a failed lookup it still holds the ID that
    // was not found: if btn_filter_ok is found but tv_reset is not, the exception names tv_reset.
    int id;
    // missing resource IDs will throw NullPointerException
    id = R.id.btn_filter_ok;
    final Button filterOkButton = ViewFinder.findViewInChildren(rootView, id);
    if (filterOkButton != null) {
      id = R.id.tv_reset;
      final TextView resetText = ViewFinder.findViewInChildren(rootView, id);
      if (resetText != null) {
        // The root is cast only after both children are found, so a root that is not a
        // LinearLayout throws ClassCastException here.
        return new BespokeFilterBtnBinding((LinearLayout) rootView, filterOkButton, resetText);
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

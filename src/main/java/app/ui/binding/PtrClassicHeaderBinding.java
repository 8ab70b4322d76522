/*
 * Binds a header layout made of rotateView, progressBar and a headerText group, along with
 * headerTitle and headerLastUpdate. The inflate overloads build the tree and delegate to bind.
 * bind looks up all five children by ID in a fixed order and constructs the binding only if none
 * is missing. A missing child stops the search, and its resource name goes into a
 * NullPointerException. The root is cast to LinearLayout and kept privately, reachable only
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class PtrClassicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final TextView headerLastUpdate;

  @NonNull
  public final LinearLayout headerText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private. bind is the only caller and passes the five found views in field order, after the
   * root.
   */
  private PtrClassicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ptrClassicHeaderRotateView,
      @NonNull TextView ptrClassicHeaderRotateViewHeaderLastUpdate,
      @NonNull LinearLayout ptrClassicHeaderRotateViewHeaderText,
      @NonNull TextView ptrClassicHeaderRotateViewHeaderTitle,
      @NonNull ProgressBar ptrClassicHeaderRotateViewProgressbar) {
    this.root = rootView;
    this.rotateView = ptrClassicHeaderRotateView;
    this.headerLastUpdate = ptrClassicHeaderRotateViewHeaderLastUpdate;
    this.headerText = ptrClassicHeaderRotateViewHeaderText;
    this.headerTitle = ptrClassicHeaderRotateViewHeaderTitle;
    this.progressBar = ptrClassicHeaderRotateViewProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PtrClassicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached header with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrClassicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the inflater derive layout params from it. Attaching
    // happens below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.cube_ptr_classic_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrClassicHeaderBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so the error path can name the absent view.
    int id;
    // A null result from any lookup breaks out of this block to the throw. Construction is
    // skipped, so no binding is ever made with a null field.
    missingId:  {
      id = R.id.ptr_classic_header_rotate_view;
      ImageView ptrClassicHeaderRotateView = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateView == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_last_update;
      TextView ptrClassicHeaderRotateViewHeaderLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderLastUpdate == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_text;
      LinearLayout ptrClassicHeaderRotateViewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderText == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_title;
      TextView ptrClassicHeaderRotateViewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_progressbar;
      ProgressBar ptrClassicHeaderRotateViewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewProgressbar == null) {
        break missingId;
      }

      // The cast happens only after all five lookups. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new PtrClassicHeaderBinding((LinearLayout) rootView, ptrClassicHeaderRotateView,
          ptrClassicHeaderRotateViewHeaderLastUpdate, ptrClassicHeaderRotateViewHeaderText,
          ptrClassicHeaderRotateViewHeaderTitle, ptrClassicHeaderRotateViewProgressbar);
    }
    // Resolves the ID to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the download-and-install layout, whose ConstraintLayout root has no children bound by id;
 * the binding only exposes that root.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res2.R2;

public final class StudyCenterDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private StudyCenterDownloadBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyCenterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static StudyCenterDownloadBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R2.layout.activity_study_center_down_load_install, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static StudyCenterDownloadBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the ConstraintLayout cast are the only ways bind can
    // fail; a null rootView is reported by the text rootView rather than by a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StudyCenterDownloadBinding((ConstraintLayout) rootView);
  }
}

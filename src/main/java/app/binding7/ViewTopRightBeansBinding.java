/*
 * Binds view_top_right_beans. bind finds an ImageView and a TextView by ID beneath a LinearLayout
 * root and publishes that root a second time as llTopRight. inflate builds the tree from the
 * layout resource and delegates to bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.R2;

public final class ViewTopRightBeansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivTakeBeans;

  @NonNull
  public final LinearLayout llTopRight;

  @NonNull
  public final TextView tvTakeBeans;

  private ViewTopRightBeansBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTakeBeans,
      @NonNull LinearLayout llTopRight, @NonNull TextView tvTakeBeans) {
    this.root = rootView;
    this.ivTakeBeans = ivTakeBeans;
    this.llTopRight = llTopRight;
    this.tvTakeBeans = tvTakeBeans;
  }

  @NonNull
  public static ViewTopRightBeansBinding bind(@NonNull View rootView) {
    ImageView ivTakeBeans;
    LinearLayout llTopRight;
    TextView tvTakeBeans;

    int id;
    id = R2.id.iv_take_beans;
    // iv_take_beans is checked first. If it is missing, the NullPointerException names it, and
    // neither the cast nor the tv_take_beans lookup runs.
    ivTakeBeans = ViewBindings.findChildViewById(rootView, id);
    if (ivTakeBeans == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast between the two lookups. So a non-LinearLayout root is reported only when
    // iv_take_beans exists, and before tv_take_beans is searched.
    LinearLayout rootView_ = (LinearLayout) rootView;
    // llTopRight aliases the root rather than a child, so getRoot() and llTopRight refer to the
    // same LinearLayout.
    llTopRight = rootView_;

    id = R2.id.tv_take_beans;
    tvTakeBeans = ViewBindings.findChildViewById(rootView, id);
    if (tvTakeBeans == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewTopRightBeansBinding(rootView_, ivTakeBeans, llTopRight, tvTakeBeans);
  }

  @NonNull
  public static ViewTopRightBeansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopRightBeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards, so bind receives the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R2.layout.view_top_right_beans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}

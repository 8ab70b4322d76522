/*
 * Binds view_take_beans: a RelativeLayout root holding an ImageView found by ID, with the root
 * also published as rlBeansWhole. inflate creates the tree and routes it through bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.R2;

public final class ViewTakeBeansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivBeans;

  @NonNull
  public final RelativeLayout rlBeansWhole;

  private ViewTakeBeansBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBeans,
      @NonNull RelativeLayout rlBeansWhole) {
    this.root = rootView;
    this.ivBeans = ivBeans;
    this.rlBeansWhole = rlBeansWhole;
  }

  @NonNull
  public static ViewTakeBeansBinding bind(@NonNull View rootView) {
    ImageView ivBeans;
    RelativeLayout rlBeansWhole;

    int id;
    // iv_beans is the only lookup. If it is absent, bind throws NullPointerException with the
    // resource name before the root is cast.
    id = R2.id.iv_beans;
    ivBeans = ViewBindings.findChildViewById(rootView, id);
    if (ivBeans == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rlBeansWhole is the root itself, so both it and getRoot() return this one RelativeLayout,
    // and no ID search is made for it.
    RelativeLayout rootView_ = (RelativeLayout) rootView;
    rlBeansWhole = rootView_;

    return new ViewTakeBeansBinding(rootView_, ivBeans, rlBeansWhole);
  }

  @NonNull
  public static ViewTakeBeansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeBeansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent, which must then be
    // non-null.
    View root = inflater.inflate(R2.layout.view_take_beans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}

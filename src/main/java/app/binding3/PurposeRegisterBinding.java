/*
 * Binds activity_purpose_register, whose root view is itself a BaseTalkTopBar rather than a plain
 * container. inflate builds the layout and passes the root to bind. bind requires ll_content and
 * tv_desc to be found, then casts the root to BaseTalkTopBar, so getRoot hands that custom type
 * back without a cast at the call site.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R;
import com.gardenor.basiclib.widget.BaseTalkTopBar;

/**
 * Provides access to the view hierarchy without reflection.
 */
public final class PurposeRegisterBinding implements HasRootView {
  /** The view controlled by the binding. */
  @NonNull
  private final BaseTalkTopBar root;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDesc;

  private PurposeRegisterBinding(@NonNull BaseTalkTopBar root, @NonNull LinearLayout llContent,
      @NonNull TextView tvDesc) {
    this.root = root;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
  }

  /**
   * Overrides HasRootView's getRoot with the narrower BaseTalkTopBar type.
   */
  @Override
  @NonNull
  public BaseTalkTopBar getRoot() {
    return root;
  }

  @NonNull
  public static PurposeRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is given.
    // Attaching, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purpose_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ll_content is looked up first, so it is the id reported when both views are missing.
      id = R.id.ll_content;
      LinearLayout llContent = ViewFinder.findViewInChildren(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewFinder.findViewInChildren(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a BaseTalkTopBar.
      return new PurposeRegisterBinding((BaseTalkTopBar) rootView, llContent, tvDesc);
    }
    // Reached only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_head_banner layout, whose RelativeLayout root must contain a CourseBannerView
 * with id banner. inflate creates the layout and passes its root to bind, which either returns a
 * binding holding both views or throws when the banner is not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R;
import com.gardenor.appstub.openclass.view.CourseBannerView;

/**
 * Provides access to the view hierarchy without reflection.
 */
public final class HeadBannerBinding implements HasRootView {
  /** The view controlled by the binding. */
  @NonNull
  private final RelativeLayout root;

  /**
   * The only child view bound. A binding never exists without it.
   */
  @NonNull
  public final CourseBannerView banner;

  private HeadBannerBinding(@NonNull RelativeLayout root, @NonNull CourseBannerView banner) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the result as the RelativeLayout root while
    // still taking layout params from parent.
    View root = inflater.inflate(R.layout.layout_head_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With only one required view, a null banner is the only way bind reaches the throw below.
      id = R.id.banner;
      CourseBannerView banner = ViewFinder.findViewInChildren(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new HeadBannerBinding((RelativeLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

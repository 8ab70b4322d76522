/*
 * Binds the six views of the bespoke fragment layout, whose root is a LinearLayout, to typed
 * fields. The two inflate methods inflate the layout without attaching it, add it to the parent
 * only on request, then hand the root to bind. bind resolves each child by ID in a fixed order and
 * either returns a complete instance or throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.openclass.view.CourseBannerView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.bespoke.view.BespokeCheckView;
import com.gardenor.bespoke.view.BespokeEmptyView;

import app.res.R2;

public final class BespokeFragmentBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout because bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ID banner, which the activity binding also uses; each binding searches only
   * under its own root, so the two do not collide.
   */
  @NonNull
  public final CourseBannerView courseBanner;

  @NonNull
  public final BespokeCheckView bespokeCheckView;

  @NonNull
  public final BespokeEmptyView bespokeEmptyView;

  /**
   * Bound from fab_ad and typed WebImageView.
   */
  @NonNull
  public final WebImageView fabAd;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  /**
   * Bound from rv_course_list, but typed ListViewFinal.
   */
  @NonNull
  public final ListViewFinal rvCourseList;

  private BespokeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CourseBannerView courseBanner, @NonNull BespokeCheckView bespokeCheckView,
      @NonNull BespokeEmptyView bespokeEmptyView, @NonNull WebImageView fabAd,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull ListViewFinal rvCourseList) {
    this.rootView = rootView;
    this.courseBanner = courseBanner;
    this.bespokeCheckView = bespokeCheckView;
    this.bespokeEmptyView = bespokeEmptyView;
    this.fabAd = fabAd;
    this.ptrRvLayout = ptrRvLayout;
    this.rvCourseList = rvCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BespokeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BespokeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent,
    // which bind needs; attaching follows below and needs a non-null parent.
    View root = inflater.inflate(R2.layout.fragment_bespoke_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BespokeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, so when several IDs are absent only the first of them is
    // reported.
    missingId: {
      id = R2.id.banner;
      CourseBannerView courseBanner = ViewBindings.findChildViewById(rootView, id);
      if (courseBanner == null) {
        break missingId;
      }

      id = R2.id.bespoke_check_view;
      BespokeCheckView bespokeCheckView = ViewBindings.findChildViewById(rootView, id);
      if (bespokeCheckView == null) {
        break missingId;
      }

      id = R2.id.bespoke_empty_view;
      BespokeEmptyView bespokeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bespokeEmptyView == null) {
        break missingId;
      }

      id = R2.id.fab_ad;
      WebImageView fabAd = ViewBindings.findChildViewById(rootView, id);
      if (fabAd == null) {
        break missingId;
      }

      id = R2.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R2.id.rv_course_list;
      ListViewFinal rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type fails here with ClassCastException.
      return new BespokeFragmentBinding((LinearLayout) rootView, courseBanner, bespokeCheckView,
          bespokeEmptyView, fabAd, ptrRvLayout, rvCourseList);
    }
    // id still holds the ID whose lookup broke out of the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

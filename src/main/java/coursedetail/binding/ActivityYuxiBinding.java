/*
 * Binds the activity_yuxi layout. inflate turns the layout into views, and bind finds the tab
 * strip and the pager among them. The private constructor stores what bind found, so no field is
 * null once an instance exists. Callers reach the whole tree through getRoot and the two children
 * through the public fields.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.coursedetail.R;

public final class ActivityYuxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final SlidingTabLayout llTab;

  @NonNull
  public final ViewPager vpItems;

  private ActivityYuxiBinding(@NonNull LinearLayout rootLayout, @NonNull SlidingTabLayout llTab,
      @NonNull ViewPager vpItems) {
    this.rootLayout = rootLayout;
    this.llTab = llTab;
    this.vpItems = vpItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityYuxiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters have no parent to be resolved
    // against, so they are dropped; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yuxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuxiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_tab;
      SlidingTabLayout llTab = (SlidingTabLayout)ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.vp_items;
      ViewPager vpItems = (ViewPager)ViewBindings.findChildViewById(rootView, id);
      if (vpItems == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of another class throws
      // ClassCastException.
      return new ActivityYuxiBinding((LinearLayout) rootView, llTab, vpItems);
    }
    // id still holds the last ID tried: if ll_tab is found but vp_items is not, the message ends
    // with the resource name of vp_items in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

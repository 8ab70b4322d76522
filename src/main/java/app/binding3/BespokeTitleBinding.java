/*
 * Binds the fragment title layout, whose root is itself a BaseTalkTopBar, to typed fields.
 * Inflation goes through the two inflate methods into bind, which looks up five children by ID.
 * The top bar is taken from the root instead of being looked up, so topBar and the private root
 * refer to the same object. A missing child ends in a NullPointerException naming its ID; a root
 * of the wrong type ends in ClassCastException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.basiclib.widget.BaseTalkTopBar;

import app.res.R2;

public final class BespokeTitleBinding implements ViewBinding {
  /**
   * Same object as topBar; getRoot returns it.
   */
  @NonNull
  private final BaseTalkTopBar rootView;

  /**
   * Bound from btn_banban_wechat_bottom_close.
   */
  @NonNull
  public final Button closeButton;

  /**
   * Set from the root itself in bind, so it never fails an ID lookup.
   */
  @NonNull
  public final BaseTalkTopBar topBar;

  @NonNull
  public final ImageView guideImage;

  /**
   * Bound from ll_tab, though typed SlidingTabLayout.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout guideLayout;

  @NonNull
  public final ViewPager viewPager;

  private BespokeTitleBinding(@NonNull BaseTalkTopBar rootView, @NonNull Button closeButton,
      @NonNull BaseTalkTopBar topBar, @NonNull ImageView guideImage,
      @NonNull SlidingTabLayout tabLayout, @NonNull RelativeLayout guideLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topBar = topBar;
    this.guideImage = guideImage;
    this.tabLayout = tabLayout;
    this.guideLayout = guideLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BaseTalkTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BespokeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BespokeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root and not the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R2.layout.fragment_bespoke_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BespokeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.id.btn_banban_wechat_bottom_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root view itself is the top bar.
      BaseTalkTopBar topBar = (BaseTalkTopBar) rootView;

      // The top bar step before this line sets no id, so if that cast fails the error is a
      // ClassCastException and no resource name is reported.
      id = R2.id.iv_banban_wechat_bottom_guide;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R2.id.ll_tab;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R2.id.rl_banban_wechat_bottom_guide;
      RelativeLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R2.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast repeats the one made for topBar, so it cannot fail here once that one has
      // passed.
      return new BespokeTitleBinding((BaseTalkTopBar) rootView, closeButton, topBar, guideImage,
          tabLayout, guideLayout, viewPager);
    }
    // id names the first of the five looked-up children that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds a LinearLayout holding a SlidingTabLayout and a ViewPager. Binding only finds the two
 * views; nothing here links the tab strip to the pager, so that is left to callers after bind
 * returns. Both inflate overloads build the tree from the layout resource and end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.account.R2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final ViewPager pager;

  private DownloadActivityBinding(@NonNull LinearLayout root,
      @NonNull SlidingTabLayout slidingTabs, @NonNull ViewPager pager) {
    this.root = root;
    this.slidingTabs = slidingTabs;
    this.pager = pager;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadActivityBinding bind(@NonNull View view) {
    int id;
    // The tabs are looked up before the pager. Whichever is missing first leaves its id in id and
    // is named in the thrown NullPointerException.
    missingId: {
      id = R2.id.download_tab;
      SlidingTabLayout slidingTabs = ViewBindings.findChildViewById(view, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R2.id.vp_download;
      ViewPager pager = ViewBindings.findChildViewById(view, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DownloadActivityBinding((LinearLayout) view, slidingTabs, pager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The null-safe use of parent is only in this call. With attachToParent true and a null
    // parent, addView below throws.
    View root = inflater.inflate(R2.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import c.i0_2;
import c.j0_2;
import res.R;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Typed view references for view_expandable. Both frames are required, and the root must be a
 * RelativeLayout.
 */
public final class ViewExpandableBinding implements c_2 {
  @i0_2
  private final RelativeLayout root;

  @i0_2
  public final FrameLayout viewExpandableContentLayout;

  @i0_2
  public final FrameLayout viewExpandableHeaderlayout;

  private ViewExpandableBinding(@i0_2 RelativeLayout rootView,
      @i0_2 FrameLayout viewExpandableContentLayout,
      @i0_2 FrameLayout viewExpandableHeaderlayout) {
    this.root = rootView;
    this.viewExpandableContentLayout = viewExpandableContentLayout;
    this.viewExpandableHeaderlayout = viewExpandableHeaderlayout;
  }

  @Override
  @i0_2
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Lookups stop at the first null result, and id then holds that view's ID for the message. A
   * layout missing both frames reports only the content frame.
   */
  @i0_2
  public static ViewExpandableBinding bind(@i0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.view_expandable_contentLayout;
      FrameLayout viewExpandableContentLayout = d_2.a(rootView, id);
      if (viewExpandableContentLayout == null) {
        break missingId;
      }

      id = R.id.view_expandable_headerlayout;
      FrameLayout viewExpandableHeaderlayout = d_2.a(rootView, id);
      if (viewExpandableHeaderlayout == null) {
        break missingId;
      }

      return new ViewExpandableBinding((RelativeLayout) rootView, viewExpandableContentLayout,
          viewExpandableHeaderlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static ViewExpandableBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * inflate itself never attaches the root; parent only supplies layout params. attachToParent
   * true needs a non-null parent.
   */
  @i0_2
  public static ViewExpandableBinding inflateWithParent(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent, boolean attachToParent) {
    @i0_2
    View root = inflater.inflate(R.layout.view_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

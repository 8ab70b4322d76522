package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.i0_2;
import c.j0_2;
import res.R;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Typed references for view_prepare_pop_loop: a text and an image inside a RelativeLayout root.
 */
public final class ViewPreparePopLoopBinding implements c_2 {
  @i0_2
  private final RelativeLayout root;

  @i0_2
  public final TextView favContent;

  @i0_2
  public final ImageView favTop;

  private ViewPreparePopLoopBinding(@i0_2 RelativeLayout rootView,
      @i0_2 TextView favContent, @i0_2 ImageView favTop) {
    this.root = rootView;
    this.favContent = favContent;
    this.favTop = favTop;
  }

  @Override
  @i0_2
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * fav_content is checked before fav_top, so when both are missing the exception names
   * fav_content.
   */
  @i0_2
  public static ViewPreparePopLoopBinding bind(@i0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.fav_content;
      TextView favContent = d_2.a(rootView, id);
      if (favContent == null) {
        break missingId;
      }

      id = R.id.fav_top;
      ImageView favTop = d_2.a(rootView, id);
      if (favTop == null) {
        break missingId;
      }

      return new ViewPreparePopLoopBinding((RelativeLayout) rootView, favContent, favTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static ViewPreparePopLoopBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * inflate never attaches; addView does so only when attachToParent is true, which requires a
   * non-null parent.
   */
  @i0_2
  public static ViewPreparePopLoopBinding inflateWithParent(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent, boolean attachToParent) {
    @i0_2
    View root = inflater.inflate(R.layout.view_prepare_pop_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

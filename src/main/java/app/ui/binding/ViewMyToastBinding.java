package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.i0_2;
import c.j0_2;
import res.R;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Typed references for view_my_toast. rlWhole and root are the same view.
 */
public final class ViewMyToastBinding implements c_2 {
  @i0_2
  private final RelativeLayout root;

  @i0_2
  public final FrameLayout flIcon;

  @i0_2
  public final LinearLayout llContent;

  @i0_2
  public final RelativeLayout rlContent;

  @i0_2
  public final RelativeLayout rlWhole;

  @i0_2
  public final TextView tvText;

  private ViewMyToastBinding(@i0_2 RelativeLayout rootView, @i0_2 FrameLayout flIcon,
      @i0_2 LinearLayout llContent, @i0_2 RelativeLayout rlContent,
      @i0_2 RelativeLayout rlWhole, @i0_2 TextView tvText) {
    this.root = rootView;
    this.flIcon = flIcon;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.rlWhole = rlWhole;
    this.tvText = tvText;
  }

  @Override
  @i0_2
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in field order. The first null result breaks out to the throw with id still set to
   * that view's ID.
   */
  @i0_2
  public static ViewMyToastBinding bind(@i0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = d_2.a(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = d_2.a(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = d_2.a(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so this step never takes the missing-view path. It
      // only fails the cast if the root is not a RelativeLayout.
      RelativeLayout rlWhole = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = d_2.a(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewMyToastBinding((RelativeLayout) rootView, flIcon, llContent, rlContent,
          rlWhole, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static ViewMyToastBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds to parent only when attachToParent is true. That case
   * needs a non-null parent.
   */
  @i0_2
  public static ViewMyToastBinding inflateWithParent(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent, boolean attachToParent) {
    @i0_2
    View root = inflater.inflate(R.layout.view_my_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the view_my_toast layout to final fields: a RelativeLayout root containing an icon
 * FrameLayout, a content LinearLayout, an inner RelativeLayout and a text view. The inflate
 * methods inflate that layout and hand its root to bind. bind looks up four children by id, reuses
 * the root as rlWhole, and only then calls the private constructor. A missing child ends binding
 * with a NullPointerException carrying the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMyToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final LinearLayout llContent;

  /**
   * An inner RelativeLayout found by the rl_content id, distinct from the root held in rlWhole.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlWhole;

  @NonNull
  public final TextView tvText;

  private ViewMyToastBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlWhole, @NonNull TextView tvText) {
    this.root = rootView;
    this.flIcon = flIcon;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.rlWhole = rlWhole;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMyToastBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fl_icon, ll_content, rl_content, tv_text; a break leaves id at the first one not
    // found, which the throw below reports.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root doubles as rlWhole, so it is cast rather than searched for; a root that isn't a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlWhole = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewMyToastBinding((RelativeLayout) rootView, flIcon, llContent, rlContent,
          rlWhole, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMyToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ViewMyToastBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.view_my_toast, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

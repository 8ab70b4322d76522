/*
 * Gives typed access to the item_assets layout: an ImageView, two RelativeLayouts and six
 * TextViews under a RelativeLayout root. Either inflate overload inflates the layout and calls
 * bind. bind resolves the nine children in declaration order and returns an instance only when all
 * were found. A missing child stops the sequence at that id and becomes a NullPointerException
 * whose message carries the resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
public final class AssetsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlDetail;

  /**
   * A child found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlWhole;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUseDetail;

  private AssetsItemBinding(@NonNull RelativeLayout root, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlDetail, @NonNull RelativeLayout rlWhole,
      @NonNull TextView tvContent, @NonNull TextView tvDetail, @NonNull TextView tvProtocol,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvUseDetail) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.rlDetail = rlDetail;
    this.rlWhole = rlWhole;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvProtocol = tvProtocol;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUseDetail = tvUseDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssetsItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and the first null wins. With tv_detail and tv_time both
    // absent, only tv_detail is reported, because the break leaves the block at the first failure.
    missingId: {
      id = R2.id.iv_icon;
      // findChildViewById searches beneath rootView and yields null for an id it cannot find. The
      // result is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException before reaching the null check.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R2.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R2.id.rl_whole;
      RelativeLayout rlWhole = ViewBindings.findChildViewById(rootView, id);
      if (rlWhole == null) {
        break missingId;
      }

      id = R2.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R2.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R2.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R2.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R2.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R2.id.tv_use_detail;
      TextView tvUseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDetail == null) {
        break missingId;
      }

      return new AssetsItemBinding((RelativeLayout) rootView, ivIcon, rlDetail, rlWhole, tvContent, tvDetail, tvProtocol, tvTime, tvType, tvUseDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AssetsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.item_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

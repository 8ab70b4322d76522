/*
 * Binds the swiper item layout: a LinearLayout root with an action text, an icon and a
 * MarqueTextView description. inflate and inflateAttached create the tree and hand it to bind,
 * which requires all three ids and throws on the first one missing.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

import com.gardenor.course.view.MarqueTextView;

public final class SwiperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under the btn id but typed as TextView, so the cast accepts a Button or any other
   * TextView subclass there.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView icon;

  /**
   * bind casts to MarqueTextView, so a plain TextView under tv_desc fails with ClassCastException.
   */
  @NonNull
  public final MarqueTextView descText;

  private SwiperItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull ImageView ivIcon, @NonNull MarqueTextView tvDesc) {
    this.root = rootView;
    this.actionText = btn;
    this.icon = ivIcon;
    this.descText = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwiperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static SwiperItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R2.layout.v_swiper_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SwiperItemBinding bind(@NonNull View rootView) {
    // Assigned inline by every lookup, so after a failure it holds the id that was not found.
    int id;
    TextView btn = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.btn);
    if (btn != null) {
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id = R2.id.iv_icon);
      if (ivIcon != null) {
        MarqueTextView tvDesc = (MarqueTextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_desc);
        if (tvDesc != null) {
          return new SwiperItemBinding((LinearLayout) rootView, btn, ivIcon, tvDesc);
        }
      }
    }
    // Example: if iv_icon is missing, id equals R2.id.iv_icon and the message names it; tv_desc is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

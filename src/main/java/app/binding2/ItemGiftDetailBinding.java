/*
 * Binds the item_giftdetail layout, a RelativeLayout root with a download image, a WebImageView
 * and a title text, to public final fields. The inflate overloads build the view tree and pass it
 * to bind. bind finds the three children by ID in order and throws a NullPointerException naming
 * the first missing one, so a returned binding never has a null field.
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

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class ItemGiftDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnGiftDownload;

  /**
   * The layout must declare a WebImageView for giftbag_bg; a plain ImageView there makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final WebImageView giftbagBg;

  @NonNull
  public final TextView giftbagTitle;

  private ItemGiftDetailBinding(@NonNull RelativeLayout root, @NonNull ImageView btnGiftDownload,
      @NonNull WebImageView giftbagBg, @NonNull TextView giftbagTitle) {
    this.root = root;
    this.btnGiftDownload = btnGiftDownload;
    this.giftbagBg = giftbagBg;
    this.giftbagTitle = giftbagTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; inflation never attaches, and addView below does it
    // when requested.
    View root = inflater.inflate(R.layout.item_giftdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    // For example, if giftbag_bg is absent, the break fires with id equal to R.id.giftbag_bg and
    // giftbag_title is never looked up.
    missingId: {
      id = R.id.btn_gift_download;
      ImageView btnGiftDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftDownload == null) {
        break missingId;
      }

      id = R.id.giftbag_bg;
      WebImageView giftbagBg = ViewBindings.findChildViewById(rootView, id);
      if (giftbagBg == null) {
        break missingId;
      }

      id = R.id.giftbag_title;
      TextView giftbagTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftbagTitle == null) {
        break missingId;
      }

      return new ItemGiftDetailBinding((RelativeLayout) rootView, btnGiftDownload, giftbagBg,
          giftbagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds seven child views of account_invite_layout, whose root is a ScrollView, to public final
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind resolves each
 * child by ID in field order and throws a NullPointerException naming the first absent ID, so
 * every field of a returned binding is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;

public final class AccountInviteBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView code;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imOne;

  @NonNull
  public final ImageView imTwo;

  @NonNull
  public final LinearLayout shareIconParent;

  /**
   * This field is typed as an ImageView, so callers set an image on it, not text.
   */
  @NonNull
  public final ImageView shareTxt;

  @NonNull
  public final RelativeLayout topLayout;

  private AccountInviteBinding(@NonNull ScrollView root, @NonNull ImageView code,
      @NonNull TextView content, @NonNull ImageView imOne, @NonNull ImageView imTwo,
      @NonNull LinearLayout shareIconParent, @NonNull ImageView shareTxt,
      @NonNull RelativeLayout topLayout) {
    this.root = root;
    this.code = code;
    this.content = content;
    this.imOne = imOne;
    this.imTwo = imTwo;
    this.shareIconParent = shareIconParent;
    this.shareTxt = shareTxt;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static AccountInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent, while
    // this method, not the inflater, decides whether to attach.
    View root = inflater.inflate(R.layout.account_invite_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInviteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at the absent view's ID. For example,
    // a layout lacking im_two fails after code, content and im_one are found, and the message
    // names im_two while top_layout is never looked up.
    missingId: {
      id = R.id.code;
      ImageView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.im_one;
      ImageView imOne = ViewBindings.findChildViewById(rootView, id);
      if (imOne == null) {
        break missingId;
      }

      id = R.id.im_two;
      ImageView imTwo = ViewBindings.findChildViewById(rootView, id);
      if (imTwo == null) {
        break missingId;
      }

      id = R.id.share_icon_parent;
      LinearLayout shareIconParent = ViewBindings.findChildViewById(rootView, id);
      if (shareIconParent == null) {
        break missingId;
      }

      id = R.id.share_txt;
      ImageView shareTxt = ViewBindings.findChildViewById(rootView, id);
      if (shareTxt == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout with another root type throws
      // ClassCastException here.
      return new AccountInviteBinding((ScrollView) rootView, code, content, imOne, imTwo,
          shareIconParent, shareTxt, topLayout);
    }
    // This line is reached only through a break, so id is the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

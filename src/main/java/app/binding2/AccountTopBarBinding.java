/*
 * Wraps the account top-bar layout in an object whose final fields hold its root and each named
 * child view, so callers reach them without doing their own lookups. Either inflate overload
 * builds the layout from R2.layout.tab_account_top_bar and passes it to bind. bind can also be
 * called on its own with a view that is already inflated. bind fills every field or throws, so a
 * constructed instance holds no null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.image.WebImageView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AccountTopBarBinding implements HasRootView {
  @NonNull private final RelativeLayout root;

  @NonNull public final WebImageView imgMyaccountTag;

  @NonNull public final ImageView ivArrowRight;

  /**
   * The same object as root, exposed under a second name with the RelativeLayout type.
   */
  @NonNull public final RelativeLayout container;

  @NonNull public final TextView tvMobile;

  @NonNull public final TextView tvMyAccountCurrentLevel;

  @NonNull public final TextView tvMyaccUsername;

  @NonNull public final View viewCenter;

  private AccountTopBarBinding(@NonNull RelativeLayout root,
      @NonNull WebImageView imgMyaccountTag, @NonNull ImageView ivArrowRight,
      @NonNull RelativeLayout container, @NonNull TextView tvMobile,
      @NonNull TextView tvMyAccountCurrentLevel, @NonNull TextView tvMyaccUsername,
      @NonNull View viewCenter) {
    this.root = root;
    this.imgMyaccountTag = imgMyaccountTag;
    this.ivArrowRight = ivArrowRight;
    this.container = container;
    this.tvMobile = tvMobile;
    this.tvMyAccountCurrentLevel = tvMyAccountCurrentLevel;
    this.tvMyaccUsername = tvMyaccUsername;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the new view is returned without being added to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the inflater can use the parent for
    // layout parameters while the actual attach is left to the next step.
    View root = inflater.inflate(R2.layout.tab_account_top_bar, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountTopBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R2.id.img_myaccount_tag;
      WebImageView imgMyaccountTag = (WebImageView) ViewFinder.findViewInChildren(rootView, id);
      if (imgMyaccountTag == null) {
        break missingId;
      }

      id = R2.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is cast, so a root that is not a RelativeLayout
      // fails here with ClassCastException rather than the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R2.id.tv_mobile;
      TextView tvMobile = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R2.id.tv_myAccount_currentLevel;
      TextView tvMyAccountCurrentLevel = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvMyAccountCurrentLevel == null) {
        break missingId;
      }

      id = R2.id.tv_myacc_username;
      TextView tvMyaccUsername = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvMyaccUsername == null) {
        break missingId;
      }

      id = R2.id.view_center;
      View viewCenter = ViewFinder.findViewInChildren(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new AccountTopBarBinding((RelativeLayout) rootView, imgMyaccountTag, ivArrowRight,
          container, tvMobile, tvMyAccountCurrentLevel, tvMyaccUsername, viewCenter);
    }
    // id still holds the value set just before the failed lookup; with tv_mobile absent, for
    // example, the message names that id in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

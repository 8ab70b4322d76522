/*
 * Holds typed references to an icon and two text views inside an inflated layout whose root is a
 * RelativeLayout. The inflate overloads create the root view and pass it to bind, which looks up
 * the three children in a fixed order. Each lookup runs only if the one before it succeeded, and
 * the first missing ID is named in the thrown NullPointerException, so an instance exists only
 * when all three were found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserIdentifyChoosedItemBinding implements HasRootView {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView choosedNameText;

  @NonNull
  public final TextView choosedTitleText;

  private UserIdentifyChoosedItemBinding(@NonNull final RelativeLayout root,
      @NonNull final ImageView icon, @NonNull final TextView choosedNameText,
      @NonNull final TextView choosedTitleText) {
    this.root = root;
    this.icon = icon;
    this.choosedNameText = choosedNameText;
    this.choosedTitleText = choosedTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserIdentifyChoosedItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand that inflates with no parent and does not attach, so the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserIdentifyChoosedItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, when given, lets the inflater create layout params that fit it; attachment
    // happens by hand below and fails on a null parent if attachToParent is true.
    final View root = inflater.inflate(R.layout.item_user_identify_choosed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserIdentifyChoosedItemBinding bind(@NonNull final View rootView) {
    // id is overwritten before each lookup so that after a null result it still holds the ID that
    // failed: if iv_icon and tv_choosed_name are found but tv_choosed_title is not, the message
    // names tv_choosed_title.
    int id;
    // missing resource IDs will throw NullPointerException
    id = R.id.iv_icon;
    final ImageView icon = ViewFinder.findViewInChildren(rootView, id);
    if (icon != null) {
      id = R.id.tv_choosed_name;
      final TextView choosedNameText = ViewFinder.findViewInChildren(rootView, id);
      if (choosedNameText != null) {
        id = R.id.tv_choosed_title;
        final TextView choosedTitleText = ViewFinder.findViewInChildren(rootView, id);
        if (choosedTitleText != null) {
          // The root is cast to RelativeLayout only after all three children are found, so a root
          // of another type throws ClassCastException here rather than the missing-view error.
          return new UserIdentifyChoosedItemBinding((RelativeLayout) rootView, icon, choosedNameText, choosedTitleText);
        }
      }
    }
    // Reached only when one of the three lookups returned null; the integer id is turned into its
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

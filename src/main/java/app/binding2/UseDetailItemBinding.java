/*
 * Binds one usage-detail row whose root is a RelativeLayoutWithBottomLine holding an arrow image
 * and four text views for left text, number, time and title. bind finds the five children in
 * order, returning a binding only when each exists and throwing a NullPointerException naming the
 * first missing id otherwise.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.appstub.app.view.RelativeLayoutWithBottomLine;

public final class UseDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayoutWithBottomLine rootLayout;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * The same object as rootLayout, since bind casts rootView to fill both.
   */
  @NonNull
  public final RelativeLayoutWithBottomLine bottomLineLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private UseDetailItemBinding(@NonNull RelativeLayoutWithBottomLine rootLayout,
                               @NonNull ImageView arrowImage,
                               @NonNull RelativeLayoutWithBottomLine rlbLayout,
                               @NonNull TextView leftView,
                               @NonNull TextView numView, @NonNull TextView timeView,
                               @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.arrowIcon = arrowImage;
    this.bottomLineLayout = rlbLayout;
    this.leftText = leftView;
    this.numText = numView;
    this.timeText = timeView;
    this.titleText = titleView;
  }

  @NonNull
  @Override
  public RelativeLayoutWithBottomLine getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false whatever the flag; when attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_use_detal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage != null) {
        // This cast sits between the first and second lookups: a missing iv_arrow is reported
        // before the root type is checked, but a wrong root type throws ClassCastException before
        // tv_left is looked up.
        RelativeLayoutWithBottomLine rlbLayout = (RelativeLayoutWithBottomLine) rootView;
        id = R.id.tv_left;
        TextView leftView = ViewBindings.findChildViewById(rootView, id);
        if (leftView != null) {
          id = R.id.tv_num;
          TextView numView = ViewBindings.findChildViewById(rootView, id);
          if (numView != null) {
            id = R.id.tv_time;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView != null) {
              // Example: if all children exist except tv_title, the four earlier checks pass, id
              // ends as R.id.tv_title, and the exception message names that resource.
              id = R.id.tv_title;
              TextView titleView = ViewBindings.findChildViewById(rootView, id);
              if (titleView != null) {
                return new UseDetailItemBinding((RelativeLayoutWithBottomLine) rootView, arrowImage, rlbLayout, leftView, numView, timeView, titleView);
              }
            }
          }
        }
      }
      // Reached only through a failed null check, because the success path returns from inside the
      // block.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

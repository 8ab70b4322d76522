/*
 * Holds typed references to the views of a past-course list item, a WebImageView and four
 * TextViews, under a LinearLayout root. inflate builds the item layout and passes its root to
 * bind; bind searches the root's descendants for each id in turn and throws a NullPointerException
 * naming the first absent one. Once bind succeeds, every field is non-null for the life of the
 * binding.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

import com.gardenor.basiclib.widget.image.WebImageView;

public final class CoursePastItemBinding implements ViewBinding {
  /**
   * The inflated item's root, exposed through getRoot; bind casts to LinearLayout, so any other
   * root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebImageView ivTeaAvatar;

  @NonNull
  public final TextView tvDo;

  @NonNull
  public final TextView tvTeaName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, after checking all five children, is the only way to build a binding.
   */
  private CoursePastItemBinding(@NonNull LinearLayout rootView,
      @NonNull WebImageView ivTeaAvatar, @NonNull TextView tvDo, @NonNull TextView tvTeaName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTeaAvatar = ivTeaAvatar;
    this.tvDo = tvDo;
    this.tvTeaName = tvTeaName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CoursePastItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports; if both tv_do and tv_time
      // are absent, the message names tv_do.
      id = R.id.iv_tea_avatar;
      WebImageView ivTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaAvatar == null) {
        break missingId;
      }

      id = R.id.tv_do;
      TextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      TextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new CoursePastItemBinding((LinearLayout) rootView, ivTeaAvatar, tvDo, tvTeaName, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CoursePastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root; attaching, when asked, is
    // done by hand just below.
    View root = inflater.inflate(R.layout.item_course_past, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

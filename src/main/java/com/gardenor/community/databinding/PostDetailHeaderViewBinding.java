package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.community.R;
import com.gardenor.kid.biz.community.view.PostContentLayoutView;

/**
 * Binds the views of post_detail_header_view. All eight child fields are required, and bind throws
 * rather than leave any of them null.
 */
public final class PostDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView centerTxt;

  @NonNull
  public final TextView lookNumber;

  @NonNull
  public final PostContentLayoutView postContentView;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final LinearLayout tagLL;

  private PostDetailHeaderViewBinding(@NonNull LinearLayout rootView,
                                      @NonNull WebImageView authorAvatar, @NonNull TextView authorName,
                                      @NonNull TextView centerTxt, @NonNull TextView lookNumber,
                                      @NonNull PostContentLayoutView postContentView,
                                      @NonNull TextView postTime, @NonNull TextView postTitle,
                                      @NonNull LinearLayout tagLL) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.centerTxt = centerTxt;
    this.lookNumber = lookNumber;
    this.postContentView = postContentView;
    this.postTime = postTime;
    this.postTitle = postTitle;
    this.tagLL = tagLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the layout root and not the parent. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.post_detail_header_view, parent, false);
    // attachToParent true with a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup. After a break it therefore holds the first missing view's id,
    // checked in the order written: authorAvatar first, tagLL last.
    missingId: {
      id = R.id.authorAvatar;
      WebImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.center_txt;
      TextView centerTxt = ViewBindings.findChildViewById(rootView, id);
      if (centerTxt == null) {
        break missingId;
      }

      id = R.id.lookNumber;
      TextView lookNumber = ViewBindings.findChildViewById(rootView, id);
      if (lookNumber == null) {
        break missingId;
      }

      id = R.id.postContentView;
      PostContentLayoutView postContentView = ViewBindings.findChildViewById(rootView, id);
      if (postContentView == null) {
        break missingId;
      }

      id = R.id.postTime;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.postTitle;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.tagLL;
      LinearLayout tagLL = ViewBindings.findChildViewById(rootView, id);
      if (tagLL == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PostDetailHeaderViewBinding((LinearLayout) rootView, authorAvatar, authorName,
          centerTxt, lookNumber, postContentView, postTime, postTitle, tagLL);
    }
    // Reports the resource name rather than the raw int, so the missing view is readable in the
    // crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

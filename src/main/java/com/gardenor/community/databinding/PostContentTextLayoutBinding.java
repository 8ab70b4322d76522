package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.community.R;
import com.gardenor.community.view.PostContentTextView;

/**
 * The layout root is itself the content view, so getRoot() and tvContent are the same object and
 * no child lookup is needed.
 */
public final class PostContentTextLayoutBinding implements ViewBinding {
  @NonNull
  private final PostContentTextView rootView;

  @NonNull
  public final PostContentTextView tvContent;

  private PostContentTextLayoutBinding(@NonNull PostContentTextView rootView,
                                       @NonNull PostContentTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public PostContentTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_content_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostContentTextLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here by hand.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a PostContentTextView.
    PostContentTextView tvContent = (PostContentTextView) rootView;

    return new PostContentTextLayoutBinding((PostContentTextView) rootView, tvContent);
  }
}

/*
 * Binds the activity_post_detail layout to typed fields: a LinearLayout root, three RelativeLayout
 * containers, a share ImageView, a title TextView and a back TextView. Callers reach bind through
 * either inflate overload. bind fills all six child fields or throws, so a returned binding never
 * holds a null view. The constructor is private and only bind calls it.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.community.R;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class ActivityPostDetailBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout postRightRl;

  @NonNull
  public final ImageView postShare;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final RelativeLayout rlAcGuide;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final TextView tvPostBack;

  private ActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout postRightRl, @NonNull ImageView postShare,
      @NonNull TextView postTitle, @NonNull RelativeLayout rlAcGuide,
      @NonNull RelativeLayout rootContent, @NonNull TextView tvPostBack) {
    this.rootView = rootView;
    this.postRightRl = postRightRl;
    this.postShare = postShare;
    this.postTitle = postTitle;
    this.rlAcGuide = rlAcGuide;
    this.rootContent = rootContent;
    this.tvPostBack = tvPostBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Six lookups run in declaration order. If rl_ac_guide is absent, post_right_rl, post_share and
   * post_title are found first. The exception then names rl_ac_guide, and root_content and
   * tv_post_back are never looked up. The name comes from getResourceName, in package:type/entry
   * form.
   */
  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.post_right_rl;
      RelativeLayout postRightRl = ViewFinder.findViewInChildren(rootView, id);
      if (postRightRl == null) {
        break missingId;
      }

      id = R.id.post_share;
      ImageView postShare = ViewFinder.findViewInChildren(rootView, id);
      if (postShare == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewFinder.findViewInChildren(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.rl_ac_guide;
      RelativeLayout rlAcGuide = ViewFinder.findViewInChildren(rootView, id);
      if (rlAcGuide == null) {
        break missingId;
      }

      id = R.id.root_content;
      RelativeLayout rootContent = ViewFinder.findViewInChildren(rootView, id);
      if (rootContent == null) {
        break missingId;
      }

      id = R.id.tv_post_back;
      TextView tvPostBack = ViewFinder.findViewInChildren(rootView, id);
      if (tvPostBack == null) {
        break missingId;
      }

      return new ActivityPostDetailBinding((LinearLayout) rootView, postRightRl, postShare,
          postTitle, rlAcGuide, rootContent, tvPostBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent and does not attach.
   */
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. Passing parent only supplies layout params, and
   * the explicit addView does the attaching when attachToParent is true, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

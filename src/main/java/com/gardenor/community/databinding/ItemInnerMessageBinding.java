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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.community.R;
import com.gardenor.kid.biz.community.view.AspectRatio;

/**
 * Binds the views of item_inner_message. Every public field is non-null once built, because bind
 * throws instead of returning a partial binding.
 */
public final class ItemInnerMessageBinding implements ViewBinding {
  @NonNull
  public final AspectRatio flIvContainer;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  private final RelativeLayout rootView;

  private ItemInnerMessageBinding(@NonNull RelativeLayout rootView,
                                  @NonNull AspectRatio flIvContainer, @NonNull ImageView ivPic,
                                  @NonNull LinearLayout llDetail, @NonNull TextView tvContent,
                                  @NonNull TextView tvDetail, @NonNull TextView tvStatus,
                                  @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flIvContainer = flIvContainer;
    this.ivPic = ivPic;
    this.llDetail = llDetail;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInnerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the call returns the layout root itself rather than the
    // parent. The root is then added by hand so bind always gets the root.
    View root = inflater.inflate(R.layout.item_inner_message, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found. The lookup order decides which id is reported.
    missingId: {
      id = R.id.fl_iv_container;
      AspectRatio flIvContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIvContainer == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // Assumes the layout root is a RelativeLayout. Passing any other view throws
      // ClassCastException.
      return new ItemInnerMessageBinding((RelativeLayout) rootView, flIvContainer, ivPic, llDetail,
          tvContent, tvDetail, tvStatus, tvTime, tvTitle);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

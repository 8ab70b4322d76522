/*
 * Binds adapter_event_list, a list item whose RelativeLayout root is exposed twice: as getRoot()
 * and as eventAdapterRoot. The other fields are an image container, the image inside it, a plain
 * View with id line, and two TextViews. Either inflate overload inflates the layout and passes it
 * to bind. bind casts the root, looks up the five children, and either builds the binding or
 * throws, naming the first missing view.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.community.R;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

public final class AdapterEventListBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout eventAdapterRoot;

  @NonNull
  public final FrameLayout flIvContainer;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvNewActivity;

  private AdapterEventListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout eventAdapterRoot, @NonNull FrameLayout flIvContainer,
      @NonNull ImageView ivPic, @NonNull View line, @NonNull TextView textView,
      @NonNull TextView tvNewActivity) {
    this.rootView = rootView;
    this.eventAdapterRoot = eventAdapterRoot;
    this.flIvContainer = flIvContainer;
    this.ivPic = ivPic;
    this.line = line;
    this.textView = textView;
    this.tvNewActivity = tvNewActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Casts before any lookup, so a root of the wrong type throws ClassCastException at once rather
   * than after the children are found. The same object then fills both rootView and
   * eventAdapterRoot, so that field needs no id lookup. line is looked up as a plain View, so its
   * view type is not checked.
   */
  @NonNull
  public static AdapterEventListBinding bind(@NonNull View rootView) {
    // The root view itself is the event adapter root.
    RelativeLayout eventAdapterRoot = (RelativeLayout) rootView;

    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_iv_container;
      FrameLayout flIvContainer = ViewFinder.findViewInChildren(rootView, id);
      if (flIvContainer == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewFinder.findViewInChildren(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findViewInChildren(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewFinder.findViewInChildren(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_new_activity;
      TextView tvNewActivity = ViewFinder.findViewInChildren(rootView, id);
      if (tvNewActivity == null) {
        break missingId;
      }

      return new AdapterEventListBinding(eventAdapterRoot, eventAdapterRoot, flIvContainer, ivPic,
          line, textView, tvNewActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static AdapterEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so parent only shapes the layout params. The view is added
   * afterwards when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static AdapterEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import baseconfig.R2;
import nullness.MaybeNull;
import nullness.NeverNull;

/**
 * Holds the views of item_open_class_talk_right. Instances come only from bind or inflate, so
 * every field is non-null after construction.
 */
public final class OpenClassTalkRightItemBinding implements HasRootView {
  @NeverNull
  private final RelativeLayout root;

  @NeverNull
  public final ImageView imgList;

  @NeverNull
  public final ImageView ivIcon;

  /**
   * This refers to the root view itself, not a child, so it is identical to root.
   */
  @NeverNull
  public final RelativeLayout layout;

  @NeverNull
  public final TextView tvLevelTeacher;

  @NeverNull
  public final TextView tvSender;

  @NeverNull
  public final TextView tvText;

  @NeverNull
  public final TextView tvTime;

  private OpenClassTalkRightItemBinding(@NeverNull RelativeLayout root, @NeverNull ImageView imgList,
      @NeverNull ImageView ivIcon, @NeverNull RelativeLayout layout, @NeverNull TextView tvLevelTeacher,
      @NeverNull TextView tvSender, @NeverNull TextView tvText, @NeverNull TextView tvTime) {
    this.root = root;
    this.imgList = imgList;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.tvLevelTeacher = tvLevelTeacher;
    this.tvSender = tvSender;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NeverNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NeverNull
  public static OpenClassTalkRightItemBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. Passing
   * false to the inflater keeps the view from being added twice.
   */
  @NeverNull
  public static OpenClassTalkRightItemBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.item_open_class_talk_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static OpenClassTalkRightItemBinding bind(@NeverNull View rootView) {
    // Each lookup sets id first, so the message built after the block reports the first id that
    // was not found.
    int id;
    missingId: {
      id = R2.id.img_list;
      ImageView imgList = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R2.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Because root is cast rather than looked up, it can never be reported as missing. A wrong
      // root type throws ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R2.id.tv_level_teacher;
      TextView tvLevelTeacher = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvLevelTeacher == null) {
        break missingId;
      }

      id = R2.id.tv_sender;
      TextView tvSender = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R2.id.tv_text;
      TextView tvText = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R2.id.tv_time;
      TextView tvTime = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new OpenClassTalkRightItemBinding((RelativeLayout) rootView, imgList, ivIcon, layout,
          tvLevelTeacher, tvSender, tvText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

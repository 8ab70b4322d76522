/*
 * Binds the fragment_layout_substitute_dialog layout: a LinearLayout root holding fourteen
 * required child views, namely two buttons, image views including two WebImageView avatars, text
 * views and nested layouts. inflate creates the tree and passes it to bind. bind resolves every
 * child by id in alphabetical id order, stops at the first one absent, and throws with that id's
 * resource name. On success the constructor stores each view in a public final field, so callers
 * reach the dialog's controls directly through the binding, and getRoot gives the view to show.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.classroom.res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.image.WebImageView;

/**
 * Use the static factory methods to create new instances:
 * {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class SubstituteDialogBinding implements HasRootView {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bottomTemplate;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  /**
   * Typed ImageView, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView cbAutoSubstitute;

  @NonNull
  public final WebImageView ivNewTeaAvatar;

  @NonNull
  public final WebImageView ivOriginTeaAvatar;

  @NonNull
  public final ImageView ivSubstituteArrow;

  @NonNull
  public final ImageView ivSubstituteCheck;

  @NonNull
  public final LinearLayout layoutAutoSubstitute;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout titleTemplate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipsAutoSubstitule;

  @NonNull
  public final TextView tvTipsBottom;

  /**
   * Receives all fourteen children plus the root from bind, its only caller. bind has already
   * checked each one for null, so the constructor just stores them.
   */
  private SubstituteDialogBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout bottomTemplate, @NonNull Button buttonNo, @NonNull Button buttonYes,
      @NonNull ImageView cbAutoSubstitute, @NonNull WebImageView ivNewTeaAvatar,
      @NonNull WebImageView ivOriginTeaAvatar, @NonNull ImageView ivSubstituteArrow,
      @NonNull ImageView ivSubstituteCheck, @NonNull LinearLayout layoutAutoSubstitute,
      @NonNull TextView message, @NonNull RelativeLayout titleTemplate, @NonNull TextView tvTime,
      @NonNull TextView tvTipsAutoSubstitule, @NonNull TextView tvTipsBottom) {
    this.root = root;
    this.bottomTemplate = bottomTemplate;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.cbAutoSubstitute = cbAutoSubstitute;
    this.ivNewTeaAvatar = ivNewTeaAvatar;
    this.ivOriginTeaAvatar = ivOriginTeaAvatar;
    this.ivSubstituteArrow = ivSubstituteArrow;
    this.ivSubstituteCheck = ivSubstituteCheck;
    this.layoutAutoSubstitute = layoutAutoSubstitute;
    this.message = message;
    this.titleTemplate = titleTemplate;
    this.tvTime = tvTime;
    this.tvTipsAutoSubstitule = tvTipsAutoSubstitule;
    this.tvTipsBottom = tvTipsBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubstituteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubstituteDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is kept false here, and attaching when asked is done by addView below. This way bind
    // still receives the layout's own root and not the parent, which an attaching inflate would
    // return.
    final View root = inflater.inflate(R.layout.fragment_layout_substitute_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubstituteDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // A null result jumps past the constructor call to the throw below, and later lookups are
      // skipped. For example, if both button_no and message are absent, only button_no is named.
      id = R.id.bottom_template;
      LinearLayout bottomTemplate = ViewFinder.findViewInChildren(rootView, id);
      if (bottomTemplate == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = ViewFinder.findViewInChildren(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewFinder.findViewInChildren(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // The id cb_auto_substitue is spelled differently from the field. Renaming either one must
      // keep R.id in step with the layout.
      id = R.id.cb_auto_substitue;
      ImageView cbAutoSubstitute = ViewFinder.findViewInChildren(rootView, id);
      if (cbAutoSubstitute == null) {
        break missingId;
      }

      id = R.id.iv_new_tea_avatar;
      WebImageView ivNewTeaAvatar = ViewFinder.findViewInChildren(rootView, id);
      if (ivNewTeaAvatar == null) {
        break missingId;
      }

      id = R.id.iv_origin_tea_avatar;
      WebImageView ivOriginTeaAvatar = ViewFinder.findViewInChildren(rootView, id);
      if (ivOriginTeaAvatar == null) {
        break missingId;
      }

      id = R.id.iv_substitute_arrow;
      ImageView ivSubstituteArrow = ViewFinder.findViewInChildren(rootView, id);
      if (ivSubstituteArrow == null) {
        break missingId;
      }

      id = R.id.iv_substitute_check;
      ImageView ivSubstituteCheck = ViewFinder.findViewInChildren(rootView, id);
      if (ivSubstituteCheck == null) {
        break missingId;
      }

      id = R.id.layout_auto_substitute;
      LinearLayout layoutAutoSubstitute = ViewFinder.findViewInChildren(rootView, id);
      if (layoutAutoSubstitute == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewFinder.findViewInChildren(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title_template;
      RelativeLayout titleTemplate = ViewFinder.findViewInChildren(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewFinder.findViewInChildren(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The field and the id share the spelling tv_tips_auto_substitule, and the R.id reference
      // must match the layout exactly.
      id = R.id.tv_tips_auto_substitule;
      TextView tvTipsAutoSubstitule = ViewFinder.findViewInChildren(rootView, id);
      if (tvTipsAutoSubstitule == null) {
        break missingId;
      }

      id = R.id.tv_tips_bottom;
      TextView tvTipsBottom = ViewFinder.findViewInChildren(rootView, id);
      if (tvTipsBottom == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs the root passed to bind
      // to be a LinearLayout, or a ClassCastException is thrown.
      return new SubstituteDialogBinding((LinearLayout) rootView, bottomTemplate, buttonNo,
          buttonYes, cbAutoSubstitute, ivNewTeaAvatar, ivOriginTeaAvatar, ivSubstituteArrow,
          ivSubstituteCheck, layoutAutoSubstitute, message, titleTemplate, tvTime,
          tvTipsAutoSubstitule, tvTipsBottom);
    }
    // id holds the last id tried, which is the one that was absent. getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

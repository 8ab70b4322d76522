/*
 * Binds the item_testcourse_list layout, rooted at a LinearLayout, to six child views found by ID.
 * The inflate methods produce a detached view, attach it only when asked, and hand it to bind.
 * bind fills every field or throws a NullPointerException naming the first ID it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class ItemTestcourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final FrameLayout llFlag;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvStartTime;

  /**
   * A plain View, so v_tag may be any view class in the layout.
   */
  @NonNull
  public final View vTag;

  private ItemTestcourseListBinding(@NonNull LinearLayout root, @NonNull ImageView ivTag,
      @NonNull FrameLayout llFlag, @NonNull TextView tvEndTime, @NonNull TextView tvFlag,
      @NonNull TextView tvStartTime, @NonNull View vTag) {
    this.root = root;
    this.ivTag = ivTag;
    this.llFlag = llFlag;
    this.tvEndTime = tvEndTime;
    this.tvFlag = tvFlag;
    this.tvStartTime = tvStartTime;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTestcourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestcourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout root while parent still supplies layout
    // params; a true attachToParent then needs a non-null parent for addView.
    View view = inflater.inflate(R2.layout.item_testcourse_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemTestcourseListBinding bind(@NonNull View rootView) {
    int id;
    // For example, if iv_tag, ll_flag and tv_end_time are found but tv_flag is not, the break
    // leaves id at R2.id.tv_flag and the message names that entry.
    missingId: {
      id = R2.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R2.id.ll_flag;
      FrameLayout llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R2.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R2.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R2.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R2.id.v_tag;
      View vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      // The cast matches the LinearLayout root field; a root of any other class throws
      // ClassCastException here.
      return new ItemTestcourseListBinding((LinearLayout) rootView, ivTag, llFlag, tvEndTime, tvFlag, tvStartTime, vTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the course-method layout in a holder that exposes each child view as a final field, so
 * callers can reach them without their own lookups. Either inflate overload builds the view tree
 * and hands it to bind, which resolves every required id in a fixed order and only then calls the
 * private constructor. bind can also be called directly on a tree that already exists. Once made,
 * an instance never changes, and getRoot returns the same LinearLayout object that rootLayout
 * holds.
 */
package app.binding3;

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

import app.res.R2;

public final class CourseMethodBinding implements ViewBinding {

  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in rootLayout as
   * well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoneExpandOrContract;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llPhoneItemHint;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlActualView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGrayLine;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private CourseMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhoneExpandOrContract, @NonNull ImageView ivSelect,
      @NonNull ImageView ivTag, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llPhoneItemHint, @NonNull LinearLayout llSelect,
      @NonNull RelativeLayout rlActualView, @NonNull TextView tvContent,
      @NonNull TextView tvSelect, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View vGrayLine) {
    this.rootView = rootView;
    this.ivPhoneExpandOrContract = ivPhoneExpandOrContract;
    this.ivSelect = ivSelect;
    this.ivTag = ivTag;
    this.rootLayout = rootLayout;
    this.llPhoneItemHint = llPhoneItemHint;
    this.llSelect = llSelect;
    this.rlActualView = rlActualView;
    this.tvContent = tvContent;
    this.tvSelect = tvSelect;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vGrayLine = vGrayLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-supplied layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching the view; attaching happens below, and only on request. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R2.layout.ui_course_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No separate check is made here; bind throws if the layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static CourseMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are absent only the first is
      // reported; for example, with iv_select and tv_title both missing, the message names
      // iv_select.
      id = R2.id.iv_phone_expandorcontract;
      ImageView ivPhoneExpandOrContract = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneExpandOrContract == null) {
        break missingId;
      }

      id = R2.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R2.id.iv_tag;
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root itself is exposed as rootLayout, with no lookup; this cast throws
      // ClassCastException if the tree's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R2.id.ll_phone_item_hint;
      LinearLayout llPhoneItemHint = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhoneItemHint == null) {
        break missingId;
      }

      id = R2.id.ll_select;
      LinearLayout llSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R2.id.rl_actual_view;
      RelativeLayout rlActualView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlActualView == null) {
        break missingId;
      }

      id = R2.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R2.id.tv_select;
      TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R2.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R2.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R2.id.v_gray_line;
      // Kept as a plain View with no cast, so a view of any class under this id is accepted.
      View vGrayLine = ViewBindings.findChildViewById(rootView, id);
      if (vGrayLine == null) {
        break missingId;
      }

      return new CourseMethodBinding((LinearLayout) rootView, ivPhoneExpandOrContract, ivSelect,
          ivTag, rootLayout, llPhoneItemHint, llSelect, rlActualView, tvContent, tvSelect,
          tvSubtitle, tvTitle, vGrayLine);
    }
    // Reached only through a break, so id still holds the id that was not found. getResourceName
    // turns it into a name of the form package:type/entry for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

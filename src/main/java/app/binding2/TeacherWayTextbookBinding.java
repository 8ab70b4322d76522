/*
 * Binds setting_teacherway_textbook_layout, whose LinearLayout root holds two ImageViews, two
 * LinearLayouts, two RelativeLayouts and two TextViews. Instances are built only through bind,
 * since the constructor is private. bind looks up the eight children in a fixed order. It either
 * returns an instance holding all of them or throws a NullPointerException naming the first id not
 * found. The inflate overloads build the tree and hand it to bind.
 */
package app.binding2;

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
import com.gardenor.account.R2;

public final class TeacherWayTextbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivTextbookRankAuto;

  @NonNull
  public final ImageView ivTextbookRankNo;

  @NonNull
  public final LinearLayout llTextbookRankAuto;

  /**
   * Bound from the id ll_textbook_rank_auto_root but typed as RelativeLayout. The declared field
   * type, not the id prefix, decides the cast applied in bind.
   */
  @NonNull
  public final RelativeLayout rlTextbookRankAutoRoot;

  @NonNull
  public final LinearLayout llTextbookRankNo;

  @NonNull
  public final RelativeLayout rlTextbookRankNoRoot;

  @NonNull
  public final TextView tvTextbookTitle;

  @NonNull
  public final TextView tvTextbookTitleNew;

  private TeacherWayTextbookBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivTextbookRankAuto, @NonNull ImageView ivTextbookRankNo,
      @NonNull LinearLayout llTextbookRankAuto, @NonNull RelativeLayout rlTextbookRankAutoRoot,
      @NonNull LinearLayout llTextbookRankNo, @NonNull RelativeLayout rlTextbookRankNoRoot,
      @NonNull TextView tvTextbookTitle, @NonNull TextView tvTextbookTitleNew) {
    this.root = root;
    this.ivTextbookRankAuto = ivTextbookRankAuto;
    this.ivTextbookRankNo = ivTextbookRankNo;
    this.llTextbookRankAuto = llTextbookRankAuto;
    this.rlTextbookRankAutoRoot = rlTextbookRankAutoRoot;
    this.llTextbookRankNo = llTextbookRankNo;
    this.rlTextbookRankNoRoot = rlTextbookRankNoRoot;
    this.tvTextbookTitle = tvTextbookTitle;
    this.tvTextbookTitleNew = tvTextbookTitleNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeacherWayTextbookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first so that a break carries it out of the block. For example, if
    // iv_textbook_rank_no is missing, the sequence stops after two lookups and the message names
    // that id.
    missingId: {
      id = R2.id.iv_textbook_rank_auto;
      ImageView ivTextbookRankAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivTextbookRankAuto == null) {
        break missingId;
      }

      id = R2.id.iv_textbook_rank_no;
      ImageView ivTextbookRankNo = ViewBindings.findChildViewById(rootView, id);
      if (ivTextbookRankNo == null) {
        break missingId;
      }

      id = R2.id.ll_textbook_rank_auto;
      LinearLayout llTextbookRankAuto = ViewBindings.findChildViewById(rootView, id);
      if (llTextbookRankAuto == null) {
        break missingId;
      }

      // The result is cast to RelativeLayout on assignment, so a view of another class here throws
      // ClassCastException instead of reaching the null check.
      id = R2.id.ll_textbook_rank_auto_root;
      RelativeLayout rlTextbookRankAutoRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTextbookRankAutoRoot == null) {
        break missingId;
      }

      id = R2.id.ll_textbook_rank_no;
      LinearLayout llTextbookRankNo = ViewBindings.findChildViewById(rootView, id);
      if (llTextbookRankNo == null) {
        break missingId;
      }

      id = R2.id.ll_textbook_rank_no_root;
      RelativeLayout rlTextbookRankNoRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTextbookRankNoRoot == null) {
        break missingId;
      }

      id = R2.id.tv_textbook_title;
      TextView tvTextbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookTitle == null) {
        break missingId;
      }

      id = R2.id.tv_textbook_title_new;
      TextView tvTextbookTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookTitleNew == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Several arguments share a
      // type, so swapping two of them would still compile but bind the wrong views to the fields.
      return new TeacherWayTextbookBinding((LinearLayout) rootView, ivTextbookRankAuto, ivTextbookRankNo, llTextbookRankAuto, rlTextbookRankAutoRoot, llTextbookRankNo, rlTextbookRankNoRoot, tvTextbookTitle, tvTextbookTitleNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TeacherWayTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherWayTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R2.layout.setting_teacherway_textbook_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

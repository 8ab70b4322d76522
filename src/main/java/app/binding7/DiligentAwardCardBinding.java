/*
 * Wraps the item_diligent_student_ward_card layout, a FrameLayout root with seven required
 * children, in a typed holder. inflate builds the tree and passes its root to bind, which resolves
 * each child by id in turn and hands them to the private constructor. Two children are typed as
 * ItemDiligentStudentAwardBottomView and ItemDiligentStudentAwardTopView, so the layout must use
 * exactly those types under their ids.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

import com.gardenor.course.diligentaward.view.ItemDiligentStudentAwardBottomView;
import com.gardenor.course.diligentaward.view.ItemDiligentStudentAwardTopView;

public final class DiligentAwardCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout cardTitleLayout;

  /**
   * Found under R.id.mItemBottomView; any other view type there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ItemDiligentStudentAwardBottomView bottomAwardView;

  @NonNull
  public final ItemDiligentStudentAwardTopView topAwardView;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Found under R.id.tv_tager_title. The id keeps that spelling, so searching the layout for the
   * field name finds nothing.
   */
  @NonNull
  public final TextView targetTitleTv;

  @NonNull
  public final View colorBlock;

  /**
   * Parameter names follow the layout ids (llCardTitle, mItemBottomView, tvTagerTitle) while the
   * fields use other names. The mapping is by position, so the order here must match both the
   * assignments and the call in bind.
   */
  private DiligentAwardCardBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout llCardTitle, @NonNull ItemDiligentStudentAwardBottomView mItemBottomView,
      @NonNull ItemDiligentStudentAwardTopView mItemTopView, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvTagerTitle, @NonNull View vColorBlock) {
    this.root = rootView;
    this.lineView = lineView;
    this.cardTitleLayout = llCardTitle;
    this.bottomAwardView = mItemBottomView;
    this.topAwardView = mItemTopView;
    this.itemLayout = rlItem;
    this.targetTitleTv = tvTagerTitle;
    this.colorBlock = vColorBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiligentAwardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiligentAwardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card's FrameLayout rather than parent.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_diligent_student_ward_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiligentAwardCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are tried in the order line_view, ll_card_title, mItemBottomView, mItemTopView, rl_item,
    // tv_tager_title, v_color_block. id is set before each lookup, so a break leaves it on the
    // first missing one.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_card_title;
      LinearLayout cardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleLayout == null) {
        break missingId;
      }

      id = R.id.mItemBottomView;
      ItemDiligentStudentAwardBottomView bottomAwardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAwardView == null) {
        break missingId;
      }

      id = R.id.mItemTopView;
      ItemDiligentStudentAwardTopView topAwardView = ViewBindings.findChildViewById(rootView, id);
      if (topAwardView == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tv_tager_title;
      TextView targetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTitleTv == null) {
        break missingId;
      }

      id = R.id.v_color_block;
      View colorBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorBlock == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the tree was inflated with a
      // FrameLayout at its top.
      return new DiligentAwardCardBinding((FrameLayout) rootView, lineView, cardTitleLayout,
          bottomAwardView, topAwardView, itemLayout, targetTitleTv, colorBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

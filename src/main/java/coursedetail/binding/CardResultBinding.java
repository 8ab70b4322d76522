/*
 * Holds typed references to the views of the activity_card_result_layout layout, so callers reach
 * the share button, the scroll view and the card's text views without repeated id lookups. Both
 * inflate overloads end in bind, which finds each required child by id in a fixed order and passes
 * the results to the private constructor. The first missing child stops the lookups and raises a
 * NullPointerException naming its id, so an instance exists only when every view was found.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;

public final class CardResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the very object that cardRoot also
   * holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ColumnLayout fmCardView;

  @NonNull
  public final ImageView ivCardLeft;

  @NonNull
  public final ImageView ivCardRight;

  /**
   * Not found by id: bind assigns the root view itself here, so cardRoot and getRoot() return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final NestedScrollView vpCard;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private CardResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShare,
      @NonNull FrameLayout flShare, @NonNull ColumnLayout fmCardView, @NonNull ImageView ivCardLeft,
      @NonNull ImageView ivCardRight, @NonNull ConstraintLayout cardRoot,
      @NonNull TextView tvCardContent, @NonNull TextView tvCardTitle,
      @NonNull NestedScrollView vpCard) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.flShare = flShare;
    this.fmCardView = fmCardView;
    this.ivCardLeft = ivCardLeft;
    this.ivCardRight = ivCardRight;
    this.cardRoot = cardRoot;
    this.tvCardContent = tvCardContent;
    this.tvCardTitle = tvCardTitle;
    this.vpCard = vpCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent, while attaching is left to addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_card_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order written, and the first null one breaks out of this block to the
    // throw below, skipping every lookup after it.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fl_share;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.fm_card_view;
      ColumnLayout fmCardView = ViewBindings.findChildViewById(rootView, id);
      if (fmCardView == null) {
        break missingId;
      }

      id = R.id.iv_card_left;
      ImageView ivCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLeft == null) {
        break missingId;
      }

      id = R.id.iv_card_right;
      ImageView ivCardRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCardRight == null) {
        break missingId;
      }

      // Cast without any lookup; a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout cardRoot = (ConstraintLayout) rootView;

      id = R.id.tv_card_content;
      TextView tvCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.vp_card;
      NestedScrollView vpCard = ViewBindings.findChildViewById(rootView, id);
      if (vpCard == null) {
        break missingId;
      }

      return new CardResultBinding((ConstraintLayout) rootView, btnShare, flShare, fmCardView,
          ivCardLeft, ivCardRight, cardRoot, tvCardContent, tvCardTitle, vpCard);
    }
    // getResourceName returns the full package:type/entry form, so a missing btn_share is reported
    // ending in :id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

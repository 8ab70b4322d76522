/*
 * Binds the result card view's title, scroll container, column list, left, right and share buttons
 * and content text from a source view into its fields. Each lookup is required and type-checked,
 * so a missing id or a wrong widget type fails construction. Unbind nulls the fields and can be
 * called once.
 */
package com.gardenor.kid.biz.coursedetail.card.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.kid.R;

public final class CardResultView_ViewBinding implements Unbinder {
  private CardResultView view;

  public CardResultView_ViewBinding(CardResultView view) {
    // Using the view as its own source means lookups search only its subtree, which must be
    // inflated first.
    this(view, view);
  }

  public CardResultView_ViewBinding(CardResultView view, View source) {
    this.view = view;

    view.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mTvTimeTitle'", TextView.class);
    view.mScrollView = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mScrollView'", NestedScrollView.class);
    view.mCardList = Utils.findRequiredViewAsType(source, R.id.fm_card_view, "field 'mCardList'", ColumnLayout.class);
    view.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.iv_card_left, "field 'mBtnLeft'", ImageView.class);
    view.mBtnRight = Utils.findRequiredViewAsType(source, R.id.iv_card_right, "field 'mBtnRight'", ImageView.class);
    view.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", Button.class);
    view.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CardResultView view = this.view;
    // Guards against a double unbind; the first call already dropped the target reference.
    if (view == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.view = null;

    // All seven fields become null, so any later scroll or button handling on this view must check
    // them.
    view.mTvTimeTitle = null;
    view.mScrollView = null;
    view.mCardList = null;
    view.mBtnLeft = null;
    view.mBtnRight = null;
    view.mBtnShare = null;
    view.mTvContent = null;
  }
}

/*
 * Looks up seven child views of a CardResultView by resource id and assigns them to its fields.
 * These are the title and content text, a scroll view holding a column list, left and right image
 * buttons, and a share button. unbind sets them back to null. The view can use these fields only
 * after binding has run.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;

public final class CardResultView_ViewBinding implements Unbinder {
    private CardResultView target;

    @Keep
    public CardResultView_ViewBinding(CardResultView target) {
        // Passing the view as its own source means the ids are searched among its own children, so
        // its layout must already be inflated.
        this(target, target);
    }

    @Keep
    public CardResultView_ViewBinding(CardResultView target, View source) {
        this.target = target;

        // If any id is missing or belongs to a view of another class, this lookup throws and the
        // fields after it stay unset.
        target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mTvTimeTitle'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mScrollView'", NestedScrollView.class);
        target.mCardList = Utils.findRequiredViewAsType(source, R.id.fm_card_view, "field 'mCardList'", ColumnLayout.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.iv_card_left, "field 'mBtnLeft'", ImageView.class);
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.iv_card_right, "field 'mBtnRight'", ImageView.class);
        target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", Button.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CardResultView target = this.target;
        // Clearing target first means unbind works only once; a repeated call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTimeTitle = null;
        target.mScrollView = null;
        target.mCardList = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mBtnShare = null;
        target.mTvContent = null;
    }
}

/*
 * Connects the nine bound fields of OpenClassRecItemView to views found under source by id and
 * expected type, and clears all nine on unbind.
 */
package com.gardenor.openclass.frag.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

import res.R;

public class OpenClassRecItemView_ViewBinding implements Unbinder {

    private OpenClassRecItemView target;

    @UiThread
    public OpenClassRecItemView_ViewBinding(OpenClassRecItemView target) {
        // The one-argument form searches the item view itself, where init has already inflated the
        // card layout.
        this(target, target);
    }

    @UiThread
    public OpenClassRecItemView_ViewBinding(OpenClassRecItemView target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when the id is missing or the view has
        // another type, so the card layout must contain every one of these ids with a matching
        // view type.
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIvImage'", ImageView.class);
        target.mTvClassTypeName = Utils.findRequiredViewAsType(source, R.id.tv_class_type_name, "field 'mTvClassTypeName'",
                TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mLayoutTags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mLayoutTags'",
                SequentialLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvTeaIcon = Utils.findRequiredViewAsType(source, R.id.iv_bookClass_img, "field 'mIvTeaIcon'",
                WebImageView.class);
        target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'mTvTeaName'", TextView.class);
        target.mIvOriginPrice = Utils.findRequiredViewAsType(source, R.id.originPrice, "field 'mIvOriginPrice'",
                TextView.class);
        target.mIvNowPrice = Utils.findRequiredViewAsType(source, R.id.nowPrice, "field 'mIvNowPrice'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenClassRecItemView target = this.target;
        // Guards against a second unbind, because the first one nulls target before clearing the
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are null, setItemData on the same view would reach null fields, so the card
        // must not be bound to data again after unbind.
        target.mIvImage = null;
        target.mTvClassTypeName = null;
        target.mTvTitle = null;
        target.mLayoutTags = null;
        target.mTvTime = null;
        target.mIvTeaIcon = null;
        target.mTvTeaName = null;
        target.mIvOriginPrice = null;
        target.mIvNowPrice = null;
    }
}

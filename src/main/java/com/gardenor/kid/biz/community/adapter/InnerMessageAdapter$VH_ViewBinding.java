/*
 * Binds each view of one inner-message list row into the fields of an InnerMessageAdapter.VH, and
 * later clears them. The constructor looks up every id in the given row view and casts it to the
 * field's widget type. unbind drops the holder reference before nulling the fields, so a second
 * unbind call throws instead of passing silently.
 */
package com.gardenor.kid.biz.community.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class InnerMessageAdapter$VH_ViewBinding implements Unbinder {
    private InnerMessageAdapter.VH target;

    public InnerMessageAdapter$VH_ViewBinding(InnerMessageAdapter.VH target, View source) {
        this.target = target;

        // ButterKnife throws if an id is missing from the row or its view has another type. The
        // quoted field name is only the text used in that error.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.flIvContainer = Utils.findRequiredViewAsType(source, R.id.fl_iv_container, "field 'flIvContainer'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        InnerMessageAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes the null check above reject any later call.
        this.target = null;

        target.ivPic = null;
        target.flIvContainer = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvDetail = null;
        target.llDetail = null;
        target.tvStatus = null;
    }
}

/*
 * Connects YouthClassToolsView's three child fields to views found by id, and disconnects them
 * again. The constructor looks each child up in the source view and casts it to the expected type.
 * unbind nulls the fields and marks the binding as cleared.
 */
package com.gardenor.youthclass.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import res.R;

public class YouthClassToolsView_ViewBinding implements Unbinder {

	private YouthClassToolsView target;

	@Keep
	public YouthClassToolsView_ViewBinding(YouthClassToolsView target) {
		this(target, target);
	}

	@Keep
	public YouthClassToolsView_ViewBinding(YouthClassToolsView target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field, when the id is absent or the view has
		// another type, so a broken layout fails here at construction.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvTitleEn = Utils.findRequiredViewAsType(source, R.id.tv_title_en, "field 'mTvTitleEn'", TextView.class);
		target.mImIcon = Utils.findRequiredViewAsType(source, R.id.im_tools_icon, "field 'mImIcon'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		YouthClassToolsView target = this.target;
		// A second unbind throws. The target reference is cleared before the fields are nulled, so
		// the binding is already marked as released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mTvTitleEn = null;
		target.mImIcon = null;
	}
}

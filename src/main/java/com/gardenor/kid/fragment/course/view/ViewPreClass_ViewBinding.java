/*
 * Binds ViewPreClass's two view fields by id. The constructor throws if either view is missing or
 * has the wrong type. unbind clears the fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.gardenor.kid.fragment.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class ViewPreClass_ViewBinding implements Unbinder {
	private ViewPreClass target;

	@UiThread
	public ViewPreClass_ViewBinding(ViewPreClass target) {
		// Uses the target itself as the view to search.
		this(target, target);
	}

	@UiThread
	public ViewPreClass_ViewBinding(ViewPreClass target, View source) {
		this.target = target;

		target.tvPreClass = Utils.findRequiredViewAsType(source, R.id.tv_pre_class, "field 'tvPreClass'", TextView.class);
		target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ViewPreClass target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvPreClass = null;
		target.llContainer = null;
	}
}

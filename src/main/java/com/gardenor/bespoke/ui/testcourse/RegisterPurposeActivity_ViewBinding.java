/*
 * Looks up the activity's description text and content container by id inside a source view and
 * stores them in its fields; the one-argument constructor uses the window's decor view as that
 * source. Both lookups are required, so a missing or wrongly typed view fails during binding.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import res.R;

public class RegisterPurposeActivity_ViewBinding implements Unbinder {
	private RegisterPurposeActivity target;

	@UiThread
	public RegisterPurposeActivity_ViewBinding(RegisterPurposeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RegisterPurposeActivity_ViewBinding(RegisterPurposeActivity target,
			View source) {
		this.target = target;

		target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
		target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLayoutContent'", ViewGroup.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RegisterPurposeActivity target = this.target;
		// A second unbind throws, because the first call cleared target; the fields are nulled
		// only after that check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvDesc = null;
		target.mLayoutContent = null;
	}
}

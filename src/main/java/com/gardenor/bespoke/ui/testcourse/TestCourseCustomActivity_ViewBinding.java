/*
 * Binds five views of TestCourseCustomActivity into its fields by id, checking each one for
 * presence and type, and later clears them. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. unbind nulls every field and may be called
 * only once.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

import com.gardenor.bespoke.view.TestCourItemView;
import com.gardenor.bespoke.view.TestCourSelectedView;

import app.res.R;

public final class TestCourseCustomActivity_ViewBinding implements Unbinder {
	private TestCourseCustomActivity target;

	@Keep
	public TestCourseCustomActivity_ViewBinding(TestCourseCustomActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@Keep
	public TestCourseCustomActivity_ViewBinding(TestCourseCustomActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with the quoted field description when the id is missing or
		// the view has another type.
		target.mSelectView = Utils.findRequiredViewAsType(source, R.id.testcourse_selectedview, "field 'mSelectView'", TestCourSelectedView.class);
		target.mItemView = Utils.findRequiredViewAsType(source, R.id.testcourse_itemview, "field 'mItemView'", TestCourItemView.class);
		target.mNextView = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'mNextView'", FrameLayout.class);
		target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
		target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
	}

	@Override
	public void unbind() {
		TestCourseCustomActivity target = this.target;
		if (target == null) {
			// A second call ends here, because the first call cleared target.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mSelectView = null;
		target.mItemView = null;
		target.mNextView = null;
		target.mTvRight = null;
		target.mBtnNext = null;
	}
}

/*
 * Binds nine views of a PayCourseListFragment to the fragment's fields, ranging from its title bar
 * and scrollable card list to a dismissible download banner, and nulls them on unbind. Only a
 * constructor taking an explicit root exists, so the caller must pass the fragment's inflated
 * view, because a fragment has no window to fall back on. A second unbind throws.
 */
package com.gardenor.course.schedule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.view.TitleLayout;

import res.R;

public class PayCourseListFragment_ViewBinding implements Unbinder {
	private PayCourseListFragment target;

	@UiThread
	public PayCourseListFragment_ViewBinding(PayCourseListFragment target, View source) {
		this.target = target;

		// Every id must be found under source with the given type, or the lookup throws and
		// binding stops at that view.
		target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.course_list_title, "field 'mTitleLayout'", TitleLayout.class);
		target.courseListBaseTopBar = Utils.findRequiredViewAsType(source, R.id.course_list_base_top_bar, "field 'courseListBaseTopBar'", BaseTalkTopBar.class);
		target.mCardRoot = Utils.findRequiredViewAsType(source, R.id.card_root, "field 'mCardRoot'", LinearLayout.class);
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_course_list, "field 'mScrollView'", NestedScrollView.class);
		target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
		target.mCustomerServiceEntrance = Utils.findRequiredViewAsType(source, R.id.entry_customer_service, "field 'mCustomerServiceEntrance'", ImageView.class);
		target.mRLStudyCenterDownload = Utils.findRequiredViewAsType(source, R.id.rl_study_center_download, "field 'mRLStudyCenterDownload'", RelativeLayout.class);
		target.mIVStudyCenterDownload = Utils.findRequiredViewAsType(source, R.id.iv_study_center_download, "field 'mIVStudyCenterDownload'", ImageView.class);
		target.mBtnStudyCenterDownloadClose = Utils.findRequiredViewAsType(source, R.id.btn_study_center_download_close, "field 'mBtnStudyCenterDownloadClose'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PayCourseListFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling target first makes a repeated unbind fail the check above instead of clearing
		// the fields again.
		this.target = null;

		// After this, the fragment's view fields are all null until a new binding object is
		// created from a root view.
		target.mTitleLayout = null;
		target.courseListBaseTopBar = null;
		target.mCardRoot = null;
		target.mScrollView = null;
		target.mPtrLayout = null;
		target.mCustomerServiceEntrance = null;
		target.mRLStudyCenterDownload = null;
		target.mIVStudyCenterDownload = null;
		target.mBtnStudyCenterDownloadClose = null;
	}
}

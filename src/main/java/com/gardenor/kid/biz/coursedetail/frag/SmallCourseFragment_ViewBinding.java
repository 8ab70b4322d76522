/*
 * Binds SmallCourseFragment's twelve fields to views of its layout by id, and attaches a debounced
 * click listener to the download, enter-class and cancel views, each forwarding to the fragment's
 * onClick. Those three views are also kept in div, div1 and div2 so unbind can detach their
 * listeners after nulling the fragment's fields. unbind throws if it is called a second time.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;

/**
 * SmallCourseFragment ViewBinding.
 */
public class SmallCourseFragment_ViewBinding implements Unbinder {
	private SmallCourseFragment target;

	/**
	 * If any id is missing from the view, or a view has the wrong class, the lookup throws
	 * IllegalStateException naming the field from its description.
	 */
	public SmallCourseFragment_ViewBinding(SmallCourseFragment holderFragment, View view) {
		this.target = holderFragment;
		holderFragment.mTvTitle = Utils.findRequiredViewAsType(view, R.id.sm_title, "field 'mTvTitle'", TextView.class)
		;
		holderFragment.mTvNewSkill = Utils.findRequiredViewAsType(view, R.id.sm_new_skill, "field 'mTvNewSkill'",
				TextView.class);
		holderFragment.mTvCourseTime = Utils.findRequiredViewAsType(view, R.id.sm_course_time, "field " +
				"'mTvCourseTime'", TextView.class);
		holderFragment.mIvClassImg = Utils.findRequiredViewAsType(view, R.id.sm_class_img, "field 'mIvClassImg'",
				ImageView.class);
		holderFragment.mTvCourseDesc = Utils.findRequiredViewAsType(view, R.id.sm_detail_desc, "field " +
				"'mTvCourseDesc'", TextView.class);
		holderFragment.mIvTeaPic = Utils.findRequiredViewAsType(view, R.id.sm_iv_tea_pic, "field 'mIvTeaPic'",
				WebImageView.class);
		holderFragment.mTvTeaName = Utils.findRequiredViewAsType(view, R.id.sm_tv_tea_name, "field 'mTvTeaName'",
				TextView.class);
		holderFragment.mTvClassTools = Utils.findRequiredViewAsType(view, R.id.sm_tv_tools, "field 'mTvClassTools'",
				TextView.class);
		// Each clickable view is found once, cast into its field, remembered and given a listener,
		// so the object that receives the listener is the one unbind later clears.
		View div = Utils.findRequiredView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method " +
				"'onClick'");
		holderFragment.mDownloadPdfCellView = Utils.castView(div, R.id.cell_download_pdf, "field " +
				"'mDownloadPdfCellView'", CourseDetailCellView.class);
		this.div = div;
		// The debouncing listener drops repeat taps until the main thread has handled the first
		// one.
		div.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div1 = Utils.findRequiredView(view, R.id.cell_enter_class, "field 'mEnterClassCellView' and method " +
				"'onClick'");
		holderFragment.mEnterClassCellView = Utils.castView(div1, R.id.cell_enter_class, "field " +
				"'mEnterClassCellView'", CourseDetailCellView.class);
		this.div1 = div1;
		div1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div2 = Utils.findRequiredView(view, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
		holderFragment.mBtnCancel = Utils.castView(div2, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
		this.div2 = div2;
		div2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		holderFragment.mTvCancelNotice = Utils.findRequiredViewAsType(view, R.id.tv_cancel_notice, "field " +
				"'mTvCancelNotice'", TextView.class);
	}

	@Override
	public void unbind() {
		SmallCourseFragment holderFragment = this.target;
		// A null target means unbind already ran. Clearing target before the remaining steps marks
		// the binding as spent.
		if (holderFragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;

		holderFragment.mTvTitle = null;
		holderFragment.mTvNewSkill = null;
		holderFragment.mTvCourseTime = null;
		holderFragment.mIvClassImg = null;
		holderFragment.mTvCourseDesc = null;
		holderFragment.mIvTeaPic = null;
		holderFragment.mTvTeaName = null;
		holderFragment.mTvClassTools = null;
		holderFragment.mDownloadPdfCellView = null;
		holderFragment.mEnterClassCellView = null;
		holderFragment.mBtnCancel = null;
		holderFragment.mTvCancelNotice = null;

		// Removing the listeners drops the anonymous classes that hold the fragment, so the views
		// no longer keep it alive.
		this.div.setOnClickListener(null);
		this.div = null;
		this.div1.setOnClickListener(null);
		this.div1 = null;
		this.div2.setOnClickListener(null);
		this.div2 = null;
	}

	/**
	 * div is the download cell, div1 is the enter-class cell and div2 is the cancel button.
	 */
	private View div;
	private View div1;
	private View div2;
}

/*
 * Connects FeaturedClassFragment's fields and click handling to its inflated views, meeting
 * ButterKnife's Unbinder contract. The constructor looks up each view by id and stores it in the
 * fragment's field. For the five action cells it also installs a debouncing listener that forwards
 * to the fragment's onClick and keeps a reference to the cell. unbind nulls the fragment's fields,
 * removes those listeners and may run only once.
 */
package com.gardenor.kid.biz.coursedetail.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailCellView;

public class FeaturedClassFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which makes a second unbind fail.
	 */
	private FeaturedClassFragment target;

	/**
	 * One field per clickable cell, held only so unbind can detach its listener.
	 */
	private View view2131296504;
	private View view2131296505;
	private View view2131296500;
	private View view2131296508;
	private View view2131296502;

	public FeaturedClassFragment_ViewBinding(final FeaturedClassFragment target, View source) {
		this.target = target;

		View view;
		// A view that is missing or of another type fails here with a message naming the field, so
		// layout and fields must stay in step.
		target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
		target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'mTvLesson'", TextView.class);
		target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_lesson_date, "field 'mTvDate'", TextView.class);
		target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
		target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
		target.mTvTeaType = Utils.findRequiredViewAsType(source, R.id.tv_tea_type, "field 'mTvTeaType'", TextView.class);
		target.mTvQQGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_qq_group_num, "field 'mTvQQGroupNum'", TextView.class);
		// Looked up and cast in two steps because the same view is both a field and a click
		// source; the description names both uses for the error message.
		view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
		target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'",
				CourseDetailCellView.class);
		view2131296504 = view;
		// The debouncing listener drops quick repeat taps before forwarding the click to the
		// fragment.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.cell_enter_class, "field 'mEnterClassCellView' and method 'onClick'");
		target.mEnterClassCellView = Utils.castView(view, R.id.cell_enter_class, "field 'mEnterClassCellView'", CourseDetailCellView.class);
		view2131296505 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.cell_chat_history, "field 'mChatCellView' and method 'onClick'");
		target.mChatCellView = Utils.castView(view, R.id.cell_chat_history, "field 'mChatCellView'", CourseDetailCellView.class);
		view2131296500 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.cell_look_evaluate, "field 'mLookEvaluateCellView' and method 'onClick'");
		target.mLookEvaluateCellView = Utils.castView(view, R.id.cell_look_evaluate, "field 'mLookEvaluateCellView'",
				CourseDetailCellView.class);
		view2131296508 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
		target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'",
				CourseDetailCellView.class);
		view2131296502 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		FeaturedClassFragment target = this.target;
		// Calling unbind twice throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared first so the guard above holds even if a later line throws.
		this.target = null;

		target.mTvCourseName = null;
		target.mTvLesson = null;
		target.mTvDate = null;
		target.mIvTeaPic = null;
		target.mTvTeaName = null;
		target.mTvTeaType = null;
		target.mTvQQGroupNum = null;
		target.mDownloadPdfCellView = null;
		target.mEnterClassCellView = null;
		target.mChatCellView = null;
		target.mLookEvaluateCellView = null;
		target.mCourseRecordCellView = null;

		// Removing each listener drops the anonymous listener's captured reference to the
		// fragment.
		view2131296504.setOnClickListener(null);
		view2131296504 = null;
		view2131296505.setOnClickListener(null);
		view2131296505 = null;
		view2131296500.setOnClickListener(null);
		view2131296500 = null;
		view2131296508.setOnClickListener(null);
		view2131296508 = null;
		view2131296502.setOnClickListener(null);
		view2131296502 = null;
	}
}

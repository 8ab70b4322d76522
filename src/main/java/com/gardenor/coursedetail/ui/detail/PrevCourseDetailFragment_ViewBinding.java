/*
 * Wires a PrevCourseDetailFragment to the views of an inflated layout and later removes those
 * links. The constructor looks up each view by resource id, casts it to the type of the matching
 * fragment field and stores it there. Fourteen of those views also get a debounced click listener
 * that forwards to the fragment's onClick, and they are kept in the private div fields so the
 * listeners can be removed later. unbind reverses the work: it nulls every field the constructor
 * set on the fragment and detaches each listener. It can succeed only once per binding.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

/**
 * PrevCourseDetailFragment ViewBinding.
 */
public class PrevCourseDetailFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment whose fields were filled. unbind sets it to null and uses that null to detect a
	 * second call.
	 */
	private PrevCourseDetailFragment target;

	/**
	 * The view is the root searched for every id. Each required lookup throws
	 * IllegalStateException when an id is absent, and the quoted description names the field or
	 * method in that message.
	 */
	public PrevCourseDetailFragment_ViewBinding(PrevCourseDetailFragment holderFragment, View view) {
		this.target = holderFragment;
		// Finds and casts in one step, so a view of the wrong class also throws
		// IllegalStateException with the field description.
		holderFragment.mTvLevel = Utils.findRequiredViewAsType(view, R.id.tv_level_course_detail, "field 'mTvLevel'",
				TextView.class);
		holderFragment.mTvUnit = Utils.findRequiredViewAsType(view, R.id.tv_unit_course_detail, "field 'mTvUnit'",
				TextView.class);
		holderFragment.mTvLesson = Utils.findRequiredViewAsType(view, R.id.tv_lesson_course_detail, "field " + "'mTvLesson'",
				TextView.class);
		holderFragment.mTvDate = Utils.findRequiredViewAsType(view, R.id.tv_date_course_detail, "field 'mTvDate'",
				TextView.class);
		// A view that needs both a field and a click handler is found once, then cast separately,
		// so the same View object receives the listener and is remembered for unbind.
		View div = Utils.findRequiredView(view, R.id.iv_tea_pic_course_detail, "field 'mIvTeaPic' and method " + "'onClick'");
		// Checks the found view against WebImageView; the id and description are used only to
		// build the error text if the cast fails.
		holderFragment.mIvTeaPic = Utils.castView(div, R.id.iv_tea_pic_course_detail, "field 'mIvTeaPic'", WebImageView.class);
		this.div = div;
		// The ButterKnife debouncing listener ignores further clicks until the main thread has
		// handled the first, so a double tap reaches onClick once. The anonymous class captures
		// holderFragment, so the view keeps the fragment reachable until unbind clears the
		// listener.
		div.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		holderFragment.mTvTeaName = Utils.findRequiredViewAsType(view, R.id.tv_tea_name_course_detail, "field 'mTvTeaName'",
				TextView.class);
		holderFragment.mTvCourseTools = Utils.findRequiredViewAsType(view, R.id.tv_tools_course_detail, "field 'mTvCourseTools'",
				TextView.class);
		// The remaining cells repeat the same find, cast, remember and listen steps. All of them
		// route to the single onClick, which must tell them apart by view id.
		View div1 = Utils.findRequiredView(view, R.id.cell_preview, "field 'mPreCellView' and method 'onClick'");
		holderFragment.mPreCellView = Utils.castView(div1, R.id.cell_preview, "field 'mPreCellView'", CourseDetailCellView
				.class);
		this.div1 = div1;
		div1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div2 = Utils.findRequiredView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method " +
				"'onClick'");
		holderFragment.mDownloadPdfCellView = Utils.castView(div2, R.id.cell_download_pdf, "field " + "'mDownloadPdfCellView'", CourseDetailCellView
						.class);
		this.div2 = div2;
		div2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div3 = Utils.findRequiredView(view, R.id.cell_enter_class, "field 'mEnterClassCellView' and method 'onClick'");
		holderFragment.mEnterClassCellView = Utils.castView(div3, R.id.cell_enter_class, "field 'mEnterClassCellView'", CourseDetailCellView
						.class);
		this.div3 = div3;
		div3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div4 = Utils.findRequiredView(view, R.id.cell_update_material, "field 'mUpdateMaterialCellView' and method " +
				"'onClick'");
		holderFragment.mUpdateMaterialCellView = Utils.castView(div4, R.id.cell_update_material, "field "
				+ "'mUpdateMaterialCellView'", CourseDetailCellView.class);
		this.div4 = div4;
		div4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div5 = Utils.findRequiredView(view, R.id.cell_update_class_tools, "field 'mUpdateClassToolsCellView' and " +
				"method 'onClick'");
		holderFragment.mUpdateClassToolsCellView = Utils.castView(div5, R.id.cell_update_class_tools, "field "
				+ "'mUpdateClassToolsCellView'", CourseDetailCellView.class);
		this.div5 = div5;
		div5.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		// Bound as a plain View with no cast and no listener, so any view type at that id is
		// accepted.
		holderFragment.mLayoutLineView = Utils.findRequiredView(view, R.id.view_top_cancel, "field 'mLayoutLineView'");
		View div6 = Utils.findRequiredView(view, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
		holderFragment.mBtnCancel = Utils.castView(div6, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
		this.div6 = div6;
		div6.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		// This view gets a field but no click handler, so it is not kept in a div field.
		holderFragment.mTvCancelNotice = Utils.findRequiredViewAsType(view, R.id.tv_cancel_notice, "field " + "'mTvCancelNotice'", TextView.class);
		View div7 = Utils.findRequiredView(view, R.id.cell_chat_history, "field 'mChatCellView' and method 'onClick'");
		holderFragment.mChatCellView = Utils.castView(div7, R.id.cell_chat_history, "field 'mChatCellView'", CourseDetailCellView
						.class);
		this.div7 = div7;
		div7.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div8 = Utils.findRequiredView(view, R.id.cell_homework, "field 'mHomeWorkCellView' and method 'onClick'");
		holderFragment.mHomeWorkCellView = Utils.castView(div8, R.id.cell_homework, "field 'mHomeWorkCellView'", CourseDetailCellView
						.class);
		this.div8 = div8;
		div8.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div9 = Utils.findRequiredView(view, R.id.cell_review, "field 'mReviewCellView' and method 'onClick'");
		holderFragment.mReviewCellView = Utils.castView(div9, R.id.cell_review, "field 'mReviewCellView'", CourseDetailCellView
						.class);
		this.div9 = div9;
		div9.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div10 = Utils.findRequiredView(view, R.id.cell_foreign_comments, "field 'mForeignCommentsCellView' and " +
				"method 'onClick'");
		holderFragment.mForeignCommentsCellView = Utils.castView(div10, R.id.cell_foreign_comments, "field "
				+ "'mForeignCommentsCellView'", CourseDetailCellView.class);
		this.div10 = div10;
		div10.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div11 = Utils.findRequiredView(view, R.id.cell_look_evaluate, "field 'mLookEvaluateCellView' and method "
				+ "'onClick'");
		holderFragment.mLookEvaluateCellView = Utils.castView(div11, R.id.cell_look_evaluate, "field "
				+ "'mLookEvaluateCellView'", CourseDetailCellView.class);
		this.div11 = div11;
		div11.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div12 = Utils.findRequiredView(view, R.id.cell_course_record, "field 'mCourseRecordCellView' and method " +
				"'onClick'");
		holderFragment.mCourseRecordCellView = Utils.castView(div12, R.id.cell_course_record, "field "
				+ "'mCourseRecordCellView'", CourseDetailCellView.class);
		this.div12 = div12;
		div12.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
		View div13 = Utils.findRequiredView(view, R.id.cell_course_wonderful, "field 'mCourseWonderfulCellView' and " +
				"method 'onClick'");
		holderFragment.mCourseWonderfulCellView = Utils.castView(div13, R.id.cell_course_wonderful, "field "
				+ "'mCourseWonderfulCellView'", CourseDetailCellView.class);
		this.div13 = div13;
		div13.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				holderFragment.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		// Reading target into a local before clearing it lets the rest of the method work on the
		// fragment, while any later call sees null and throws.
		PrevCourseDetailFragment holderFragment = this.target;
		if (holderFragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;

		// Twenty-two fields are released here, one for each assignment in the constructor, so the
		// fragment no longer holds views from a destroyed layout.
		holderFragment.mTvLevel = null;
		holderFragment.mTvUnit = null;
		holderFragment.mTvLesson = null;
		holderFragment.mTvDate = null;
		holderFragment.mIvTeaPic = null;
		holderFragment.mTvTeaName = null;
		holderFragment.mTvCourseTools = null;
		holderFragment.mPreCellView = null;
		holderFragment.mDownloadPdfCellView = null;
		holderFragment.mEnterClassCellView = null;
		holderFragment.mUpdateMaterialCellView = null;
		holderFragment.mUpdateClassToolsCellView = null;
		holderFragment.mLayoutLineView = null;
		holderFragment.mBtnCancel = null;
		holderFragment.mTvCancelNotice = null;
		holderFragment.mChatCellView = null;
		holderFragment.mHomeWorkCellView = null;
		holderFragment.mReviewCellView = null;
		holderFragment.mForeignCommentsCellView = null;
		holderFragment.mLookEvaluateCellView = null;
		holderFragment.mCourseRecordCellView = null;
		holderFragment.mCourseWonderfulCellView = null;

		// Each of the fourteen listened views has its listener set to null before the reference is
		// dropped. Otherwise the view would keep the anonymous listener and, through it, the
		// fragment.
		this.div.setOnClickListener(null);
		this.div = null;
		this.div1.setOnClickListener(null);
		this.div1 = null;
		this.div2.setOnClickListener(null);
		this.div2 = null;
		this.div3.setOnClickListener(null);
		this.div3 = null;
		this.div4.setOnClickListener(null);
		this.div4 = null;
		this.div5.setOnClickListener(null);
		this.div5 = null;
		this.div6.setOnClickListener(null);
		this.div6 = null;
		this.div7.setOnClickListener(null);
		this.div7 = null;
		this.div8.setOnClickListener(null);
		this.div8 = null;
		this.div9.setOnClickListener(null);
		this.div9 = null;
		this.div10.setOnClickListener(null);
		this.div10 = null;
		this.div11.setOnClickListener(null);
		this.div11 = null;
		this.div12.setOnClickListener(null);
		this.div12 = null;
		this.div13.setOnClickListener(null);
		this.div13 = null;
	}

	/**
	 * Views that carry click listeners, in the order they were bound: div is the teacher picture,
	 * div6 is the cancel button and div13 is the last cell. Only unbind reads them.
	 */
	private View div;
	private View div1;
	private View div2;
	private View div3;
	private View div4;
	private View div5;
	private View div6;
	private View div7;
	private View div8;
	private View div9;
	private View div10;
	private View div11;
	private View div12;
	private View div13;
}

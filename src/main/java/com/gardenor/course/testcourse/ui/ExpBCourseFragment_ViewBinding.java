/*
 * Attaches the views of one inflated layout to fifteen fields of an ExpBCourseFragment and later
 * detaches them. Unlike the other two bindings, it resolves ids through res.R rather than
 * app.res2.R2. The constructor finds each view under source, checks its class and stores it in the
 * fragment. unbind nulls the same fifteen fields and may run only once. Adding or removing a bound
 * field needs edits in both methods.
 */
package com.gardenor.course.testcourse.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.view.TitleLayout;

import res.R;

/**
 * Binds the views of ExpBCourseFragment (fragment_course_exp_b) to its fields; unbind() clears them again.
 */
public class ExpBCourseFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ExpBCourseFragment target;

    /**
     * Runs on the main thread once source holds the inflated layout. Each lookup throws
     * IllegalStateException if its id is absent or the view has another class, naming the field
     * from the quoted text. Fields assigned before a failing lookup stay set.
     */
    @UiThread
    public ExpBCourseFragment_ViewBinding(ExpBCourseFragment target, View source) {
        this.target = target;

        target.mFLContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFLContainer'", FrameLayout.class);
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        // This layout's scroller is a plain NestedScrollView under sc_content.
        target.mScContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'mScContent'", NestedScrollView.class);
        // The title view sits under the id title and is typed as the TitleLayout from
        // com.gardenor.course.view.
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleLayout'", TitleLayout.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mRLStudyCenterDownload = Utils.findRequiredViewAsType(source, R.id.rl_study_center_download, "field 'mRLStudyCenterDownload'", RelativeLayout.class);
        target.mIVStudyCenterDownload = Utils.findRequiredViewAsType(source, R.id.iv_study_center_download, "field 'mIVStudyCenterDownload'", ImageView.class);
        target.mBtnStudyCenterDownloadClose = Utils.findRequiredViewAsType(source, R.id.btn_study_center_download_close, "field 'mBtnStudyCenterDownloadClose'", Button.class);
        // The three guide fields keep the same names as in the other bindings but read the
        // rl_/iv_/btn_tmk_bottom_float_ ids of this layout.
        target.mRLTmkBottomGuide = Utils.findRequiredViewAsType(source, R.id.rl_tmk_bottom_float_frame, "field 'mRLTmkBottomGuide'", RelativeLayout.class);
        target.mIVTmkBottomGuide = Utils.findRequiredViewAsType(source, R.id.iv_tmk_bottom_float_pic, "field 'mIVTmkBottomGuide'", ImageView.class);
        target.mBtnTmkBottomGuideClose = Utils.findRequiredViewAsType(source, R.id.btn_tmk_bottom_float_close, "field 'mBtnTmkBottomGuideClose'", Button.class);
        target.mIVBottomLogo = Utils.findRequiredViewAsType(source, R.id.iv_bottom_logo, "field 'mIVBottomLogo'", ImageView.class);
        // The assistant image is found under iv_apply_for_wecat_assistant, spelled as it stands in
        // R.
        target.mApplyForWeChatAssistant = Utils.findRequiredViewAsType(source, R.id.iv_apply_for_wecat_assistant, "field 'mApplyForWeChatAssistant'", ImageView.class);
    }

    /**
     * The local copy and the early null of this.target make a repeated call throw
     * IllegalStateException before any field changes.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExpBCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fifteen fields in the order they were bound, so the fragment holds no view
        // reference after unbinding.
        target.mFLContainer = null;
        target.mLayoutTop = null;
        target.mLayoutBottom = null;
        target.mLayoutContent = null;
        target.mScContent = null;
        target.mTitleLayout = null;
        target.mPtrLayout = null;
        target.mRLStudyCenterDownload = null;
        target.mIVStudyCenterDownload = null;
        target.mBtnStudyCenterDownloadClose = null;
        target.mRLTmkBottomGuide = null;
        target.mIVTmkBottomGuide = null;
        target.mBtnTmkBottomGuideClose = null;
        target.mIVBottomLogo = null;
        target.mApplyForWeChatAssistant = null;
    }
}

/*
 * Attaches the views of one inflated layout to thirteen fields of an ExpCourseFragment and later
 * detaches them. This binding sets neither mFLContainer nor mIVBottomLogo, which the other two
 * bindings do. The constructor finds each view by an R2 id, checks its class and assigns it to the
 * fragment. unbind nulls the same thirteen fields and works only once. Any change to the bound
 * fields needs matching lines in both methods.
 */
package com.gardenor.course.testcourse.ui;

import android.view.View;
import android.widget.Button;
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

import app.res2.R2;

/**
 * Binds the views of ExpCourseFragment (fragment_course_exp) to its fields; unbind() clears them again.
 */
public class ExpCourseFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the binding is spent.
     */
    private ExpCourseFragment target;

    /**
     * Call on the main thread with the root of the inflated layout. A missing id or a view of
     * another class throws IllegalStateException naming the field, and lookups done before that
     * point stay assigned.
     */
    @UiThread
    public ExpCourseFragment_ViewBinding(ExpCourseFragment target, View source) {
        this.target = target;

        target.mLayoutTop = Utils.findRequiredViewAsType(source, R2.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
        // The scroller is a plain NestedScrollView under sc_content, as in ExpBCourseFragment's
        // binding.
        target.mScContent = Utils.findRequiredViewAsType(source, R2.id.sc_content, "field 'mScContent'", NestedScrollView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R2.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R2.id.ptr_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R2.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R2.id.title_layout, "field 'mTitleLayout'", TitleLayout.class);
        // The assistant image here uses the iv_apply_for_wechat_assistant id.
        target.mApplyForWeChatAssistant = Utils.findRequiredViewAsType(source, R2.id.iv_apply_for_wechat_assistant, "field 'mApplyForWeChatAssistant'", ImageView.class);
        target.mRLStudyCenterDownload = Utils.findRequiredViewAsType(source, R2.id.rl_study_center_download, "field 'mRLStudyCenterDownload'", RelativeLayout.class);
        target.mIVStudyCenterDownload = Utils.findRequiredViewAsType(source, R2.id.iv_study_center_download, "field 'mIVStudyCenterDownload'", ImageView.class);
        target.mBtnStudyCenterDownloadClose = Utils.findRequiredViewAsType(source, R2.id.btn_study_center_download_close, "field 'mBtnStudyCenterDownloadClose'", Button.class);
        target.mRLTmkBottomGuide = Utils.findRequiredViewAsType(source, R2.id.rl_tmk_bottom_guide, "field 'mRLTmkBottomGuide'", RelativeLayout.class);
        target.mIVTmkBottomGuide = Utils.findRequiredViewAsType(source, R2.id.iv_tmk_bottom_guide, "field 'mIVTmkBottomGuide'", ImageView.class);
        target.mBtnTmkBottomGuideClose = Utils.findRequiredViewAsType(source, R2.id.btn_tmk_bottom_guide_close, "field 'mBtnTmkBottomGuideClose'", Button.class);
    }

    /**
     * Reading target into a local and nulling the field first makes a second call throw before
     * anything is cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExpCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the thirteen fields bound above.
        target.mLayoutTop = null;
        target.mScContent = null;
        target.mLayoutContent = null;
        target.mPtrLayout = null;
        target.mLayoutBottom = null;
        target.mTitleLayout = null;
        target.mApplyForWeChatAssistant = null;
        target.mRLStudyCenterDownload = null;
        target.mIVStudyCenterDownload = null;
        target.mBtnStudyCenterDownloadClose = null;
        target.mRLTmkBottomGuide = null;
        target.mIVTmkBottomGuide = null;
        target.mBtnTmkBottomGuideClose = null;
    }
}

/*
 * Attaches the views of one inflated layout to fifteen fields of an ExpACourseFragment and later
 * detaches them. The constructor looks up each view under the source root by an R2 id, checks its
 * class and writes it straight into the fragment's field. unbind nulls the same fifteen fields and
 * marks the binding as spent, so it may run only once per binding. A field added to or dropped
 * from the fragment needs a matching line in both methods.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.ObservableNestedScrollView;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.testcourse.view.v2.TitleLayoutV2;

import app.res2.R2;

/**
 * Binds the views of ExpACourseFragment (fragment_course_exp_a) to its fields; unbind() clears them again.
 */
public class ExpACourseFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It stays set until unbind, and null afterwards means the bindings
     * were already cleared.
     */
    private ExpACourseFragment target;

    /**
     * Must run on the main thread, after the layout behind source has been inflated.
     * Utils.findRequiredViewAsType throws IllegalStateException when an id is missing under source
     * or its view is not of the given class, and the quoted field text names the field in that
     * message. A failing lookup leaves the fields assigned before it already set.
     */
    @UiThread
    public ExpACourseFragment_ViewBinding(ExpACourseFragment target, View source) {
        this.target = target;

        target.mLayoutContent = Utils.findRequiredViewAsType(source, R2.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R2.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        // Here the scroller is found under scroll_container and typed as
        // ObservableNestedScrollView, while the other two bindings look up sc_content as a plain
        // NestedScrollView.
        target.mScContent = Utils.findRequiredViewAsType(source, R2.id.scroll_container, "field 'mScContent'", ObservableNestedScrollView.class);
        target.mFLContainer = Utils.findRequiredViewAsType(source, R2.id.fl_container, "field 'mFLContainer'", FrameLayout.class);
        target.mApplyForWeChatAssistant = Utils.findRequiredViewAsType(source, R2.id.apply_for_wechat_assistant, "field 'mApplyForWeChatAssistant'", ImageView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R2.id.ptr_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R2.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
        // TitleLayoutV2 comes from the v2 view package, unlike the TitleLayout that the other two
        // bindings use.
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R2.id.title_layout, "field 'mTitleLayout'", TitleLayoutV2.class);
        target.mRLStudyCenterDownload = Utils.findRequiredViewAsType(source, R2.id.rl_study_center_download, "field 'mRLStudyCenterDownload'", RelativeLayout.class);
        target.mIVStudyCenterDownload = Utils.findRequiredViewAsType(source, R2.id.iv_study_center_download, "field 'mIVStudyCenterDownload'", ImageView.class);
        target.mBtnStudyCenterDownloadClose = Utils.findRequiredViewAsType(source, R2.id.btn_study_center_download_close, "field 'mBtnStudyCenterDownloadClose'", Button.class);
        // The three bottom-guide views use the rl_/iv_/btn_tmk_bottom_guide ids here;
        // ExpBCourseFragment's binding looks up its matching fields under _tmk_bottom_float_ ids
        // instead.
        target.mRLTmkBottomGuide = Utils.findRequiredViewAsType(source, R2.id.rl_tmk_bottom_guide, "field 'mRLTmkBottomGuide'", RelativeLayout.class);
        target.mIVTmkBottomGuide = Utils.findRequiredViewAsType(source, R2.id.iv_tmk_bottom_guide, "field 'mIVTmkBottomGuide'", ImageView.class);
        target.mBtnTmkBottomGuideClose = Utils.findRequiredViewAsType(source, R2.id.btn_tmk_bottom_guide_close, "field 'mBtnTmkBottomGuideClose'", Button.class);
        target.mIVBottomLogo = Utils.findRequiredViewAsType(source, R2.id.iv_51talk_bottom_logo, "field 'mIVBottomLogo'", ImageView.class);
    }

    /**
     * The target is copied to a local and this.target is nulled before any field is touched. A
     * second call therefore finds null and throws rather than clearing again.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExpACourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field set in the constructor, so the fragment keeps no reference to these
        // views once unbound; code that reads them afterwards gets null.
        target.mLayoutContent = null;
        target.mLayoutBottom = null;
        target.mScContent = null;
        target.mFLContainer = null;
        target.mApplyForWeChatAssistant = null;
        target.mPtrLayout = null;
        target.mLayoutTop = null;
        target.mTitleLayout = null;
        target.mRLStudyCenterDownload = null;
        target.mIVStudyCenterDownload = null;
        target.mBtnStudyCenterDownloadClose = null;
        target.mRLTmkBottomGuide = null;
        target.mIVTmkBottomGuide = null;
        target.mBtnTmkBottomGuideClose = null;
        target.mIVBottomLogo = null;
    }
}

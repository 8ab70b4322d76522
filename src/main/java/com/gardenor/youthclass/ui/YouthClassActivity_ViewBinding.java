/*
 * Binds twenty view fields of YouthClassActivity, among them the PDF pager and its page controls,
 * the title and bottom bars, the snack view and the star rating views. Clicks on nine views are
 * sent to the activity's single onClick. The one-argument constructor searches the activity's
 * decor view, while the two-argument one takes any root. The constructor keeps a reference to each
 * clickable view so that unbind, which may run only once, can null the fields and detach every
 * listener.
 */
package com.gardenor.youthclass.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.StarProgressView;
import com.gardenor.youthclass.view.YouthClassRightView;

import res.R;

public final class YouthClassActivity_ViewBinding implements Unbinder {
    private YouthClassActivity target;
    /**
     * There is one reference for each view that has a listener, nine in all. They are read only by
     * unbind.
     */
    private View viewRight;
    private View viewLeft;
    private View viewSnack;
    private View viewMsg;
    private View viewUploadIssue;
    private View viewMode;
    private View viewBack;
    private View viewInformation;
    private View viewHelp;

    @Override
    public void unbind() {
        YouthClassActivity youthClassActivity = this.target;
        if (youthClassActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a later call stops at the null check.
        this.target = null;
        youthClassActivity.mPdfPager = null;
        youthClassActivity.mPageNumber = null;
        youthClassActivity.mLayoutMaterial = null;
        youthClassActivity.mIvLeft = null;
        youthClassActivity.mIvRight = null;
        youthClassActivity.mIvMode = null;
        youthClassActivity.mLayoutBottomBar = null;
        youthClassActivity.mLayoutPdfPageController = null;
        youthClassActivity.mLayoutTitleBar = null;
        youthClassActivity.mIvBack = null;
        youthClassActivity.mTvTitle = null;
        youthClassActivity.mYouthClassRightView = null;
        youthClassActivity.mSnackView = null;
        youthClassActivity.mIvUploadIssue = null;
        youthClassActivity.mIvMsg = null;
        youthClassActivity.mRootView = null;
        youthClassActivity.mLayoutLargeVideo = null;
        youthClassActivity.mRatingView = null;
        youthClassActivity.mStarView = null;
        youthClassActivity.mFullStarView = null;
        // Each listener captures the activity, so detaching all nine lets it be collected even if
        // the views are kept.
        this.viewLeft.setOnClickListener(null);
        this.viewLeft = null;
        this.viewRight.setOnClickListener(null);
        this.viewRight = null;
        this.viewMode.setOnClickListener(null);
        this.viewMode = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewSnack.setOnClickListener(null);
        this.viewSnack = null;
        this.viewUploadIssue.setOnClickListener(null);
        this.viewUploadIssue = null;
        this.viewMsg.setOnClickListener(null);
        this.viewMsg = null;
        this.viewInformation.setOnClickListener(null);
        this.viewInformation = null;
        this.viewHelp.setOnClickListener(null);
        this.viewHelp = null;
    }

    @UiThread
    public YouthClassActivity_ViewBinding(YouthClassActivity youthClassActivity) {
        // Uses the window's decor view as the root, so setContentView must already have run or the
        // first required lookup throws.
        this(youthClassActivity, youthClassActivity.getWindow().getDecorView());
    }

    @UiThread
    public YouthClassActivity_ViewBinding(final YouthClassActivity youthClassActivity, View view) {
        this.target = youthClassActivity;
        // findRequiredViewAsType finds the view and checks its type in one step, throwing with the
        // field name if either fails.
        youthClassActivity.mPdfPager = Utils.findRequiredViewAsType(view, R.id.pdfPager, "field 'mPdfPager'", CustomViewPager.class);
        youthClassActivity.mPageNumber = Utils.findRequiredViewAsType(view, R.id.tv_pageNumber, "field 'mPageNumber'", TextView.class);
        youthClassActivity.mLayoutMaterial = Utils.findRequiredViewAsType(view, R.id.fl_material, "field 'mLayoutMaterial'", FrameLayout.class);
        // Each clickable field has its id stored in a local, which is passed to both
        // findRequiredView and castView.
        int leftId = R.id.iv_left;
        View leftView = Utils.findRequiredView(view, leftId, "field 'mIvLeft' and method 'onClick'");
        youthClassActivity.mIvLeft = Utils.castView(leftView, leftId, "field 'mIvLeft'", ImageView.class);
        this.viewLeft = leftView;
        // The debounce drops a click that comes after another debounced click before the main
        // thread resets it, so a fast double tap turns only one page.
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine clickable views call this same onClick, so the activity must branch on
                // the id of v.
                youthClassActivity.onClick(v);
            }
        });
        int rightId = R.id.iv_right;
        View rightView = Utils.findRequiredView(view, rightId, "field 'mIvRight' and method 'onClick'");
        youthClassActivity.mIvRight = Utils.castView(rightView, rightId, "field 'mIvRight'", ImageView.class);
        this.viewRight = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                youthClassActivity.onClick(v);
            }
        });
        int modeId = R.id.iv_mode;
        View modeView = Utils.findRequiredView(view, modeId, "field 'mIvMode' and method 'onClick'");
        youthClassActivity.mIvMode = Utils.castView(modeView, modeId, "field 'mIvMode'", ImageView.class);
        this.viewMode = modeView;
        modeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                youthClassActivity.onClick(v);
            }
        });
        youthClassActivity.mLayoutBottomBar = Utils.findRequiredViewAsType(view, R.id.rl_bottom_bar, "field 'mLayoutBottomBar'", RelativeLayout.class);
        // Bound as a plain View, so no type check is made and any view type is accepted under this
        // id.
        youthClassActivity.mLayoutPdfPageController = Utils.findRequiredView(view, R.id.ll_pdf_page_controller, "field 'mLayoutPdfPageController'");
        youthClassActivity.mLayoutTitleBar = Utils.findRequiredViewAsType(view, R.id.rl_topbar, "field 'mLayoutTitleBar'", RelativeLayout.class);
        int backId = R.id.iv_back;
        View backView = Utils.findRequiredView(view, backId, "field 'mIvBack' and method 'onClick'");
        youthClassActivity.mIvBack = Utils.castView(backView, backId, "field 'mIvBack'", ImageView.class);
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                youthClassActivity.onClick(v);
            }
        });
        youthClassActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_class_title, "field 'mTvTitle'", TextView.class);
        youthClassActivity.mYouthClassRightView = Utils.findRequiredViewAsType(view, R.id.v_youth_class_right, "field 'mYouthClassRightView'", YouthClassRightView.class);
        // The snack view is both a field and a click target, so its description names the field
        // and the method.
        int snackId = R.id.view_msg_snack;
        View snackView = Utils.findRequiredView(view, snackId, "field 'mSnackView' and method 'onClick'");
        youthClassActivity.mSnackView = Utils.castView(snackView, snackId, "field 'mSnackView'", SnackView.class);
        this.viewSnack = snackView;
        snackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                youthClassActivity.onClick(v);
            }
        });
        int uploadIssueId = R.id.iv_upload_issue;
        View uploadIssueView = Utils.findRequiredView(view, uploadIssueId, "field 'mIvUploadIssue' and method 'onClick'");
        youthClassActivity.mIvUploadIssue = Utils.castView(uploadIssueView, uploadIssueId, "field 'mIvUploadIssue'", ImageView.class);
        this.viewUploadIssue = uploadIssueView;
        uploadIssueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                youthClassActivity.onClick(v);
            }
        });
        int msgId = R.id.iv_msg;
        View msgView = Utils.findRequiredView(view, msgId, "field 'mIvMsg' and method 'onClick'");
        youthClassActivity.mIvMsg = Utils.castView(msgView, msgId, "field 'mIvMsg'", ImageView.class);
        this.viewMsg = msgView;
        msgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                youthClassActivity.onClick(v);
            }
        });
        // mRootView and mLayoutLargeVideo only need to be ViewGroups, so any layout subclass
        // passes the check.
        youthClassActivity.mRootView = Utils.findRequiredViewAsType(view, R.id.root, "field 'mRootView'", ViewGroup.class);
        youthClassActivity.mLayoutLargeVideo = Utils.findRequiredViewAsType(view, R.id.fl_video_large, "field 'mLayoutLargeVideo'", ViewGroup.class);
        // Like the page controller, the rating container is bound as a plain View with no type
        // check.
        youthClassActivity.mRatingView = Utils.findRequiredView(view, R.id.rl_star, "field 'mRatingView'");
        youthClassActivity.mStarView = Utils.findRequiredViewAsType(view, R.id.star_progress_view, "field 'mStarView'", StarProgressView.class);
        youthClassActivity.mFullStarView = Utils.findRequiredViewAsType(view, R.id.star_progress_full, "field 'mFullStarView'", StarProgressView.class);
        // tv_information has no field, only a click handler, so the description names just the
        // method. The view is kept only so unbind can detach its listener.
        View informationView = Utils.findRequiredView(view, R.id.tv_information, "method 'onClick'");
        this.viewInformation = informationView;
        informationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The information and help views also go to onClick, so they must be told apart by
                // id like the others.
                youthClassActivity.onClick(v);
            }
        });
        // Bound the same way as tv_information: there is no field, and a missing id still throws,
        // with the method named in the message.
        View helpView = Utils.findRequiredView(view, R.id.tv_help, "method 'onClick'");
        this.viewHelp = helpView;
        helpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                youthClassActivity.onClick(v);
            }
        });
    }
}

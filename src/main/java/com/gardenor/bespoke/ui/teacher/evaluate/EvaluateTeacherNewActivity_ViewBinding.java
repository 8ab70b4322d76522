/*
 * Looks up every view of the evaluate-teacher layout in a given root, stores each one in the
 * matching field of the target activity, and clears them all again on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which throws with the field name in the message when the id is
 * missing or the view has another type. The layout and these field declarations must therefore
 * change together. The binding holds the activity until unbind, which may run only once and throws
 * on a second call.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.view.ArrowLine;
import com.gardenor.bespoke.view.ScrollListenerView;

import res.R;

/**
 * Binds EvaluateTeacherNewActivity's fields to the views of activity_evaluate_new; every lookup is
 * required. llTagContainer is the layout's fl_tag_container and btSubmit its btn_go_pay.
 */
public class EvaluateTeacherNewActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private EvaluateTeacherNewActivity target;

    @UiThread
    public EvaluateTeacherNewActivity_ViewBinding(EvaluateTeacherNewActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this constructor runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateTeacherNewActivity_ViewBinding(EvaluateTeacherNewActivity target, View source) {
        this.target = target;

        // Each field is written on its own; the first missing or mistyped view aborts the
        // constructor and leaves the fields before it already set.
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
        target.ivTeaCollect = Utils.findRequiredViewAsType(source, R.id.iv_tea_collect, "field 'ivTeaCollect'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvTagTip = Utils.findRequiredViewAsType(source, R.id.tv_tag_tip, "field 'tvTagTip'", TextView.class);
        target.tvFeedbak = Utils.findRequiredViewAsType(source, R.id.tv_feedbak, "field 'tvFeedbak'", TextView.class);
        // Both answer animations must be LottieAnimationView instances; a plain view under these
        // ids fails the type check.
        target.aniYes = Utils.findRequiredViewAsType(source, R.id.ani_yes, "field 'aniYes'", LottieAnimationView.class);
        target.aniNo = Utils.findRequiredViewAsType(source, R.id.ani_no, "field 'aniNo'", LottieAnimationView.class);
        target.llAniYes = Utils.findRequiredViewAsType(source, R.id.ll_ani_yes, "field 'llAniYes'", LinearLayout.class);
        target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.arrowLine = Utils.findRequiredViewAsType(source, R.id.arrow_line, "field 'arrowLine'", ArrowLine.class);
        // The header is typed only as ViewGroup, so the layout may use any container class under
        // this id.
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", ViewGroup.class);
        target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'ivTeaAvatar'", WebImageView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llTagContainer = Utils.findRequiredViewAsType(source, R.id.fl_tag_container, "field 'llTagContainer'", LinearLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btSubmit'", Button.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        // The scroll view and the arrow line above are custom view classes, so the layout must use
        // exactly those widgets under their ids.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollListenerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", BaseTalkTopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so a second call sees null and throws instead of
        // clearing the fields twice.
        EvaluateTeacherNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so once unbind returns the
        // binding no longer keeps the activity alive.
        this.target = null;

        // Clears every field the constructor set; a lookup added above needs a matching line here.
        target.flTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.llRight = null;
        target.imageShare = null;
        target.ivTeaCollect = null;
        target.rlTitle = null;
        target.tvTip = null;
        target.tvTagTip = null;
        target.tvFeedbak = null;
        target.aniYes = null;
        target.aniNo = null;
        target.llAniYes = null;
        target.tvYes = null;
        target.tvNo = null;
        target.arrowLine = null;
        target.rlHeader = null;
        target.ivTeaAvatar = null;
        target.tvCollectNum = null;
        target.tvName = null;
        target.llTagContainer = null;
        target.etComment = null;
        target.btSubmit = null;
        target.llContainer = null;
        target.scrollview = null;
        target.topbar = null;
    }
}

/*
 * Binds the views of EvaluateTeacherNewActivity's layout to that activity's fields, and later
 * clears them. Construction looks up each id under a source view and writes the typed view into
 * the matching field on the target. The source is the window's decor view unless a view is passed
 * in. unbind nulls the same fields and drops the target reference. The object can be unbound only
 * once: a second unbind throws, so its owner must call it exactly once after construction.
 */
package com.gardenor.kid.activity.course.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.kid.view.ArrowLine;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.kid.view.ScrollListenerView;

import skin.support.widget.SkinCompatButton;

public class EvaluateTeacherNewActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. unbind sets it to null and uses that null to spot
     * a repeated call.
     */
    private EvaluateTeacherNewActivity target;

    @UiThread
    public EvaluateTeacherNewActivity_ViewBinding(EvaluateTeacherNewActivity target) {
        // Searches the whole window, so the activity's content view must already be set before
        // this runs; otherwise the required lookups below cannot find their ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateTeacherNewActivity_ViewBinding(EvaluateTeacherNewActivity target, View source) {
        // Stored before the lookups so that unbind can later reach the same activity instance
        // whose fields were filled.
        this.target = target;

        // Every lookup is required. Utils.findRequiredViewAsType throws IllegalStateException,
        // naming the quoted field, if the id is absent under source or the view is not of the
        // given class. The layout must therefore hold all 26 ids with these types. The id, not the
        // field name, decides which view is bound: llTagContainer takes fl_tag_container and
        // btSubmit takes btn_go_pay.
        target.llTagContainer = Utils.findRequiredViewAsType(source, R.id.fl_tag_container, "field 'llTagContainer'", LinearLayout.class);
        target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'ivTeaAvatar'", TalkImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.aniYes = Utils.findRequiredViewAsType(source, R.id.ani_yes, "field 'aniYes'", LottieAnimationView.class);
        target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
        target.llAniYes = Utils.findRequiredViewAsType(source, R.id.ll_ani_yes, "field 'llAniYes'", LinearLayout.class);
        target.aniNo = Utils.findRequiredViewAsType(source, R.id.ani_no, "field 'aniNo'", LottieAnimationView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.arrowLine = Utils.findRequiredViewAsType(source, R.id.arrow_line, "field 'arrowLine'", ArrowLine.class);
        target.tvTagTip = Utils.findRequiredViewAsType(source, R.id.tv_tag_tip, "field 'tvTagTip'", TextView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.tvFeedbak = Utils.findRequiredViewAsType(source, R.id.tv_feedbak, "field 'tvFeedbak'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.ivTeaCollect = Utils.findRequiredViewAsType(source, R.id.iv_tea_collect, "field 'ivTeaCollect'", ImageView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
        target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        // topbar and scrollview use this app's own widget classes, so the layout must declare
        // exactly BaseTalkTopBar and ScrollListenerView (or subclasses) under these ids.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", BaseTalkTopBar.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollListenerView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btn_go_pay, "field 'btSubmit'", SkinCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and clears this.target before resetting the fields. Any
        // later call then sees null and throws "Bindings already cleared." instead of running
        // twice.
        EvaluateTeacherNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, in the same order, so the activity keeps no
        // references to the old layout's views. Any later use of these fields on the activity gets
        // null.
        target.llTagContainer = null;
        target.ivTeaAvatar = null;
        target.tvName = null;
        target.tvTip = null;
        target.aniYes = null;
        target.tvYes = null;
        target.llAniYes = null;
        target.aniNo = null;
        target.tvNo = null;
        target.arrowLine = null;
        target.tvTagTip = null;
        target.etComment = null;
        target.tvFeedbak = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.flTitle = null;
        target.ivTeaCollect = null;
        target.tvCollectNum = null;
        target.imageShare = null;
        target.llRight = null;
        target.topbar = null;
        target.scrollview = null;
        target.rlHeader = null;
        target.rlTitle = null;
        target.llContainer = null;
        target.btSubmit = null;
    }
}

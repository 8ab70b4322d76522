/*
 * Binds every view field of EvaluateSuccessNewActivity to its view in the layout and clears those
 * fields again on unbind. The constructor finds each id under a source view, checks that it exists
 * and has the expected type, and assigns it to the activity's field. unbind sets the same fields
 * back to null and may run only once per binding.
 */
package com.gardenor.kid.activity.course.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.afast.widget.image.TalkImageView;
import com.gardenor.kid.R;
import com.gardenor.basiclib.widget.BaseTalkTopBar;

public class EvaluateSuccessNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private EvaluateSuccessNewActivity target;

    @UiThread
    public EvaluateSuccessNewActivity_ViewBinding(EvaluateSuccessNewActivity target) {
        // Without a source view, lookups start from the window's decor view, so the content view
        // must already be set, which is why setLayout binds after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateSuccessNewActivity_ViewBinding(EvaluateSuccessNewActivity target, View source) {
        this.target = target;

        // Each lookup fails straight away if the id is missing or the view has a different type;
        // the quoted field name is used only in that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.ivTeaCollect = Utils.findRequiredViewAsType(source, R.id.iv_tea_collect, "field 'ivTeaCollect'", ImageView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
        target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The top bar is bound as its own field, although init later reads tv_title again through
        // it.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", BaseTalkTopBar.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvTeaTitle = Utils.findRequiredViewAsType(source, R.id.tv_tea_title, "field 'tvTeaTitle'", TextView.class);
        target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
        target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'ivTeaAvatar'", TalkImageView.class);
        target.tvEvashareTeaName = Utils.findRequiredViewAsType(source, R.id.tv_evashare_teaName, "field 'tvEvashareTeaName'", TextView.class);
        target.tvTeaTip = Utils.findRequiredViewAsType(source, R.id.tv_tea_tip, "field 'tvTeaTip'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.llTeaName = Utils.findRequiredViewAsType(source, R.id.ll_tea_name, "field 'llTeaName'", RelativeLayout.class);
        target.llTeadetaillDes = Utils.findRequiredViewAsType(source, R.id.ll_teadetaill_des, "field 'llTeadetaillDes'", LinearLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.shareWechatGroup = Utils.findRequiredViewAsType(source, R.id.share_wechat_group, "field 'shareWechatGroup'", ImageView.class);
        target.relShareWechatGroup = Utils.findRequiredViewAsType(source, R.id.rel_share_wechat_group, "field 'relShareWechatGroup'", RelativeLayout.class);
        target.shareWechatFriend = Utils.findRequiredViewAsType(source, R.id.share_wechat_friend, "field 'shareWechatFriend'", ImageView.class);
        target.relShareWechatFriend = Utils.findRequiredViewAsType(source, R.id.rel_share_wechat_friend, "field 'relShareWechatFriend'", RelativeLayout.class);
        target.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", ImageView.class);
        target.relShareQq = Utils.findRequiredViewAsType(source, R.id.rel_share_qq, "field 'relShareQq'", RelativeLayout.class);
        target.shareWeibo = Utils.findRequiredViewAsType(source, R.id.share_weibo, "field 'shareWeibo'", ImageView.class);
        target.relShareWeibo = Utils.findRequiredViewAsType(source, R.id.rel_share_weibo, "field 'relShareWeibo'", RelativeLayout.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        // Last field bound; the activity relies on every one of these being non-null after
        // binding.
        target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateSuccessNewActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so the binding no longer holds the activity.
        this.target = null;

        // Releases each view so the activity's fields no longer point into the view tree; any
        // later use of them fails with a null pointer.
        target.ivBack = null;
        target.tvTitle = null;
        target.flTitle = null;
        target.ivTeaCollect = null;
        target.tvCollectNum = null;
        target.imageShare = null;
        target.llRight = null;
        target.rlTitle = null;
        target.topbar = null;
        target.ivTop = null;
        target.tvTeaTitle = null;
        target.tvSecondTitle = null;
        target.ivTeaAvatar = null;
        target.tvEvashareTeaName = null;
        target.tvTeaTip = null;
        target.tvLike = null;
        target.llTeaName = null;
        target.llTeadetaillDes = null;
        target.tvDesc = null;
        target.shareWechatGroup = null;
        target.relShareWechatGroup = null;
        target.shareWechatFriend = null;
        target.relShareWechatFriend = null;
        target.shareQq = null;
        target.relShareQq = null;
        target.shareWeibo = null;
        target.relShareWeibo = null;
        target.ivLike = null;
        target.llCollect = null;
    }
}

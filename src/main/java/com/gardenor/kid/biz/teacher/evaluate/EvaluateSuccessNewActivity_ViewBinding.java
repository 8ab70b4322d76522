/*
 * Connects the activity's @BindView fields to views. The constructor looks up each field's id in a
 * source view, by default the window's decor view, and assigns the result cast to the field's
 * declared type. unbind reverses this by dropping the target and setting every one of those fields
 * back to null. Each binding can be unbound only once, and a second call throws.
 */
package com.gardenor.kid.biz.teacher.evaluate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.kid.R;

public class EvaluateSuccessNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already used up.
   */
  private EvaluateSuccessNewActivity target;

  /**
   * Binds against the whole window, so the activity's content view must already be set, as
   * setLayout does before it calls ButterKnife.bind.
   */
  public EvaluateSuccessNewActivity_ViewBinding(EvaluateSuccessNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned directly on the target, so the views must exist under source before this
   * runs.
   */
  public EvaluateSuccessNewActivity_ViewBinding(EvaluateSuccessNewActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent under source or the
    // view is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // init later replaces this tvTitle with the view of the same id found inside the top bar.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.ivTeaCollect = Utils.findRequiredViewAsType(source, R.id.iv_tea_collect, "field 'ivTeaCollect'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", BaseTalkTopBar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTeaTitle = Utils.findRequiredViewAsType(source, R.id.tv_tea_title, "field 'tvTeaTitle'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'ivTeaAvatar'", WebImageView.class);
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
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateSuccessNewActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binder no longer refers to the activity while the fields are cleared.
    this.target = null;

    // From here on, any bound field read by the activity is null.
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

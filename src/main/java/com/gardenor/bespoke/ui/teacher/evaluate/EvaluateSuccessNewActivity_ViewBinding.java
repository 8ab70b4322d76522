/*
 * Binds each of the 29 view fields of EvaluateSuccessNewActivity to its view by id, and clears
 * them all again. The two-argument constructor searches the given source view, which is the window
 * decor view when only the activity is passed. Each lookup throws if a view with that id is
 * missing or has the wrong type. unbind nulls the same fields and the stored target, and can
 * succeed only once.
 */
package com.gardenor.bespoke.ui.teacher.evaluate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;

import app.res.R2;

public class EvaluateSuccessNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the marker that the bindings are
   * already cleared.
   */
  private EvaluateSuccessNewActivity target;

  @UiThread
  public EvaluateSuccessNewActivity_ViewBinding(EvaluateSuccessNewActivity target) {
    // Searches the whole window, so the activity's content view must already be set, as setLayout
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSuccessNewActivity_ViewBinding(EvaluateSuccessNewActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message when a lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R2.id.iv_back, "field 'ivBack'", ImageView.class);
    // init later replaces this reference with the title view found inside the top bar.
    target.tvTitle = Utils.findRequiredViewAsType(source, R2.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R2.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.ivTeaCollect = Utils.findRequiredViewAsType(source, R2.id.iv_tea_collect, "field 'ivTeaCollect'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R2.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.imageShare = Utils.findRequiredViewAsType(source, R2.id.image_share, "field 'imageShare'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R2.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R2.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R2.id.topbar, "field 'topbar'", BaseTalkTopBar.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R2.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTeaTitle = Utils.findRequiredViewAsType(source, R2.id.tv_tea_title, "field 'tvTeaTitle'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R2.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    target.ivTeaAvatar = Utils.findRequiredViewAsType(source, R2.id.iv_tea_avatar, "field 'ivTeaAvatar'", WebImageView.class);
    target.tvEvashareTeaName = Utils.findRequiredViewAsType(source, R2.id.tv_evashare_teaName, "field 'tvEvashareTeaName'", TextView.class);
    target.tvTeaTip = Utils.findRequiredViewAsType(source, R2.id.tv_tea_tip, "field 'tvTeaTip'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R2.id.tv_like, "field 'tvLike'", TextView.class);
    target.llTeaName = Utils.findRequiredViewAsType(source, R2.id.ll_tea_name, "field 'llTeaName'", RelativeLayout.class);
    target.llTeadetaillDes = Utils.findRequiredViewAsType(source, R2.id.ll_teadetaill_des, "field 'llTeadetaillDes'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R2.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.shareWechatGroup = Utils.findRequiredViewAsType(source, R2.id.share_wechat_group, "field 'shareWechatGroup'", ImageView.class);
    // The share container ids bound here are the same ids onClickShare dispatches on.
    target.relShareWechatGroup = Utils.findRequiredViewAsType(source, R2.id.rel_share_wechat_group, "field 'relShareWechatGroup'", RelativeLayout.class);
    target.shareWechatFriend = Utils.findRequiredViewAsType(source, R2.id.share_wechat_friend, "field 'shareWechatFriend'", ImageView.class);
    target.relShareWechatFriend = Utils.findRequiredViewAsType(source, R2.id.rel_share_wechat_friend, "field 'relShareWechatFriend'", RelativeLayout.class);
    target.shareQq = Utils.findRequiredViewAsType(source, R2.id.share_qq, "field 'shareQq'", ImageView.class);
    target.relShareQq = Utils.findRequiredViewAsType(source, R2.id.rel_share_qq, "field 'relShareQq'", RelativeLayout.class);
    target.shareWeibo = Utils.findRequiredViewAsType(source, R2.id.share_weibo, "field 'shareWeibo'", ImageView.class);
    target.relShareWeibo = Utils.findRequiredViewAsType(source, R2.id.rel_share_weibo, "field 'relShareWeibo'", RelativeLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R2.id.iv_like, "field 'ivLike'", ImageView.class);
    // The favourite toggle that onClick handles and showCollectBtn shows or hides.
    target.llCollect = Utils.findRequiredViewAsType(source, R2.id.ll_collect, "field 'llCollect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateSuccessNewActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed even if the activity object stays
    // reachable.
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

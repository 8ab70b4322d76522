/*
 * Gives callers typed references to the views of the activity_evaluate_success_new layout, so they
 * need no id lookups of their own. Either inflate overload builds the layout and passes the new
 * root to bind. bind resolves each child by id in a fixed order, then hands them, with the root
 * cast to LinearLayout, to the private constructor. All fields are final and set once, so an
 * instance never changes after bind returns. If any child is not found, bind throws and returns no
 * binding at all.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;

/**
 * Exposes the layout root through getRoot and each required child as a public final field; none of
 * them is null once bind has returned.
 */
public final class EvaluateSuccessNewBinding implements ViewBinding
 {
  /**
   * Kept private so the top-level LinearLayout is reached only through getRoot, the method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout root;
  
  @NonNull
  public final ImageView ivLike;
  
  @NonNull
  public final WebImageView ivTeaAvatar;
  
  @NonNull
  public final ImageView ivTop;
  
  @NonNull
  public final LinearLayout llCollect;
  
  @NonNull
  public final RelativeLayout llTeaName;
  
  @NonNull
  public final LinearLayout llTeadetailDes;
  
  @NonNull
  public final RelativeLayout relShareQq;
  
  @NonNull
  public final RelativeLayout relShareWechatFriend;
  
  @NonNull
  public final RelativeLayout relShareWechatGroup;
  
  @NonNull
  public final RelativeLayout relShareWeibo;
  
  @NonNull
  public final ImageView shareQq;
  
  @NonNull
  public final ImageView shareWechatFriend;
  
  @NonNull
  public final ImageView shareWechatGroup;
  
  @NonNull
  public final ImageView shareWeibo;
  
  @NonNull
  public final BaseTalkTopBar topbar;
  
  @NonNull
  public final TextView tvDesc;
  
  @NonNull
  public final TextView tvEvashareTeaName;
  
  @NonNull
  public final TextView tvLike;
  
  @NonNull
  public final TextView tvSecondTitle;
  
  @NonNull
  public final TextView tvTeaTip;
  
  @NonNull
  public final TextView tvTeaTitle;
  
  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor stores the references without checking them again.
   */
  private EvaluateSuccessNewBinding(@NonNull LinearLayout root, @NonNull ImageView ivLike,
      @NonNull WebImageView ivTeaAvatar, @NonNull ImageView ivTop,
      @NonNull LinearLayout llCollect, @NonNull RelativeLayout llTeaName,
      @NonNull LinearLayout llTeadetailDes, @NonNull RelativeLayout relShareQq,
      @NonNull RelativeLayout relShareWechatFriend, @NonNull RelativeLayout relShareWechatGroup,
      @NonNull RelativeLayout relShareWeibo, @NonNull ImageView shareQq,
      @NonNull ImageView shareWechatFriend, @NonNull ImageView shareWechatGroup,
      @NonNull ImageView shareWeibo, @NonNull BaseTalkTopBar topbar, @NonNull TextView tvDesc,
      @NonNull TextView tvEvashareTeaName, @NonNull TextView tvLike,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvTeaTip, @NonNull TextView tvTeaTitle) {
    this.root = root;
    this.ivLike = ivLike;
    this.ivTeaAvatar = ivTeaAvatar;
    this.ivTop = ivTop;
    this.llCollect = llCollect;
    this.llTeaName = llTeaName;
    this.llTeadetailDes = llTeadetailDes;
    this.relShareQq = relShareQq;
    this.relShareWechatFriend = relShareWechatFriend;
    this.relShareWechatGroup = relShareWechatGroup;
    this.relShareWeibo = relShareWeibo;
    this.shareQq = shareQq;
    this.shareWechatFriend = shareWechatFriend;
    this.shareWechatGroup = shareWechatGroup;
    this.shareWeibo = shareWeibo;
    this.topbar = topbar;
    this.tvDesc = tvDesc;
    this.tvEvashareTeaName = tvEvashareTeaName;
    this.tvLike = tvLike;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTeaTip = tvTeaTip;
    this.tvTeaTitle = tvTeaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Reaching the return inside the labeled block means all twenty-one children were found under
   * view; the first lookup that yields null ends the search early.
   */
  @NonNull
  public static EvaluateSuccessNewBinding bind(@NonNull View view) {
    // Assigned before each lookup, so after a break it still holds the id of the first view that
    // was not found; it is declared outside the block so the error path below can read it.
    int id;
    // Any break from this labeled block skips the return and lands on the shared error path, so
    // twenty-one checks need only one throw.
    missingId: {
      id = R2.id.iv_like;
      // The lookup is generic, so the result takes the type of the variable it is assigned to;
      // null means no view with this id exists under view.
      ImageView ivLike = ViewBindings.findChildViewById(view, id);
      if (ivLike == null) {
        break missingId;
      }
      id = R2.id.iv_tea_avatar;
      WebImageView ivTeaAvatar = ViewBindings.findChildViewById(view, id);
      if (ivTeaAvatar == null) {
        break missingId;
      }
      id = R2.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(view, id);
      if (ivTop == null) {
        break missingId;
      }
      id = R2.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(view, id);
      if (llCollect == null) {
        break missingId;
      }
      id = R2.id.ll_tea_name;
      RelativeLayout llTeaName = ViewBindings.findChildViewById(view, id);
      if (llTeaName == null) {
        break missingId;
      }
      // The field llTeadetailDes reads the id ll_teadetaill_des, so searching the layout by the
      // field's spelling will not find it.
      id = R2.id.ll_teadetaill_des;
      LinearLayout llTeadetailDes = ViewBindings.findChildViewById(view, id);
      if (llTeadetailDes == null) {
        break missingId;
      }
      id = R2.id.rel_share_qq;
      RelativeLayout relShareQq = ViewBindings.findChildViewById(view, id);
      if (relShareQq == null) {
        break missingId;
      }
      id = R2.id.rel_share_wechat_friend;
      RelativeLayout relShareWechatFriend = ViewBindings.findChildViewById(view, id);
      if (relShareWechatFriend == null) {
        break missingId;
      }
      id = R2.id.rel_share_wechat_group;
      RelativeLayout relShareWechatGroup = ViewBindings.findChildViewById(view, id);
      if (relShareWechatGroup == null) {
        break missingId;
      }
      id = R2.id.rel_share_weibo;
      RelativeLayout relShareWeibo = ViewBindings.findChildViewById(view, id);
      if (relShareWeibo == null) {
        break missingId;
      }
      id = R2.id.share_qq;
      ImageView shareQq = ViewBindings.findChildViewById(view, id);
      if (shareQq == null) {
        break missingId;
      }
      id = R2.id.share_wechat_friend;
      ImageView shareWechatFriend = ViewBindings.findChildViewById(view, id);
      if (shareWechatFriend == null) {
        break missingId;
      }
      id = R2.id.share_wechat_group;
      ImageView shareWechatGroup = ViewBindings.findChildViewById(view, id);
      if (shareWechatGroup == null) {
        break missingId;
      }
      id = R2.id.share_weibo;
      ImageView shareWeibo = ViewBindings.findChildViewById(view, id);
      if (shareWeibo == null) {
        break missingId;
      }
      id = R2.id.topbar;
      // The view with this id must be a BaseTalkTopBar or a subclass, because the generic lookup
      // result is cast on assignment; a plain view here would throw ClassCastException rather than
      // break.
      BaseTalkTopBar topbar = ViewBindings.findChildViewById(view, id);
      if (topbar == null) {
        break missingId;
      }
      id = R2.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(view, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R2.id.tv_evashare_teaName;
      TextView tvEvashareTeaName = ViewBindings.findChildViewById(view, id);
      if (tvEvashareTeaName == null) {
        break missingId;
      }
      id = R2.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(view, id);
      if (tvLike == null) {
        break missingId;
      }
      id = R2.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(view, id);
      if (tvSecondTitle == null) {
        break missingId;
      }
      id = R2.id.tv_tea_tip;
      TextView tvTeaTip = ViewBindings.findChildViewById(view, id);
      if (tvTeaTip == null) {
        break missingId;
      }
      id = R2.id.tv_tea_title;
      TextView tvTeaTitle = ViewBindings.findChildViewById(view, id);
      if (tvTeaTitle == null) {
        break missingId;
      }
      // The cast needs the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, but only after all lookups have succeeded.
      return new EvaluateSuccessNewBinding((LinearLayout) view, ivLike, ivTeaAvatar, ivTop,
          llCollect, llTeaName, llTeadetailDes, relShareQq, relShareWechatFriend,
          relShareWechatGroup, relShareWeibo, shareQq, shareWechatFriend, shareWechatGroup,
          shareWeibo, topbar, tvDesc, tvEvashareTeaName, tvLike, tvSecondTitle, tvTeaTip,
          tvTeaTitle);
    }
    // getResourceName turns the saved numeric id into its package:type/entry form, so the message
    // names the missing view rather than a bare number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attaching; with no parent, the layout_ attributes on the root
   * element have nothing to build layout params from.
   */
  @NonNull
  public static EvaluateSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent but passing false lets the inflater build layout params from parent while
    // still returning the new root; passing true would return parent instead, which bind could not
    // use.
    View root = inflater.inflate(R2.layout.activity_evaluate_success_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Turns the activity_evaluate_success layout into one object holding its ScrollView root and typed
 * references to twenty-one of its child views. Both inflate overloads inflate the layout and pass
 * it to bind, and callers that already have the view can call bind directly. bind looks up each
 * child by ID and calls the private constructor only after all of them are found. A missing child
 * stops the lookup with a NullPointerException naming that ID, so a returned binding never holds a
 * null field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class ActivityEvaluateSuccessBinding implements ViewBinding {
  /**
   * Exposed through getRoot; this is the inflated view itself, whereas the public fields are
   * descendants found by ID inside it.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final TextView ivEvashareContent;

  @NonNull
  public final TextView ivEvashareDes;

  @NonNull
  public final ImageView ivEvashareImg;

  @NonNull
  public final TextView ivEvashareScore;

  @NonNull
  public final ImageView ivEvashareStar;

  @NonNull
  public final ImageView ivEvashareTeaimg;

  @NonNull
  public final RelativeLayout llTeaName;

  @NonNull
  public final LinearLayout llTeadetaillDes;

  @NonNull
  public final RelativeLayout relShareClass;

  @NonNull
  public final RelativeLayout relShareQq;

  @NonNull
  public final RelativeLayout relShareWechatFriend;

  @NonNull
  public final RelativeLayout relShareWechatGroup;

  @NonNull
  public final RelativeLayout relShareWeibo;

  @NonNull
  public final ImageView shareClass;

  @NonNull
  public final ImageView shareQq;

  @NonNull
  public final ImageView shareWechatFriend;

  @NonNull
  public final ImageView shareWechatGroup;

  @NonNull
  public final ImageView shareWeibo;

  @NonNull
  public final TextView tvEvashareTeaName;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null; the constructor only stores them.
   */
  private ActivityEvaluateSuccessBinding(@NonNull ScrollView root,
      @NonNull ImageView imageFavorite, @NonNull ImageView imageTop,
      @NonNull TextView ivEvashareContent, @NonNull TextView ivEvashareDes,
      @NonNull ImageView ivEvashareImg, @NonNull TextView ivEvashareScore,
      @NonNull ImageView ivEvashareStar, @NonNull ImageView ivEvashareTeaimg,
      @NonNull RelativeLayout llTeaName, @NonNull LinearLayout llTeadetaillDes,
      @NonNull RelativeLayout relShareClass, @NonNull RelativeLayout relShareQq,
      @NonNull RelativeLayout relShareWechatFriend, @NonNull RelativeLayout relShareWechatGroup,
      @NonNull RelativeLayout relShareWeibo, @NonNull ImageView shareClass,
      @NonNull ImageView shareQq, @NonNull ImageView shareWechatFriend,
      @NonNull ImageView shareWechatGroup, @NonNull ImageView shareWeibo,
      @NonNull TextView tvEvashareTeaName) {
    this.root = root;
    this.imageFavorite = imageFavorite;
    this.imageTop = imageTop;
    this.ivEvashareContent = ivEvashareContent;
    this.ivEvashareDes = ivEvashareDes;
    this.ivEvashareImg = ivEvashareImg;
    this.ivEvashareScore = ivEvashareScore;
    this.ivEvashareStar = ivEvashareStar;
    this.ivEvashareTeaimg = ivEvashareTeaimg;
    this.llTeaName = llTeaName;
    this.llTeadetaillDes = llTeadetaillDes;
    this.relShareClass = relShareClass;
    this.relShareQq = relShareQq;
    this.relShareWechatFriend = relShareWechatFriend;
    this.relShareWechatGroup = relShareWechatGroup;
    this.relShareWeibo = relShareWeibo;
    this.shareClass = shareClass;
    this.shareQq = shareQq;
    this.shareWechatFriend = shareWechatFriend;
    this.shareWechatGroup = shareWechatGroup;
    this.shareWeibo = shareWeibo;
    this.tvEvashareTeaName = tvEvashareTeaName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so no layout params are derived from a container and the view is
   * returned unattached for the caller to place.
   */
  @NonNull
  public static ActivityEvaluateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent it would return when attaching, while a non-null parent still supplies layout params;
    // attaching is done by hand below.
    View view = inflater.inflate(R2.layout.activity_evaluate_success, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * rootView must be a ScrollView whose descendants carry all twenty-one IDs; the cast in the
   * return fails with ClassCastException for any other root class.
   */
  @NonNull
  public static ActivityEvaluateSuccessBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in the listed order, and the first null jumps past the constructor call to the
    // error code after the block, so the remaining lookups never run.
    missingId: {
      id = R2.id.image_favorite;
      // findChildViewById searches the descendants of rootView and narrows its generic result to
      // the declared type, so a view under this ID of another class throws ClassCastException here
      // instead of counting as missing.
      ImageView imageFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R2.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R2.id.iv_evashare_content;
      TextView ivEvashareContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareContent == null) {
        break missingId;
      }

      id = R2.id.iv_evashare_des;
      TextView ivEvashareDes = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareDes == null) {
        break missingId;
      }

      id = R2.id.iv_evashare_img;
      ImageView ivEvashareImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareImg == null) {
        break missingId;
      }

      id = R2.id.iv_evashare_score;
      TextView ivEvashareScore = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareScore == null) {
        break missingId;
      }

      id = R2.id.iv_evashare_star;
      ImageView ivEvashareStar = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareStar == null) {
        break missingId;
      }

      id = R2.id.iv_evashare_teaimg;
      ImageView ivEvashareTeaimg = ViewBindings.findChildViewById(rootView, id);
      if (ivEvashareTeaimg == null) {
        break missingId;
      }

      id = R2.id.ll_tea_name;
      RelativeLayout llTeaName = ViewBindings.findChildViewById(rootView, id);
      if (llTeaName == null) {
        break missingId;
      }

      id = R2.id.ll_teadetaill_des;
      LinearLayout llTeadetaillDes = ViewBindings.findChildViewById(rootView, id);
      if (llTeadetaillDes == null) {
        break missingId;
      }

      // The five rel_share_* containers are checked before the five share_* images, and a missing
      // one from either group makes bind throw with its own ID.
      id = R2.id.rel_share_class;
      RelativeLayout relShareClass = ViewBindings.findChildViewById(rootView, id);
      if (relShareClass == null) {
        break missingId;
      }

      id = R2.id.rel_share_qq;
      RelativeLayout relShareQq = ViewBindings.findChildViewById(rootView, id);
      if (relShareQq == null) {
        break missingId;
      }

      id = R2.id.rel_share_wechat_friend;
      RelativeLayout relShareWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (relShareWechatFriend == null) {
        break missingId;
      }

      id = R2.id.rel_share_wechat_group;
      RelativeLayout relShareWechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (relShareWechatGroup == null) {
        break missingId;
      }

      id = R2.id.rel_share_weibo;
      RelativeLayout relShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (relShareWeibo == null) {
        break missingId;
      }

      id = R2.id.share_class;
      ImageView shareClass = ViewBindings.findChildViewById(rootView, id);
      if (shareClass == null) {
        break missingId;
      }

      id = R2.id.share_qq;
      ImageView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R2.id.share_wechat_friend;
      ImageView shareWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatFriend == null) {
        break missingId;
      }

      id = R2.id.share_wechat_group;
      ImageView shareWechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatGroup == null) {
        break missingId;
      }

      id = R2.id.share_weibo;
      ImageView shareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (shareWeibo == null) {
        break missingId;
      }

      id = R2.id.tv_evashare_teaName;
      TextView tvEvashareTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvashareTeaName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; rootView is cast to ScrollView to
      // match the root field and getRoot.
      return new ActivityEvaluateSuccessBinding((ScrollView) rootView, imageFavorite, imageTop,
          ivEvashareContent, ivEvashareDes, ivEvashareImg, ivEvashareScore, ivEvashareStar,
          ivEvashareTeaimg, llTeaName, llTeadetaillDes, relShareClass, relShareQq,
          relShareWechatFriend, relShareWechatGroup, relShareWeibo, shareClass, shareQq,
          shareWechatFriend, shareWechatGroup, shareWeibo, tvEvashareTeaName);
    }
    // For example, if image_favorite and image_top are found but iv_evashare_content is not, id
    // still holds R2.id.iv_evashare_content, and getResourceName yields a
    // package:id/iv_evashare_content string that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

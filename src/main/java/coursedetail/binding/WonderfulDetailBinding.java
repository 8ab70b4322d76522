/*
 * Binds the activity_wonderful_detail layout, whose root is a ScrollView, to twelve typed child
 * views: nine text views, two LinearLayouts and a RelativeLayout. The inflate overloads build the
 * tree from that resource and hand it to bind. bind looks up the twelve IDs one after another and
 * either builds the binding or throws, naming the first one not found. The private constructor
 * runs only after all lookups succeed, so every public field refers to a view in the bound tree
 * and none is reassigned.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class WonderfulDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reachable through getRoot, which returns it as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView scrollRoot;

  @NonNull
  public final TextView centerTxt;

  @NonNull
  public final LinearLayout lastVideoRoot;

  @NonNull
  public final LinearLayout llShareview;

  @NonNull
  public final RelativeLayout rlDivider;

  @NonNull
  public final TextView tvCourseRewind;

  @NonNull
  public final TextView tvCourseSubtitle;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvSharePyq;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvShareWeibo;

  @NonNull
  public final TextView tvTime;

  private WonderfulDetailBinding(@NonNull ScrollView scrollRoot, @NonNull TextView centerTxt,
      @NonNull LinearLayout lastVideoRoot, @NonNull LinearLayout llShareview,
      @NonNull RelativeLayout rlDivider, @NonNull TextView tvCourseRewind,
      @NonNull TextView tvCourseSubtitle, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvSharePyq, @NonNull TextView tvShareQq, @NonNull TextView tvShareWechat,
      @NonNull TextView tvShareWeibo, @NonNull TextView tvTime) {
    this.scrollRoot = scrollRoot;
    this.centerTxt = centerTxt;
    this.lastVideoRoot = lastVideoRoot;
    this.llShareview = llShareview;
    this.rlDivider = rlDivider;
    this.tvCourseRewind = tvCourseRewind;
    this.tvCourseSubtitle = tvCourseSubtitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvSharePyq = tvSharePyq;
    this.tvShareQq = tvShareQq;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWeibo = tvShareWeibo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollRoot;
  }

  @NonNull
  public static WonderfulDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WonderfulDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but not allowed to attach, so it returns this layout's root
    // instead of parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_wonderful_detail, parent, false);
    // Attaching is done here after inflation; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WonderfulDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so with both center_txt and tv_time
      // absent the error names center_txt.
      id = R.id.center_txt;
      TextView centerTxt = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (centerTxt == null) {
        break missingId;
      }

      id = R.id.last_video_root;
      LinearLayout lastVideoRoot = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (lastVideoRoot == null) {
        break missingId;
      }

      id = R.id.ll_shareview;
      LinearLayout llShareview = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llShareview == null) {
        break missingId;
      }

      id = R.id.rl_divider;
      RelativeLayout rlDivider = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
      if (rlDivider == null) {
        break missingId;
      }

      id = R.id.tv_course_rewind;
      TextView tvCourseRewind = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRewind == null) {
        break missingId;
      }

      id = R.id.tv_course_subtitle;
      TextView tvCourseSubtitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The four share text views are each checked separately; if tv_share_qq alone is missing,
      // the lookup stops there and tv_share_wechat and tv_share_weibo are left unchecked.
      id = R.id.tv_share_pyq;
      TextView tvSharePyq = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_weibo;
      TextView tvShareWeibo = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeibo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting rootView to ScrollView makes binding fail with ClassCastException if the tree's
      // root is another class, even with all twelve children present.
      return new WonderfulDetailBinding((ScrollView) rootView, centerTxt, lastVideoRoot, llShareview,
          rlDivider, tvCourseRewind, tvCourseSubtitle, tvCourseTitle, tvSharePyq, tvShareQq,
          tvShareWechat, tvShareWeibo, tvTime);
    }
    // getResourceName yields the ID in package:type/entry form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

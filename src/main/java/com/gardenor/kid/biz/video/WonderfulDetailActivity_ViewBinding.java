/*
 * Binds and clears the annotated view fields of WonderfulDetailActivity. The one-argument
 * constructor searches the activity's decor view. The two-argument constructor looks up each id in
 * the given tree and fails if any id is missing or has the wrong type. unbind nulls the target
 * reference and all eleven fields, and any second call throws.
 */
package com.gardenor.kid.biz.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class WonderfulDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  private WonderfulDetailActivity target;

  public WonderfulDetailActivity_ViewBinding(WonderfulDetailActivity target) {
    // Using the decor view makes the lookups cover the whole window, including content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WonderfulDetailActivity_ViewBinding(WonderfulDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent, and the result is cast to
    // the given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_subtitle, "field 'mTvSubTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvShareQYP = Utils.findRequiredViewAsType(source, R.id.tv_share_pyq, "field 'mTvShareQYP'", TextView.class);
    target.mTvShareWechat = Utils.findRequiredViewAsType(source, R.id.tv_share_wechat, "field 'mTvShareWechat'", TextView.class);
    target.mTvShareQQ = Utils.findRequiredViewAsType(source, R.id.tv_share_qq, "field 'mTvShareQQ'", TextView.class);
    target.mTvShareWeibo = Utils.findRequiredViewAsType(source, R.id.tv_share_weibo, "field 'mTvShareWeibo'", TextView.class);
    target.mTvCourseRewind = Utils.findRequiredViewAsType(source, R.id.tv_course_rewind, "field 'mTvCourseRewind'", TextView.class);
    target.mLastVideoRoot = Utils.findRequiredViewAsType(source, R.id.last_video_root, "field 'mLastVideoRoot'", LinearLayout.class);
    target.mLLShareView = Utils.findRequiredViewAsType(source, R.id.ll_shareview, "field 'mLLShareView'", LinearLayout.class);
    // The divider is a plain View, so it is only found, with no cast to a narrower type.
    target.mDividerView = Utils.findRequiredView(source, R.id.rl_divider, "field 'mDividerView'");
  }

  @Override
  public void unbind() {
    WonderfulDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the reference is cleared before the fields, any later call hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvTime = null;
    target.mTvShareQYP = null;
    target.mTvShareWechat = null;
    target.mTvShareQQ = null;
    target.mTvShareWeibo = null;
    target.mTvCourseRewind = null;
    target.mLastVideoRoot = null;
    target.mLLShareView = null;
    target.mDividerView = null;
  }
}

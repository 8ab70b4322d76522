/*
 * Assigns the share screen's five view fields from a view hierarchy and clears them again on
 * unbind. The single-argument constructor searches the window's decor view, and each lookup
 * requires the view to exist with the expected type.
 */
package com.gardenor.kid.biz.coursedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;
import com.gardenor.coursedetail.view.ShareGrowthView;

public class ShareGrowthRecordActivity_ViewBinding implements Unbinder {
  private ShareGrowthRecordActivity target;

  public ShareGrowthRecordActivity_ViewBinding(ShareGrowthRecordActivity target) {
    // The decor view covers the whole window, so ids are found anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ShareGrowthRecordActivity_ViewBinding(ShareGrowthRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or has the
    // wrong type.
    target.mLayoutShareContent = Utils.findRequiredViewAsType(source, R.id.rl_share_content, "field 'mLayoutShareContent'", ShareGrowthView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvMoments = Utils.findRequiredViewAsType(source, R.id.tv_moments, "field 'mTvMoments'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvQzone = Utils.findRequiredViewAsType(source, R.id.tv_qzone, "field 'mTvQzone'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareGrowthRecordActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutShareContent = null;
    target.mIvClose = null;
    target.mTvMoments = null;
    target.mTvWechat = null;
    target.mTvQzone = null;
  }
}

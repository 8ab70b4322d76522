/*
 * Assigns QQSkypeView's three TextView fields from the views with matching ids in source and nulls
 * them in unbind. A missing id or wrong view type fails at construction.
 */
package com.gardenor.kid.biz.coursedetail.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public final class QQSkypeView_ViewBinding implements Unbinder {
  private QQSkypeView target;

  public QQSkypeView_ViewBinding(QQSkypeView target) {
    this(target, target);
  }

  public QQSkypeView_ViewBinding(QQSkypeView target, View source) {
    this.target = target;

    target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.tv_course_type_qq, "field 'mTvQQ'", TextView.class);
    target.mTvSkype = Utils.findRequiredViewAsType(source, R.id.tv_course_type_skape, "field 'mTvSkype'", TextView.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
  }

  /**
   * Clearing target before the fields is what lets a repeated call throw IllegalStateException.
   */
  @Override
  public void unbind() {
    QQSkypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQQ = null;
    target.mTvSkype = null;
    target.mTvExpand = null;
  }
}

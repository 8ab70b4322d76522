/*
 * Wires up VideoGuideActivity's views. It sets mVideoView and mBtnConfig, and gives both the
 * config and experience buttons a debouncing click listener that forwards to target.onClick. The
 * two button views are kept in fields so that unbind can detach those listeners after clearing the
 * activity's fields.
 */
package com.gardenor.kid.biz.guide;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class VideoGuideActivity_ViewBinding implements Unbinder {
  private VideoGuideActivity target;

  private View btnConfigView;

  private View btnExperienceView;

  public VideoGuideActivity_ViewBinding(VideoGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoGuideActivity_ViewBinding(final VideoGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    // One lookup serves both the field and the click listener, and its description names both for
    // ButterKnife's error message.
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'mBtnConfig' and method 'onClick'");
    target.mBtnConfig = Utils.castView(view, R.id.btn_config, "field 'mBtnConfig'", Button.class);
    btnConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The experience button has no field in the activity, only this listener.
    view = Utils.findRequiredView(source, R.id.btn_experience, "method 'onClick'");
    btnExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoGuideActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mBtnConfig = null;

    btnConfigView.setOnClickListener(null);
    btnConfigView = null;
    btnExperienceView.setOnClickListener(null);
    btnExperienceView = null;
  }
}

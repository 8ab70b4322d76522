/*
 * Looks up the activity's video view and three buttons under a root view, and sends clicks from
 * all three buttons to the activity's single onClick through debouncing listeners. The constructor
 * fills two target fields and keeps the three button views so unbind can later detach their
 * listeners. unbind clears those fields, and a second call throws.
 */
package com.gardenor.kid.activity.dailyTask.user_guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class VideoGuideActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VideoGuideActivity target;

  private View btnConfigView;

  private View btnExperienceView;

  private View btnLoginRegiView;

  @UiThread
  public VideoGuideActivity_ViewBinding(VideoGuideActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoGuideActivity_ViewBinding(final VideoGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    // btn_config is both stored on the target and given a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.btn_config, "field 'mBtnConfig' and method 'onClick'");
    target.mBtnConfig = Utils.castView(view, R.id.btn_config, "field 'mBtnConfig'", Button.class);
    btnConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_experience and btn_login_regi only get listeners and are not stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_experience, "method 'onClick'");
    btnExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_regi, "method 'onClick'");
    btnLoginRegiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call hits the check above.
    this.target = null;

    target.mVideoView = null;
    target.mBtnConfig = null;

    btnConfigView.setOnClickListener(null);
    btnConfigView = null;
    btnExperienceView.setOnClickListener(null);
    btnExperienceView = null;
    btnLoginRegiView.setOnClickListener(null);
    btnLoginRegiView = null;
  }
}

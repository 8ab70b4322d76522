/*
 * Connects a YouthClassRightView to its inflated layout. Each annotated field is looked up by id
 * in the source view and cast to its declared type. Two views get click listeners that route to
 * click(View). unbind() reverses this by nulling every field and removing both listeners, and it
 * can succeed only once. ButterKnife.bind(this) in the right view's initView reaches the
 * two-argument constructor, with the view as both target and source.
 */
package com.gardenor.ac.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardenor.kid.R;

public class YouthClassRightView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private YouthClassRightView target;

  /**
   * view1 and view2 keep the two clickable views so unbind can still remove their listeners after
   * the fields are nulled.
   */
  private View view1;

  private View view2;

  @UiThread
  public YouthClassRightView_ViewBinding(YouthClassRightView target) {
    // Uses the target itself as the root to search, since the custom view holds its own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public YouthClassRightView_ViewBinding(final YouthClassRightView target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw IllegalStateException naming the field when an id is missing
    // or has the wrong type. A layout that lacks one of these ids therefore fails at bind time
    // rather than at first use.
    target.mTeaVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_tea_container, "field 'mTeaVideoContainer'", ViewGroup.class);
    target.mTeaViewRoot = Utils.findRequiredViewAsType(source, R.id.rl_tea_video_view, "field 'mTeaViewRoot'", ViewGroup.class);
    // Bound as a plain View. setYYChannelView later checks whether it is a YCVideoView.
    target.mTeaVideoView = Utils.findRequiredView(source, R.id.remote_tea_view, "field 'mTeaVideoView'");
    target.mBlitzSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.blitz_surface_container, "field 'mBlitzSurfaceContainer'", ViewGroup.class);
    target.mTvTeaVideoStatus = Utils.findRequiredViewAsType(source, R.id.tv_tea_video_status, "field 'mTvTeaVideoStatus'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mImTeaVoice = Utils.findRequiredViewAsType(source, R.id.im_tea_voice, "field 'mImTeaVoice'", ImageView.class);
    target.mStuVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_stu_container, "field 'mStuVideoContainer'", ViewGroup.class);
    // The description names both the field and the click method, so a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_stu_video_view, "field 'mStuViewRoot' and method 'click'");
    target.mStuViewRoot = Utils.castView(view, R.id.rl_stu_video_view, "field 'mStuViewRoot'", ViewGroup.class);
    view1 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. It passes the tapped view to click, which compares it with mImCloseStu and
    // mStuViewRoot to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mBlitzStuRoot = Utils.findRequiredViewAsType(source, R.id.blitz_stuvideo_container, "field 'mBlitzStuRoot'", ViewGroup.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'mTvStuName'", TextView.class);
    target.mImStuVoice = Utils.findRequiredViewAsType(source, R.id.im_stu_voice, "field 'mImStuVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_close_stu, "field 'mImCloseStu' and method 'click'");
    target.mImCloseStu = Utils.castView(view, R.id.im_close_stu, "field 'mImCloseStu'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The two tool rows are bound as plain Views because the right view only changes their
    // visibility.
    target.mLayoutToolsPdf = Utils.findRequiredView(source, R.id.ll_tools, "field 'mLayoutToolsPdf'");
    target.mPencilView = Utils.findRequiredViewAsType(source, R.id.rl_pencil, "field 'mPencilView'", YouthClassToolsView.class);
    target.mEraserView = Utils.findRequiredViewAsType(source, R.id.rl_eraser, "field 'mEraserView'", YouthClassToolsView.class);
    target.mFullscreenToolsRoot = Utils.findRequiredViewAsType(source, R.id.ll_fullscreen_tools, "field 'mFullscreenToolsRoot'", ViewGroup.class);
    target.mLayoutToolsH5 = Utils.findRequiredView(source, R.id.ll_tools_h5, "field 'mLayoutToolsH5'");
    target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    target.mTvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'mTvInformation'", TextView.class);
    target.mTvStuVideoUp = Utils.findRequiredViewAsType(source, R.id.tv_stu_wall_on, "field 'mTvStuVideoUp'", TextView.class);
    target.mTvTeaVideoUp = Utils.findRequiredViewAsType(source, R.id.tv_tea_wall_on, "field 'mTvTeaVideoUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthClassRightView target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeaVideoContainer = null;
    target.mTeaViewRoot = null;
    target.mTeaVideoView = null;
    target.mBlitzSurfaceContainer = null;
    target.mTvTeaVideoStatus = null;
    target.mTvTeaName = null;
    target.mImTeaVoice = null;
    target.mStuVideoContainer = null;
    target.mStuViewRoot = null;
    target.mBlitzStuRoot = null;
    target.mTvStuName = null;
    target.mImStuVoice = null;
    target.mImCloseStu = null;
    target.mLayoutToolsPdf = null;
    target.mPencilView = null;
    target.mEraserView = null;
    target.mFullscreenToolsRoot = null;
    target.mLayoutToolsH5 = null;
    target.mTvHelp = null;
    target.mTvInformation = null;
    target.mTvStuVideoUp = null;
    target.mTvTeaVideoUp = null;

    // The listeners are removed after the fields are nulled. This still works because view1 and
    // view2 hold their own references to the clickable views.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}

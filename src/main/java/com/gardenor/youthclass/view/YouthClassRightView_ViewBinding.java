/*
 * Looks up each annotated view of YouthClassRightView by id under a source root, stores it in the
 * matching field, and gives five of those views a click listener that forwards to the view's click
 * method. The constructor does all lookups at once, so every field is set before any tap can reach
 * click. The binding keeps the target and the five clickable views, and unbind uses them to null
 * the fields and detach the listeners; it can run only once.
 */
package com.gardenor.youthclass.view;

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
   * Holds the view being bound until unbind; null afterwards marks the bindings as cleared.
   */
  private YouthClassRightView target;

  /**
   * Each of the five View fields holds one clickable view, paired with a listener set in the
   * constructor.
   */
  private View viewStuVideo;

  private View viewCloseStu;

  private View viewHelp;

  private View viewInformation;

  private View viewRotate;

  /**
   * The target view also serves as the root searched for ids.
   */
  public YouthClassRightView_ViewBinding(YouthClassRightView target) {
    this(target, target);
  }

  public YouthClassRightView_ViewBinding(final YouthClassRightView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // under source or the view has another type, so a layout change fails at bind time rather than
    // at first use.
    target.mTeaVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_tea_container, "field 'mTeaVideoContainer'", ViewGroup.class);
    target.mTeaViewRoot = Utils.findRequiredViewAsType(source, R.id.rl_tea_video_view, "field 'mTeaViewRoot'", ViewGroup.class);
    target.mBlitzSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.blitz_surface_container, "field 'mBlitzSurfaceContainer'", ViewGroup.class);
    target.mTvTeaVideoStatus = Utils.findRequiredViewAsType(source, R.id.tv_tea_video_status, "field 'mTvTeaVideoStatus'", TextView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mImTeaVoice = Utils.findRequiredViewAsType(source, R.id.im_tea_voice, "field 'mImTeaVoice'", ImageView.class);
    target.mStuVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_stu_container, "field 'mStuVideoContainer'", ViewGroup.class);
    // Lookup and cast are separate steps here because the same view also gets a click listener and
    // is kept in viewStuVideo.
    view = Utils.findRequiredView(source, R.id.rl_stu_video_view, "field 'mStuViewRoot' and method 'click'");
    target.mStuViewRoot = Utils.castView(view, R.id.rl_stu_video_view, "field 'mStuViewRoot'", ViewGroup.class);
    // Kept so unbind can remove the listener.
    viewStuVideo = view;
    // Debounced: after a tap, further taps on any debounced view are dropped until a posted
    // re-enable runs, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same click method, which tells the views apart by comparing
        // p0 with the bound fields, so those fields must already hold these exact views.
        target.click(p0);
      }
    });
    target.mBlitzStuRoot = Utils.findRequiredViewAsType(source, R.id.blitz_stuvideo_container, "field 'mBlitzStuRoot'", ViewGroup.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'mTvStuName'", TextView.class);
    target.mImStuVoice = Utils.findRequiredViewAsType(source, R.id.im_stu_voice, "field 'mImStuVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_close_stu, "field 'mImCloseStu' and method 'click'");
    target.mImCloseStu = Utils.castView(view, R.id.im_close_stu, "field 'mImCloseStu'", ImageView.class);
    viewCloseStu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound as a plain View, so no type check is made.
    target.mLayoutToolsPdf = Utils.findRequiredView(source, R.id.ll_tools, "field 'mLayoutToolsPdf'");
    // The custom type is checked here, so the pencil and eraser ids must point to
    // YouthClassToolsView instances or binding fails.
    target.mPencilView = Utils.findRequiredViewAsType(source, R.id.rl_pencil, "field 'mPencilView'", YouthClassToolsView.class);
    target.mEraserView = Utils.findRequiredViewAsType(source, R.id.rl_eraser, "field 'mEraserView'", YouthClassToolsView.class);
    target.mFullscreenToolsRoot = Utils.findRequiredViewAsType(source, R.id.ll_fullscreen_tools, "field 'mFullscreenToolsRoot'", ViewGroup.class);
    target.mLayoutToolsH5 = Utils.findRequiredView(source, R.id.ll_tools_h5, "field 'mLayoutToolsH5'");
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'click'");
    target.mTvHelp = Utils.castView(view, R.id.tv_help, "field 'mTvHelp'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_information, "field 'mTvInformation' and method 'click'");
    target.mTvInformation = Utils.castView(view, R.id.tv_information, "field 'mTvInformation'", TextView.class);
    viewInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvStuVideoUp = Utils.findRequiredViewAsType(source, R.id.tv_stu_wall_on, "field 'mTvStuVideoUp'", TextView.class);
    target.mTvTeaVideoUp = Utils.findRequiredViewAsType(source, R.id.tv_tea_wall_on, "field 'mTvTeaVideoUp'", TextView.class);
    target.mLayoutLargeVideo = Utils.findRequiredView(source, R.id.layer_large_video, "field 'mLayoutLargeVideo'");
    view = Utils.findRequiredView(source, R.id.mIBtRotate, "field 'mBtRotate' and method 'click'");
    // mBtRotate is declared as View, so no cast is needed and any view type with this id is
    // accepted.
    target.mBtRotate = view;
    viewRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is used because the field is cleared on the next line.
    YouthClassRightView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, right-view methods that touch a bound view without a null check,
    // such as setTeaName or clearBlitzStu, throw NullPointerException.
    target.mTeaVideoContainer = null;
    target.mTeaViewRoot = null;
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
    target.mLayoutLargeVideo = null;
    target.mBtRotate = null;

    // The anonymous listeners capture target, so they are removed to drop that reference.
    viewStuVideo.setOnClickListener(null);
    // The view references are dropped too, so this binding no longer holds any part of the layout.
    viewStuVideo = null;
    viewCloseStu.setOnClickListener(null);
    viewCloseStu = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewInformation.setOnClickListener(null);
    viewInformation = null;
    viewRotate.setOnClickListener(null);
    viewRotate = null;
  }
}

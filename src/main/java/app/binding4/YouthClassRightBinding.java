/*
 * Binds the view_youthclass_right layout: a ConstraintLayout root with twenty-five required child
 * views, namely RelativeLayout containers, image views, text views, LinearLayout rows, an
 * ImageButton and two YouthClassToolsView entries. inflate builds the tree and hands it to bind.
 * bind resolves each child by id in alphabetical id order and aborts on the first one absent,
 * naming it in a NullPointerException. When every lookup succeeds, the constructor stores each
 * view in a public final field, so callers work with the layout through this object, and getRoot
 * returns the view to place on screen.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.classroom.res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.youthclass.view.YouthClassToolsView;

/**
 * Use the static factory methods to create new instances:
 * {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class YouthClassRightBinding implements HasRootView {
  /**
   * Private. getRoot returns it typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout blitzStuvideoContainer;

  @NonNull
  public final RelativeLayout blitzSurfaceContainer;

  @NonNull
  public final FrameLayout flStuInfoview;

  @NonNull
  public final ImageView imCloseStu;

  @NonNull
  public final ImageView imStuVoice;

  @NonNull
  public final ImageView imTeaVoice;

  /**
   * Typed as plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View layerLargeVideo;

  @NonNull
  public final LinearLayout llFullscreenTools;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayout llToolsH5;

  @NonNull
  public final ImageButton mIBtRotate;

  @NonNull
  public final YouthClassToolsView rlEraser;

  @NonNull
  public final YouthClassToolsView rlPencil;

  @NonNull
  public final RelativeLayout rlStuVideoView;

  @NonNull
  public final RelativeLayout rlTeaVideoView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvStuName;

  @NonNull
  public final TextView tvStuWallOn;

  @NonNull
  public final TextView tvTeaName;

  @NonNull
  public final TextView tvTeaVideoStatus;

  @NonNull
  public final TextView tvTeaWallOn;

  @NonNull
  public final RelativeLayout videoStuContainer;

  @NonNull
  public final RelativeLayout videoTeaContainer;

  /**
   * Takes the root and all twenty-five children in the same order that bind resolves them. bind is
   * the only caller and passes only non-null views, so the fields never hold null.
   */
  private YouthClassRightBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout blitzStuvideoContainer,
      @NonNull RelativeLayout blitzSurfaceContainer, @NonNull FrameLayout flStuInfoview,
      @NonNull ImageView imCloseStu, @NonNull ImageView imStuVoice,
      @NonNull ImageView imTeaVoice, @NonNull View layerLargeVideo,
      @NonNull LinearLayout llFullscreenTools, @NonNull LinearLayout llTools,
      @NonNull LinearLayout llToolsH5, @NonNull ImageButton mIBtRotate,
      @NonNull YouthClassToolsView rlEraser, @NonNull YouthClassToolsView rlPencil,
      @NonNull RelativeLayout rlStuVideoView, @NonNull RelativeLayout rlTeaVideoView,
      @NonNull TextView tvHelp, @NonNull TextView tvInformation, @NonNull TextView tvLoading,
      @NonNull TextView tvStuName, @NonNull TextView tvStuWallOn, @NonNull TextView tvTeaName,
      @NonNull TextView tvTeaVideoStatus, @NonNull TextView tvTeaWallOn,
      @NonNull RelativeLayout videoStuContainer, @NonNull RelativeLayout videoTeaContainer) {
    // Each field is assigned once here and, being final, cannot be rebound later, though the views
    // themselves stay mutable.
    this.root = root;
    this.blitzStuvideoContainer = blitzStuvideoContainer;
    this.blitzSurfaceContainer = blitzSurfaceContainer;
    this.flStuInfoview = flStuInfoview;
    this.imCloseStu = imCloseStu;
    this.imStuVoice = imStuVoice;
    this.imTeaVoice = imTeaVoice;
    this.layerLargeVideo = layerLargeVideo;
    this.llFullscreenTools = llFullscreenTools;
    this.llTools = llTools;
    this.llToolsH5 = llToolsH5;
    this.mIBtRotate = mIBtRotate;
    this.rlEraser = rlEraser;
    this.rlPencil = rlPencil;
    this.rlStuVideoView = rlStuVideoView;
    this.rlTeaVideoView = rlTeaVideoView;
    this.tvHelp = tvHelp;
    this.tvInformation = tvInformation;
    this.tvLoading = tvLoading;
    this.tvStuName = tvStuName;
    this.tvStuWallOn = tvStuWallOn;
    this.tvTeaName = tvTeaName;
    this.tvTeaVideoStatus = tvTeaVideoStatus;
    this.tvTeaWallOn = tvTeaWallOn;
    this.videoStuContainer = videoStuContainer;
    this.videoTeaContainer = videoTeaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static YouthClassRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthClassRightBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is kept false here and done by addView below. An inflate with attach true would
    // return the parent, not the ConstraintLayout that bind needs to cast.
    final View root = inflater.inflate(R.layout.view_youthclass_right, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthClassRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code after it, without
    // nesting twenty-five conditionals.
    missingId: {
      // Lookups follow id order and end at the first null. If both fl_stu_infoview and tv_help are
      // absent, only fl_stu_infoview is reported and no later id is tried.
      id = R.id.blitz_stuvideo_container;
      RelativeLayout blitzStuvideoContainer = ViewFinder.findViewInChildren(rootView, id);
      if (blitzStuvideoContainer == null) {
        break missingId;
      }

      id = R.id.blitz_surface_container;
      RelativeLayout blitzSurfaceContainer = ViewFinder.findViewInChildren(rootView, id);
      if (blitzSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.fl_stu_infoview;
      FrameLayout flStuInfoview = ViewFinder.findViewInChildren(rootView, id);
      if (flStuInfoview == null) {
        break missingId;
      }

      id = R.id.im_close_stu;
      ImageView imCloseStu = ViewFinder.findViewInChildren(rootView, id);
      if (imCloseStu == null) {
        break missingId;
      }

      id = R.id.im_stu_voice;
      ImageView imStuVoice = ViewFinder.findViewInChildren(rootView, id);
      if (imStuVoice == null) {
        break missingId;
      }

      id = R.id.im_tea_voice;
      ImageView imTeaVoice = ViewFinder.findViewInChildren(rootView, id);
      if (imTeaVoice == null) {
        break missingId;
      }

      id = R.id.layer_large_video;
      View layerLargeVideo = ViewFinder.findViewInChildren(rootView, id);
      if (layerLargeVideo == null) {
        break missingId;
      }

      id = R.id.ll_fullscreen_tools;
      LinearLayout llFullscreenTools = ViewFinder.findViewInChildren(rootView, id);
      if (llFullscreenTools == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewFinder.findViewInChildren(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.ll_tools_h5;
      LinearLayout llToolsH5 = ViewFinder.findViewInChildren(rootView, id);
      if (llToolsH5 == null) {
        break missingId;
      }

      // The resource id keeps the same spelling as the field. Renaming one without the other
      // breaks the R.id reference.
      id = R.id.mIBtRotate;
      ImageButton mIBtRotate = ViewFinder.findViewInChildren(rootView, id);
      if (mIBtRotate == null) {
        break missingId;
      }

      id = R.id.rl_eraser;
      // The receiving variable fixes the expected class: rl_eraser and rl_pencil must be
      // YouthClassToolsView instances in the layout.
      YouthClassToolsView rlEraser = ViewFinder.findViewInChildren(rootView, id);
      if (rlEraser == null) {
        break missingId;
      }

      id = R.id.rl_pencil;
      YouthClassToolsView rlPencil = ViewFinder.findViewInChildren(rootView, id);
      if (rlPencil == null) {
        break missingId;
      }

      id = R.id.rl_stu_video_view;
      RelativeLayout rlStuVideoView = ViewFinder.findViewInChildren(rootView, id);
      if (rlStuVideoView == null) {
        break missingId;
      }

      id = R.id.rl_tea_video_view;
      RelativeLayout rlTeaVideoView = ViewFinder.findViewInChildren(rootView, id);
      if (rlTeaVideoView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewFinder.findViewInChildren(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewFinder.findViewInChildren(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      // tv_loading is a different id from the tv_loding used by the loading binding, so each
      // binding finds only its own text view.
      id = R.id.tv_loading;
      TextView tvLoading = ViewFinder.findViewInChildren(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_stu_name;
      TextView tvStuName = ViewFinder.findViewInChildren(rootView, id);
      if (tvStuName == null) {
        break missingId;
      }

      id = R.id.tv_stu_wall_on;
      TextView tvStuWallOn = ViewFinder.findViewInChildren(rootView, id);
      if (tvStuWallOn == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      TextView tvTeaName = ViewFinder.findViewInChildren(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      id = R.id.tv_tea_video_status;
      TextView tvTeaVideoStatus = ViewFinder.findViewInChildren(rootView, id);
      if (tvTeaVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_tea_wall_on;
      TextView tvTeaWallOn = ViewFinder.findViewInChildren(rootView, id);
      if (tvTeaWallOn == null) {
        break missingId;
      }

      id = R.id.video_stu_container;
      RelativeLayout videoStuContainer = ViewFinder.findViewInChildren(rootView, id);
      if (videoStuContainer == null) {
        break missingId;
      }

      id = R.id.video_tea_container;
      RelativeLayout videoTeaContainer = ViewFinder.findViewInChildren(rootView, id);
      if (videoTeaContainer == null) {
        break missingId;
      }

      // Runs only after all twenty-five lookups returned non-null. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new YouthClassRightBinding((ConstraintLayout) rootView, blitzStuvideoContainer,
          blitzSurfaceContainer, flStuInfoview, imCloseStu, imStuVoice, imTeaVoice, layerLargeVideo,
          llFullscreenTools, llTools, llToolsH5, mIBtRotate, rlEraser, rlPencil, rlStuVideoView,
          rlTeaVideoView, tvHelp, tvInformation, tvLoading, tvStuName, tvStuWallOn, tvTeaName,
          tvTeaVideoStatus, tvTeaWallOn, videoStuContainer, videoTeaContainer);
    }
    // id still holds the failed lookup's value, since each step sets it before searching.
    // getResourceName turns it into the name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown and null is never returned, so callers of bind and inflate always get
    // a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

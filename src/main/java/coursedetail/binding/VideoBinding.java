/*
 * Binds the video player layout to typed fields: a SurfaceView, a SeekBar with two time labels,
 * several image views, a Lottie loading animation, a tips area, back controls and a view stub.
 * inflate creates the tree and passes it to bind, which looks each child up in a fixed order and
 * only then calls the private constructor, so every field of an instance is non-null. The first id
 * that cannot be found ends binding with a NullPointerException naming it.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;

public final class VideoBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; videoRoot refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imShare;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView videoLeftBackIcon;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout videoLeftLayout;

  @NonNull
  public final SeekBar progressBar;

  /**
   * Filled by casting the root, not by an id lookup, so it is always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout videoRoot;

  @NonNull
  public final LinearLayout tipsViews;

  @NonNull
  public final TextView maxTimeText;

  @NonNull
  public final TextView progressTimeText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView videoLeftBackText;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * Holds the stub as found at bind time. Once a ViewStub is inflated it removes itself from the
   * hierarchy, so this reference then points at a detached stub, and the inflated view must be
   * taken from the inflate call's return value.
   */
  @NonNull
  public final ViewStub rewindStub;

  /**
   * Private so that instances come only from bind, after all fourteen id lookups and the root cast
   * have succeeded.
   */
  private VideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imShare,
      @NonNull LottieAnimationView loadingAnim, @NonNull ImageView playButton,
      @NonNull ImageView videoLeftBackIcon, @NonNull LinearLayout bottomView,
      @NonNull LinearLayout videoLeftLayout, @NonNull SeekBar progressBar,
      @NonNull RelativeLayout videoRoot, @NonNull LinearLayout tipsViews,
      @NonNull TextView maxTimeText, @NonNull TextView progressTimeText, @NonNull TextView tipsText,
      @NonNull TextView videoLeftBackText, @NonNull SurfaceView videoSurface,
      @NonNull ViewStub rewindStub) {
    this.rootView = rootView;
    this.imShare = imShare;
    this.loadingAnim = loadingAnim;
    this.playButton = playButton;
    this.videoLeftBackIcon = videoLeftBackIcon;
    this.bottomView = bottomView;
    this.videoLeftLayout = videoLeftLayout;
    this.progressBar = progressBar;
    this.videoRoot = videoRoot;
    this.tipsViews = tipsViews;
    this.maxTimeText = maxTimeText;
    this.progressTimeText = progressTimeText;
    this.tipsText = tipsText;
    this.videoLeftBackText = videoLeftBackText;
    this.videoSurface = videoSurface;
    this.rewindStub = rewindStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params for the root here. The root is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup order decides which id is reported. For example, with both iv_play and tv_max_time
    // absent, the break after iv_play fires first and later ids are never checked.
    missingId: {
      id = R.id.im_share;
      ImageView imShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imShare == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_video_left_back;
      ImageView videoLeftBackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoLeftBackIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout bottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ll_video_left;
      LinearLayout videoLeftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLeftLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast sits between the progress_bar and tips_views lookups. A root that is not a
      // RelativeLayout therefore throws a ClassCastException after seven children have been found,
      // before the remaining seven are looked up.
      RelativeLayout videoRoot = (RelativeLayout) rootView;

      id = R.id.tips_views;
      LinearLayout tipsViews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipsViews == null) {
        break missingId;
      }

      id = R.id.tv_max_time;
      TextView maxTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxTimeText == null) {
        break missingId;
      }

      id = R.id.tv_progress_time;
      TextView progressTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tipsview;
      TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_video_left_back;
      TextView videoLeftBackText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoLeftBackText == null) {
        break missingId;
      }

      id = R.id.video_surfaceview;
      SurfaceView videoSurface = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // A ViewStub is found like any other view only while it is still uninflated in the tree;
      // binding a tree where the stub has already been replaced would fail at this id.
      id = R.id.vstub_course_rewind;
      ViewStub rewindStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (rewindStub == null) {
        break missingId;
      }

      return new VideoBinding((RelativeLayout) rootView, imShare, loadingAnim, playButton,
          videoLeftBackIcon, bottomView, videoLeftLayout, progressBar, videoRoot, tipsViews,
          maxTimeText, progressTimeText, tipsText, videoLeftBackText, videoSurface, rewindStub);
    }
    // getResourceName turns the numeric id into its package:type/name form, which the message then
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ten views of a RelativeLayout bottom-bar layout to typed fields. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and hand the
 * root to bind. bind looks each child up in a fixed order, casting each result to its field type.
 * It either returns an instance with every field set or throws a NullPointerException naming the
 * first ID that was not found. Instances are immutable once built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import baseconfig.R2;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class OpenClassLayerBottomBinding implements HasRootView {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivGotoPage;

  @NonNull
  public final ImageView ivMicAvatar;

  /**
   * This field and ivMicOuterAnim are typed as plain View, so bind accepts any view class under
   * their IDs and applies no cast.
   */
  @NonNull
  public final View ivMicInnerAnim;

  @NonNull
  public final View ivMicOuterAnim;

  @NonNull
  public final ImageView ivOpenMic;

  @NonNull
  public final ImageView ivOpenMsg;

  @NonNull
  public final ImageView ivOpenVideo;

  @NonNull
  public final ImageView ivUploadIssue;

  @NonNull
  public final RelativeLayout rlOpenMic;

  @NonNull
  public final TextView tvPageNumber;

  /**
   * Private, so every instance comes from bind and has all ten views present.
   */
  private OpenClassLayerBottomBinding(@NonNull RelativeLayout root, @NonNull ImageView ivGotoPage,
      @NonNull ImageView ivMicAvatar, @NonNull View ivMicInnerAnim, @NonNull View ivMicOuterAnim,
      @NonNull ImageView ivOpenMic, @NonNull ImageView ivOpenMsg, @NonNull ImageView ivOpenVideo,
      @NonNull ImageView ivUploadIssue, @NonNull RelativeLayout rlOpenMic,
      @NonNull TextView tvPageNumber) {
    this.root = root;
    this.ivGotoPage = ivGotoPage;
    this.ivMicAvatar = ivMicAvatar;
    this.ivMicInnerAnim = ivMicInnerAnim;
    this.ivMicOuterAnim = ivMicOuterAnim;
    this.ivOpenMic = ivOpenMic;
    this.ivOpenMsg = ivOpenMsg;
    this.ivOpenVideo = ivOpenVideo;
    this.ivUploadIssue = ivUploadIssue;
    this.rlOpenMic = rlOpenMic;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassLayerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are dropped; use the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassLayerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; attaching is done
    // by hand below, and a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R2.layout.layout_class_layer_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassLayerBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // message after the block names the view that was not found.
    missingId: {
      id = R2.id.iv_goto_page;
      // If a view exists under this ID but is not an ImageView, the cast throws ClassCastException
      // instead of reaching the missing-ID path.
      ImageView ivGotoPage = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivGotoPage == null) {
        break missingId;
      }

      id = R2.id.iv_mic_avatar;
      ImageView ivMicAvatar = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivMicAvatar == null) {
        break missingId;
      }

      id = R2.id.iv_mic_inner_anim;
      View ivMicInnerAnim = ViewFinder.findViewInChildren(rootView, id);
      if (ivMicInnerAnim == null) {
        break missingId;
      }

      id = R2.id.iv_mic_outer_anim;
      View ivMicOuterAnim = ViewFinder.findViewInChildren(rootView, id);
      if (ivMicOuterAnim == null) {
        break missingId;
      }

      id = R2.id.iv_open_mic;
      ImageView ivOpenMic = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivOpenMic == null) {
        break missingId;
      }

      id = R2.id.iv_open_msg;
      ImageView ivOpenMsg = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivOpenMsg == null) {
        break missingId;
      }

      id = R2.id.iv_open_video;
      ImageView ivOpenVideo = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivOpenVideo == null) {
        break missingId;
      }

      id = R2.id.iv_upload_issue;
      ImageView ivUploadIssue = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivUploadIssue == null) {
        break missingId;
      }

      id = R2.id.rl_open_mic;
      RelativeLayout rlOpenMic = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
      if (rlOpenMic == null) {
        break missingId;
      }

      id = R2.id.tv_pageNumber;
      TextView tvPageNumber = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      return new OpenClassLayerBottomBinding((RelativeLayout) rootView, ivGotoPage, ivMicAvatar,
          ivMicInnerAnim, ivMicOuterAnim, ivOpenMic, ivOpenMsg, ivOpenVideo, ivUploadIssue,
          rlOpenMic, tvPageNumber);
    }
    // getResourceName turns the integer ID into its full package:type/name form for the message.
    // The cause is a layout mismatch, but the error thrown is still a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the video guide screen: a ConstraintLayout root with two Buttons and a VideoView. bind
 * finds btn_config, btn_experience, then video_view beneath the root, and creates the binding only
 * when all three exist. Otherwise it throws NullPointerException with the first missing id's
 * resource name. Both inflate overloads build the layout and then call bind.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.login.LoginRes;

public final class VideoGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnConfig;

  @NonNull
  public final Button btnExperience;

  @NonNull
  public final VideoView videoView;

  /**
   * btnConfig and btnExperience are both Buttons in adjacent parameters, so swapping them compiles
   * but binds the wrong button.
   */
  private VideoGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfig,
      @NonNull Button btnExperience, @NonNull VideoView videoView) {
    this.root = rootView;
    this.btnConfig = btnConfig;
    this.btnExperience = btnExperience;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoGuideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup exits with id at that lookup. For example, if both buttons resolve but
    // video_view does not, video_view is reported.
    missingId: {
      id = LoginRes.id.btn_config;
      Button btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = LoginRes.id.btn_experience;
      Button btnExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnExperience == null) {
        break missingId;
      }

      id = LoginRes.id.video_view;
      // The result is assigned to VideoView unchecked, so a different view class with this id
      // throws ClassCastException here.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException even when all children are
      // found.
      return new VideoGuideBinding((ConstraintLayout) rootView, btnConfig, btnExperience, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this root rather than parent; parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(LoginRes.layout.activity_video_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}

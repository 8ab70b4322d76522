/*
 * Binds the student video layout, a FrameLayout root holding one YouthClassVideoView, to typed
 * fields. The inflate methods inflate the layout and pass its root to bind. bind takes the root as
 * container and looks up stu_video_view, throwing a NullPointerException with that id's resource
 * name when it is absent.
 */
package app.bigclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.YouthClassVideoView;

public final class ActivityClassBigStuVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself, so container and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final YouthClassVideoView stuVideoView;

  private ActivityClassBigStuVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull YouthClassVideoView stuVideoView) {
    this.rootView = rootView;
    this.container = container;
    this.stuVideoView = stuVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassBigStuVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassBigStuVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.gardenor.bigclass.R.layout.activity_class_big_stu_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassBigStuVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Cast without a lookup, so a root of another type throws ClassCastException before
      // stu_video_view is searched.
      FrameLayout container = (FrameLayout) rootView;

      id = com.gardenor.bigclass.R.id.stu_video_view;
      // findChildViewById searches below the root, not the root itself, so the video view must be
      // a descendant of the root.
      YouthClassVideoView stuVideoView = ViewBindings.findChildViewById(rootView, id);
      if (stuVideoView == null) {
        break missingId;
      }

      return new ActivityClassBigStuVideoBinding((FrameLayout) rootView, container, stuVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

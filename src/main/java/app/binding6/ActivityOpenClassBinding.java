/*
 * Binds the activity_openclass layout to typed fields: a FrameLayout root, two nested FrameLayouts
 * and a ViewStub. inflate loads the layout unattached, may add it to a parent, and then calls
 * bind. bind finds each required child by ID and fails fast with the resource name of the first
 * one absent.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import openclass.R;

public final class ActivityOpenClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed publicly under the name root.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout flVideoLarge;

  @NonNull
  public final FrameLayout rootOpenclass;

  /**
   * Captured as a stub. A ViewStub removes itself from the view tree once inflated, so bind only
   * finds it while it is still uninflated.
   */
  @NonNull
  public final ViewStub yyTeaVideo;

  private ActivityOpenClassBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull FrameLayout flVideoLarge, @NonNull FrameLayout rootOpenclass,
      @NonNull ViewStub yyTeaVideo) {
    this.rootView = rootView;
    this.root = root;
    this.flVideoLarge = flVideoLarge;
    this.rootOpenclass = rootOpenclass;
    this.yyTeaVideo = yyTeaVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_openclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityOpenClassBinding.bind(root);
  }

  @NonNull
  public static ActivityOpenClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills the root field, so no lookup or missing-ID path covers it. A root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.fl_video_large;
      FrameLayout flVideoLarge = ViewBindings.findChildViewById(rootView, id);
      if (flVideoLarge == null) {
        break missingId;
      }

      id = R.id.root_openclass;
      FrameLayout rootOpenclass = ViewBindings.findChildViewById(rootView, id);
      if (rootOpenclass == null) {
        break missingId;
      }

      id = R.id.yy_tea_video;
      ViewStub yyTeaVideo = ViewBindings.findChildViewById(rootView, id);
      if (yyTeaVideo == null) {
        break missingId;
      }

      return new ActivityOpenClassBinding((FrameLayout) rootView, root, flVideoLarge, rootOpenclass,
          yyTeaVideo);
    }
    // id still holds the last ID searched, which is the missing one; for example, yy_tea_video if
    // only the stub is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

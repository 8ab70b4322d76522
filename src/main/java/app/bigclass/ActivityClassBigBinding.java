/*
 * Binds the big-class screen layout, a RelativeLayout root, to typed view fields. Both inflate
 * methods inflate the layout and pass its root to bind, and bind can also take a tree that is
 * already inflated. bind looks up seven children by id in a fixed order and reuses the root as
 * rootContainer. It builds the binding only when all seven are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package app.bigclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.bigclass.view.BigClassBottomBarView;
import com.gardenor.bigclass.view.BigClassTitleBarView;

public final class ActivityClassBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BigClassTitleBarView bigClassTitleBar;

  @NonNull
  public final BigClassBottomBarView bottomBar;

  @NonNull
  public final FrameLayout materialH5Area;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final YouthClassVideoView teaVideoView;

  @NonNull
  public final RelativeLayout videoArea;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final SnackView snackView;

  private ActivityClassBigBinding(@NonNull RelativeLayout rootView,
      @NonNull BigClassTitleBarView bigClassTitleBar, @NonNull BigClassBottomBarView bottomBar,
      @NonNull FrameLayout materialH5Area, @NonNull RelativeLayout rootContainer,
      @NonNull YouthClassVideoView teaVideoView, @NonNull RelativeLayout videoArea,
      @NonNull FrameLayout viewContainer, @NonNull SnackView snackView) {
    this.rootView = rootView;
    this.bigClassTitleBar = bigClassTitleBar;
    this.bottomBar = bottomBar;
    this.materialH5Area = materialH5Area;
    this.rootContainer = rootContainer;
    this.teaVideoView = teaVideoView;
    this.videoArea = videoArea;
    this.viewContainer = viewContainer;
    this.snackView = snackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params here and attaching is done
    // below; attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(com.gardenor.bigclass.R.layout.activity_class_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so a break carries that id to the message below; with
    // both bottom_bar and video_area absent, the message names bottom_bar.
    missingId: {
      id = com.gardenor.bigclass.R.id.big_class_title_bar;
      BigClassTitleBarView bigClassTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (bigClassTitleBar == null) {
        break missingId;
      }

      id = com.gardenor.bigclass.R.id.bottom_bar;
      BigClassBottomBarView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = com.gardenor.bigclass.R.id.material_h5_area;
      FrameLayout materialH5Area = ViewBindings.findChildViewById(rootView, id);
      if (materialH5Area == null) {
        break missingId;
      }

      // This is not a lookup, so it sets no id; a root that is not a RelativeLayout throws
      // ClassCastException here, but only after the first three lookups succeed.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = com.gardenor.bigclass.R.id.tea_video_view;
      YouthClassVideoView teaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (teaVideoView == null) {
        break missingId;
      }

      id = com.gardenor.bigclass.R.id.video_area;
      RelativeLayout videoArea = ViewBindings.findChildViewById(rootView, id);
      if (videoArea == null) {
        break missingId;
      }

      id = com.gardenor.bigclass.R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = com.gardenor.bigclass.R.id.view_msg_snack;
      SnackView snackView = ViewBindings.findChildViewById(rootView, id);
      if (snackView == null) {
        break missingId;
      }

      // Reached only with all seven views non-null.
      return new ActivityClassBigBinding((RelativeLayout) rootView, bigClassTitleBar, bottomBar,
          materialH5Area, rootContainer, teaVideoView, videoArea, viewContainer, snackView);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, and
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

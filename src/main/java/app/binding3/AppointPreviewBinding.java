/*
 * Holds typed references to the five required child views of the preview_appoint layout, which has
 * a RelativeLayout root. Both inflate overloads pass the new view tree to bind. bind looks up each
 * view by id in a fixed order, stops at the first lookup that returns null, and throws with that
 * id's resource name. An instance is built only when every lookup succeeded, so its public fields
 * are non-null and are set once.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

import com.gardenor.bespoke.view.MyListView;

public final class AppointPreviewBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout methodOkLayout;

  @NonNull
  public final TextView goAheadText;

  @NonNull
  public final TextView levelUpText;

  @NonNull
  public final MyListView listView;

  /**
   * The binding keeps the stub itself; once the stub is inflated it removes itself from the
   * hierarchy, so this field then refers to a view that is no longer on screen.
   */
  @NonNull
  public final ViewStub guideStub;

  private AppointPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout methodOkLayout, @NonNull TextView goAheadText,
      @NonNull TextView levelUpText, @NonNull MyListView listView, @NonNull ViewStub guideStub) {
    this.rootView = rootView;
    this.methodOkLayout = methodOkLayout;
    this.goAheadText = goAheadText;
    this.levelUpText = levelUpText;
    this.listView = listView;
    this.guideStub = guideStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; attaching happens below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.preview_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointPreviewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_btn_method_ok;
      FrameLayout methodOkLayout = ViewFinder.findViewInChildren(rootView, id);
      if (methodOkLayout == null) {
        break missingId;
      }

      id = R.id.goAhead;
      TextView goAheadText = ViewFinder.findViewInChildren(rootView, id);
      if (goAheadText == null) {
        break missingId;
      }

      id = R.id.levelUp;
      TextView levelUpText = ViewFinder.findViewInChildren(rootView, id);
      if (levelUpText == null) {
        break missingId;
      }

      id = R.id.listview;
      MyListView listView = ViewFinder.findViewInChildren(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.vs_guide;
      ViewStub guideStub = ViewFinder.findViewInChildren(rootView, id);
      if (guideStub == null) {
        break missingId;
      }

      // The cast requires preview_appoint to have a RelativeLayout root; any other root type
      // throws ClassCastException here.
      return new AppointPreviewBinding((RelativeLayout) rootView, methodOkLayout, goAheadText,
          levelUpText, listView, guideStub);
    }
    // Reached only through a break; for example, a null levelUp lookup leaves id at R.id.levelUp,
    // skips the listview and vs_guide lookups, and the message ends with that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main layout to typed fields. The inflate methods create the view tree and
 * pass it to bind, which finds a content frame, a TabbarViewNew and a ViewStub under the root and
 * stores them with the root. A layout lacking any of the three ids makes bind throw instead of
 * returning a partial binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.main.view.TabbarViewNew;
import resources.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TabbarViewNew tabBarView;

  /**
   * The field keeps the stub object itself; whatever the stub later inflates is not referenced by
   * this binding.
   */
  @NonNull
  public final ViewStub tabCourseGuideViewstub;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TabbarViewNew tabBarView, @NonNull ViewStub tabCourseGuideViewstub) {
    this.root = rootView;
    this.flContent = flContent;
    this.tabBarView = tabBarView;
    this.tabCourseGuideViewstub = tabCourseGuideViewstub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. With attachToParent
    // true it is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // Checks go fl_content, tab_bar_view, tab_course_guide_viewstub. For example, if only the tab
    // bar is absent, id ends as R.id.tab_bar_view and the stub is never looked up.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tab_bar_view;
      TabbarViewNew tabBarView = ViewBindings.findChildViewById(rootView, id);
      if (tabBarView == null) {
        break missingId;
      }

      id = R.id.tab_course_guide_viewstub;
      ViewStub tabCourseGuideViewstub = ViewBindings.findChildViewById(rootView, id);
      if (tabCourseGuideViewstub == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, flContent, tabBarView,
          tabCourseGuideViewstub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

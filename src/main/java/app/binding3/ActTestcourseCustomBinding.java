/*
 * Wraps the views of the act_testcourse_custom layout so callers get typed references instead of
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, which
 * finds the four required children in a fixed order and fails on the first one that is absent.
 * bind can also be called directly on a view inflated elsewhere. The instance only holds the
 * references, so it is tied to the one view tree it was built from.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gardenor.bespoke.view.TestCourItemView;
import com.gardenor.bespoke.view.TestCourSelectedView;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActTestcourseCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final TestCourItemView testcourseItemView;

  @NonNull
  public final TestCourSelectedView testcourseSelectedView;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private ActTestcourseCustomBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull FrameLayout flNext, @NonNull TestCourItemView testcourseItemView,
      @NonNull TestCourSelectedView testcourseSelectedView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flNext = flNext;
    this.testcourseItemView = testcourseItemView;
    this.testcourseSelectedView = testcourseSelectedView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestcourseCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // caller that adds the view must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestcourseCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent shape the root's layout params. The
    // view is added by hand below, so bind always receives the inflated root rather than parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.act_testcourse_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestcourseCustomBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.testcourse_itemview;
      TestCourItemView testcourseItemView = (TestCourItemView) ViewBindings.findChildViewById(rootView, id);
      if (testcourseItemView == null) {
        break missingId;
      }

      id = R.id.testcourse_selectedview;
      TestCourSelectedView testcourseSelectedView = (TestCourSelectedView) ViewBindings.findChildViewById(rootView, id);
      if (testcourseSelectedView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ActTestcourseCustomBinding((RelativeLayout) rootView, btnNext, flNext,
          testcourseItemView, testcourseSelectedView);
    }
    // For example, if fl_next is absent, id still equals R.id.fl_next and the message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated layout whose root view is itself the report view, so there are no children to
 * look up. The inflate overloads produce that view and pass it to bind, which checks it for null
 * and casts it once for both fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.bespoke.view.ReportView;

import app.binding.base.HasRootView;
import res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TestCourseReportBinding implements HasRootView {
  @NonNull
  private final ReportView root;

  @NonNull
  public final ReportView report;

  private TestCourseReportBinding(@NonNull final ReportView root,
      @NonNull final ReportView report) {
    this.root = root;
    this.report = report;
  }

  @Override
  @NonNull
  public ReportView getRoot() {
    return root;
  }

  @NonNull
  public static TestCourseReportBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCourseReportBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true requires a non-null parent.
    final View root = inflater.inflate(R.layout.activity_testcourse_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCourseReportBinding bind(@NonNull final View rootView) {
    // Casting null would succeed silently, so this check stops a null root before it is stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // report and root are the same object; a root of any other class throws ClassCastException
    // here.
    final ReportView report = (ReportView) rootView;
    return new TestCourseReportBinding((ReportView) rootView, report);
  }
}

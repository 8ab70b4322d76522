/*
 * Holds typed references to the views of the activity_mupdf layout: a RelativeLayout root with a
 * page number TextView, a pdf_root container and two ViewStubs. bind resolves each of the four
 * children by ID in a fixed order and stops at the first one that is absent, throwing an exception
 * that names it. In contrast to the base bindings, no field here is the root; pdfRoot is a
 * separate view found by ID. Callers can also inflate the layout, which then goes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class ActivityMupdfBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ViewStub courseDownpdfStub;

  @androidx.annotation.NonNull
  public final TextView pageNumberText;

  @androidx.annotation.NonNull
  public final RelativeLayout pdfRoot;

  @androidx.annotation.NonNull
  public final ViewStub recordLayoutStub;

  /**
   * Parameter names follow the layout IDs, while the fields they fill use different names, for
   * example activityCourseDownpdf becomes courseDownpdfStub.
   */
  private ActivityMupdfBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ViewStub activityCourseDownpdf,
      @androidx.annotation.NonNull TextView pageNumber,
      @androidx.annotation.NonNull RelativeLayout pdfRoot,
      @androidx.annotation.NonNull ViewStub recordLayout) {
    this.root = rootView;
    this.courseDownpdfStub = activityCourseDownpdf;
    this.pageNumberText = pageNumber;
    this.pdfRoot = pdfRoot;
    this.recordLayoutStub = recordLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityMupdfBinding bind(@androidx.annotation.NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that could not be
    // resolved.
    int id;
    missingId: {
      id = R.id.activity_course_downpdf;
      ViewStub activityCourseDownpdf = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (activityCourseDownpdf == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      // pdf_root is resolved by ID like the other children rather than taken from rootView, so a
      // layout without it fails here even though the root is a RelativeLayout.
      id = R.id.pdf_root;
      RelativeLayout pdfRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pdfRoot == null) {
        break missingId;
      }

      id = R.id.record_layout;
      ViewStub recordLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      return new ActivityMupdfBinding((RelativeLayout) rootView, activityCourseDownpdf, pageNumber,
          pdfRoot, recordLayout);
    }
    // Reached only by a break: with the stub and pageNumber found but pdf_root absent, id is
    // pdf_root and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ActivityMupdfBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMupdfBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only supplies layout params, then attaches explicitly;
    // attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_mupdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

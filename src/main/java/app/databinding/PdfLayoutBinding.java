/*
 * Binds the activity_pdf_layout tree: a FrameLayout root holding a page pager, a progress bar,
 * page-number text, a red point view and a stub for download views. inflate creates the tree, and
 * bind fills the fields by ID. bind throws a NullPointerException naming the first ID it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import baseconfig.R;

import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.RedPointView;

public final class PdfLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the ViewStub object itself. Once the stub is inflated it is removed from the hierarchy,
   * so the view that replaces it must be taken from the stub's inflate call, not from this field.
   */
  @NonNull
  public final ViewStub downloadViewsStub;

  @NonNull
  public final CustomViewPager pdfPager;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RedPointView redPoint;

  @NonNull
  public final TextView tvPageNumber;

  private PdfLayoutBinding(@NonNull FrameLayout rootView, @NonNull ViewStub downloadViewsStub,
      @NonNull CustomViewPager pdfPager, @NonNull ProgressBar progressbar,
      @NonNull RedPointView redPoint, @NonNull TextView tvPageNumber) {
    this.rootView = rootView;
    this.downloadViewsStub = downloadViewsStub;
    this.pdfPager = pdfPager;
    this.progressbar = progressbar;
    this.redPoint = redPoint;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching is left to the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Looked up first, so bind must run while the stub is still in the tree. After the stub has
      // been inflated, this lookup no longer finds its ID unless the inflated view carries the
      // same ID, and binding fails here.
      id = R.id.download_views_stub;
      ViewStub downloadViewsStub = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewsStub == null) {
        break missingId;
      }

      id = R.id.pdfPager;
      CustomViewPager pdfPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfPager == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.red_point;
      RedPointView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_pageNumber;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. A tree from a different layout fails with
      // ClassCastException even if every ID was found.
      return new PdfLayoutBinding((FrameLayout) rootView, downloadViewsStub, pdfPager, progressbar,
          redPoint, tvPageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

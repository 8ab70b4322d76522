/*
 * Binds a RelativeLayout PDF page layout to typed fields: a PaletteView, a PdfViewSlider, a
 * ProgressBar and a ScrollViewExtend. inflate builds the view tree, optionally attaches it, and
 * calls bind. bind looks the four IDs up in a fixed order and returns only when all are found.
 * Otherwise it throws a NullPointerException carrying the name of the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import baseconfig.R2;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.basiclib.pdfcore.PdfViewSlider;
import com.gardenor.basiclib.widget.wheel.ScrollViewExtend;

public final class PdfPagerBinding implements HasRootView {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final PaletteView page;

  @NonNull
  public final PdfViewSlider pdfSlider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollViewExtend scroll;

  /**
   * Private, so every instance comes from bind and holds four non-null views.
   */
  private PdfPagerBinding(@NonNull RelativeLayout root, @NonNull PaletteView page,
      @NonNull PdfViewSlider pdfSlider, @NonNull ProgressBar progressBar,
      @NonNull ScrollViewExtend scroll) {
    this.root = root;
    this.page = page;
    this.pdfSlider = pdfSlider;
    this.progressBar = progressBar;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PdfPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts. The
    // parent is still passed so the root's layout params are built for it. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R2.layout.pdf_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPagerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id at the ID that failed, for the
    // message below.
    missingId: {
      id = R2.id.page;
      PaletteView page = (PaletteView) ViewFinder.findViewInChildren(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R2.id.pdf_slider;
      PdfViewSlider pdfSlider = (PdfViewSlider) ViewFinder.findViewInChildren(rootView, id);
      if (pdfSlider == null) {
        break missingId;
      }

      id = R2.id.progressbar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findViewInChildren(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R2.id.scroll;
      ScrollViewExtend scroll = (ScrollViewExtend) ViewFinder.findViewInChildren(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; casting the root to RelativeLayout throws
      // ClassCastException if the layout root is another class.
      return new PdfPagerBinding((RelativeLayout) rootView, page, pdfSlider, progressBar, scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

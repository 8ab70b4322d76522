/*
 * Binds the bar shown on the PDF screen: full-screen, go-to-page and open-video icons plus a
 * page-number text. inflate creates the bar layout and passes its root to bind. bind finds each
 * child by id, reuses the root RelativeLayout as container, and returns the binding or throws for
 * the first id not found.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;

/**
 * pdf屏的bar栏
 */
public final class OpenClassPdfBottomBinding implements ViewBinding {
  /**
   * Root of the bar layout; container below points to the same instance.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivGotoPage;

  @NonNull
  public final ImageView ivOpenVideo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvPageNumber;

  private OpenClassPdfBottomBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivGotoPage,
      @NonNull ImageView ivOpenVideo, @NonNull RelativeLayout container,
      @NonNull TextView tvPageNumber) {
    this.rootLayout = rootLayout;
    this.ivFullScreen = ivFullScreen;
    this.ivGotoPage = ivGotoPage;
    this.ivOpenVideo = ivOpenVideo;
    this.container = container;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OpenClassPdfBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached first. The manual addView therefore happens at most
   * once, and only when attachToParent is true and parent is non-null.
   */
  @NonNull
  public static OpenClassPdfBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_class_pdf_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassPdfBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Order matters for the report. If both iv_goto_page and tv_pageNumber are absent, only
    // iv_goto_page is named, because it is checked first.
    missingId: {
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_goto_page;
      ImageView ivGotoPage = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoPage == null) {
        break missingId;
      }

      id = R.id.iv_open_video;
      ImageView ivOpenVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVideo == null) {
        break missingId;
      }

      // Assigned from the root by cast; no lookup runs here, so id keeps its previous value.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_pageNumber;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      return new OpenClassPdfBottomBinding((RelativeLayout) rootView, ivFullScreen, ivGotoPage,
          ivOpenVideo, container, tvPageNumber);
    }
    // Thrown as NullPointerException with the resource name appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

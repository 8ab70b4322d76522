/*
 * Binds the download_pdf_progress layout to final fields: a RelativeLayout root with a
 * LinearLayout, a progress bar and two text views. The inflate methods inflate the layout and pass
 * its root to bind. bind looks up four children by id, reuses the root as rlWhole, and constructs
 * the instance only once all are found. The first missing child aborts binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadPdfProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llDownacpdfPop;

  /**
   * The same object as the private root, kept as a public field so callers reach it without
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlWhole;

  /**
   * Typed as ProgressBar, so the view with this id must be a ProgressBar or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar sbDownacpdfCustom;

  @NonNull
  public final TextView tvDownacpdfPop;

  @NonNull
  public final TextView tvLoadingTxt;

  private DownloadPdfProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDownacpdfPop, @NonNull RelativeLayout rlWhole,
      @NonNull ProgressBar sbDownacpdfCustom, @NonNull TextView tvDownacpdfPop,
      @NonNull TextView tvLoadingTxt) {
    this.root = rootView;
    this.llDownacpdfPop = llDownacpdfPop;
    this.rlWhole = rlWhole;
    this.sbDownacpdfCustom = sbDownacpdfCustom;
    this.tvDownacpdfPop = tvDownacpdfPop;
    this.tvLoadingTxt = tvLoadingTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadPdfProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_downacpdf_pop;
      LinearLayout llDownacpdfPop = ViewBindings.findChildViewById(rootView, id);
      if (llDownacpdfPop == null) {
        break missingId;
      }

      // The root is the rlWhole view itself, so it needs no lookup and can never be the missing
      // id. The cast throws ClassCastException if the root isn't a RelativeLayout.
      RelativeLayout rlWhole = (RelativeLayout) rootView;

      id = R.id.sb_downacpdf_custom;
      ProgressBar sbDownacpdfCustom = ViewBindings.findChildViewById(rootView, id);
      if (sbDownacpdfCustom == null) {
        break missingId;
      }

      // On a break here, id keeps tv_downacpdf_Pop's value, and getResourceName below turns it
      // into that name for the message.
      id = R.id.tv_downacpdf_Pop;
      TextView tvDownacpdfPop = ViewBindings.findChildViewById(rootView, id);
      if (tvDownacpdfPop == null) {
        break missingId;
      }

      id = R.id.tv_loading_txt;
      TextView tvLoadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTxt == null) {
        break missingId;
      }

      return new DownloadPdfProgressBinding((RelativeLayout) rootView, llDownacpdfPop, rlWhole,
          sbDownacpdfCustom, tvDownacpdfPop, tvLoadingTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DownloadPdfProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DownloadPdfProgressBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.download_pdf_progress, parent, false);
    // Adding the view after inflating, rather than inflating with attachToRoot true, keeps the
    // returned view the layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

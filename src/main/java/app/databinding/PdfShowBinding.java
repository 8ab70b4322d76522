/*
 * Binds the activity_pdf_show tree, which has a RelativeLayout root. The tree holds a back button,
 * an avatar image, a page pager, a progress bar, page-number and tip texts, an audio play view, a
 * stub for a record layout and an included download progress section. The included section is
 * wrapped in its own DownloadPdfProgressBinding, so header exposes that binding rather than a
 * plain view. bind resolves every ID in turn and throws a NullPointerException naming the first
 * one missing, and both inflate overloads end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.DownloadPdfProgressBinding;
import baseconfig.R;

import com.gardenor.baseclass.ui.pdf.AudioPalyView;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class PdfShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the view with ID download_views; its inner views are reached through this
   * object.
   */
  @NonNull
  public final DownloadPdfProgressBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebImageView ivTeaAvatar;

  @NonNull
  public final ViewPager pdfPager;

  @NonNull
  public final ProgressBar progressbarPdf;

  @NonNull
  public final ViewStub recordLayout;

  @NonNull
  public final RelativeLayout pageLayout;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final AudioPalyView vAudioPlay;

  private PdfShowBinding(@NonNull RelativeLayout rootView, @NonNull DownloadPdfProgressBinding header,
      @NonNull ImageView ivBack, @NonNull WebImageView ivTeaAvatar, @NonNull ViewPager pdfPager,
      @NonNull ProgressBar progressbarPdf, @NonNull ViewStub recordLayout,
      @NonNull RelativeLayout pageLayout, @NonNull TextView tvPageNumber, @NonNull TextView tvTip,
      @NonNull AudioPalyView vAudioPlay) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.ivTeaAvatar = ivTeaAvatar;
    this.pdfPager = pdfPager;
    this.progressbarPdf = progressbarPdf;
    this.recordLayout = recordLayout;
    this.pageLayout = pageLayout;
    this.tvPageNumber = tvPageNumber;
    this.tvTip = tvTip;
    this.vAudioPlay = vAudioPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends LayoutParams without attaching. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_pdf_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfShowBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // A break from any step below carries id out of this block to the error, so each ID is set
    // before its lookup.
    missingId: {
      id = R.id.download_views;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header is found and before the remaining lookups.
      // Anything it throws therefore reaches the caller ahead of any miss further down.
      DownloadPdfProgressBinding binding_header = DownloadPdfProgressBinding.bind(header);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tea_avatar;
      WebImageView ivTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaAvatar == null) {
        break missingId;
      }

      id = R.id.pdfPager;
      ViewPager pdfPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfPager == null) {
        break missingId;
      }

      id = R.id.progressbar_pdf;
      ProgressBar progressbarPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPdf == null) {
        break missingId;
      }

      // Like any ViewStub, record_layout is found only while it has not been inflated. Binding
      // after inflating it fails here unless the inflated view keeps that ID.
      id = R.id.record_layout;
      ViewStub recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      // pageLayout is the root itself, not a child, so pageLayout and getRoot return the same
      // RelativeLayout. A root of another type fails this cast.
      RelativeLayout pageLayout = (RelativeLayout) rootView;

      id = R.id.tv_pageNumber;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_audio_play;
      AudioPalyView vAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (vAudioPlay == null) {
        break missingId;
      }

      return new PdfShowBinding((RelativeLayout) rootView, binding_header, ivBack, ivTeaAvatar,
          pdfPager, progressbarPdf, recordLayout, pageLayout, tvPageNumber, tvTip, vAudioPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the top bar used for sharing: a back icon, a share icon and a name text, with the root
 * RelativeLayout reused as container. inflate creates the bar layout and passes its root to bind.
 * bind looks up the three children in order and returns the binding, or throws naming the first id
 * missing.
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
 * 分享bar栏
 */
public final class OpenClassTopBarBinding implements ViewBinding {
  /**
   * Root RelativeLayout of the bar, also stored in container.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivCallPdfBack;

  @NonNull
  public final ImageView ivOpenClassTopShare;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvCallPdfName;

  private OpenClassTopBarBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivCallPdfBack, @NonNull ImageView ivOpenClassTopShare,
      @NonNull RelativeLayout container, @NonNull TextView tvCallPdfName) {
    this.rootLayout = rootLayout;
    this.ivCallPdfBack = ivCallPdfBack;
    this.ivOpenClassTopShare = ivOpenClassTopShare;
    this.container = container;
    this.tvCallPdfName = tvCallPdfName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OpenClassTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters even when not attached; addView runs only for
   * attachToParent true.
   */
  @NonNull
  public static OpenClassTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_openclass_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassTopBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Three lookups in order, with iv_call_pdf_back first. If it is missing, the share icon and
    // name are never checked, and the exception names iv_call_pdf_back.
    missingId: {
      id = R.id.iv_call_pdf_back;
      ImageView ivCallPdfBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPdfBack == null) {
        break missingId;
      }

      id = R.id.iv_open_class_top_share;
      ImageView ivOpenClassTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenClassTopShare == null) {
        break missingId;
      }

      // Cast from the root; the cast assumes a RelativeLayout and leaves id unchanged.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_call_pdfname;
      TextView tvCallPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPdfName == null) {
        break missingId;
      }

      return new OpenClassTopBarBinding((RelativeLayout) rootView, ivCallPdfBack,
          ivOpenClassTopShare, container, tvCallPdfName);
    }
    // The resource name of the last tried id completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

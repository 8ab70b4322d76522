package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gardenor.account.R2;

import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for the download debug screen: two required buttons under a LinearLayout root.
 */
public final class DownloadDebugBinding implements c_2 {
  @i0_2
  private final LinearLayout root;

  @i0_2
  public final Button downloadButton;

  @i0_2
  public final Button gotoDownloadButton;

  private DownloadDebugBinding(@i0_2 LinearLayout root, @i0_2 Button downloadButton,
      @i0_2 Button gotoDownloadButton) {
    this.root = root;
    this.downloadButton = downloadButton;
    this.gotoDownloadButton = gotoDownloadButton;
  }

  @i0_2
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @i0_2
  public static DownloadDebugBinding bind(@i0_2 View view) {
    // id tracks the current lookup, so the exception names whichever button is missing first.
    int id;
    missingId: {
      id = R2.id.btn_dowbload;
      Button downloadButton = d_2.a(view, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R2.id.goto_download;
      Button gotoDownloadButton = d_2.a(view, id);
      if (gotoDownloadButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DownloadDebugBinding((LinearLayout) view, downloadButton, gotoDownloadButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static DownloadDebugBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static DownloadDebugBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R2.layout.activity_download_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

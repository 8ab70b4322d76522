/*
 * Binds a LinearLayout holding two Buttons found by id and exposes them as downloadButton and
 * gotoDownloadButton. inflate builds the tree from its layout resource and passes it to bind. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gardenor.account.R2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Button gotoDownloadButton;

  private DownloadDebugBinding(@NonNull LinearLayout root, @NonNull Button downloadButton,
      @NonNull Button gotoDownloadButton) {
    this.root = root;
    this.downloadButton = downloadButton;
    this.gotoDownloadButton = gotoDownloadButton;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadDebugBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Each id is set before its lookup so the failure message can name it. The order decides
      // which view is reported when both are absent: here it is always the first.
      id = R2.id.btn_dowbload;
      Button downloadButton = ViewBindings.findChildViewById(view, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R2.id.goto_download;
      Button gotoDownloadButton = ViewBindings.findChildViewById(view, id);
      if (gotoDownloadButton == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new DownloadDebugBinding((LinearLayout) view, downloadButton, gotoDownloadButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DownloadDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and no attach, so the root's layout parameters are not resolved
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.activity_download_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

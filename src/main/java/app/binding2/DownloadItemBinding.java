/*
 * Binds a list-row layout rooted in a RelativeLayout: a delete ImageView, a divider View, name and
 * progress TextViews, and a DownloadProgressBar. bind finds the five children by id in that order
 * and constructs the holder only when all exist. Otherwise it throws a NullPointerException with
 * the missing id's resource name. Both inflate overloads end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R2;
import com.gardenor.account.download.view.DownloadProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView deleteButton;

  /**
   * This field is kept as a plain View, so callers can change only generic properties such as
   * visibility without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView progressText;

  /**
   * The lookup result is assigned as a DownloadProgressBar. A view of another class at
   * download_state causes a ClassCastException at that assignment in bind.
   */
  @NonNull
  public final DownloadProgressBar stateBar;

  private DownloadItemBinding(@NonNull RelativeLayout root, @NonNull ImageView deleteButton,
      @NonNull View divider, @NonNull TextView nameText, @NonNull TextView progressText,
      @NonNull DownloadProgressBar stateBar) {
    this.root = root;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.nameText = nameText;
    this.progressText = progressText;
    this.stateBar = stateBar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R2.id.download_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(view, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R2.id.download_divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R2.id.download_name;
      TextView nameText = ViewBindings.findChildViewById(view, id);
      if (nameText == null) {
        break missingId;
      }

      id = R2.id.download_progress;
      TextView progressText = ViewBindings.findChildViewById(view, id);
      if (progressText == null) {
        break missingId;
      }

      id = R2.id.download_state;
      DownloadProgressBar stateBar = ViewBindings.findChildViewById(view, id);
      if (stateBar == null) {
        break missingId;
      }

      return new DownloadItemBinding((RelativeLayout) view, deleteButton, divider, nameText,
          progressText, stateBar);
    }
    // This is reached only by a break. For example, a row missing download_progress has already
    // passed the delete, divider and name lookups, so id holds the progress id and the message
    // names it.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R2.layout.adapter_item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

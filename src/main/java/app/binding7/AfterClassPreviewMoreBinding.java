/*
 * Wraps the view_after_class_preview_more layout, a LinearLayout with two required TextViews, in a
 * typed holder. inflate creates the tree and passes its root to bind, and bind resolves both
 * children and builds the holder, whose fields never change afterwards.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

public final class AfterClassPreviewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView previewMoreMsgTv;

  @NonNull
  public final TextView previewMoreTv;

  private AfterClassPreviewMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView previewMoreMsgTv, @NonNull TextView previewMoreTv) {
    this.root = rootView;
    this.previewMoreMsgTv = previewMoreMsgTv;
    this.previewMoreTv = previewMoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AfterClassPreviewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterClassPreviewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_after_class_preview_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterClassPreviewMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are looked up in a fixed order, preview_more_msg_tv then preview_more_tv. The first
    // one missing ends the block, so if both are absent only preview_more_msg_tv is reported.
    missingId: {
      id = R.id.preview_more_msg_tv;
      TextView previewMoreMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (previewMoreMsgTv == null) {
        break missingId;
      }

      id = R.id.preview_more_tv;
      TextView previewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (previewMoreTv == null) {
        break missingId;
      }

      // Both children are TextViews passed by position, so swapping them would compile yet bind
      // each field to the other view.
      return new AfterClassPreviewMoreBinding((LinearLayout) rootView, previewMoreMsgTv,
          previewMoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_debug layout. The inflate methods build the
 * view tree and pass it to bind, which looks up three buttons under the root. bind then wraps them
 * with the root in one binding whose fields never change.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button tvDebugAnim;

  @NonNull
  public final Button tvDebugEnd;

  @NonNull
  public final Button tvDebugStart;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so none of the
   * final fields is null.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button tvDebugAnim,
      @NonNull Button tvDebugEnd, @NonNull Button tvDebugStart) {
    this.root = rootView;
    this.tvDebugAnim = tvDebugAnim;
    this.tvDebugEnd = tvDebugEnd;
    this.tvDebugStart = tvDebugStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added separately, so parent can still
    // supply layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // Lookups run in the order anim, end, start. If both end and start are missing, id still holds
    // R.id.tv_debug_end when the block is left, so the message names that one.
    missingId: {
      id = R.id.tv_debug_anim;
      Button tvDebugAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugAnim == null) {
        break missingId;
      }

      id = R.id.tv_debug_end;
      Button tvDebugEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugEnd == null) {
        break missingId;
      }

      id = R.id.tv_debug_start;
      Button tvDebugStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugStart == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ActivityDebugBinding((LinearLayout) rootView, tvDebugAnim, tvDebugEnd,
          tvDebugStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

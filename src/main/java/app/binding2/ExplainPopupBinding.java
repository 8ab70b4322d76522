/*
 * Builds a holder of typed references to the views of the explain popup layout, so callers skip
 * repeated lookups. Both inflate overloads create the view tree and pass its root to bind. bind
 * finds the button, the image and the inner container by id and throws a NullPointerException that
 * names the first id it cannot find. The finished holder is immutable, and its llContainerRoot is
 * the root itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class ExplainPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnKonw;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContainerRoot;

  private ExplainPopupBinding(@NonNull LinearLayout root, @NonNull Button btnKonw,
                             @NonNull ImageView ivTop, @NonNull LinearLayout llContainer,
                             @NonNull LinearLayout llContainerRoot) {
    this.root = root;
    this.btnKonw = btnKonw;
    this.ivTop = ivTop;
    this.llContainer = llContainer;
    this.llContainerRoot = llContainerRoot;
  }

  @Override

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull

  public static ExplainPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static ExplainPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than the parent, which is
    // the view bind needs. The add is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R2.layout.explain_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static ExplainPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the resource looked up most recently, so a break lands on the error path with the
    // offending id still set.
    missingId: {
      id = R2.id.btn_konw;
      Button btnKonw = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnKonw == null) {
        break missingId;
      }

      id = R2.id.iv_top;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R2.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the three lookups
      // have passed.
      LinearLayout llContainerRoot = (LinearLayout) rootView;

      return new ExplainPopupBinding((LinearLayout) rootView, btnKonw, ivTop, llContainer,
          llContainerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

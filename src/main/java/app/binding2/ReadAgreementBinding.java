/*
 * Binds the agreement view, whose LinearLayout root is also its only field, container. bind looks
 * up no ids: it checks for null, casts the root and returns a holder in which both fields point to
 * the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gardenor.account.R2;

public final class ReadAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  private ReadAgreementBinding(@NonNull LinearLayout root, @NonNull LinearLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull

  public static ReadAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static ReadAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R2.layout.v_read_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static ReadAgreementBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null rootView would yield a binding
    // whose fields are both null; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout container = (LinearLayout) rootView;

    // A non-null root that is not a LinearLayout throws ClassCastException at the cast above.
    return new ReadAgreementBinding((LinearLayout) rootView, container);
  }
}

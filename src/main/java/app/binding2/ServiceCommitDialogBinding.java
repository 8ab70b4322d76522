/*
 * Binds the fragment_service_commit_dialog layout to a Button and a TextView under a LinearLayout
 * root. Unlike the other bindings in this package, it resolves its layout and view ids through R
 * rather than R2. bind fails with a NullPointerException naming whichever of the two ids is
 * missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R;

public final class ServiceCommitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final TextView tvContent;

  private ServiceCommitDialogBinding(@NonNull LinearLayout root, @NonNull Button btnIKnow,
      @NonNull TextView tvContent) {
    this.root = root;
    this.btnIKnow = btnIKnow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceCommitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Button is checked first, so when both views are absent the message names btn_i_know.
      id = R.id.btn_i_know;
      Button btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new ServiceCommitDialogBinding((LinearLayout) rootView, btnIKnow, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ServiceCommitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCommitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is required whenever attachToParent is true, as addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_service_commit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

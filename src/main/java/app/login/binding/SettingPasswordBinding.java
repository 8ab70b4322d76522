/*
 * Binds the set-password screen, a LinearLayout root holding a single InputAccountView found by
 * v_setting_password. bind either returns the binding or throws NullPointerException naming that
 * id. The inflate overloads create the layout and pass it to bind.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.login.LoginRes;
import com.gardenor.login.widget.InputAccountView;

public final class SettingPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final InputAccountView vSettingPassword;

  private SettingPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull InputAccountView vSettingPassword) {
    this.root = rootView;
    this.vSettingPassword = vSettingPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingPasswordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // With only one lookup, v_setting_password is the only id the exception can name.
    missingId: {
      id = LoginRes.id.v_setting_password;
      InputAccountView vSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (vSettingPassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new SettingPasswordBinding((LinearLayout) rootView, vSettingPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root, which bind needs; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LoginRes.layout.setting_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

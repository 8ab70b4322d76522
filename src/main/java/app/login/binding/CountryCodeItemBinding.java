/*
 * Binds one country-code list row: a ConstraintLayout root with a code TextView and a name
 * TextView. bind finds both children beneath the given root, code first, then name, and throws
 * naming the first id it cannot find. Each inflate overload builds the row view and then goes
 * through bind.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.login.LoginRes;

public final class CountryCodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  /**
   * Both children are TextViews and arrive code first, then name, matching bind's order.
   */
  private CountryCodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryCode,
      @NonNull TextView countryName) {
    this.root = rootView;
    this.countryCode = countryCode;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CountryCodeItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = LoginRes.id.tv_country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = LoginRes.id.tv_country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // Even when both children are found, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CountryCodeItemBinding((ConstraintLayout) rootView, countryCode, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row takes its layout params from parent but is
    // not added to it, and the row itself is returned.
    View root = inflater.inflate(LoginRes.layout.layout_item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the phone-binding screen layout. Its LinearLayout root holds an InputAccountView, an
 * agreement row with a check-box image and tip text, and a phone-login row with its icon. inflate
 * builds the view tree and passes it to bind. bind looks up the six children beneath the root in
 * one fixed order and constructs the binding only after every one is found, so a built instance
 * never holds a null field. The first failed lookup ends the search and raises a
 * NullPointerException carrying that id's resource name.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.login.LoginRes;
import com.gardenor.login.widget.InputAccountView;

public final class BindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementTip;

  @NonNull
  public final InputAccountView bindPhoneInput;

  @NonNull
  public final ImageView phoneLoginIcon;

  @NonNull
  public final LinearLayout phoneLoginLayout;

  /**
   * Argument order mirrors bind's lookup order. Two ImageViews and two LinearLayouts sit side by
   * side, so swapping either pair still compiles but binds the wrong views.
   */
  private BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
      @NonNull ImageView phoneLoginIcon, @NonNull LinearLayout agreementLayout,
      @NonNull LinearLayout phoneLoginLayout, @NonNull TextView agreementTip,
      @NonNull InputAccountView bindPhoneInput) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.agreementLayout = agreementLayout;
    this.agreementTip = agreementTip;
    this.bindPhoneInput = bindPhoneInput;
    this.phoneLoginIcon = phoneLoginIcon;
    this.phoneLoginLayout = phoneLoginLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if iv_check_box and iv_phone_login resolve but
    // ll_agreement does not, id is left at ll_agreement and nothing after it is searched.
    missingId: {
      id = LoginRes.id.iv_check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = LoginRes.id.iv_phone_login;
      ImageView phoneLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginIcon == null) {
        break missingId;
      }

      id = LoginRes.id.ll_agreement;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = LoginRes.id.ll_phone_login;
      LinearLayout phoneLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginLayout == null) {
        break missingId;
      }

      id = LoginRes.id.tv_agreement_tip;
      TextView agreementTip = ViewBindings.findChildViewById(rootView, id);
      if (agreementTip == null) {
        break missingId;
      }

      id = LoginRes.id.v_bind_phone;
      // The result is assigned to InputAccountView without a type check, so a view with this id of
      // another class fails with ClassCastException here.
      InputAccountView bindPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneInput == null) {
        break missingId;
      }

      return new BindPhoneBinding((LinearLayout) rootView, checkBox, phoneLoginIcon, agreementLayout,
          phoneLoginLayout, agreementTip, bindPhoneInput);
    }
    // getResourceName turns the numeric id into a readable name for the message, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the new root; adding the root to parent
    // happens below, and only when asked.
    View root = inflater.inflate(LoginRes.layout.bind_phone_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}

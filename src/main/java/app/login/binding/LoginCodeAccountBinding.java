/*
 * Binds the code and account login screen. Ten children sit under a LinearLayout root: a back
 * icon, a header picture, code and account login labels, an InputAccountView for each login mode,
 * the agreement row with its check box and tip, and weixinLoginLayout. bind searches for the ten
 * ids in a fixed order, from iv_check_box through v_code_login. It stops at the first absent view,
 * and only a full match yields a binding. The inflate overloads create the layout and route it
 * through bind, so both entry paths share the same checks.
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

public final class LoginCodeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found by v_account_login; codeLoginInput has the same type, so the two are told apart only by
   * id.
   */
  @NonNull
  public final InputAccountView accountLoginInput;

  /**
   * Found by tv_account_login; codeLoginText, from tv_code_login, is the matching label for the
   * other input.
   */
  @NonNull
  public final TextView accountLoginText;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView agreementTip;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final InputAccountView codeLoginInput;

  @NonNull
  public final TextView codeLoginText;

  @NonNull
  public final ImageView headerPic;

  @NonNull
  public final ImageView loginBackIcon;

  @NonNull
  public final LinearLayout weixinLoginLayout;

  /**
   * The order here follows bind's lookups, not the field order. There are three ImageViews, two
   * LinearLayouts, three TextViews and two InputAccountViews in runs, so a swap inside any run
   * compiles silently.
   */
  private LoginCodeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkBox, @NonNull ImageView loginBackIcon,
      @NonNull ImageView headerPic, @NonNull LinearLayout agreementLayout,
      @NonNull LinearLayout weixinLoginLayout, @NonNull TextView accountLoginText,
      @NonNull TextView agreementTip, @NonNull TextView codeLoginText,
      @NonNull InputAccountView accountLoginInput, @NonNull InputAccountView codeLoginInput) {
    this.root = rootView;
    this.accountLoginInput = accountLoginInput;
    this.accountLoginText = accountLoginText;
    this.agreementLayout = agreementLayout;
    this.agreementTip = agreementTip;
    this.checkBox = checkBox;
    this.codeLoginInput = codeLoginInput;
    this.codeLoginText = codeLoginText;
    this.headerPic = headerPic;
    this.loginBackIcon = loginBackIcon;
    this.weixinLoginLayout = weixinLoginLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginCodeAccountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding that lookup. For example, if the first five resolve
    // and tv_account_login is missing, the exception names tv_account_login, and the last four are
    // never searched.
    missingId: {
      id = LoginRes.id.iv_check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = LoginRes.id.iv_login_back;
      ImageView loginBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginBackIcon == null) {
        break missingId;
      }

      id = LoginRes.id.iv_pic_header;
      ImageView headerPic = ViewBindings.findChildViewById(rootView, id);
      if (headerPic == null) {
        break missingId;
      }

      id = LoginRes.id.ll_agreement;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = LoginRes.id.ll_weixin_login;
      LinearLayout weixinLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (weixinLoginLayout == null) {
        break missingId;
      }

      id = LoginRes.id.tv_account_login;
      TextView accountLoginText = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginText == null) {
        break missingId;
      }

      id = LoginRes.id.tv_agreement_tip;
      TextView agreementTip = ViewBindings.findChildViewById(rootView, id);
      if (agreementTip == null) {
        break missingId;
      }

      id = LoginRes.id.tv_code_login;
      TextView codeLoginText = ViewBindings.findChildViewById(rootView, id);
      if (codeLoginText == null) {
        break missingId;
      }

      id = LoginRes.id.v_account_login;
      // v_account_login and v_code_login both resolve to InputAccountView, so an id mix-up in the
      // layout is not caught by a cast.
      InputAccountView accountLoginInput = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginInput == null) {
        break missingId;
      }

      id = LoginRes.id.v_code_login;
      InputAccountView codeLoginInput = ViewBindings.findChildViewById(rootView, id);
      if (codeLoginInput == null) {
        break missingId;
      }

      // The arguments must stay in constructor order; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LoginCodeAccountBinding((LinearLayout) rootView, checkBox, loginBackIcon, headerPic, agreementLayout, weixinLoginLayout, accountLoginText, agreementTip, codeLoginText, accountLoginInput, codeLoginInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoginCodeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is created without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCodeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not parent, is returned; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(LoginRes.layout.login_code_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

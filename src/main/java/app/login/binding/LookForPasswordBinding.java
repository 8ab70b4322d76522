/*
 * Binds the password-recovery screen: a LinearLayout root with a title TextView, a tip TextView
 * and an InputAccountView. bind resolves the three ids in title, tip, input order and builds the
 * binding once all exist. Otherwise it throws NullPointerException naming the first missing id.
 * The inflate overloads create the layout and then call bind.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.login.LoginRes;
import com.gardenor.login.widget.InputAccountView;

public final class LookForPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Field names keep the ids' own spelling: mTvTitle comes from mTvTitle, tvTip from tv_tip, and
   * vLookforPassword from v_lookfor_password.
   */
  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final InputAccountView vLookforPassword;

  /**
   * Parameter order matches bind's order; mTvTitle and tvTip are both TextViews, so swapping them
   * would not fail to compile.
   */
  private LookForPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvTitle,
      @NonNull TextView tvTip, @NonNull InputAccountView vLookforPassword) {
    this.root = rootView;
    this.mTvTitle = mTvTitle;
    this.tvTip = tvTip;
    this.vLookforPassword = vLookforPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LookForPasswordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A failure leaves id at the failing lookup. For example, if mTvTitle resolves and tv_tip does
    // not, tv_tip is reported and v_lookfor_password is never searched.
    missingId: {
      id = LoginRes.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = LoginRes.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = LoginRes.id.v_lookfor_password;
      InputAccountView vLookforPassword = ViewBindings.findChildViewById(rootView, id);
      if (vLookforPassword == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout.
      return new LookForPasswordBinding((LinearLayout) rootView, mTvTitle, tvTip, vLookforPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LookForPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookForPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than parent because attachToRoot is false; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(LoginRes.layout.lookfor_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

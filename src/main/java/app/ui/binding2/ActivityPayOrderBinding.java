/*
 * Binds the pay-order screen's layout to typed view references, so callers reach its button,
 * amount field, payment-option rows and labels without id lookups. Callers get an instance from
 * inflate, inflateAndAttach or bind. The first two inflate the layout and hand the root to bind,
 * which resolves all fourteen child views and builds the object through the private constructor. A
 * missing child view fails the whole bind with a NullPointerException naming that id, so an
 * instance never holds a null view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import resources.R;

public final class ActivityPayOrderBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editTxtPayAmount;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipayTitle;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final ImageView ivWxPayTitle;

  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlWxPay;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPayLeftallTitle;

  @NonNull
  public final TextView tvPayallAmount;

  @NonNull
  public final TextView tvRestAmount;

  @NonNull
  public final TextView tvWxpay;

  @NonNull
  public final View viewLinePayorder1;

  /**
   * Private so every instance comes from bind, after each reference has been checked for null.
   */
  private ActivityPayOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText editTxtPayAmount, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivAlipayTitle, @NonNull ImageView ivWxPay,
      @NonNull ImageView ivWxPayTitle, @NonNull RelativeLayout rlAliPay,
      @NonNull RelativeLayout rlWxPay, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvPayLeftallTitle, @NonNull TextView tvPayallAmount,
      @NonNull TextView tvRestAmount, @NonNull TextView tvWxpay, @NonNull View viewLinePayorder1) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.editTxtPayAmount = editTxtPayAmount;
    this.ivAlipay = ivAlipay;
    this.ivAlipayTitle = ivAlipayTitle;
    this.ivWxPay = ivWxPay;
    this.ivWxPayTitle = ivWxPayTitle;
    this.rlAliPay = rlAliPay;
    this.rlWxPay = rlWxPay;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayLeftallTitle = tvPayLeftallTitle;
    this.tvPayallAmount = tvPayallAmount;
    this.tvRestAmount = tvRestAmount;
    this.tvWxpay = tvWxpay;
    this.viewLinePayorder1 = viewLinePayorder1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // left unattached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // itself rather than the parent; the parent here only supplies layout parameters, and the root
    // is added by hand below.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityPayOrderBinding.bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so on any break id names exactly the view that
    // was not found; the order of lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewFinder.findViewInChildren(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editTxt_pay_amount;
      EditText editTxtPayAmount = ViewFinder.findViewInChildren(rootView, id);
      if (editTxtPayAmount == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewFinder.findViewInChildren(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_title;
      ImageView ivAlipayTitle = ViewFinder.findViewInChildren(rootView, id);
      if (ivAlipayTitle == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay;
      ImageView ivWxPay = ViewFinder.findViewInChildren(rootView, id);
      if (ivWxPay == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay_title;
      ImageView ivWxPayTitle = ViewFinder.findViewInChildren(rootView, id);
      if (ivWxPayTitle == null) {
        break missingId;
      }

      id = R.id.rl_ali_pay;
      RelativeLayout rlAliPay = ViewFinder.findViewInChildren(rootView, id);
      if (rlAliPay == null) {
        break missingId;
      }

      id = R.id.rl_wx_pay;
      RelativeLayout rlWxPay = ViewFinder.findViewInChildren(rootView, id);
      if (rlWxPay == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewFinder.findViewInChildren(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_leftall_title;
      TextView tvPayLeftallTitle = ViewFinder.findViewInChildren(rootView, id);
      if (tvPayLeftallTitle == null) {
        break missingId;
      }

      id = R.id.tv_payall_amount;
      TextView tvPayallAmount = ViewFinder.findViewInChildren(rootView, id);
      if (tvPayallAmount == null) {
        break missingId;
      }

      id = R.id.tv_rest_amount;
      TextView tvRestAmount = ViewFinder.findViewInChildren(rootView, id);
      if (tvRestAmount == null) {
        break missingId;
      }

      id = R.id.tv_wxpay;
      TextView tvWxpay = ViewFinder.findViewInChildren(rootView, id);
      if (tvWxpay == null) {
        break missingId;
      }

      id = R.id.view_line_payorder1;
      View viewLinePayorder1 = ViewFinder.findViewInChildren(rootView, id);
      if (viewLinePayorder1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPayOrderBinding((LinearLayout) rootView, btnOk, editTxtPayAmount, ivAlipay,
          ivAlipayTitle, ivWxPay, ivWxPayTitle, rlAliPay, rlWxPay, tvOrderAmount, tvPayLeftallTitle,
          tvPayallAmount, tvRestAmount, tvWxpay, viewLinePayorder1);
    }
    // Resolves the numeric id to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the sex_select_wheel layout: two Buttons, a TextView, a LinearLayout, a
 * RelativeLayout and a WheelView under a LinearLayout root. bind resolves the six children by id
 * in declaration order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the id that was missing. The inflate overloads differ only in
 * whether a parent supplies layout params and receives the view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.wheel.WheelView;

public final class SexSelectWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnSexCancel;

  @NonNull
  public final Button btnSexConfirm;

  @NonNull
  public final TextView tvSexDialogTitle;

  @NonNull
  public final LinearLayout llSexSelect;

  @NonNull
  public final RelativeLayout rlSexTop;

  /**
   * Typed as the imported WheelView, so the view with id sex_wheel must be of that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final WheelView wheelSex;

  private SexSelectWheelBinding(@NonNull LinearLayout root, @NonNull Button btnSexCancel,
      @NonNull Button btnSexConfirm, @NonNull TextView tvSexDialogTitle,
      @NonNull LinearLayout llSexSelect, @NonNull RelativeLayout rlSexTop,
      @NonNull WheelView wheelSex) {
    this.root = root;
    this.btnSexCancel = btnSexCancel;
    this.btnSexConfirm = btnSexConfirm;
    this.tvSexDialogTitle = tvSexDialogTitle;
    this.llSexSelect = llSexSelect;
    this.rlSexTop = rlSexTop;
    this.wheelSex = wheelSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SexSelectWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names do not follow the id spelling: btnSexCancel comes from sex_cancel_btn,
      // tvSexDialogTitle from sex_diaolog_title_tv, and llSexSelect from sex_selelct_layout.
      id = R2.id.sex_cancel_btn;
      Button btnSexCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSexCancel == null) {
        break missingId;
      }

      id = R2.id.sex_confirm_btn;
      Button btnSexConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSexConfirm == null) {
        break missingId;
      }

      id = R2.id.sex_diaolog_title_tv;
      TextView tvSexDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSexDialogTitle == null) {
        break missingId;
      }

      id = R2.id.sex_selelct_layout;
      LinearLayout llSexSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSexSelect == null) {
        break missingId;
      }

      id = R2.id.sex_top_layout;
      RelativeLayout rlSexTop = ViewBindings.findChildViewById(rootView, id);
      if (rlSexTop == null) {
        break missingId;
      }

      id = R2.id.sex_wheel;
      WheelView wheelSex = ViewBindings.findChildViewById(rootView, id);
      if (wheelSex == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found.
      return new SexSelectWheelBinding((LinearLayout) rootView, btnSexCancel, btnSexConfirm, tvSexDialogTitle, llSexSelect, rlSexTop, wheelSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SexSelectWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexSelectWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, the view is added with
    // addView instead, after layout params were built from parent.
    View root = inflater.inflate(R2.layout.sex_select_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

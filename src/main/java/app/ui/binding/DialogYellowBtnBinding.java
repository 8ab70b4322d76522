package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.i0_2;
import c.j0_2;
import res.R;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Typed references for dialog_yellow_btn. bind fails unless all four children are present and the
 * root is a RelativeLayout.
 */
public final class DialogYellowBtnBinding implements c_2 {
  @i0_2
  private final RelativeLayout root;

  @i0_2
  public final Button btnDialogOk;

  @i0_2
  public final LinearLayout parentPanel;

  @i0_2
  public final TextView tvDialogMsg;

  @i0_2
  public final TextView tvDialogTitle;

  private DialogYellowBtnBinding(@i0_2 RelativeLayout rootView, @i0_2 Button btnDialogOk,
      @i0_2 LinearLayout parentPanel, @i0_2 TextView tvDialogMsg,
      @i0_2 TextView tvDialogTitle) {
    this.root = rootView;
    this.btnDialogOk = btnDialogOk;
    this.parentPanel = parentPanel;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @i0_2
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * A missing child is reported by resource name. For example, a layout without btn_dialog_ok
   * fails on the first check and never looks up the others.
   */
  @i0_2
  public static DialogYellowBtnBinding bind(@i0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dialog_ok;
      Button btnDialogOk = d_2.a(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = d_2.a(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = d_2.a(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = d_2.a(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogYellowBtnBinding((RelativeLayout) rootView, btnDialogOk, parentPanel,
          tvDialogMsg, tvDialogTitle);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID itself is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static DialogYellowBtnBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. False returns a detached root whose layout
   * params, if parent was given, suit that parent.
   */
  @i0_2
  public static DialogYellowBtnBinding inflateWithParent(@i0_2 LayoutInflater inflater, @j0_2 ViewGroup parent, boolean attachToParent) {
    @i0_2
    View root = inflater.inflate(R.layout.dialog_yellow_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for activity_appoint_leave_msg: the confirm button, the message EditText and
 * tvNumberSurplus, all required.
 */
public final class ActivityAppointLeaveMsgBinding implements c_2 {
  @i0_2
  private final LinearLayout rootView;

  @i0_2
  public final Button btnLeavemsgOk;

  @i0_2
  public final EditText editLeavemsgContent;

  @i0_2
  public final TextView tvNumberSurplus;

  private ActivityAppointLeaveMsgBinding(@i0_2 LinearLayout rootView,
      @i0_2 Button btnLeavemsgOk, @i0_2 EditText editLeavemsgContent,
      @i0_2 TextView tvNumberSurplus) {
    this.rootView = rootView;
    this.btnLeavemsgOk = btnLeavemsgOk;
    this.editLeavemsgContent = editLeavemsgContent;
    this.tvNumberSurplus = tvNumberSurplus;
  }

  @Override
  @i0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @i0_2
  public static ActivityAppointLeaveMsgBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static ActivityAppointLeaveMsgBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added explicitly. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_appoint_leave_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static ActivityAppointLeaveMsgBinding bind(@i0_2 View rootView) {
    int id;
    missingId: {
      // If a view with this id exists but is not a Button, the cast throws ClassCastException
      // rather than the missing-view error.
      id = R.id.btn_leavemsg_ok;
      Button btnLeavemsgOk = (Button) d_2.a(rootView, id);
      if (btnLeavemsgOk == null) {
        break missingId;
      }

      id = R.id.edit_leavemsg_content;
      EditText editLeavemsgContent = (EditText) d_2.a(rootView, id);
      if (editLeavemsgContent == null) {
        break missingId;
      }

      id = R.id.tv_number_surplus;
      TextView tvNumberSurplus = (TextView) d_2.a(rootView, id);
      if (tvNumberSurplus == null) {
        break missingId;
      }

      return new ActivityAppointLeaveMsgBinding((LinearLayout) rootView, btnLeavemsgOk,
          editLeavemsgContent, tvNumberSurplus);
    }
    // Only reached through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the button, text input and text view of the activity_appoint_leave_msg
 * layout. inflate builds the layout and passes its root to bind. bind looks the three views up in
 * declaration order and throws on the first that is missing, so a returned instance always has all
 * fields set. Callers that already hold an inflated root can use bind alone.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppointLeaveMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeavemsgOk;

  @NonNull
  public final EditText editLeavemsgContent;

  @NonNull
  public final TextView tvNumberSurplus;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityAppointLeaveMsgBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeavemsgOk, @NonNull EditText editLeavemsgContent,
      @NonNull TextView tvNumberSurplus) {
    this.rootView = rootView;
    this.btnLeavemsgOk = btnLeavemsgOk;
    this.editLeavemsgContent = editLeavemsgContent;
    this.tvNumberSurplus = tvNumberSurplus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointLeaveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointLeaveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: parent only supplies layout params here,
    // and the explicit addView keeps the inflated root as the value passed to bind. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_appoint_leave_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointLeaveMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_leavemsg_ok;
      Button btnLeavemsgOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLeavemsgOk == null) {
        break missingId;
      }

      id = R.id.edit_leavemsg_content;
      EditText editLeavemsgContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editLeavemsgContent == null) {
        break missingId;
      }

      id = R.id.tv_number_surplus;
      TextView tvNumberSurplus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSurplus == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAppointLeaveMsgBinding((LinearLayout) rootView, btnLeavemsgOk,
          editLeavemsgContent, tvNumberSurplus);
    }
    // Example: if tv_number_surplus is missing while the other two exist, id holds
    // R.id.tv_number_surplus and the exception text carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

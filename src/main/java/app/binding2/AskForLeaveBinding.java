/*
 * Gives typed, non-null access to seven child views of the activity_askforleave layout, resolved
 * through R2 ids. inflate produces the tree and passes its root to bind. bind finds a button,
 * three image views, a relative layout, a linear layout and a text view in that order, and fails
 * on the first one missing with a NullPointerException naming its id. The root must be a
 * LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class AskForLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id bt_askforlea_submit.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView cbLeaveOne;

  @NonNull
  public final ImageView cbLeaveThree;

  @NonNull
  public final ImageView cbLeaveTwo;

  @NonNull
  public final RelativeLayout rlAskfoleaTime;

  /**
   * Though its id is rl_askfolea_time_num_of_days, bind casts this view to LinearLayout, so the
   * layout must declare that type there or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llAskfoleaTimeNumOfDays;

  @NonNull
  public final TextView tvAskfoleaTime;

  private AskForLeaveBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull ImageView cbLeaveOne, @NonNull ImageView cbLeaveThree, @NonNull ImageView cbLeaveTwo,
      @NonNull RelativeLayout rlAskfoleaTime, @NonNull LinearLayout llAskfoleaTimeNumOfDays,
      @NonNull TextView tvAskfoleaTime) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.cbLeaveOne = cbLeaveOne;
    this.cbLeaveThree = cbLeaveThree;
    this.cbLeaveTwo = cbLeaveTwo;
    this.rlAskfoleaTime = rlAskfoleaTime;
    this.llAskfoleaTimeNumOfDays = llAskfoleaTimeNumOfDays;
    this.tvAskfoleaTime = tvAskfoleaTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskForLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskForLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root itself. Attaching is then done
    // by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R2.layout.activity_askforleave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskForLeaveBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // id is set before every lookup, so a break leaves the id that was not found. If
    // cb_leave_three is absent, bt_askforlea_submit and cb_leave_one pass, and the error names
    // cb_leave_three.
    missingId: {
      id = R2.id.bt_askforlea_submit;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R2.id.cb_leave_one;
      ImageView cbLeaveOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cbLeaveOne == null) {
        break missingId;
      }

      id = R2.id.cb_leave_three;
      ImageView cbLeaveThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cbLeaveThree == null) {
        break missingId;
      }

      id = R2.id.cb_leave_two;
      ImageView cbLeaveTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cbLeaveTwo == null) {
        break missingId;
      }

      id = R2.id.rl_askfolea_time;
      RelativeLayout rlAskfoleaTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAskfoleaTime == null) {
        break missingId;
      }

      id = R2.id.rl_askfolea_time_num_of_days;
      LinearLayout llAskfoleaTimeNumOfDays = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAskfoleaTimeNumOfDays == null) {
        break missingId;
      }

      id = R2.id.tv_askfolea_time;
      TextView tvAskfoleaTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAskfoleaTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new AskForLeaveBinding((LinearLayout) rootView, submitButton, cbLeaveOne, cbLeaveThree,
          cbLeaveTwo, rlAskfoleaTime, llAskfoleaTimeNumOfDays, tvAskfoleaTime);
    }
    // Converts the numeric id into its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

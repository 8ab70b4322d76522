/*
 * Binds the item_askforleave layout, whose root is a LinearLayout, to one RelativeLayout field and
 * two TextView fields. bind finds the three children in turn and throws a NullPointerException
 * naming the first id it cannot find. The inflate overloads inflate the layout and delegate to
 * bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class AskForLeaveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout rlAskforleaveTime;

  @NonNull
  public final TextView tvAskforleaveTime;

  @NonNull
  public final TextView tvAskforleaveDate;

  private AskForLeaveItemBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout rlAskforleaveTime, @NonNull TextView tvAskforleaveTime,
      @NonNull TextView tvAskforleaveDate) {
    this.root = root;
    this.rlAskforleaveTime = rlAskforleaveTime;
    this.tvAskforleaveTime = tvAskforleaveTime;
    this.tvAskforleaveDate = tvAskforleaveDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AskForLeaveItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field rlAskforleaveTime comes from the id rl_askfolea_time, and tvAskforleaveTime from
      // tv_askfolea_time, so id and field names differ.
      id = R2.id.rl_askfolea_time;
      RelativeLayout rlAskforleaveTime = ViewBindings.findChildViewById(rootView, id);
      if (rlAskforleaveTime == null) {
        break missingId;
      }

      id = R2.id.tv_askfolea_time;
      TextView tvAskforleaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAskforleaveTime == null) {
        break missingId;
      }

      id = R2.id.tv_askforleave_date;
      TextView tvAskforleaveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAskforleaveDate == null) {
        break missingId;
      }

      return new AskForLeaveItemBinding((LinearLayout) rootView, rlAskforleaveTime,
          tvAskforleaveTime, tvAskforleaveDate);
    }
    // Reached only by a break, with id holding the failing lookup. For example, it is
    // R2.id.tv_askforleave_date if the first two views were found and the third was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AskForLeaveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskForLeaveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.item_askforleave, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Holds typed references to the views of the tab_account_goal layout: a root LinearLayout, plus
 * one View, four LinearLayouts and four TextViews. The inflate overloads build the view tree and
 * hand it to bind. bind looks up each child by id in a fixed order and passes them all to the
 * private constructor. If any child is missing, bind throws a NullPointerException naming that id,
 * so a caller never gets an instance with a null field. All fields are final, so an instance stays
 * tied to the tree it was built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class AccountGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View viewMonthTargetLine;

  @NonNull
  public final LinearLayout llGoal;

  @NonNull
  public final LinearLayout llGoalClastime;

  @NonNull
  public final LinearLayout llMonthTarget;

  @NonNull
  public final LinearLayout llMygoalClassnum;

  @NonNull
  public final TextView tvAccountClassnum;

  @NonNull
  public final TextView tvAccountMygoal;

  @NonNull
  public final TextView tvAccountTime;

  @NonNull
  public final TextView tvMonthTotal;

  /**
   * Reached only from bind, after every lookup has returned non-null, so each field is guaranteed
   * non-null.
   */
  private AccountGoalBinding(@NonNull LinearLayout root, @NonNull View viewMonthTargetLine,
      @NonNull LinearLayout llGoal, @NonNull LinearLayout llGoalClastime,
      @NonNull LinearLayout llMonthTarget, @NonNull LinearLayout llMygoalClassnum,
      @NonNull TextView tvAccountClassnum, @NonNull TextView tvAccountMygoal,
      @NonNull TextView tvAccountTime, @NonNull TextView tvMonthTotal) {
    this.root = root;
    this.viewMonthTargetLine = viewMonthTargetLine;
    this.llGoal = llGoal;
    this.llGoalClastime = llGoalClastime;
    this.llMonthTarget = llMonthTarget;
    this.llMygoalClassnum = llMygoalClassnum;
    this.tvAccountClassnum = tvAccountClassnum;
    this.tvAccountMygoal = tvAccountMygoal;
    this.tvAccountTime = tvAccountTime;
    this.tvMonthTotal = tvMonthTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountGoalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the labelled block it still
    // names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block past the return. For example, if
    // ll_goal_clastime is absent, id still equals R2.id.ll_goal_clastime when control reaches the
    // throw below.
    missingId: {
      id = R2.id.iv_month_target_line;
      View viewMonthTargetLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthTargetLine == null) {
        break missingId;
      }

      id = R2.id.ll_goal;
      LinearLayout llGoal = ViewBindings.findChildViewById(rootView, id);
      if (llGoal == null) {
        break missingId;
      }

      id = R2.id.ll_goal_clastime;
      LinearLayout llGoalClastime = ViewBindings.findChildViewById(rootView, id);
      if (llGoalClastime == null) {
        break missingId;
      }

      id = R2.id.ll_month_target;
      LinearLayout llMonthTarget = ViewBindings.findChildViewById(rootView, id);
      if (llMonthTarget == null) {
        break missingId;
      }

      id = R2.id.ll_mygoal_classnum;
      LinearLayout llMygoalClassnum = ViewBindings.findChildViewById(rootView, id);
      if (llMygoalClassnum == null) {
        break missingId;
      }

      id = R2.id.tv_account_classnum;
      TextView tvAccountClassnum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountClassnum == null) {
        break missingId;
      }

      id = R2.id.tv_account_mygoal;
      TextView tvAccountMygoal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMygoal == null) {
        break missingId;
      }

      id = R2.id.tv_account_time;
      TextView tvAccountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTime == null) {
        break missingId;
      }

      id = R2.id.tv_month_total;
      TextView tvMonthTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotal == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than earlier.
      return new AccountGoalBinding((LinearLayout) rootView, viewMonthTargetLine, llGoal, llGoalClastime, llMonthTarget, llMygoalClassnum, tvAccountClassnum, tvAccountMygoal, tvAccountTime, tvMonthTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the
    // parent without adding the view. The add, if wanted, is done explicitly next, which requires
    // a non-null parent.
    View root = inflater.inflate(R2.layout.tab_account_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

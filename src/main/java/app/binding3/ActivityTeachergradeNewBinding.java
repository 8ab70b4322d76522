/*
 * Binds the activity_teachergrade_new layout, whose root is a MyEvaluateLayout, to typed
 * references for twelve of its child views. Both inflate overloads inflate the layout detached and
 * pass it to bind. bind checks the twelve IDs in turn and constructs the binding only when none is
 * missing. The first missing ID ends the lookup with a NullPointerException carrying that ID's
 * resource name, so callers can read any public field without a null check.
 */
package app.binding3;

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

import app.res.R2;

import com.gardenor.basiclib.widget.PullRefreshListView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.bespoke.view.MyEvaluateLayout;

public final class ActivityTeachergradeNewBinding implements ViewBinding {
  @NonNull
  private final MyEvaluateLayout root;

  @NonNull
  public final TextView ivTeatagsOpen;

  /**
   * Typed as plain View, so bind accepts any view class under line_view, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final PullRefreshListView plvTeaGradePinjianoteNew;

  @NonNull
  public final LinearLayout rlTeachergradeHead;

  @NonNull
  public final LinearLayout rlTeachergradeTypeNew;

  @NonNull
  public final RelativeLayout teaGradePinjianoteNewRl;

  @NonNull
  public final SequentialLayout teacherTagsGrade;

  @NonNull
  public final TextView tvLineBadPress;

  @NonNull
  public final TextView tvLineGoodPress;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTeafradePinjiaBadNew;

  @NonNull
  public final TextView tvTeafradePinjiaGoodNew;

  /**
   * Private; bind is the sole caller and passes only views it has checked against null, matching
   * the NonNull annotations.
   */
  private ActivityTeachergradeNewBinding(@NonNull MyEvaluateLayout root,
      @NonNull TextView ivTeatagsOpen, @NonNull View lineView,
      @NonNull PullRefreshListView plvTeaGradePinjianoteNew,
      @NonNull LinearLayout rlTeachergradeHead, @NonNull LinearLayout rlTeachergradeTypeNew,
      @NonNull RelativeLayout teaGradePinjianoteNewRl,
      @NonNull SequentialLayout teacherTagsGrade, @NonNull TextView tvLineBadPress,
      @NonNull TextView tvLineGoodPress, @NonNull TextView tvNoResult,
      @NonNull TextView tvTeafradePinjiaBadNew, @NonNull TextView tvTeafradePinjiaGoodNew) {
    this.root = root;
    this.ivTeatagsOpen = ivTeatagsOpen;
    this.lineView = lineView;
    this.plvTeaGradePinjianoteNew = plvTeaGradePinjianoteNew;
    this.rlTeachergradeHead = rlTeachergradeHead;
    this.rlTeachergradeTypeNew = rlTeachergradeTypeNew;
    this.teaGradePinjianoteNewRl = teaGradePinjianoteNewRl;
    this.teacherTagsGrade = teacherTagsGrade;
    this.tvLineBadPress = tvLineBadPress;
    this.tvLineGoodPress = tvLineGoodPress;
    this.tvNoResult = tvNoResult;
    this.tvTeafradePinjiaBadNew = tvTeafradePinjiaBadNew;
    this.tvTeafradePinjiaGoodNew = tvTeafradePinjiaGoodNew;
  }

  @Override
  @NonNull
  public MyEvaluateLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTeachergradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view gets no parent-derived layout params
    // and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachergradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root rather than parent; a
    // non-null parent still supplies layout params.
    View view = inflater.inflate(R2.layout.activity_teachergrade_new, parent, false);
    // A true attachToParent with a null parent calls addView on null, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * rootView must be a MyEvaluateLayout, because it is cast to that type once all children are
   * found; any other root class fails with ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static ActivityTeachergradeNewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and falls through to the error code, with id still
    // holding the ID that was just looked up.
    missingId: {
      id = R2.id.iv_teatags_open;
      TextView ivTeatagsOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivTeatagsOpen == null) {
        break missingId;
      }

      id = R2.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R2.id.plv_teaGrade_pinjianote_new;
      // Each assignment narrows the generic result of findChildViewById to the declared type, so a
      // view under this ID of another class throws ClassCastException rather than counting as
      // missing.
      PullRefreshListView plvTeaGradePinjianoteNew = ViewBindings.findChildViewById(rootView, id);
      if (plvTeaGradePinjianoteNew == null) {
        break missingId;
      }

      id = R2.id.rl_teachergrade_head;
      LinearLayout rlTeachergradeHead = ViewBindings.findChildViewById(rootView, id);
      if (rlTeachergradeHead == null) {
        break missingId;
      }

      id = R2.id.rl_teachergrade_type_new;
      LinearLayout rlTeachergradeTypeNew = ViewBindings.findChildViewById(rootView, id);
      if (rlTeachergradeTypeNew == null) {
        break missingId;
      }

      id = R2.id.teaGrade_pinjianote_new_rl;
      RelativeLayout teaGradePinjianoteNewRl = ViewBindings.findChildViewById(rootView, id);
      if (teaGradePinjianoteNewRl == null) {
        break missingId;
      }

      id = R2.id.teacher_tags_grade;
      SequentialLayout teacherTagsGrade = ViewBindings.findChildViewById(rootView, id);
      if (teacherTagsGrade == null) {
        break missingId;
      }

      id = R2.id.tv_line_bad_press;
      TextView tvLineBadPress = ViewBindings.findChildViewById(rootView, id);
      if (tvLineBadPress == null) {
        break missingId;
      }

      id = R2.id.tv_line_good_press;
      TextView tvLineGoodPress = ViewBindings.findChildViewById(rootView, id);
      if (tvLineGoodPress == null) {
        break missingId;
      }

      id = R2.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R2.id.tv_teafrade_pinjiaBad_new;
      TextView tvTeafradePinjiaBadNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTeafradePinjiaBadNew == null) {
        break missingId;
      }

      id = R2.id.tv_teafrade_pinjiaGood_new;
      TextView tvTeafradePinjiaGoodNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTeafradePinjiaGoodNew == null) {
        break missingId;
      }

      return new ActivityTeachergradeNewBinding((MyEvaluateLayout) rootView, ivTeatagsOpen,
          lineView, plvTeaGradePinjianoteNew, rlTeachergradeHead, rlTeachergradeTypeNew,
          teaGradePinjianoteNewRl, teacherTagsGrade, tvLineBadPress, tvLineGoodPress, tvNoResult,
          tvTeafradePinjiaBadNew, tvTeafradePinjiaGoodNew);
    }
    // If, say, every lookup up to tv_no_result succeeds and tv_teafrade_pinjiaBad_new is absent,
    // id is R2.id.tv_teafrade_pinjiaBad_new and the message ends with its resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

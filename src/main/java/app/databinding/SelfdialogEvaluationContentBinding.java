/*
 * Binds the evaluation dialog's content layout to typed fields: a LinearLayout root, two
 * LottieAnimationViews, an EditText, an inner LinearLayout and two TextViews. Inflation goes
 * through the inflate methods to bind, which resolves six R2 ids in a fixed order. bind builds the
 * binding only when every one of them is found. A missing view produces a NullPointerException
 * carrying that view's resource name, so no partly filled binding is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import baseconfig.R2;

import com.airbnb.lottie.LottieAnimationView;

public final class SelfdialogEvaluationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView aniNo;

  @NonNull
  public final LottieAnimationView aniYes;

  @NonNull
  public final EditText evaluateEditText;

  /**
   * Found by id as a child, so it is a different object from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout llAniYes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private SelfdialogEvaluationContentBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView aniNo, @NonNull LottieAnimationView aniYes,
      @NonNull EditText evaluateEditText, @NonNull LinearLayout llAniYes, @NonNull TextView tvNo,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.aniNo = aniNo;
    this.aniYes = aniYes;
    this.evaluateEditText = evaluateEditText;
    this.llAniYes = llAniYes;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfdialogEvaluationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfdialogEvaluationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; when attachToParent is true, the parent must
    // be non-null for addView below.
    View root = inflater.inflate(R2.layout.selfdialog_evaluation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfdialogEvaluationContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run ani_no, ani_yes, evaluate_edittext, ll_ani_yes, tv_no, tv_yes; the first null
    // stops the rest, so only one missing id is reported even if several are absent.
    missingId: {
      id = R2.id.ani_no;
      LottieAnimationView aniNo = ViewBindings.findChildViewById(rootView, id);
      if (aniNo == null) {
        break missingId;
      }

      id = R2.id.ani_yes;
      LottieAnimationView aniYes = ViewBindings.findChildViewById(rootView, id);
      if (aniYes == null) {
        break missingId;
      }

      id = R2.id.evaluate_edittext;
      // The generic lookup is assigned with no type test, so a view with this id that is not an
      // EditText throws ClassCastException on this line.
      EditText evaluateEditText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateEditText == null) {
        break missingId;
      }

      id = R2.id.ll_ani_yes;
      LinearLayout llAniYes = ViewBindings.findChildViewById(rootView, id);
      if (llAniYes == null) {
        break missingId;
      }

      id = R2.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R2.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // All six views are non-null here; the root must be a LinearLayout for the cast.
      return new SelfdialogEvaluationContentBinding((LinearLayout) rootView, aniNo, aniYes,
          evaluateEditText, llAniYes, tvNo, tvYes);
    }
    // The message names the single id that broke out of the block, resolved through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

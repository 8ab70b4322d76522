/*
 * Binds dialog_evaluation_layout, a RelativeLayout root with twenty-nine required child views, and
 * exposes each one as a typed public field. Both inflate overloads create the tree and hand it to
 * bind. bind looks up every child by id in a fixed order and only then calls the private
 * constructor, so a binding either has all of its views or is never built. If any id is missing,
 * bind stops at the first gap and throws with that resource's name instead of returning a partial
 * object.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.wheel.ScrollViewExtend;
import com.gardenor.coursedetail.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvaluationDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Taken from id btn_submit; the field names differ from the ids, so the id for each one is found
   * in the matching lookup in bind.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  /**
   * TagFlowLayout from the flow-layout library, looked up under id difficulty_label;
   * evaluationLabel is the same type under evaluation_label.
   */
  @NonNull
  public final TagFlowLayout difficultyLabel;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TagFlowLayout evaluationLabel;

  /**
   * Lottie animation view found under id face.
   */
  @NonNull
  public final LottieAnimationView face;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView failIcon;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout starButtonLayout;

  @NonNull
  public final LinearLayout submitLayout;

  /**
   * Taken from id ll_tea.
   */
  @NonNull
  public final LinearLayout teaLayout;

  @NonNull
  public final Space failSpace;

  @NonNull
  public final Space successSpace;

  /**
   * ScrollViewExtend, a widget library type, found under id sv_content; the cast in bind fails if
   * the layout declares a plain ScrollView there.
   */
  @NonNull
  public final ScrollViewExtend contentScrollView;

  @NonNull
  public final TextView expTextView;

  @NonNull
  public final TextView failRetryText;

  @NonNull
  public final TextView failTipsText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView parentText;

  @NonNull
  public final TextView successThankText;

  @NonNull
  public final TextView successTipsText;

  @NonNull
  public final TextView teacherTipText;

  @NonNull
  public final TextView tipText;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no field of a built
   * instance is null. The parameter order must match the argument list at the return in bind.
   */
  private EvaluationDialogBinding(@NonNull RelativeLayout root, @NonNull TextView submitButton,
      @NonNull ConstraintLayout failLayout, @NonNull ConstraintLayout successLayout,
      @NonNull TagFlowLayout difficultyLabel, @NonNull EditText editContent,
      @NonNull TagFlowLayout evaluationLabel, @NonNull LottieAnimationView face,
      @NonNull ImageView closeIcon, @NonNull ImageView failIcon, @NonNull ImageView starIcon,
      @NonNull ImageView successIcon, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout childLayout, @NonNull LinearLayout labelLayout,
      @NonNull LinearLayout starButtonLayout, @NonNull LinearLayout submitLayout,
      @NonNull LinearLayout teaLayout, @NonNull Space failSpace, @NonNull Space successSpace,
      @NonNull ScrollViewExtend contentScrollView, @NonNull TextView expTextView,
      @NonNull TextView failRetryText, @NonNull TextView failTipsText, @NonNull TextView likeText,
      @NonNull TextView parentText, @NonNull TextView successThankText,
      @NonNull TextView successTipsText, @NonNull TextView teacherTipText,
      @NonNull TextView tipText) {
    this.root = root;
    this.submitButton = submitButton;
    this.failLayout = failLayout;
    this.successLayout = successLayout;
    this.difficultyLabel = difficultyLabel;
    this.editContent = editContent;
    this.evaluationLabel = evaluationLabel;
    this.face = face;
    this.closeIcon = closeIcon;
    this.failIcon = failIcon;
    this.starIcon = starIcon;
    this.successIcon = successIcon;
    this.buttonLayout = buttonLayout;
    this.childLayout = childLayout;
    this.labelLayout = labelLayout;
    this.starButtonLayout = starButtonLayout;
    this.submitLayout = submitLayout;
    this.teaLayout = teaLayout;
    this.failSpace = failSpace;
    this.successSpace = successSpace;
    this.contentScrollView = contentScrollView;
    this.expTextView = expTextView;
    this.failRetryText = failRetryText;
    this.failTipsText = failTipsText;
    this.likeText = likeText;
    this.parentText = parentText;
    this.successThankText = successThankText;
    this.successTipsText = successTipsText;
    this.teacherTipText = teacherTipText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EvaluationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still gives the root layout params from
    // the parent, while the flag decides whether it is attached. A true flag needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.dialog_evaluation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in alphabetical order, from btn_submit to tv_tip. When several are
      // missing, the error names the earliest one; if both cl_fail and tv_tip are absent, the
      // message reports cl_fail.
      id = R.id.btn_submit;
      TextView submitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cl_fail;
      // Each cast throws ClassCastException, which is not caught here, if the view under that id
      // has another type, for example a LinearLayout where a ConstraintLayout is expected.
      ConstraintLayout failLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.cl_success;
      ConstraintLayout successLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.difficulty_label;
      TagFlowLayout difficultyLabel = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (difficultyLabel == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.evaluation_label;
      TagFlowLayout evaluationLabel = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (evaluationLabel == null) {
        break missingId;
      }

      id = R.id.face;
      // The layout must declare a LottieAnimationView or a subclass of it under id face, or this
      // cast fails.
      LottieAnimationView face = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView failIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (failIcon == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView starIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView successIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout childLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout labelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.ll_star_btn;
      LinearLayout starButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (starButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout submitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.ll_tea;
      LinearLayout teaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teaLayout == null) {
        break missingId;
      }

      id = R.id.space_fail;
      Space failSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (failSpace == null) {
        break missingId;
      }

      id = R.id.space_success;
      Space successSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (successSpace == null) {
        break missingId;
      }

      id = R.id.sv_content;
      // The layout must declare ScrollViewExtend or a subclass under sv_content for this cast to
      // succeed.
      ScrollViewExtend contentScrollView = (ScrollViewExtend) ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView expTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expTextView == null) {
        break missingId;
      }

      id = R.id.tv_fail_retry;
      TextView failRetryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (failRetryText == null) {
        break missingId;
      }

      id = R.id.tv_fail_tips;
      TextView failTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (failTipsText == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView likeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView parentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parentText == null) {
        break missingId;
      }

      id = R.id.tv_success_thank;
      TextView successThankText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successThankText == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      TextView successTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successTipsText == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tip;
      TextView teacherTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teacherTipText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The arguments must stay in constructor order. Many neighbours share a type, such as the
      // nine TextViews, so swapping two of them still compiles but wires the wrong views to the
      // fields.
      return new EvaluationDialogBinding((RelativeLayout) rootView, submitButton, failLayout,
          successLayout, difficultyLabel, editContent, evaluationLabel, face, closeIcon, failIcon,
          starIcon, successIcon, buttonLayout, childLayout, labelLayout, starButtonLayout,
          submitLayout, teaLayout, failSpace, successSpace, contentScrollView, expTextView,
          failRetryText, failTipsText, likeText, parentText, successThankText, successTipsText,
          teacherTipText, tipText);
    }
    // id still holds the last id assigned, which is the lookup that failed. getResourceName gives
    // the full package:type/entry form, so a missing tv_tip produces a message ending in
    // id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

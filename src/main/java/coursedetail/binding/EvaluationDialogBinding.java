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

import c.i0_2;
import c.j0_2;
import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.wheel.ScrollViewExtend;
import com.gardenor.coursedetail.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binds the evaluation dialog layout: a RelativeLayout root plus 29 required children. Instances
 * come only from bind, so no field is ever null.
 */
public final class EvaluationDialogBinding implements c_2 {
  @i0_2
  private final RelativeLayout root;

  @i0_2
  public final TextView submitButton;

  @i0_2
  public final ConstraintLayout failLayout;

  @i0_2
  public final ConstraintLayout successLayout;

  @i0_2
  public final TagFlowLayout difficultyLabel;

  @i0_2
  public final EditText editContent;

  @i0_2
  public final TagFlowLayout evaluationLabel;

  @i0_2
  public final LottieAnimationView face;

  @i0_2
  public final ImageView closeIcon;

  @i0_2
  public final ImageView failIcon;

  @i0_2
  public final ImageView starIcon;

  @i0_2
  public final ImageView successIcon;

  @i0_2
  public final LinearLayout buttonLayout;

  @i0_2
  public final LinearLayout childLayout;

  @i0_2
  public final LinearLayout labelLayout;

  @i0_2
  public final LinearLayout starButtonLayout;

  @i0_2
  public final LinearLayout submitLayout;

  @i0_2
  public final LinearLayout teaLayout;

  @i0_2
  public final Space failSpace;

  @i0_2
  public final Space successSpace;

  @i0_2
  public final ScrollViewExtend contentScrollView;

  @i0_2
  public final TextView expTextView;

  @i0_2
  public final TextView failRetryText;

  @i0_2
  public final TextView failTipsText;

  @i0_2
  public final TextView likeText;

  @i0_2
  public final TextView parentText;

  @i0_2
  public final TextView successThankText;

  @i0_2
  public final TextView successTipsText;

  @i0_2
  public final TextView teacherTipText;

  @i0_2
  public final TextView tipText;

  /**
   * Arguments are positional, and many share a type: ten TextViews, six LinearLayouts, four
   * ImageViews, two of each of ConstraintLayout, TagFlowLayout and Space. Swapping two of the same
   * type still compiles and silently binds the wrong view, so keep this list in step with the call
   * at the end of bind.
   */
  private EvaluationDialogBinding(@i0_2 RelativeLayout root, @i0_2 TextView submitButton,
      @i0_2 ConstraintLayout failLayout, @i0_2 ConstraintLayout successLayout,
      @i0_2 TagFlowLayout difficultyLabel, @i0_2 EditText editContent,
      @i0_2 TagFlowLayout evaluationLabel, @i0_2 LottieAnimationView face,
      @i0_2 ImageView closeIcon, @i0_2 ImageView failIcon, @i0_2 ImageView starIcon,
      @i0_2 ImageView successIcon, @i0_2 LinearLayout buttonLayout,
      @i0_2 LinearLayout childLayout, @i0_2 LinearLayout labelLayout,
      @i0_2 LinearLayout starButtonLayout, @i0_2 LinearLayout submitLayout,
      @i0_2 LinearLayout teaLayout, @i0_2 Space failSpace, @i0_2 Space successSpace,
      @i0_2 ScrollViewExtend contentScrollView, @i0_2 TextView expTextView,
      @i0_2 TextView failRetryText, @i0_2 TextView failTipsText, @i0_2 TextView likeText,
      @i0_2 TextView parentText, @i0_2 TextView successThankText,
      @i0_2 TextView successTipsText, @i0_2 TextView teacherTipText,
      @i0_2 TextView tipText) {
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
  @i0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @i0_2
  public static EvaluationDialogBinding inflate(@i0_2 LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one, so size attributes on
    // the root element take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @i0_2
  public static EvaluationDialogBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the dialog root itself, not parent. Attaching is done by hand
    // afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_evaluation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static EvaluationDialogBinding bind(@i0_2 View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written, and the first null stops the rest. If both iv_fail and
    // tv_tip are absent, the message names only iv_fail.
    missingId: {
      id = R.id.btn_submit;
      // The cast runs before the null check. A view with this id but another type throws
      // ClassCastException instead of the missing-view message, while a null passes the cast and
      // reaches the check.
      TextView submitButton = (TextView) d_2.a(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cl_fail;
      ConstraintLayout failLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.cl_success;
      ConstraintLayout successLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.difficulty_label;
      TagFlowLayout difficultyLabel = (TagFlowLayout) d_2.a(rootView, id);
      if (difficultyLabel == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = (EditText) d_2.a(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.evaluation_label;
      TagFlowLayout evaluationLabel = (TagFlowLayout) d_2.a(rootView, id);
      if (evaluationLabel == null) {
        break missingId;
      }

      id = R.id.face;
      LottieAnimationView face = (LottieAnimationView) d_2.a(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) d_2.a(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView failIcon = (ImageView) d_2.a(rootView, id);
      if (failIcon == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView starIcon = (ImageView) d_2.a(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView successIcon = (ImageView) d_2.a(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout buttonLayout = (LinearLayout) d_2.a(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout childLayout = (LinearLayout) d_2.a(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout labelLayout = (LinearLayout) d_2.a(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.ll_star_btn;
      LinearLayout starButtonLayout = (LinearLayout) d_2.a(rootView, id);
      if (starButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout submitLayout = (LinearLayout) d_2.a(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.ll_tea;
      LinearLayout teaLayout = (LinearLayout) d_2.a(rootView, id);
      if (teaLayout == null) {
        break missingId;
      }

      id = R.id.space_fail;
      Space failSpace = (Space) d_2.a(rootView, id);
      if (failSpace == null) {
        break missingId;
      }

      id = R.id.space_success;
      Space successSpace = (Space) d_2.a(rootView, id);
      if (successSpace == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollViewExtend contentScrollView = (ScrollViewExtend) d_2.a(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView expTextView = (TextView) d_2.a(rootView, id);
      if (expTextView == null) {
        break missingId;
      }

      id = R.id.tv_fail_retry;
      TextView failRetryText = (TextView) d_2.a(rootView, id);
      if (failRetryText == null) {
        break missingId;
      }

      id = R.id.tv_fail_tips;
      TextView failTipsText = (TextView) d_2.a(rootView, id);
      if (failTipsText == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView likeText = (TextView) d_2.a(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView parentText = (TextView) d_2.a(rootView, id);
      if (parentText == null) {
        break missingId;
      }

      id = R.id.tv_success_thank;
      TextView successThankText = (TextView) d_2.a(rootView, id);
      if (successThankText == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      TextView successTipsText = (TextView) d_2.a(rootView, id);
      if (successTipsText == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tip;
      TextView teacherTipText = (TextView) d_2.a(rootView, id);
      if (teacherTipText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = (TextView) d_2.a(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The root itself is not looked up by
      // id: it is cast, and a root of another type throws ClassCastException.
      return new EvaluationDialogBinding((RelativeLayout) rootView, submitButton, failLayout,
          successLayout, difficultyLabel, editContent, evaluationLabel, face, closeIcon, failIcon,
          starIcon, successIcon, buttonLayout, childLayout, labelLayout, starButtonLayout,
          submitLayout, teaLayout, failSpace, successSpace, contentScrollView, expTextView,
          failRetryText, failTipsText, likeText, parentText, successThankText, successTipsText,
          teacherTipText, tipText);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message shows a readable id such as btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

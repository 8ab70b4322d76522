/*
 * Gives typed access to the twelve child views of dialog_evaluated_layout (three ImageViews, three
 * LinearLayouts and six TextViews) under a LinearLayout root. inflate creates the view tree and
 * passes it to bind, which resolves each id in the order of the fields and builds the instance
 * through the private constructor. If any child is absent, bind throws a NullPointerException
 * carrying that id's resource name instead of returning a partly filled binding.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class EvaluatedDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvParent;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTeacherTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, and only after all twelve lookups succeeded, so none of the public
   * fields is null.
   */
  private EvaluatedDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFace, @NonNull ImageView ivStar, @NonNull LinearLayout llCourse,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llTeacher, @NonNull TextView tvCourse,
      @NonNull TextView tvExp, @NonNull TextView tvParent, @NonNull TextView tvTeacher,
      @NonNull TextView tvTeacherTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFace = ivFace;
    this.ivStar = ivStar;
    this.llCourse = llCourse;
    this.llParent = llParent;
    this.llTeacher = llTeacher;
    this.tvCourse = tvCourse;
    this.tvExp = tvExp;
    this.tvParent = tvParent;
    this.tvTeacher = tvTeacher;
    this.tvTeacherTip = tvTeacherTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no container layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params that fit that
    // parent; the addView below then attaches it, and attachToParent true with a null parent fails
    // at that call.
    View root = inflater.inflate(R.layout.dialog_evaluated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluatedDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw; because lookups follow field order, only the first missing id is ever reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView tvParent = ViewBindings.findChildViewById(rootView, id);
      if (tvParent == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tip;
      TextView tvTeacherTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root of dialog_evaluated_layout to be a LinearLayout; another root
      // type throws ClassCastException here, after all lookups have passed.
      return new EvaluatedDialogBinding((LinearLayout) rootView, ivClose, ivFace, ivStar, llCourse,
          llParent, llTeacher, tvCourse, tvExp, tvParent, tvTeacher, tvTeacherTip, tvTip);
    }
    // Reached only through a break, with id still holding the failed lookup: if only tv_tip is
    // missing, the message ends in the package:id/tv_tip form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

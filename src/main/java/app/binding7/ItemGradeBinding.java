/*
 * Binds a grade item layout whose ConstraintLayout root holds a bottom image and three text views:
 * grade, title and a report link. bind looks up the four children in order and throws, naming the
 * first one missing. The root is also exposed a second time as rlWhole, taken directly from the
 * view passed in rather than searched for. The inflate overloads create the layout and pass its
 * root to bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.res2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ConstraintLayout rlWhole;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLookReport;

  @NonNull
  public final TextView tvTitle;

  private ItemGradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ConstraintLayout rlWhole, @NonNull TextView tvGrade,
      @NonNull TextView tvLookReport, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivBottom = ivBottom;
    this.rlWhole = rlWhole;
    this.tvGrade = tvGrade;
    this.tvLookReport = tvLookReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.id.iv_bottom;
      ImageView ivBottom_ = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottom_ == null) {
        break missingId;
      }

      // rlWhole is the root view itself, not a child lookup, so it cannot be missing and id is not
      // changed for it. It is the same object that getRoot returns.
      ConstraintLayout rlWhole = (ConstraintLayout) rootView;

      id = R2.id.tv_grade;
      TextView tvGrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R2.id.tv_look_report;
      TextView tvLookReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLookReport == null) {
        break missingId;
      }

      id = R2.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once for root and once already for rlWhole.
      // Both fields therefore always refer to one view.
      return new ItemGradeBinding((ConstraintLayout) rootView, ivBottom_, rlWhole, tvGrade,
          tvLookReport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last ID that was searched for, which is the one whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added after inflation through parent.addView. The call
    // fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R2.layout.item_grade_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

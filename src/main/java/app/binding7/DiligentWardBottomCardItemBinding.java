/*
 * Binds the item_diligent_student_ward_bottom_card_item layout: a LinearLayout root holding a
 * bottom line view and two text views for a target and its value. inflate and inflateAttached
 * create the tree and pass it to bind, which requires all three children and throws on the first
 * one missing.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class DiligentWardBottomCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Plain View with no cast in bind, so the line_bottom id can belong to any view class.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView targetValueText;

  private DiligentWardBottomCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull View lineBottom, @NonNull TextView tvTarget, @NonNull TextView tvTargetValue) {
    this.root = rootView;
    this.lineBottom = lineBottom;
    this.targetText = tvTarget;
    this.targetValueText = tvTargetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiligentWardBottomCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static DiligentWardBottomCardItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the view gets parent-specific layout params;
    // attachToParent true then requires a non-null parent.
    View view = inflater.inflate(R2.layout.item_diligent_student_ward_bottom_card_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DiligentWardBottomCardItemBinding bind(@NonNull View rootView) {
    // Assigned inline by every lookup, so after a failure it holds the id that was not found.
    int id;
    View lineBottom = ViewBindings.findChildViewById(rootView, id = R2.id.line_bottom);
    if (lineBottom != null) {
      TextView tvTarget = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_target);
      if (tvTarget != null) {
        TextView tvTargetValue = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_target_value);
        if (tvTargetValue != null) {
          return new DiligentWardBottomCardItemBinding((LinearLayout) rootView, lineBottom, tvTarget, tvTargetValue);
        }
      }
    }
    // Example: a missing tv_target leaves id at R2.id.tv_target, so the message names it and
    // tv_target_value is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_diligent_student_ward_bottom_card layout: a LinearLayout root with an open
 * button, an inner LinearLayout and an explanation text. The inflate methods create the tree and
 * delegate to bind, which requires all three ids and otherwise throws, naming the first one
 * missing.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class DiligentWardBottomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button openButton;

  /**
   * Distinct from root: found by the ll_item id below it, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView bottomExplainText;

  private DiligentWardBottomCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull LinearLayout llItem, @NonNull TextView tvBottomExplain) {
    this.root = rootView;
    this.openButton = btnOpen;
    this.itemLayout = llItem;
    this.bottomExplainText = tvBottomExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiligentWardBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static DiligentWardBottomCardBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it afterwards and only when
    // attachToParent is true.
    View view = inflater.inflate(R2.layout.item_diligent_student_ward_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DiligentWardBottomCardBinding bind(@NonNull View rootView) {
    // Assigned inline by every lookup, so after a failure it holds the id that was not found.
    int id;
    Button btnOpen = (Button) ViewBindings.findChildViewById(rootView, id = R2.id.btn_open);
    if (btnOpen != null) {
      LinearLayout llItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id = R2.id.ll_item);
      if (llItem != null) {
        TextView tvBottomExplain = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.tv_bottom_explain);
        if (tvBottomExplain != null) {
          return new DiligentWardBottomCardBinding((LinearLayout) rootView, btnOpen, llItem, tvBottomExplain);
        }
      }
    }
    // Example: if btn_open is found but ll_item is not, id equals R2.id.ll_item and
    // tv_bottom_explain is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

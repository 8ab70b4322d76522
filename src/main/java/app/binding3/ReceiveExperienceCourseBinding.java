/*
 * Binds activity_receive_experience_course, a screen with a RelativeLayout root, to ten typed
 * views: a Button, two ImageViews, three RelativeLayouts, a ListView and three TextViews. inflate
 * inflates the layout and passes its root to bind. bind looks up the views in the order the fields
 * are declared, stops at the first one that is absent, and only after all ten are found calls the
 * private constructor. Field names follow the view ids, except listView, which comes from the id
 * lv.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R;

/**
 * Provides access to the view hierarchy without reflection.
 */
public final class ReceiveExperienceCourseBinding implements HasRootView {
  /** The view controlled by the binding. */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * Typed RelativeLayout, so the view with id ll_btn is bound as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llBtn;

  /**
   * Bound from the id lv, so the layout must keep that id for this field to resolve.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all ten views already checked for null.
   */
  private ReceiveExperienceCourseBinding(@NonNull RelativeLayout root, @NonNull Button btnNextStep,
      @NonNull ImageView ivLeft, @NonNull ImageView ivTopBg, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout llBtn, @NonNull ListView listView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvOptionTitle, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnNextStep = btnNextStep;
    this.ivLeft = ivLeft;
    this.ivTopBg = ivTopBg;
    this.layoutTop = layoutTop;
    this.llBtn = llBtn;
    this.listView = listView;
    this.rlTitle = rlTitle;
    this.tvOptionTitle = tvOptionTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReceiveExperienceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root then has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. The manual
    // addView below does the attaching and throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_receive_experience_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveExperienceCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // btn_next_step is checked first, so if several views are missing, the exception names only
      // the earliest one in this sequence.
      id = R.id.btn_next_step;
      Button btnNextStep = ViewFinder.findViewInChildren(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewFinder.findViewInChildren(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewFinder.findViewInChildren(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewFinder.findViewInChildren(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      RelativeLayout llBtn = ViewFinder.findViewInChildren(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // The id here is lv, while the field is listView. A failure at this step names lv in the
      // message.
      id = R.id.lv;
      ListView listView = ViewFinder.findViewInChildren(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewFinder.findViewInChildren(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      TextView tvOptionTitle = ViewFinder.findViewInChildren(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewFinder.findViewInChildren(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findViewInChildren(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ReceiveExperienceCourseBinding((RelativeLayout) rootView, btnNextStep, ivLeft,
          ivTopBg, layoutTop, llBtn, listView, rlTitle, tvOptionTitle, tvRight, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_teacher_rec_list layout to its ConstraintLayout root and seven child views.
 * Both inflate overloads end in bind, which resolves every child by id in a fixed order and throws
 * on the first one it cannot find. Several fields are named unlike their ids, so the id, not the
 * field name, decides which view each field receives.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.R;

import com.rd.PageIndicatorView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;

public final class ActivityTeacherRecListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the id im_back.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * Filled from the id im_empty_view but typed TextView. The view under that id must be a
   * TextView, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final BaseTalkTopBar topbar;

  @NonNull
  public final TextView tvRecommendTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Filled from the id vp.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PageIndicatorView vpIndicator;

  private ActivityTeacherRecListBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backIcon, @NonNull TextView tvEmpty, @NonNull BaseTalkTopBar topbar,
      @NonNull TextView tvRecommendTime, @NonNull TextView tvTips, @NonNull ViewPager viewPager,
      @NonNull PageIndicatorView vpIndicator) {
    this.root = root;
    this.backIcon = backIcon;
    this.tvEmpty = tvEmpty;
    this.topbar = topbar;
    this.tvRecommendTime = tvRecommendTime;
    this.tvTips = tvTips;
    this.viewPager = viewPager;
    this.vpIndicator = vpIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTeacherRecListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherRecListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root rather than the parent; the explicit
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teacher_rec_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherRecListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id still names the view that was
    // missing. Checks run in field order, and a failure stops at the first gap.
    missingId: {
      id = R.id.im_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.im_empty_view;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.topbar;
      BaseTalkTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_recommend_time;
      TextView tvRecommendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vp_indicator;
      PageIndicatorView vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after all seven lookups
      // succeed.
      return new ActivityTeacherRecListBinding((ConstraintLayout) rootView, backIcon, tvEmpty,
          topbar, tvRecommendTime, tvTips, viewPager, vpIndicator);
    }
    // The resource name of the missing id goes into the exception, so the failure names the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

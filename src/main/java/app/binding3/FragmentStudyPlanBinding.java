/*
 * Binds the fragment_study_plan layout, rooted at a ConstraintLayout, to a ViewStub and two other
 * children; both inflate overloads end in bind, which requires all three IDs and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

public final class FragmentStudyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the stub itself; once inflated, a ViewStub removes itself from the hierarchy, and
   * this field does not follow the view that replaces it.
   */
  @NonNull
  public final ViewStub bannerBottomBonus;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RecyclerViewFinal rvStudyPlan;

  private FragmentStudyPlanBinding(@NonNull ConstraintLayout root,
      @NonNull ViewStub bannerBottomBonus, @NonNull PtrClassicFrameLayout ptrRvLayout,
      @NonNull RecyclerViewFinal rvStudyPlan) {
    this.root = root;
    this.bannerBottomBonus = bannerBottomBonus;
    this.ptrRvLayout = ptrRvLayout;
    this.rvStudyPlan = rvStudyPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand when asked, which needs a
    // non-null parent.
    View view = inflater.inflate(R2.layout.fragment_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentStudyPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so only that view's ID appears in the thrown message.
    missingId: {
      id = R2.id.banner_bottom_bonus;
      ViewStub bannerBottomBonus = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomBonus == null) {
        break missingId;
      }

      id = R2.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R2.id.rv_study_plan;
      RecyclerViewFinal rvStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyPlan == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind succeeds only on a root of that class.
      return new FragmentStudyPlanBinding((ConstraintLayout) rootView, bannerBottomBonus,
          ptrRvLayout, rvStudyPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

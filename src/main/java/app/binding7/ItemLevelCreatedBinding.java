package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c.i0_2;
import c.j0_2;
import com.airbnb.lottie.LottieAnimationView;
import app.res2.R2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for item_level_created_view_v2. It carries a Lottie animation view and three text views,
 * and all four children are required.
 */
public final class ItemLevelCreatedBinding implements c_2 {
  @i0_2
  private final ConstraintLayout root;

  @i0_2
  public final LottieAnimationView lavCreated;

  @i0_2
  public final TextView tvLevel;

  @i0_2
  public final TextView tvLookReport;

  @i0_2
  public final TextView tvTitle;

  private ItemLevelCreatedBinding(@i0_2 ConstraintLayout rootView,
      @i0_2 LottieAnimationView lavCreated, @i0_2 TextView tvLevel,
      @i0_2 TextView tvLookReport, @i0_2 TextView tvTitle) {
    this.root = rootView;
    this.lavCreated = lavCreated;
    this.tvLevel = tvLevel;
    this.tvLookReport = tvLookReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @i0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @i0_2
  public static ItemLevelCreatedBinding bind(@i0_2 View rootView) {
    int id;
    missingId: {
      id = R2.id.lav_created;
      // The layout must use LottieAnimationView at lav_created, or this cast throws
      // ClassCastException.
      LottieAnimationView lavCreated = (LottieAnimationView) d_2.a(rootView, id);
      if (lavCreated == null) {
        break missingId;
      }

      id = R2.id.tv_level;
      TextView tvLevel = (TextView) d_2.a(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R2.id.tv_look_report;
      TextView tvLookReport = (TextView) d_2.a(rootView, id);
      if (tvLookReport == null) {
        break missingId;
      }

      id = R2.id.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The object is built only after every lookup returned non-null. The root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new ItemLevelCreatedBinding((ConstraintLayout) rootView, lavCreated, tvLevel,
          tvLookReport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static ItemLevelCreatedBinding inflate(@i0_2 LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches the root.
    return inflate(inflater, null, false);
  }

  @i0_2
  public static ItemLevelCreatedBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.item_level_created_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

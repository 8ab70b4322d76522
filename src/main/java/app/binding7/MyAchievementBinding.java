package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import c.i0_2;
import c.j0_2;
import app.res2.R2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for my_achievement. Only the grid needs a lookup.
 */
public final class MyAchievementBinding implements c_2 {
  @i0_2
  private final RelativeLayout root;

  @i0_2
  public final GridView myAchievementGrid;

  @i0_2
  public final RelativeLayout myAchievementRoot;

  private MyAchievementBinding(@i0_2 RelativeLayout rootView,
      @i0_2 GridView myAchievementGrid, @i0_2 RelativeLayout myAchievementRoot) {
    this.root = rootView;
    this.myAchievementGrid = myAchievementGrid;
    this.myAchievementRoot = myAchievementRoot;
  }

  @Override
  @i0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @i0_2
  public static MyAchievementBinding bind(@i0_2 View rootView) {
    int id;
    missingId: {
      id = R2.id.my_achievement_grid;
      GridView myAchievementGrid_ = (GridView) d_2.a(rootView, id);
      if (myAchievementGrid_ == null) {
        break missingId;
      }

      // my_achievement_root is the root view itself, so no lookup is made and myAchievementRoot is
      // the same object as getRoot().
      RelativeLayout myAchievementRoot_ = (RelativeLayout) rootView;

      return new MyAchievementBinding((RelativeLayout) rootView, myAchievementGrid_,
          myAchievementRoot_);
    }
    // Only my_achievement_grid can be reported here, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static MyAchievementBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static MyAchievementBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.my_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

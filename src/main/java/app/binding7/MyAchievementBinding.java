/*
 * Binds a layout whose RelativeLayout root holds a GridView. bind finds the grid by ID and exposes
 * the root twice: once as root and once as myAchievementRoot. If the grid is absent, it throws a
 * NullPointerException naming the grid's resource ID. The inflate overloads create the view tree
 * and delegate to bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.res2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyAchievementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final GridView myAchievementGrid;

  @NonNull
  public final RelativeLayout myAchievementRoot;

  private MyAchievementBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView myAchievementGrid, @NonNull RelativeLayout myAchievementRoot) {
    this.root = rootView;
    this.myAchievementGrid = myAchievementGrid;
    this.myAchievementRoot = myAchievementRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyAchievementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.id.my_achievement_grid;
      // The grid is the only view that is searched for, so it is the only one that can trigger the
      // missing-view error.
      GridView myAchievementGrid_ = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (myAchievementGrid_ == null) {
        break missingId;
      }

      // myAchievementRoot is the passed-in view itself rather than a child lookup. It can never be
      // missing and is the same object that getRoot returns.
      RelativeLayout myAchievementRoot_ = (RelativeLayout) rootView;

      return new MyAchievementBinding((RelativeLayout) rootView, myAchievementGrid_,
          myAchievementRoot_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R2.layout.my_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

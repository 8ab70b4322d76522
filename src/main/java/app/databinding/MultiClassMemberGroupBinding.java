/*
 * Binds the three child views of a LinearLayout group-header layout to typed fields so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on an existing root view. bind looks the children up in a fixed order and either
 * returns an instance with every field set or throws naming the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import baseconfig.R2;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class MultiClassMemberGroupBinding implements HasRootView {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupStar;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private MultiClassMemberGroupBinding(@NonNull LinearLayout root, @NonNull ImageView ivGroupArrow,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupStar) {
    this.root = root;
    this.ivGroupArrow = ivGroupArrow;
    this.tvGroupName = tvGroupName;
    this.tvGroupStar = tvGroupStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiClassMemberGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiClassMemberGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the returned view is the layout's own root. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R2.layout.layout_multi_class_member_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiClassMemberGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path, with id still holding the ID
    // searched last, so the exception names that exact view.
    missingId: {
      id = R2.id.iv_group_arrow;
      ImageView ivGroupArrow = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R2.id.tv_group_name;
      TextView tvGroupName = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R2.id.tv_group_star;
      TextView tvGroupStar = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (tvGroupStar == null) {
        break missingId;
      }

      return new MultiClassMemberGroupBinding((LinearLayout) rootView, ivGroupArrow, tvGroupName,
          tvGroupStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

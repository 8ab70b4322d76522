/*
 * Holds typed references to one image view and two text views inside a ConstraintLayout root. A
 * caller gets an instance either from inflate, which builds the layout and passes its root to
 * bind, or from bind on a view that already exists. bind must find every child by id, so all three
 * public fields are non-null once an instance exists.
 */
package app.binding7;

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
import app.res2.R2;

public final class FragmentExpCourseModuleHuibenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleHuiBenIcon;

  @NonNull
  public final TextView moduleHuiBenName;

  @NonNull
  public final TextView moduleHuiBenTitle;

  private FragmentExpCourseModuleHuibenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivModuleHuiBen, @NonNull TextView tvModuleHuiBenName,
      @NonNull TextView tvModuleHuiBenTitle) {
    this.rootView = rootView;
    this.moduleHuiBenIcon = ivModuleHuiBen;
    this.moduleHuiBenName = tvModuleHuiBenName;
    this.moduleHuiBenTitle = tvModuleHuiBenTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpCourseModuleHuibenItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id naming the first child that was not found, and no later child is checked.
    missingId: {
      id = R2.id.iv_module_hui_ben;
      ImageView moduleHuiBenIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleHuiBenIcon == null) {
        break missingId;
      }

      id = R2.id.tv_module_hui_ben_name;
      TextView moduleHuiBenName = ViewBindings.findChildViewById(rootView, id);
      if (moduleHuiBenName == null) {
        break missingId;
      }

      id = R2.id.tv_module_hui_ben_title;
      TextView moduleHuiBenTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleHuiBenTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentExpCourseModuleHuibenItemBinding((ConstraintLayout) rootView, moduleHuiBenIcon, moduleHuiBenName, moduleHuiBenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentExpCourseModuleHuibenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpCourseModuleHuibenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // left to the next step. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    final View view = inflater.inflate(R2.layout.fragment_exp_course_module_huiben_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}

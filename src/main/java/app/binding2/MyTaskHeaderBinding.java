/*
 * Wraps the my_task_header layout: a RelativeLayout root with a total TextView and a xuedou
 * ImageView. Both inflate overloads build the tree and pass it to bind. bind finds both children
 * under the root and throws, naming the missing id, if either is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTaskHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from total_xuedou.
   */
  @NonNull
  public final TextView total;

  /**
   * Bound from xuedou_img.
   */
  @NonNull
  public final ImageView xuedou;

  private MyTaskHeaderBinding(@NonNull RelativeLayout root, @NonNull TextView total,
      @NonNull ImageView xuedou) {
    this.root = root;
    this.total = total;
    this.xuedou = xuedou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyTaskHeaderBinding bind(@NonNull View view) {
    int id;
    // total_xuedou is looked up first and xuedou_img second. For example, if total_xuedou exists
    // but xuedou_img does not, id ends at xuedou_img and the exception names it.
    missingId: {
      id = com.gardenor.account.R2.id.total_xuedou;
      TextView total = ViewBindings.findChildViewById(view, id);
      if (total == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.xuedou_img;
      ImageView xuedou = ViewBindings.findChildViewById(view, id);
      if (xuedou == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so the XML root must be a
      // RelativeLayout.
      return new MyTaskHeaderBinding((RelativeLayout) view, total, xuedou);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout parameters come from the parent while
    // the returned root stays the inflated view. A true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(com.gardenor.account.R2.layout.my_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps the v_logoff_item layout: a LinearLayout root holding two TextViews, title and content.
 * The inflate overloads build the tree and hand it to bind. bind finds both TextViews under the
 * root, or throws with the name of the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LogoffItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from tv_sub_content.
   */
  @NonNull
  public final TextView content;

  /**
   * Bound from tv_sub_title, the same id that PermissionDescBinding uses. The search stays under
   * this layout's root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView title;

  private LogoffItemBinding(@NonNull LinearLayout root, @NonNull TextView content,
      @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LogoffItemBinding bind(@NonNull View view) {
    int id;
    // tv_sub_content is searched before tv_sub_title, even though the fields are declared with
    // title second. If tv_sub_content is absent, the exception names it and tv_sub_title is not
    // checked.
    missingId: {
      id = com.gardenor.account.R2.id.tv_sub_content;
      TextView content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.tv_sub_title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout at the top of the layout.
      return new LogoffItemBinding((LinearLayout) view, content, title);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LogoffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated view is added to parent afterwards, so parent must
    // not be null.
    View root = inflater.inflate(com.gardenor.account.R2.layout.v_logoff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

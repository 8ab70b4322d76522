/*
 * Wraps the layout_use_detal layout: a LinearLayoutWithBottomLine root holding two TextViews, key
 * and value. The inflate overloads build the tree and then call bind. bind finds both TextViews
 * under the root and throws if either one is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.app.view.LinearLayoutWithBottomLine;

public final class LayoutUseDetalBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutWithBottomLine, so the layout's top-level view must be that class or a
   * subclass of it.
   */
  @NonNull
  private final LinearLayoutWithBottomLine root;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private LayoutUseDetalBinding(@NonNull LinearLayoutWithBottomLine root, @NonNull TextView key,
      @NonNull TextView value) {
    this.root = root;
    this.key = key;
    this.value = value;
  }

  /**
   * The narrowed return type lets callers use LinearLayoutWithBottomLine members without casting
   * the result of getRoot.
   */
  @Override
  @NonNull
  public LinearLayoutWithBottomLine getRoot() {
    return root;
  }

  @NonNull
  public static LayoutUseDetalBinding bind(@NonNull View view) {
    int id;
    // tv_key is looked up before tv_value. If tv_key is absent, id is left at tv_key and tv_value
    // is never searched.
    missingId: {
      id = com.gardenor.account.R2.id.tv_key;
      TextView key = ViewBindings.findChildViewById(view, id);
      if (key == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.tv_value;
      TextView value = ViewBindings.findChildViewById(view, id);
      if (value == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the XML root is a plain LinearLayout or any
      // other type.
      return new LayoutUseDetalBinding((LinearLayoutWithBottomLine) view, key, value);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutUseDetalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUseDetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still supply layout parameters; a true
    // attachToParent then adds the view and needs a non-null parent.
    View root = inflater.inflate(com.gardenor.account.R2.layout.layout_use_detal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

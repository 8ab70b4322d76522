/*
 * Binds the view_prepare_pop_loop layout, a RelativeLayout root with a text view and an image
 * view, to final fields. bind finds the two children by id, fav_content before fav_top, and
 * constructs the instance only when both exist; otherwise it throws a NullPointerException that
 * names the missing id. inflate and inflateWithParent inflate the layout and route its root
 * through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPreparePopLoopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView favContent;

  @NonNull
  public final ImageView favTop;

  private ViewPreparePopLoopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView favContent, @NonNull ImageView favTop) {
    this.root = rootView;
    this.favContent = favContent;
    this.favTop = favTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPreparePopLoopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fav_content;
      TextView favContent = ViewBindings.findChildViewById(rootView, id);
      if (favContent == null) {
        break missingId;
      }

      id = R.id.fav_top;
      ImageView favTop = ViewBindings.findChildViewById(rootView, id);
      if (favTop == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; both children have already been checked
      // non-null.
      return new ViewPreparePopLoopBinding((RelativeLayout) rootView, favContent, favTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPreparePopLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ViewPreparePopLoopBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root; parent, if given,
    // supplies layout params and the view is attached to it afterwards.
    @NonNull
    View root = inflater.inflate(R.layout.view_prepare_pop_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

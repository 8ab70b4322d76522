/*
 * Binds one task list row: a RelativeLayout root with two texts, three images and a divider view.
 * The inflate overloads build the row and hand it to bind. bind resolves the six ids in order and
 * stops at the first absent one, throwing a NullPointerException with that id's resource name. The
 * resulting holder is immutable, so one instance stays tied to one inflated row.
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
import com.gardenor.account.R2;

public final class MyTaskListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView credit;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView navigation;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private MyTaskListItemBinding(@NonNull RelativeLayout root, @NonNull TextView credit,
                               @NonNull View divider, @NonNull ImageView navigation,
                               @NonNull ImageView progress, @NonNull ImageView thumbnail,
                               @NonNull TextView title) {
    this.root = root;
    this.credit = credit;
    this.divider = divider;
    this.navigation = navigation;
    this.progress = progress;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull

  public static MyTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static MyTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, passing the list as parent with attachToParent false lets the parent's layout
    // params apply without adding the row. The row is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R2.layout.my_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static MyTaskListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R2.id.credit;
      TextView credit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R2.id.divider;
      // divider is kept as a plain View, so any view class with this id satisfies it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R2.id.navigation;
      // The three image lookups each cast to ImageView; a view of another class with one of these
      // ids throws ClassCastException, not the missing-view error.
      ImageView navigation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R2.id.progress;
      ImageView progress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R2.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // title is checked last, so it is reported missing only after the five earlier lookups have
      // passed.
      id = R2.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, once every child is
      // found.
      return new MyTaskListItemBinding((RelativeLayout) rootView, credit, divider, navigation,
          progress, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

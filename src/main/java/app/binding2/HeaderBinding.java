/*
 * Wraps an inflated header in typed view references. inflate builds the tree detached, optionally
 * adds it to parent, and passes it to bind. bind finds each required child by id in a fixed order,
 * and either builds the binding from all four or throws with the resource name of the first one it
 * could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R;

/**
 * Binds task_detail_header, the header included by task_detail_activity: the thumbnail, the task
 * title, its credit and its rule text. Every one of them is required.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView creditName;

  @NonNull
  public final TextView missionName;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private HeaderBinding(@NonNull LinearLayout root, @NonNull TextView creditName,
      @NonNull TextView missionName, @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.root = root;
    this.creditName = creditName;
    this.missionName = missionName;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. For example, if credit_name is found but mission_name is not, the message names
    // mission_name and thumbnail is never searched.
    missingId: {
      id = R.id.credit_name;
      TextView creditName = ViewBindings.findChildViewById(rootView, id);
      if (creditName == null) {
        break missingId;
      }

      id = R.id.mission_name;
      TextView missionName = ViewBindings.findChildViewById(rootView, id);
      if (missionName == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new HeaderBinding((LinearLayout) rootView, creditName, missionName, thumbnail, title);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the resources,
    // replacing the missing-view error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the new root instead of parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.task_detail_header, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}

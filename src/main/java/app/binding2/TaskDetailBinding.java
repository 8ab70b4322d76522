/*
 * Binds the task detail screen: a linear root containing an empty-state image and text, an
 * included header, and a list view. bind checks the four children in order and wraps the header in
 * its own HeaderBinding, so callers reach the header's views through that nested binding.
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
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;

public final class TaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  /**
   * A nested binding built from the view with id header, not that view itself.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ListViewFinal listView;

  /**
   * Same object as rootLayout, cast from rootView in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private TaskDetailBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView emptyImage,
                            @NonNull TextView emptyText, @NonNull HeaderBinding header,
                            @NonNull ListViewFinal listView,
                            @NonNull LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.header = header;
    this.listView = listView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.task_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage != null) {
        id = R.id.empty_txt;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText != null) {
          id = R.id.header;
          View header = ViewBindings.findChildViewById(rootView, id);
          if (header != null) {
            // HeaderBinding.bind runs before the list lookup, so it is called even when listview
            // then turns out to be missing and no binding is returned.
            HeaderBinding headerBinding = HeaderBinding.bind(header);
            id = R.id.listview;
            ListViewFinal listView = ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
              // The root cast comes after all lookups, so a root that is not a LinearLayout raises
              // ClassCastException only when every child is present.
              LinearLayout contentLayout = (LinearLayout) rootView;
              return new TaskDetailBinding((LinearLayout) rootView, emptyImage, emptyText, headerBinding, listView, contentLayout);
            }
          }
        }
      }
      break missingId;
    }
    // id holds the last id assigned, which is the lookup that returned null, for example
    // R.id.listview when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

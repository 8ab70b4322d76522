/*
 * Wraps the activity_feedback layout: a LinearLayout root holding a submit Button and a
 * RecyclerView list. The inflate overloads create the tree and hand it to bind. bind finds both
 * children under the root and throws if either one is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button submit;

  /**
   * Bound from the listview id as a RecyclerView; MyTaskActivityBinding reads the same id as a
   * ListView, so each binding's field type follows its own layout.
   */
  @NonNull
  public final RecyclerView list;

  private FeedbackBinding(@NonNull LinearLayout root, @NonNull Button submit,
      @NonNull RecyclerView list) {
    this.root = root;
    this.submit = submit;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View view) {
    int id;
    // btn_submit is searched first and listview second. If btn_submit is missing, id still names
    // it and listview is never looked up.
    missingId: {
      id = com.gardenor.account.R2.id.btn_submit;
      Button submit = ViewBindings.findChildViewById(view, id);
      if (submit == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.listview;
      RecyclerView list = ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top-level view to be a LinearLayout.
      return new FeedbackBinding((LinearLayout) view, submit, list);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters during inflation; attaching happens by
    // hand afterwards, and needs a non-null parent.
    View root = inflater.inflate(com.gardenor.account.R2.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

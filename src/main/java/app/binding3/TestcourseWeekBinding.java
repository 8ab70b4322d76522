/*
 * Binds the item_testcourse_week layout: a LinearLayout root holding one required TextView,
 * tvWeek. inflate builds the view and bind looks up tvWeek, throwing a NullPointerException that
 * names the id when it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class TestcourseWeekBinding implements ViewBinding
 {
  @NonNull
  private final LinearLayout root;
  
  @NonNull
  public final TextView tvWeek;
  
  private TestcourseWeekBinding(@NonNull LinearLayout root, @NonNull TextView tvWeek) {
    this.root = root;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestcourseWeekBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Even with one lookup, id is set before the search so the shared error path after the
      // labeled block can name it.
      id = R2.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(view, id);
      if (tvWeek == null) {
        break missingId;
      }
      // The cast needs the root given to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new TestcourseWeekBinding((LinearLayout) view, tvWeek);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TestcourseWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestcourseWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root is returned rather than parent; a true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R2.layout.item_testcourse_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

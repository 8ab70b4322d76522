/*
 * Binds a layout rooted in a LinearLayout holding two text views, a PrepareReadView and a divider.
 * inflate loads the layout and passes the root to bind, which checks the four children in order
 * and constructs the instance only if each was found.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.PrepareReadView;

public final class PrepareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sentenceText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final PrepareReadView readView;

  /**
   * Takes readView before dividerView, unlike the field order; bind matches this order, and a
   * swapped call fails to compile because a plain View cannot fill the PrepareReadView parameter.
   */
  private PrepareDialogBinding(@NonNull LinearLayout root, @NonNull TextView nameText,
      @NonNull TextView sentenceText, @NonNull PrepareReadView readView,
      @NonNull View dividerView) {
    this.root = root;
    this.nameText = nameText;
    this.sentenceText = sentenceText;
    this.dividerView = dividerView;
    this.readView = readView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrepareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.ui_prepare_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView sentenceText = ViewBindings.findChildViewById(rootView, id);
      if (sentenceText == null) {
        break missingId;
      }

      // A view of another class under v_read raises ClassCastException at this assignment rather
      // than the missing-view error.
      id = R.id.v_read;
      PrepareReadView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new PrepareDialogBinding((LinearLayout) rootView, nameText, sentenceText, readView,
          dividerView);
    }
    // If tv_name and tv_sentence exist but v_read is absent, id was last set to v_read, so the
    // message names it and view_divider is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

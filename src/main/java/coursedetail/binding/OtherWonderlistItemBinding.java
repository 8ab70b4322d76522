/*
 * Binds a list item layout with a cover image, a time text and a title text under a
 * ConstraintLayout root. inflate loads the layout and hands the root to bind, which resolves the
 * three children in order and builds the instance only if all are present.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class OtherWonderlistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private OtherWonderlistItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView coverImage, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.root = root;
    this.coverImage = coverImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtherWonderlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the add is done by hand after inflating
   * unattached.
   */
  @NonNull
  public static OtherWonderlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_other_wonderlist,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, since the lookups search only beneath it
   * and the cast at the end throws ClassCastException for another type.
   */
  @NonNull
  public static OtherWonderlistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.im_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new OtherWonderlistItemBinding((ConstraintLayout) rootView, coverImage, timeText,
          titleText);
    }
    // id holds the failed lookup's id; e.g. if im_cover is found but tv_time is not, the message
    // ends with id/tv_time and tv_title is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

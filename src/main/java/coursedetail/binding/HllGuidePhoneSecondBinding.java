/*
 * Binds layout_hll_guide_phone_page_second, a ConstraintLayout root holding an ImageView with id
 * iv_bg and a TextView with id tv_skip. The inflate methods build the tree and pass it to bind,
 * which finds both children in that order. bind returns a binding only when both are found, and
 * throws with the first missing id otherwise.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.coursedetail.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HllGuidePhoneSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView skipText;

  private HllGuidePhoneSecondBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backgroundImage, @NonNull TextView skipText) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HllGuidePhoneSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HllGuidePhoneSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params while
    // the flag decides attachment; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hll_guide_phone_page_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HllGuidePhoneSecondBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // This lookup only runs once iv_bg has been found, so when both ids are absent the error
      // names iv_bg.
      id = R.id.tv_skip;
      TextView skipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HllGuidePhoneSecondBinding((ConstraintLayout) rootView, backgroundImage, skipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

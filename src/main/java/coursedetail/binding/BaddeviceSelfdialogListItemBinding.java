/*
 * Holds typed references to one list row's icon and three text views, so callers can fill a row
 * without repeated id lookups. A row is built either by inflate, which loads the row layout and
 * hands its root to bind, or by bind alone on a root inflated elsewhere. bind resolves every child
 * before constructing the object, so an instance only exists when all four views were found. The
 * instance keeps the view references and no other state.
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

public final class BaddeviceSelfdialogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Only this field is an ImageView; the three fields below are TextViews.
   */
  @NonNull
  public final ImageView suggestIcon;

  @NonNull
  public final TextView bestRecommendedText;

  @NonNull
  public final TextView suggestDescText;

  @NonNull
  public final TextView suggestNameText;

  /**
   * Only bind calls this constructor, after every reference has been checked as non-null.
   */
  private BaddeviceSelfdialogListItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView suggestIcon, @NonNull TextView bestRecommendedText,
      @NonNull TextView suggestDescText, @NonNull TextView suggestNameText) {
    this.root = root;
    this.suggestIcon = suggestIcon;
    this.bestRecommendedText = bestRecommendedText;
    this.suggestDescText = suggestDescText;
    this.suggestNameText = suggestNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaddeviceSelfdialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached still lets the inflater read layout params from parent, and the add is
   * then done by hand; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static BaddeviceSelfdialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baddevice_selfdialog_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search beneath rootView, so rootView must be this layout's ConstraintLayout root,
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static BaddeviceSelfdialogListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_baddevice_suggest_icon;
      ImageView suggestIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestIcon == null) {
        break missingId;
      }

      id = R.id.tv_baddevice_best_recommended;
      TextView bestRecommendedText = ViewBindings.findChildViewById(rootView, id);
      if (bestRecommendedText == null) {
        break missingId;
      }

      id = R.id.tv_baddevice_suggest_desc;
      TextView suggestDescText = ViewBindings.findChildViewById(rootView, id);
      if (suggestDescText == null) {
        break missingId;
      }

      id = R.id.tv_baddevice_suggest_name;
      TextView suggestNameText = ViewBindings.findChildViewById(rootView, id);
      if (suggestNameText == null) {
        break missingId;
      }

      return new BaddeviceSelfdialogListItemBinding((ConstraintLayout) rootView, suggestIcon,
          bestRecommendedText, suggestDescText, suggestNameText);
    }
    // Reached only by break, so id holds the one that just failed; e.g. if the icon is found but
    // the recommended text is not, the message names tv_baddevice_best_recommended and the last
    // two ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

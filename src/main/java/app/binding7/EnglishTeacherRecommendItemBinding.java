/*
 * Binds a card-style list item: an avatar image, name and description texts and a CardView, all
 * inside a LinearLayout root. bind finds each child by ID in a fixed order and builds the binding
 * only when all four exist. Otherwise it throws, naming the first absent view. Both inflate
 * overloads create the view tree from the layout and then delegate to bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.basiclib.widget.image.WebImageView;
import app.res2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnglishTeacherRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WebImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView roundCardView;

  private EnglishTeacherRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull WebImageView avatar, @NonNull TextView description, @NonNull TextView name,
      @NonNull CardView roundCardView) {
    this.root = rootView;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
    this.roundCardView = roundCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnglishTeacherRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so the error path always reports the view that failed.
      // For example, with avatar and description present but name missing, the block exits at the
      // name check and the message holds name's resource name.
      id = R2.id.avatar;
      WebImageView avatar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R2.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R2.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R2.id.roundCardView;
      // findChildViewById returns a plain View. If the layout puts a different widget type under
      // this ID, the cast throws a ClassCastException instead of reaching the missing-view path.
      CardView roundCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (roundCardView == null) {
        break missingId;
      }

      return new EnglishTeacherRecommendItemBinding((LinearLayout) rootView, avatar, description,
          name, roundCardView);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EnglishTeacherRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnglishTeacherRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater can build layout parameters for the root from it, while
    // attachment still happens only through the explicit addView below.
    View root = inflater.inflate(R2.layout.english_teacher_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

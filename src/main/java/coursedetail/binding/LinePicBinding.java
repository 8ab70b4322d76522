/*
 * Binds the layout used for one picture item. bind locates two RecycleImageView children and a
 * background view under a RelativeLayout root and keeps them in final fields, while the inflate
 * overloads supply a new tree to bind. The lookups run in a fixed order, so the first absent id
 * among mIvAnswer, mIvItem and mViewPicBg is the one named in the thrown NullPointerException.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class LinePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycleImageView answerImage;

  @NonNull
  public final RecycleImageView itemImage;

  /**
   * Kept as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View picBackground;

  private LinePicBinding(@NonNull RelativeLayout rootView, @NonNull RecycleImageView answerImage,
      @NonNull RecycleImageView itemImage, @NonNull View picBackground) {
    this.rootView = rootView;
    this.answerImage = answerImage;
    this.itemImage = itemImage;
    this.picBackground = picBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind works on the root alone; with attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_line_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinePicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.mIvAnswer;
      RecycleImageView answerImage = (RecycleImageView) ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.mIvItem;
      RecycleImageView itemImage = (RecycleImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.mViewPicBg;
      View picBackground = ViewBindings.findChildViewById(rootView, id);
      if (picBackground == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root of another type gives a
      // ClassCastException rather than the missing-id error.
      return new LinePicBinding((RelativeLayout) rootView, answerImage, itemImage, picBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

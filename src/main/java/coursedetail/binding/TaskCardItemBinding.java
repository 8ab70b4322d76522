/*
 * Binds the task_card_item layout, a RelativeLayout root with an image, a background container and
 * a second image view. The inflate overloads produce the tree and delegate to bind. bind resolves
 * the three children by ID and either constructs the binding or throws, naming the first ID it
 * could not find.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RecycleImageView ivImage;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final ImageView rectIv;

  /**
   * Called only from bind once all three children are found, so no field of an instance is null.
   */
  private TaskCardItemBinding(@NonNull RelativeLayout rootLayout, @NonNull RecycleImageView ivImage,
      @NonNull RelativeLayout rlBg, @NonNull ImageView rectIv) {
    this.rootLayout = rootLayout;
    this.ivImage = ivImage;
    this.rlBg = rlBg;
    this.rectIv = rectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TaskCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while keeping attachToRoot false lets the root receive layout parameters
    // suited to parent without being added yet; the optional addView follows.
    View root = inflater.inflate(R.layout.task_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mIvImage;
      RecycleImageView ivImage = (RecycleImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mRlBg;
      RelativeLayout rlBg = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rect_iv;
      ImageView rectIv = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (rectIv == null) {
        break missingId;
      }

      return new TaskCardItemBinding((RelativeLayout) rootView, ivImage, rlBg, rectIv);
    }
    // If rect_iv is the only absent child, the two earlier lookups succeed and this message
    // reports rect_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

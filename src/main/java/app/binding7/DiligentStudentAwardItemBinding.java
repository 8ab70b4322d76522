/*
 * Binds the single-child layout of an item that hosts one ItemDiligentStudentAwardView inside a
 * FrameLayout root. bind looks up the award view by id and reuses the root itself as flRoot, so
 * rootView and flRoot always refer to the same FrameLayout. inflate builds the layout and
 * delegates to bind, which throws a NullPointerException naming the missing id if the award view
 * is absent.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

import com.gardenor.course.diligentaward.view.ItemDiligentStudentAwardView;

public final class DiligentStudentAwardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemDiligentStudentAwardView diligentStudentAwardView;

  /**
   * Same object as rootView, published as a public field.
   */
  @NonNull
  public final FrameLayout flRoot;

  private DiligentStudentAwardItemBinding(@NonNull FrameLayout rootView,
      @NonNull ItemDiligentStudentAwardView diligentStudentAwardView,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.diligentStudentAwardView = diligentStudentAwardView;
    this.flRoot = flRoot;
  }

  @NonNull
  public static DiligentStudentAwardItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.mDiligentStudentAwardView;
      ItemDiligentStudentAwardView diligentStudentAwardView = ViewBindings.findChildViewById(rootView, id);
      if (diligentStudentAwardView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView and would not find the root itself.
      FrameLayout flRoot = (FrameLayout) rootView;

      // If the root is not a FrameLayout, the cast above already threw ClassCastException, so this
      // cast cannot fail.
      return new DiligentStudentAwardItemBinding((FrameLayout) rootView, diligentStudentAwardView,
          flRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DiligentStudentAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiligentStudentAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_diligent_student_ward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the student-mic layout, whose FrameLayout root holds a ListView, to typed fields. inflate
 * hands the inflated root to bind, which exposes the root twice, as rootView and as container.
 * bind requires only the stu_mic_listview child and throws a NullPointerException with its
 * resource name if it is absent.
 */
package app.bigclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityClassBigStuMicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ListView stuMicListView;

  private ActivityClassBigStuMicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ListView stuMicListView) {
    this.rootView = rootView;
    this.container = container;
    this.stuMicListView = stuMicListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassBigStuMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassBigStuMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(com.gardenor.bigclass.R.layout.activity_class_big_stu_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassBigStuMicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken from the root by a cast, so it cannot be missing and sets no id; a root that is not
      // a FrameLayout fails here with ClassCastException before any lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = com.gardenor.bigclass.R.id.stu_mic_listview;
      ListView stuMicListView = ViewBindings.findChildViewById(rootView, id);
      if (stuMicListView == null) {
        break missingId;
      }

      return new ActivityClassBigStuMicBinding((FrameLayout) rootView, container, stuMicListView);
    }
    // id can only hold stu_mic_listview here, since that is the sole lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

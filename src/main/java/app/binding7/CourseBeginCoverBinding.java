/*
 * Binds the course-begin cover layout, whose RelativeLayout root holds one required child looked
 * up by id; the inflate variants create the tree and delegate to bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class CourseBeginCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View animationView;

  /**
   * Alias of root: bind casts rootView once for root and again for this field.
   */
  @NonNull
  public final RelativeLayout classingCover;

  private CourseBeginCoverBinding(@NonNull RelativeLayout rootView, @NonNull View animation,
      @NonNull RelativeLayout rlClassingCover) {
    this.root = rootView;
    this.animationView = animation;
    this.classingCover = rlClassingCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseBeginCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static CourseBeginCoverBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached afterwards by hand, and
    // only when attachToParent is true.
    View view = inflater.inflate(R2.layout.course_begin_cover, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CourseBeginCoverBinding bind(@NonNull View rootView) {
    int id;
    // If the animation view is absent, id already holds R2.id.animation, so the exception below
    // names it.
    View animation = ViewBindings.findChildViewById(rootView, id = R2.id.animation);
    if (animation != null) {
      RelativeLayout rlClassingCover = (RelativeLayout) rootView;
      return new CourseBeginCoverBinding((RelativeLayout) rootView, animation, rlClassingCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

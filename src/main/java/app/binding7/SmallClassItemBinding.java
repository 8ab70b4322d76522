/*
 * Wraps the itemview_small_class layout, a LinearLayout with eleven required children, in a typed
 * holder: a Button, an ImageView, a WebImageView, a ViewStub and seven TextViews. inflate builds
 * the tree and passes its root to bind, which resolves each child by id in turn and stops at the
 * first one missing.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R;

import com.gardenor.basiclib.widget.image.WebImageView;

public final class SmallClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final ImageView coursePic;

  /**
   * Found under R.id.iv_tea_pic and cast to WebImageView, so the layout must declare that type
   * there or bind throws ClassCastException.
   */
  @NonNull
  public final WebImageView teaPic;

  /**
   * Holds the stub, not the layout it inflates. ViewStub.inflate() takes the stub out of the
   * hierarchy and returns the new view, so that return value, not this field, reaches the inflated
   * content. Binding must therefore run before the stub is inflated, or R.id.rl_classing_cover may
   * no longer be found.
   */
  @NonNull
  public final ViewStub classingCover;

  @NonNull
  public final TextView classType;

  @NonNull
  public final TextView costType;

  @NonNull
  public final TextView courseDate;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final TextView teaName;

  /**
   * Eleven children are passed by position and seven share the TextView type. A swapped pair of
   * TextViews compiles but binds fields to the wrong views, so keep this order aligned with the
   * call in bind.
   */
  private SmallClassItemBinding(@NonNull LinearLayout rootView, @NonNull Button enterButton,
      @NonNull ImageView coursePic, @NonNull WebImageView teaPic,
      @NonNull ViewStub classingCover, @NonNull TextView classType, @NonNull TextView costType,
      @NonNull TextView courseDate, @NonNull TextView courseName, @NonNull TextView courseTime,
      @NonNull TextView courseType, @NonNull TextView teaName) {
    this.root = rootView;
    this.enterButton = enterButton;
    this.coursePic = coursePic;
    this.teaPic = teaPic;
    this.classingCover = classingCover;
    this.classType = classType;
    this.costType = costType;
    this.courseDate = courseDate;
    this.courseName = courseName;
    this.courseTime = courseTime;
    this.courseType = courseType;
    this.teaName = teaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmallClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's own root, which bind casts.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_small_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallClassItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from btn_enter_class to tv_tea_name in id order. id is reassigned before each
    // one, so after a break it names the first missing view and later ones go unchecked.
    missingId: {
      id = R.id.btn_enter_class;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.iv_course_pic;
      ImageView coursePic = ViewBindings.findChildViewById(rootView, id);
      if (coursePic == null) {
        break missingId;
      }

      id = R.id.iv_tea_pic;
      WebImageView teaPic = ViewBindings.findChildViewById(rootView, id);
      if (teaPic == null) {
        break missingId;
      }

      id = R.id.rl_classing_cover;
      ViewStub classingCover = ViewBindings.findChildViewById(rootView, id);
      if (classingCover == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView classType = ViewBindings.findChildViewById(rootView, id);
      if (classType == null) {
        break missingId;
      }

      id = R.id.tv_cost_type;
      TextView costType = ViewBindings.findChildViewById(rootView, id);
      if (costType == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      TextView courseDate = ViewBindings.findChildViewById(rootView, id);
      if (courseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      TextView teaName = ViewBindings.findChildViewById(rootView, id);
      if (teaName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the tree's top view is a LinearLayout.
      return new SmallClassItemBinding((LinearLayout) rootView, enterButton, coursePic, teaPic,
          classingCover, classType, costType, courseDate, courseName, courseTime, courseType,
          teaName);
    }
    // The failing id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

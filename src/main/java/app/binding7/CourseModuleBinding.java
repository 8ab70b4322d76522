/*
 * Gives code typed access to the v_course_module view tree through one object. inflate defers to
 * inflateWithParent, which inflates unattached, adds the root to the parent only on request, and
 * then calls bind. bind resolves each child ID in a fixed order. On the first null result it
 * throws a NullPointerException naming that ID's resource; otherwise it builds the binding, whose
 * fields are all final.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.view.AutoHeightViewPager;
import com.gardenor.course.view.ViewPagerIndicator;

import app.res2.R2;

/**
 * Binds R2.layout.v_course_module with a LinearLayout root. All six child views are required,
 * including the AutoHeightViewPager and its ViewPagerIndicator.
 */
public final class CourseModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final TextView tvModuleMore;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvScheduleNum;

  @NonNull
  public final AutoHeightViewPager viewPager;

  @NonNull
  public final ViewPagerIndicator viewPagerIndicator;

  /**
   * The parameter viewpagerIndicator feeds the field viewPagerIndicator; the capitalisation
   * differs, which matters when searching by name.
   */
  private CourseModuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconMore,
      @NonNull TextView tvModuleMore, @NonNull TextView tvModuleName,
      @NonNull TextView tvScheduleNum, @NonNull AutoHeightViewPager viewPager,
      @NonNull ViewPagerIndicator viewpagerIndicator) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.tvModuleMore = tvModuleMore;
    this.tvModuleName = tvModuleName;
    this.tvScheduleNum = tvScheduleNum;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CourseModuleBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs; a given
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R2.layout.v_course_module, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseModuleBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the ID of the missing view.
    int id;
    missingId: {
      // Checked in order from icon_more to viewpager_indicator, stopping at the first null. For
      // example, if view_pager and icon_more are both absent, the message names only icon_more.
      id = R2.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R2.id.tv_module_more;
      TextView tvModuleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleMore == null) {
        break missingId;
      }

      id = R2.id.tv_module_name;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R2.id.tv_schedule_num;
      TextView tvScheduleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleNum == null) {
        break missingId;
      }

      id = R2.id.view_pager;
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R2.id.viewpager_indicator;
      ViewPagerIndicator viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      return new CourseModuleBinding((LinearLayout) rootView, iconMore, tvModuleMore, tvModuleName,
          tvScheduleNum, viewPager, viewpagerIndicator);
    }
    // id still holds the failed ID, and it is turned into a resource name through the Resources of
    // the view being bound.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

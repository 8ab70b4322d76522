/*
 * Binds the fragment_course_detail_big layout, whose root is a NestedScrollView, to eight typed
 * child views. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * the children in a fixed order and either builds the binding or throws, naming the first absent
 * ID. Because the constructor is private and only called after every lookup has succeeded, each
 * public field of an instance refers to a view in the bound tree.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.kid.biz.coursedetail.view.CourseDetailItemView;

public final class FragmentCourseDetailBigBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView scrollRoot;

  @NonNull
  public final CourseDetailCellView cellCourseRecord;

  @NonNull
  public final CourseDetailItemView courseDetailItemView;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView courseUnit;

  @NonNull
  public final WebImageView ivCourseTeaPic;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvCourseTeaName;

  private FragmentCourseDetailBigBinding(@NonNull NestedScrollView scrollRoot,
      @NonNull CourseDetailCellView cellCourseRecord,
      @NonNull CourseDetailItemView courseDetailItemView, @NonNull TextView courseTime,
      @NonNull TextView courseTitle, @NonNull TextView courseUnit,
      @NonNull WebImageView ivCourseTeaPic, @NonNull TextView tvCountDownTime,
      @NonNull TextView tvCourseTeaName) {
    this.scrollRoot = scrollRoot;
    this.cellCourseRecord = cellCourseRecord;
    this.courseDetailItemView = courseDetailItemView;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
    this.courseUnit = courseUnit;
    this.ivCourseTeaPic = ivCourseTeaPic;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCourseTeaName = tvCourseTeaName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return scrollRoot;
  }

  @NonNull
  public static FragmentCourseDetailBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attachToRoot false, so layout parameters from the
    // XML root can be generated for that parent while adding the view stays under this method's
    // control.
    View root = inflater.inflate(R.layout.fragment_course_detail_big, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailBigBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cell_course_record;
      // The cast assumes the view with this ID is a CourseDetailCellView; a different class there
      // throws ClassCastException rather than the missing-view error.
      CourseDetailCellView cellCourseRecord = (CourseDetailCellView)ViewBindings.findChildViewById(rootView, id);
      if (cellCourseRecord == null) {
        break missingId;
      }

      id = R.id.course_detail_item_view;
      CourseDetailItemView courseDetailItemView = (CourseDetailItemView)ViewBindings.findChildViewById(rootView, id);
      if (courseDetailItemView == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.course_unit;
      TextView courseUnit = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (courseUnit == null) {
        break missingId;
      }

      id = R.id.iv_course_tea_pic;
      WebImageView ivCourseTeaPic = (WebImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTeaPic == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_course_tea_name;
      TextView tvCourseTeaName = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeaName == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so binding a tree whose root is another class fails
      // here even when all children are present.
      return new FragmentCourseDetailBigBinding((NestedScrollView) rootView, cellCourseRecord,
          courseDetailItemView, courseTime, courseTitle, courseUnit, ivCourseTeaPic,
          tvCountDownTime, tvCourseTeaName);
    }
    // Reached only through a break; later IDs in the sequence are never checked, so one call
    // reports at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course detail layout rooted in a NestedScrollView, exposing fourteen child views as
 * public final fields: a cancel button, two cell views, one item view, six text views, a teacher
 * picture and three plain views. inflate loads the layout and delegates to bind, and bind can also
 * be used alone on an existing root. bind looks up every child in a fixed order before building
 * the object, so a partly filled instance cannot exist.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class CourseDetailSyncBinding implements ViewBinding {
  /**
   * getRoot returns this field with the narrower NestedScrollView type, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CourseDetailCellView courseRecordCell;

  @NonNull
  public final CourseDetailCellView downloadPdfCell;

  @NonNull
  public final CourseDetailItemView courseDetailItemView;

  @NonNull
  public final TextView courseTimeText;

  @NonNull
  public final TextView courseTitleText;

  @NonNull
  public final TextView courseUnitText;

  /**
   * dividerView, topCancelView and topCancelNoticeView are typed as plain View, so their lookups
   * accept any view class under those ids.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final WebImageView teacherPic;

  @NonNull
  public final TextView cancelNoticeText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView courseTeacherNameText;

  @NonNull
  public final View topCancelView;

  @NonNull
  public final View topCancelNoticeView;

  /**
   * Parameter order matches the check order in bind; several neighbours share a type, e.g. the
   * three TextViews after the item view, so a swapped argument compiles and quietly binds the
   * wrong view.
   */
  private CourseDetailSyncBinding(@NonNull NestedScrollView root,
      @NonNull Button cancelButton,
      @NonNull CourseDetailCellView courseRecordCell,
      @NonNull CourseDetailCellView downloadPdfCell,
      @NonNull CourseDetailItemView courseDetailItemView,
      @NonNull TextView courseTimeText,
      @NonNull TextView courseTitleText,
      @NonNull TextView courseUnitText,
      @NonNull View dividerView,
      @NonNull WebImageView teacherPic,
      @NonNull TextView cancelNoticeText,
      @NonNull TextView countDownText,
      @NonNull TextView courseTeacherNameText,
      @NonNull View topCancelView,
      @NonNull View topCancelNoticeView) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.courseRecordCell = courseRecordCell;
    this.downloadPdfCell = downloadPdfCell;
    this.courseDetailItemView = courseDetailItemView;
    this.courseTimeText = courseTimeText;
    this.courseTitleText = courseTitleText;
    this.courseUnitText = courseUnitText;
    this.dividerView = dividerView;
    this.teacherPic = teacherPic;
    this.cancelNoticeText = cancelNoticeText;
    this.countDownText = countDownText;
    this.courseTeacherNameText = courseTeacherNameText;
    this.topCancelView = topCancelView;
    this.topCancelNoticeView = topCancelNoticeView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Without a parent, the root's layout_ attributes are not resolved, and the caller must add the
   * root to a container itself.
   */
  @NonNull
  public static CourseDetailSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds by hand afterwards, so parent still supplies layout params
   * while the root is bound only once; a true flag with a null parent throws at addView.
   */
  @NonNull
  public static CourseDetailSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_detail_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind tells layouts apart only by the ids it finds, so a root of another layout sharing some of
   * these ids gets past those checks before failing; the final cast also requires a
   * NestedScrollView root.
   */
  @NonNull
  public static CourseDetailSyncBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cell_course_record;
      CourseDetailCellView courseRecordCell = ViewBindings.findChildViewById(rootView, id);
      if (courseRecordCell == null) {
        break missingId;
      }

      id = R.id.cell_download_pdf;
      CourseDetailCellView downloadPdfCell = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdfCell == null) {
        break missingId;
      }

      // A view of another class under this id raises ClassCastException here instead of the
      // missing-view error.
      id = R.id.course_detail_item_view;
      CourseDetailItemView courseDetailItemView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailItemView == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (courseTimeText == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleText == null) {
        break missingId;
      }

      id = R.id.course_unit;
      TextView courseUnitText = ViewBindings.findChildViewById(rootView, id);
      if (courseUnitText == null) {
        break missingId;
      }

      id = R.id.coursedetailcellview_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_course_tea_pic;
      WebImageView teacherPic = ViewBindings.findChildViewById(rootView, id);
      if (teacherPic == null) {
        break missingId;
      }

      id = R.id.tv_cancel_notice;
      TextView cancelNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (cancelNoticeText == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tv_course_tea_name;
      TextView courseTeacherNameText = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacherNameText == null) {
        break missingId;
      }

      id = R.id.view_top_cancel;
      View topCancelView = ViewBindings.findChildViewById(rootView, id);
      if (topCancelView == null) {
        break missingId;
      }

      // Last check; if both topCancelView and this view are absent, only view_top_cancel is
      // reported because the block exits at the first null.
      id = R.id.view_top_cancel_notice;
      View topCancelNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (topCancelNoticeView == null) {
        break missingId;
      }

      return new CourseDetailSyncBinding((NestedScrollView) rootView, cancelButton,
          courseRecordCell, downloadPdfCell, courseDetailItemView, courseTimeText, courseTitleText,
          courseUnitText, dividerView, teacherPic, cancelNoticeText, countDownText,
          courseTeacherNameText, topCancelView, topCancelNoticeView);
    }
    // id is the one whose lookup just failed; the message carries its resource name, e.g. ending
    // in id/tv_count_down_time when the countdown text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

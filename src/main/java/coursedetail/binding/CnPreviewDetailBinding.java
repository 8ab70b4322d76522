/*
 * Binds the views of the course preview detail layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind locates each required child, casts it to its declared
 * type and passes them all to the private constructor. Because bind is the only place instances
 * are created, every field is non-null once an object exists, and a missing child instead raises a
 * NullPointerException naming its id.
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

public final class CnPreviewDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChangeTime;

  @NonNull
  public final CourseDetailCellView cellDownloadPdf;

  @NonNull
  public final View changeTimeDivider;

  /**
   * Not looked up by id: bind takes it by casting the root, so it always refers to rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CourseDetailItemView courseDetailItemView;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final View cellDivider;

  @NonNull
  public final WebImageView teacherPic;

  @NonNull
  public final TextView cancelNotice;

  @NonNull
  public final TextView courseCost;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final View viewTopCancel;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance; it stores
   * the arguments as given.
   */
  private CnPreviewDetailBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnChangeTime, @NonNull CourseDetailCellView cellDownloadPdf,
      @NonNull View changeTimeDivider, @NonNull NestedScrollView scrollView,
      @NonNull CourseDetailItemView courseDetailItemView, @NonNull TextView courseTime,
      @NonNull TextView courseTitle, @NonNull View cellDivider, @NonNull WebImageView teacherPic,
      @NonNull TextView cancelNotice, @NonNull TextView courseCost, @NonNull TextView teacherName,
      @NonNull View viewTopCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeTime = btnChangeTime;
    this.cellDownloadPdf = cellDownloadPdf;
    this.changeTimeDivider = changeTimeDivider;
    this.scrollView = scrollView;
    this.courseDetailItemView = courseDetailItemView;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
    this.cellDivider = cellDivider;
    this.teacherPic = teacherPic;
    this.cancelNotice = cancelNotice;
    this.courseCost = courseCost;
    this.teacherName = teacherName;
    this.viewTopCancel = viewTopCancel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params declared on the layout's root are not applied, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static CnPreviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnPreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root without adding it yet. Adding happens in the next step only on request, and then
    // parent must be non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_course_cnpreview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static CnPreviewDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; the block ends normally only by returning a binding.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_time;
      Button btnChangeTime = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTime == null) {
        break missingId;
      }

      id = R.id.cell_download_pdf;
      CourseDetailCellView cellDownloadPdf = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
      if (cellDownloadPdf == null) {
        break missingId;
      }

      id = R.id.change_time_divider;
      View changeTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeDivider == null) {
        break missingId;
      }

      // The scroll view is the layout root itself, so it is taken by a cast rather than searched
      // for. A root that is not a NestedScrollView ends in a ClassCastException here, not in the
      // missing-id error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.course_detail_item_view;
      CourseDetailItemView courseDetailItemView = (CourseDetailItemView) ViewBindings.findChildViewById(rootView, id);
      if (courseDetailItemView == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.coursedetailcellview_divider;
      View cellDivider = ViewBindings.findChildViewById(rootView, id);
      if (cellDivider == null) {
        break missingId;
      }

      id = R.id.iv_course_tea_pic;
      WebImageView teacherPic = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (teacherPic == null) {
        break missingId;
      }

      id = R.id.tv_cancel_notice;
      TextView cancelNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelNotice == null) {
        break missingId;
      }

      id = R.id.tv_course_cost;
      TextView courseCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseCost == null) {
        break missingId;
      }

      id = R.id.tv_course_tea_name;
      TextView teacherName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.view_top_cancel;
      View viewTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCancel == null) {
        break missingId;
      }

      return new CnPreviewDetailBinding((NestedScrollView) rootView, btnCancel, btnChangeTime,
          cellDownloadPdf, changeTimeDivider, scrollView, courseDetailItemView, courseTime,
          courseTitle, cellDivider, teacherPic, cancelNotice, courseCost, teacherName,
          viewTopCancel);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if btn_cancel is present and btn_change_time is absent, the message names
    // btn_change_time and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

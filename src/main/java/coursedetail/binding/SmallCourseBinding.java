/*
 * Binds the fifteen children of fragment_small_course under a LinearLayout root: seven TextViews,
 * two CourseDetailCellView cells, two plain Views, and one each of Button, LinearLayout, ImageView
 * and WebImageView. inflate creates the tree and passes it to bind, which looks up each id in
 * field order and, when all are present, hands them to the private constructor. The first id that
 * is not found ends the lookups with a NullPointerException naming it, so a returned binding has
 * every field set.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public final class SmallCourseBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as the project's CourseDetailCellView, so the view under cell_download_pdf must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CourseDetailCellView cellDownloadPdf;

  @NonNull
  public final CourseDetailCellView cellEnterClass;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final ImageView smClassImg;

  @NonNull
  public final TextView smCourseTime;

  @NonNull
  public final TextView smDetailDesc;

  /**
   * Declared as WebImageView rather than ImageView, so a plain ImageView under sm_iv_tea_pic would
   * fail the cast in bind.
   */
  @NonNull
  public final WebImageView smIvTeaPic;

  @NonNull
  public final TextView smNewSkill;

  @NonNull
  public final TextView smTitle;

  @NonNull
  public final TextView smTvTeaName;

  @NonNull
  public final TextView smTvTools;

  @NonNull
  public final TextView tvCancelNotice;

  /**
   * Typed only as View, so any view class under v_line passes its lookup; the same holds for
   * viewTopCancel.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewTopCancel;

  /**
   * Private; bind calls it only after all fifteen lookups returned non-null views.
   */
  private SmallCourseBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull CourseDetailCellView cellDownloadPdf, @NonNull CourseDetailCellView cellEnterClass,
      @NonNull LinearLayout llDetail, @NonNull ImageView smClassImg,
      @NonNull TextView smCourseTime, @NonNull TextView smDetailDesc,
      @NonNull WebImageView smIvTeaPic, @NonNull TextView smNewSkill, @NonNull TextView smTitle,
      @NonNull TextView smTvTeaName, @NonNull TextView smTvTools,
      @NonNull TextView tvCancelNotice, @NonNull View vLine, @NonNull View viewTopCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cellDownloadPdf = cellDownloadPdf;
    this.cellEnterClass = cellEnterClass;
    this.llDetail = llDetail;
    this.smClassImg = smClassImg;
    this.smCourseTime = smCourseTime;
    this.smDetailDesc = smDetailDesc;
    this.smIvTeaPic = smIvTeaPic;
    this.smNewSkill = smNewSkill;
    this.smTitle = smTitle;
    this.smTvTeaName = smTvTeaName;
    this.smTvTools = smTvTools;
    this.tvCancelNotice = tvCancelNotice;
    this.vLine = vLine;
    this.viewTopCancel = viewTopCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params that fit it, since attachToRoot
    // is false; addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_small_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to it, so lookups after the
    // first missing view are skipped.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cell_download_pdf;
      CourseDetailCellView cellDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (cellDownloadPdf == null) {
        break missingId;
      }

      id = R.id.cell_enter_class;
      CourseDetailCellView cellEnterClass = ViewBindings.findChildViewById(rootView, id);
      if (cellEnterClass == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.sm_class_img;
      ImageView smClassImg = ViewBindings.findChildViewById(rootView, id);
      if (smClassImg == null) {
        break missingId;
      }

      id = R.id.sm_course_time;
      TextView smCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (smCourseTime == null) {
        break missingId;
      }

      id = R.id.sm_detail_desc;
      TextView smDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (smDetailDesc == null) {
        break missingId;
      }

      id = R.id.sm_iv_tea_pic;
      // The result is cast to WebImageView on assignment, so a view of another class with this id
      // throws ClassCastException instead of yielding null.
      WebImageView smIvTeaPic = ViewBindings.findChildViewById(rootView, id);
      if (smIvTeaPic == null) {
        break missingId;
      }

      id = R.id.sm_new_skill;
      TextView smNewSkill = ViewBindings.findChildViewById(rootView, id);
      if (smNewSkill == null) {
        break missingId;
      }

      id = R.id.sm_title;
      TextView smTitle = ViewBindings.findChildViewById(rootView, id);
      if (smTitle == null) {
        break missingId;
      }

      id = R.id.sm_tv_tea_name;
      TextView smTvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (smTvTeaName == null) {
        break missingId;
      }

      id = R.id.sm_tv_tools;
      TextView smTvTools = ViewBindings.findChildViewById(rootView, id);
      if (smTvTools == null) {
        break missingId;
      }

      id = R.id.tv_cancel_notice;
      TextView tvCancelNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNotice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_top_cancel;
      View viewTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCancel == null) {
        break missingId;
      }

      // The cast requires the root of fragment_small_course to be a LinearLayout; a different root
      // type throws ClassCastException after every lookup has passed.
      return new SmallCourseBinding((LinearLayout) rootView, btnCancel, cellDownloadPdf,
          cellEnterClass, llDetail, smClassImg, smCourseTime, smDetailDesc, smIvTeaPic, smNewSkill,
          smTitle, smTvTeaName, smTvTools, tvCancelNotice, vLine, viewTopCancel);
    }
    // Reached only by a break; getResourceName gives the package:id/name form, so a missing
    // view_top_cancel, the last one checked, is reported ending in :id/view_top_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

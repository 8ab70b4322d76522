/*
 * Binds the course detail layout whose root is a ScrollView, exposing its children as public final
 * fields: a cancel button, twelve cell views, a teacher picture, a LinearLayout, seven text views
 * and one plain View. inflate loads the layout and passes its root to bind, and bind may also be
 * called on a root inflated elsewhere. bind checks twenty-three children in a fixed order and
 * stops at the first absent one, so an instance only exists when all of them were found. The
 * instance keeps only these references and never writes to the views itself.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public final class CourseDetailPreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final Button cancelButton;

  /**
   * The twelve cell fields from here on share one type and differ only by the id each was found
   * under.
   */
  @NonNull
  public final CourseDetailCellView chatHistoryCell;

  @NonNull
  public final CourseDetailCellView courseRecordCell;

  @NonNull
  public final CourseDetailCellView courseWonderfulCell;

  @NonNull
  public final CourseDetailCellView downloadPdfCell;

  @NonNull
  public final CourseDetailCellView enterClassCell;

  @NonNull
  public final CourseDetailCellView foreignCommentsCell;

  @NonNull
  public final CourseDetailCellView homeworkCell;

  @NonNull
  public final CourseDetailCellView lookEvaluateCell;

  @NonNull
  public final CourseDetailCellView previewCell;

  @NonNull
  public final CourseDetailCellView reviewCell;

  @NonNull
  public final CourseDetailCellView updateClassToolsCell;

  @NonNull
  public final CourseDetailCellView updateMaterialCell;

  @NonNull
  public final WebImageView teacherPic;

  @NonNull
  public final LinearLayout preCourseLayout;

  @NonNull
  public final TextView cancelNoticeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView lessonText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView toolsText;

  @NonNull
  public final TextView unitText;

  /**
   * Typed as plain View, so only its id ties it to the layout.
   */
  @NonNull
  public final View topCancelView;

  /**
   * Parameters follow the same order as the checks in bind; swapping two of the same type, such as
   * two cell views or two text views, would still compile but attach each field to the wrong view.
   */
  private CourseDetailPreBinding(@NonNull ScrollView root, @NonNull Button cancelButton,
      @NonNull CourseDetailCellView chatHistoryCell,
      @NonNull CourseDetailCellView courseRecordCell,
      @NonNull CourseDetailCellView courseWonderfulCell,
      @NonNull CourseDetailCellView downloadPdfCell,
      @NonNull CourseDetailCellView enterClassCell,
      @NonNull CourseDetailCellView foreignCommentsCell,
      @NonNull CourseDetailCellView homeworkCell,
      @NonNull CourseDetailCellView lookEvaluateCell,
      @NonNull CourseDetailCellView previewCell,
      @NonNull CourseDetailCellView reviewCell,
      @NonNull CourseDetailCellView updateClassToolsCell,
      @NonNull CourseDetailCellView updateMaterialCell, @NonNull WebImageView teacherPic,
      @NonNull LinearLayout preCourseLayout, @NonNull TextView cancelNoticeText,
      @NonNull TextView dateText, @NonNull TextView lessonText, @NonNull TextView levelText,
      @NonNull TextView teacherNameText, @NonNull TextView toolsText,
      @NonNull TextView unitText, @NonNull View topCancelView) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.chatHistoryCell = chatHistoryCell;
    this.courseRecordCell = courseRecordCell;
    this.courseWonderfulCell = courseWonderfulCell;
    this.downloadPdfCell = downloadPdfCell;
    this.enterClassCell = enterClassCell;
    this.foreignCommentsCell = foreignCommentsCell;
    this.homeworkCell = homeworkCell;
    this.lookEvaluateCell = lookEvaluateCell;
    this.previewCell = previewCell;
    this.reviewCell = reviewCell;
    this.updateClassToolsCell = updateClassToolsCell;
    this.updateMaterialCell = updateMaterialCell;
    this.teacherPic = teacherPic;
    this.preCourseLayout = preCourseLayout;
    this.cancelNoticeText = cancelNoticeText;
    this.dateText = dateText;
    this.lessonText = lessonText;
    this.levelText = levelText;
    this.teacherNameText = teacherNameText;
    this.toolsText = toolsText;
    this.unitText = unitText;
    this.topCancelView = topCancelView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no parent to resolve layout params against, so the root's
   * layout_ attributes from XML are not applied until the caller adds it to a container.
   */
  @NonNull
  public static CourseDetailPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root reaches bind only once and is
    // added by hand; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_course_detail_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search beneath rootView, so rootView must be the ScrollView root of this layout;
   * the cast at the end throws ClassCastException for any other root type.
   */
  @NonNull
  public static CourseDetailPreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btn_cancel, cell_course_record, cell_download_pdf, tv_cancel_notice and view_top_cancel
      // are id names also used by the sync layout, so the two share those R.id values; given the
      // sync root, bind finds btn_cancel here and then fails at cell_chat_history, which it does
      // not hold.
      id = R.id.btn_cancel;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cell_chat_history;
      CourseDetailCellView chatHistoryCell = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryCell == null) {
        break missingId;
      }

      id = R.id.cell_course_record;
      CourseDetailCellView courseRecordCell = ViewBindings.findChildViewById(rootView, id);
      if (courseRecordCell == null) {
        break missingId;
      }

      id = R.id.cell_course_wonderful;
      CourseDetailCellView courseWonderfulCell = ViewBindings.findChildViewById(rootView, id);
      if (courseWonderfulCell == null) {
        break missingId;
      }

      id = R.id.cell_download_pdf;
      CourseDetailCellView downloadPdfCell = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdfCell == null) {
        break missingId;
      }

      id = R.id.cell_enter_class;
      CourseDetailCellView enterClassCell = ViewBindings.findChildViewById(rootView, id);
      if (enterClassCell == null) {
        break missingId;
      }

      id = R.id.cell_foreign_comments;
      CourseDetailCellView foreignCommentsCell = ViewBindings.findChildViewById(rootView, id);
      if (foreignCommentsCell == null) {
        break missingId;
      }

      id = R.id.cell_homework;
      CourseDetailCellView homeworkCell = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCell == null) {
        break missingId;
      }

      id = R.id.cell_look_evaluate;
      CourseDetailCellView lookEvaluateCell = ViewBindings.findChildViewById(rootView, id);
      if (lookEvaluateCell == null) {
        break missingId;
      }

      id = R.id.cell_preview;
      CourseDetailCellView previewCell = ViewBindings.findChildViewById(rootView, id);
      if (previewCell == null) {
        break missingId;
      }

      id = R.id.cell_review;
      CourseDetailCellView reviewCell = ViewBindings.findChildViewById(rootView, id);
      if (reviewCell == null) {
        break missingId;
      }

      id = R.id.cell_update_class_tools;
      CourseDetailCellView updateClassToolsCell = ViewBindings.findChildViewById(rootView, id);
      if (updateClassToolsCell == null) {
        break missingId;
      }

      id = R.id.cell_update_material;
      CourseDetailCellView updateMaterialCell = ViewBindings.findChildViewById(rootView, id);
      if (updateMaterialCell == null) {
        break missingId;
      }

      // The order of checks decides what is reported: if both the teacher picture and the date
      // text were absent, only iv_tea_pic_course_detail would be named.
      id = R.id.iv_tea_pic_course_detail;
      WebImageView teacherPic = ViewBindings.findChildViewById(rootView, id);
      if (teacherPic == null) {
        break missingId;
      }

      id = R.id.layout_pre_course_detail;
      LinearLayout preCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (preCourseLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_notice;
      TextView cancelNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (cancelNoticeText == null) {
        break missingId;
      }

      id = R.id.tv_date_course_detail;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_lesson_course_detail;
      TextView lessonText = ViewBindings.findChildViewById(rootView, id);
      if (lessonText == null) {
        break missingId;
      }

      id = R.id.tv_level_course_detail;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_tea_name_course_detail;
      TextView teacherNameText = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameText == null) {
        break missingId;
      }

      id = R.id.tv_tools_course_detail;
      TextView toolsText = ViewBindings.findChildViewById(rootView, id);
      if (toolsText == null) {
        break missingId;
      }

      id = R.id.tv_unit_course_detail;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.view_top_cancel;
      // Typed as plain View, so any view class under this id is accepted.
      View topCancelView = ViewBindings.findChildViewById(rootView, id);
      if (topCancelView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null.
      return new CourseDetailPreBinding((ScrollView) rootView, cancelButton, chatHistoryCell,
          courseRecordCell, courseWonderfulCell, downloadPdfCell, enterClassCell,
          foreignCommentsCell, homeworkCell, lookEvaluateCell, previewCell, reviewCell,
          updateClassToolsCell, updateMaterialCell, teacherPic, preCourseLayout, cancelNoticeText,
          dateText, lessonText, levelText, teacherNameText, toolsText, unitText, topCancelView);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:type/entry form for the message, and itself throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

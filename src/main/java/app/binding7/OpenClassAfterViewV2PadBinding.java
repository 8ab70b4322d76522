/*
 * Binds R2.layout.item_open_class_after_view_v2_pad to the same fourteen fields, with the same
 * types and lookup order, as OpenClassAfterViewV2Binding. inflate delegates to inflateWithParent,
 * which inflates the layout and passes its root to bind. bind casts the root to LinearLayout
 * first, then finds twelve children by id and throws on the first missing one, so a binding is
 * built only when all of them exist. courseContent and root hold the same root view.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

import app.res2.R2;

public final class OpenClassAfterViewV2PadBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the same object as courseContent.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Comes from the root view cast in bind rather than from an id lookup, so it is the whole
   * layout, not a child section.
   */
  @NonNull
  public final LinearLayout courseContent;

  @NonNull
  public final LinearLayout courseLabels;

  @NonNull
  public final LinearLayout teacherInfo;

  @NonNull
  public final LinearLayout timeHint;

  @NonNull
  public final SequentialLayout classLabel;

  @NonNull
  public final TextView courseEnter;

  @NonNull
  public final TextView courseNameCh;

  @NonNull
  public final TextView courseTeacherName;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView courseType;

  /**
   * Typed as plain View, so any class of view under v_line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final WebImageView courseIcon;

  @NonNull
  public final WebImageView courseTeacherIcon;

  /**
   * Called only from bind; rootView and llCourseContent arrive as the same object, after all
   * twelve lookups succeeded.
   */
  private OpenClassAfterViewV2PadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourseContent, @NonNull LinearLayout llCourseLabels,
      @NonNull LinearLayout llTeacherInfo, @NonNull LinearLayout llTimeHint,
      @NonNull SequentialLayout slClassLabel, @NonNull TextView tvCourseEnter,
      @NonNull TextView tvCourseNameCh, @NonNull TextView tvCourseTeacherName,
      @NonNull TextView tvCourseTime, @NonNull TextView tvCourseType, @NonNull View vLine,
      @NonNull WebImageView wivCourseIcon, @NonNull WebImageView wivCourseTeacherIcon) {
    this.root = rootView;
    this.courseContent = llCourseContent;
    this.courseLabels = llCourseLabels;
    this.teacherInfo = llTeacherInfo;
    this.timeHint = llTimeHint;
    this.classLabel = slClassLabel;
    this.courseEnter = tvCourseEnter;
    this.courseNameCh = tvCourseNameCh;
    this.courseTeacherName = tvCourseTeacherName;
    this.courseTime = tvCourseTime;
    this.courseType = tvCourseType;
    this.line = vLine;
    this.courseIcon = wivCourseIcon;
    this.courseTeacherIcon = wivCourseTeacherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassAfterViewV2PadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflateWithParent(inflater,(ViewGroup)null,false);
  }

  @NonNull
  public static OpenClassAfterViewV2PadBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true, addView below attaches
    // the view and needs a non-null parent.
    View root = inflater.inflate(R2.layout.item_open_class_after_view_v2_pad, parent, false);
    if(attachToParent){
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static OpenClassAfterViewV2PadBinding bind(@NonNull View rootView) {
            // One id variable serves every lookup so getResourceName in the error path reports the
            // id that failed.
            int id;
    // Cast happens before any lookup, so a root of another class throws ClassCastException before
    // any missing-view check.
    LinearLayout llCourseContent = (LinearLayout) rootView;
    id = R2.id.ll_course_labels;
    // Lookups run in a fixed order and stop at the first null, so only the first absent id is
    // reported.
    LinearLayout llCourseLabels=ViewBindings.findChildViewById(rootView, id);

    if(llCourseLabels==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.ll_teacher_info;
    LinearLayout llTeacherInfo=ViewBindings.findChildViewById(rootView, id);

    if(llTeacherInfo==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.ll_time_hint;
    LinearLayout llTimeHint=ViewBindings.findChildViewById(rootView, id);

    if(llTimeHint==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.sl_class_label;
    SequentialLayout slClassLabel=ViewBindings.findChildViewById(rootView, id);

    if(slClassLabel==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.tv_course_enter;
    TextView tvCourseEnter=ViewBindings.findChildViewById(rootView, id);

    if(tvCourseEnter==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.tv_course_name_ch;
    TextView tvCourseNameCh=ViewBindings.findChildViewById(rootView, id);

    if(tvCourseNameCh==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.tv_course_teacher_name;
    TextView tvCourseTeacherName=ViewBindings.findChildViewById(rootView, id);

    if(tvCourseTeacherName==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.tv_course_time;
    TextView tvCourseTime=ViewBindings.findChildViewById(rootView, id);

    if(tvCourseTime==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.tv_course_type;
    TextView tvCourseType=ViewBindings.findChildViewById(rootView, id);

    if(tvCourseType==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.v_line;
    // Needs no cast, so this step fails only when no view with the v_line id exists under the
    // root.
    View vLine=ViewBindings.findChildViewById(rootView, id);

    if(vLine==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.wiv_course_icon;
    WebImageView wivCourseIcon=ViewBindings.findChildViewById(rootView, id);

    if(wivCourseIcon==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    id = R2.id.wiv_course_teacher_icon;
    WebImageView wivCourseTeacherIcon=ViewBindings.findChildViewById(rootView, id);

    if(wivCourseTeacherIcon==null){
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + name);
    }

    // rootView is cast again here and is the same object as llCourseContent, so two constructor
    // parameters receive one view.
    return new OpenClassAfterViewV2PadBinding((LinearLayout)rootView, llCourseContent, llCourseLabels,
        llTeacherInfo, llTimeHint, slClassLabel, tvCourseEnter, tvCourseNameCh,
        tvCourseTeacherName, tvCourseTime, tvCourseType, vLine, wivCourseIcon,
        wivCourseTeacherIcon);
  }
}

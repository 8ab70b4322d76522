/*
 * Binds one inflated layout to typed references for each of its required views, so screen code
 * reaches every widget through final fields instead of repeated lookups. Either inflate method
 * builds the view tree from the activity_teacher_detail layout and hands its root to bind. bind
 * looks up each id in a fixed order under that root and stops at the first id that yields null,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so a built instance never holds a null field. One entry, teacherInfoTags, is itself
 * a binding built from the view found under its id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.appstub.openclass.view.CourseBannerView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.bespoke.view.MyListView;
import com.gardenor.bespoke.view.PlayVoiceView;
import com.gardenor.bespoke.view.TimePickerView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Immutable holder: every field is final and set once in the private constructor, and instances
 * come only from bind, directly or through inflate. getRoot fulfils HasRootView by returning the
 * same RelativeLayout that bind received, so the root and all child references always belong to
 * one view tree.
 */
public final class ActivityTeacherDetailBinding implements HasRootView {
  /**
   * Private, unlike the other fields, and reached only through getRoot. It is the view passed to
   * bind, cast to RelativeLayout there, so a root of any other class fails with ClassCastException
   * before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id MVerticalScrollView; like every view field, it is non-null in any
   * constructed instance because bind throws rather than pass a null.
   */
  @NonNull
  public final MyVerticalScrollView verticalScrollView;

  /**
   * The three MyHorizontalScrollView fields share one class and differ only by id:
   * MyHScrollView_date, MyHScrollView_head and MyHScrollView_time. Because the types match, the
   * compiler cannot catch a swap between them in the constructor's argument list.
   */
  @NonNull
  public final MyHorizontalScrollView dateScrollView;

  @NonNull
  public final MyHorizontalScrollView headScrollView;

  @NonNull
  public final MyHorizontalScrollView timeScrollView;

  /**
   * Found under the id banner. Any method this class calls on it is none: the binding only stores
   * the reference, and all setup happens in the code that uses the binding.
   */
  @NonNull
  public final CourseBannerView banner;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView teaNationImage;

  @NonNull
  public final StarView starView;

  @NonNull
  public final ImageView questionMarkImage;

  @NonNull
  public final TextView studentLikeView;

  @NonNull
  public final WebImageView teacherPhoto;

  @NonNull
  public final TextView teacherScoreView;

  @NonNull
  public final TextView teadetailCloseView;

  @NonNull
  public final PlayVoiceView teadetailIntroduce;

  @NonNull
  public final TextView teadetailOpenView;

  @NonNull
  public final LinearLayout seanameNoresultLayout;

  @NonNull
  public final LinearLayout teacherDetailLayout;

  @NonNull
  public final RelativeLayout teainfoLayout;

  /**
   * DatePickerView found under mDateView; the two TimePickerView fields below come from
   * mTimeView_head and mTimeView_time and, sharing a type, rely on argument position alone to land
   * in the right field.
   */
  @NonNull
  public final DatePickerView dateView;

  @NonNull
  public final TimePickerView timeHeadView;

  @NonNull
  public final TimePickerView timeTimeView;

  @NonNull
  public final RelativeLayout introduceLayout;

  @NonNull
  public final RelativeLayout bespokeTableLayout;

  @NonNull
  public final LinearLayout txtIntroduceLayout;

  /**
   * MyListView found under teacher_attend_activity_listview; the binding stores the view only, so
   * any adapter is attached by the code that uses it.
   */
  @NonNull
  public final MyListView attendActivityListView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout archiveLayout;

  @NonNull
  public final TextView archiveGoodAtView;

  @NonNull
  public final LinearLayout archiveItemGoodAtLayout;

  @NonNull
  public final LinearLayout archiveItemNameLayout;

  @NonNull
  public final LinearLayout archiveItemSchoolLayout;

  @NonNull
  public final LinearLayout archiveItemSelfIntroduceLayout;

  @NonNull
  public final TextView archiveNameValueView;

  @NonNull
  public final TextView archiveSchoolView;

  @NonNull
  public final TextView archiveSelfIntroduceView;

  @NonNull
  public final TextView archiveTitleView;

  @NonNull
  public final LinearLayout baseInfoHeaderLayout;

  @NonNull
  public final RelativeLayout bookLessonFixedHeaderTipGroup;

  @NonNull
  public final ImageView bookLessonSpeakImage;

  @NonNull
  public final RelativeLayout bookLessonTipGroup;

  /**
   * The tip text under teacher_info_detail_book_lesson_tip_text_view. A second MarqueeTextView
   * with a fixed_header id is held separately, and nothing in this class keeps the two in step, so
   * text set on one does not appear on the other.
   */
  @NonNull
  public final MarqueeTextView bookLessonTipTextView;

  @NonNull
  public final ImageView fixedHeaderBookLessonSpeakImage;

  /**
   * Counterpart of bookLessonTipTextView under the fixed header tip ids; updates to either tip
   * view must be made to both if they are meant to match.
   */
  @NonNull
  public final MarqueeTextView fixedHeaderBookLessonTipTextView;

  @NonNull
  public final TextView showDiplomaView;

  /**
   * Not a View but a nested binding, built by passing the view found under
   * teacher_info_detail_tags to TeacherDetailTagBinding.bind; reach its children through this
   * object rather than through further lookups.
   */
  @NonNull
  public final TeacherDetailTagBinding teacherInfoTags;

  /**
   * Found under teacher_tags. tagsView below is another SequentialLayout under the id tv_tags, so
   * the two are told apart only by id and field position.
   */
  @NonNull
  public final SequentialLayout teacherTags;

  /**
   * BaseTalkTopBar found under the id topbar; stored as found, with no listeners attached here.
   */
  @NonNull
  public final BaseTalkTopBar topbar;

  @NonNull
  public final TextView detailTeadesc3View;

  @NonNull
  public final TextView seanameNotiView;

  @NonNull
  public final TextView selectedClassnumView;

  @NonNull
  public final TextView sureOrderView;

  @NonNull
  public final SequentialLayout tagsView;

  @NonNull
  public final TextView teacherDetailBespokeTitleView;

  @NonNull
  public final TextView teacherDetailTipView;

  @NonNull
  public final TextView teadetailCommentNumView;

  @NonNull
  public final TextView teadetailNameView;

  /**
   * Typed only as View, the widest type, found under v_teacher_detail_bespoke_gap; callers can use
   * only View methods on it without a cast.
   */
  @NonNull
  public final View bespokeGapView;

  /**
   * Private, so bind is its only caller and the null checks there are what make every non-null
   * annotation hold. Many parameters share a type (TextView, LinearLayout, RelativeLayout), so the
   * argument order in bind's single call must match this list exactly; a swap would compile and
   * silently wire views to the wrong fields.
   */
  private ActivityTeacherDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MyVerticalScrollView verticalScrollView,
      @NonNull MyHorizontalScrollView dateScrollView,
      @NonNull MyHorizontalScrollView headScrollView,
      @NonNull MyHorizontalScrollView timeScrollView, @NonNull CourseBannerView banner,
      @NonNull RelativeLayout bottomBar, @NonNull ImageView teaNationImage,
      @NonNull StarView starView, @NonNull ImageView questionMarkImage,
      @NonNull TextView studentLikeView, @NonNull WebImageView teacherPhoto,
      @NonNull TextView teacherScoreView, @NonNull TextView teadetailCloseView,
      @NonNull PlayVoiceView teadetailIntroduce, @NonNull TextView teadetailOpenView,
      @NonNull LinearLayout seanameNoresultLayout, @NonNull LinearLayout teacherDetailLayout,
      @NonNull RelativeLayout teainfoLayout, @NonNull DatePickerView dateView,
      @NonNull TimePickerView timeHeadView, @NonNull TimePickerView timeTimeView,
      @NonNull RelativeLayout introduceLayout, @NonNull RelativeLayout bespokeTableLayout,
      @NonNull LinearLayout txtIntroduceLayout, @NonNull MyListView attendActivityListView,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout archiveLayout,
      @NonNull TextView archiveGoodAtView, @NonNull LinearLayout archiveItemGoodAtLayout,
      @NonNull LinearLayout archiveItemNameLayout, @NonNull LinearLayout archiveItemSchoolLayout,
      @NonNull LinearLayout archiveItemSelfIntroduceLayout, @NonNull TextView archiveNameValueView,
      @NonNull TextView archiveSchoolView, @NonNull TextView archiveSelfIntroduceView,
      @NonNull TextView archiveTitleView, @NonNull LinearLayout baseInfoHeaderLayout,
      @NonNull RelativeLayout bookLessonFixedHeaderTipGroup,
      @NonNull ImageView bookLessonSpeakImage, @NonNull RelativeLayout bookLessonTipGroup,
      @NonNull MarqueeTextView bookLessonTipTextView,
      @NonNull ImageView fixedHeaderBookLessonSpeakImage,
      @NonNull MarqueeTextView fixedHeaderBookLessonTipTextView,
      @NonNull TextView showDiplomaView, @NonNull TeacherDetailTagBinding teacherInfoTags,
      @NonNull SequentialLayout teacherTags, @NonNull BaseTalkTopBar topbar,
      @NonNull TextView detailTeadesc3View, @NonNull TextView seanameNotiView,
      @NonNull TextView selectedClassnumView, @NonNull TextView sureOrderView,
      @NonNull SequentialLayout tagsView, @NonNull TextView teacherDetailBespokeTitleView,
      @NonNull TextView teacherDetailTipView, @NonNull TextView teadetailCommentNumView,
      @NonNull TextView teadetailNameView, @NonNull View bespokeGapView) {
    // Plain assignments with no checks of their own; correctness of each reference rests wholly on
    // bind having found it under the matching id.
    this.rootView = rootView;
    this.verticalScrollView = verticalScrollView;
    this.dateScrollView = dateScrollView;
    this.headScrollView = headScrollView;
    this.timeScrollView = timeScrollView;
    this.banner = banner;
    this.bottomBar = bottomBar;
    this.teaNationImage = teaNationImage;
    this.starView = starView;
    this.questionMarkImage = questionMarkImage;
    this.studentLikeView = studentLikeView;
    this.teacherPhoto = teacherPhoto;
    this.teacherScoreView = teacherScoreView;
    this.teadetailCloseView = teadetailCloseView;
    this.teadetailIntroduce = teadetailIntroduce;
    this.teadetailOpenView = teadetailOpenView;
    this.seanameNoresultLayout = seanameNoresultLayout;
    this.teacherDetailLayout = teacherDetailLayout;
    this.teainfoLayout = teainfoLayout;
    this.dateView = dateView;
    this.timeHeadView = timeHeadView;
    this.timeTimeView = timeTimeView;
    this.introduceLayout = introduceLayout;
    this.bespokeTableLayout = bespokeTableLayout;
    this.txtIntroduceLayout = txtIntroduceLayout;
    this.attendActivityListView = attendActivityListView;
    this.commentLayout = commentLayout;
    this.archiveLayout = archiveLayout;
    this.archiveGoodAtView = archiveGoodAtView;
    this.archiveItemGoodAtLayout = archiveItemGoodAtLayout;
    this.archiveItemNameLayout = archiveItemNameLayout;
    this.archiveItemSchoolLayout = archiveItemSchoolLayout;
    this.archiveItemSelfIntroduceLayout = archiveItemSelfIntroduceLayout;
    this.archiveNameValueView = archiveNameValueView;
    this.archiveSchoolView = archiveSchoolView;
    this.archiveSelfIntroduceView = archiveSelfIntroduceView;
    this.archiveTitleView = archiveTitleView;
    this.baseInfoHeaderLayout = baseInfoHeaderLayout;
    this.bookLessonFixedHeaderTipGroup = bookLessonFixedHeaderTipGroup;
    this.bookLessonSpeakImage = bookLessonSpeakImage;
    this.bookLessonTipGroup = bookLessonTipGroup;
    this.bookLessonTipTextView = bookLessonTipTextView;
    this.fixedHeaderBookLessonSpeakImage = fixedHeaderBookLessonSpeakImage;
    this.fixedHeaderBookLessonTipTextView = fixedHeaderBookLessonTipTextView;
    this.showDiplomaView = showDiplomaView;
    this.teacherInfoTags = teacherInfoTags;
    this.teacherTags = teacherTags;
    this.topbar = topbar;
    this.detailTeadesc3View = detailTeadesc3View;
    this.seanameNotiView = seanameNotiView;
    this.selectedClassnumView = selectedClassnumView;
    this.sureOrderView = sureOrderView;
    this.tagsView = tagsView;
    this.teacherDetailBespokeTitleView = teacherDetailBespokeTitleView;
    this.teacherDetailTipView = teacherDetailTipView;
    this.teadetailCommentNumView = teadetailCommentNumView;
    this.teadetailNameView = teadetailNameView;
    this.bespokeGapView = bespokeGapView;
  }

  /**
   * Implements HasRootView with RelativeLayout as the declared type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object bind received, so getRoot().getParent() reflects whether inflate attached it
    // to a parent.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; without a parent, the root gets no
   * layout params from one during inflation.
   */
  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch in the
    // three-argument form is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds. When attachToParent is true, parent
   * must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent; bind needs that root, which it casts to RelativeLayout. A non-null parent still
    // supplies layout params during inflation.
    View root = inflater.inflate(R2.layout.activity_teacher_detail, parent, false);
    // Attaching is done by hand after inflating so the returned root stays the inflated view
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw NullPointerException if the inflated layout lacks a required id; by then,
    // with attachToParent true, root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and returns a fully filled binding,
   * or throws naming the first id not found. rootView must be a RelativeLayout, because the
   * constructor call casts it.
   */
  @NonNull
  public static ActivityTeacherDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Labeled block used as a single exit for all failures: each break jumps past the return to
    // the throw, with id still holding the value set just before the failed lookup. For example,
    // if banner and topbar are both absent, the lookups before banner succeed, id is set to
    // R2.id.banner, that lookup returns null, and the message names banner only, never topbar.
    missingId: {
      // Each step assigns id before the lookup, not after, so that a break reports the id that
      // failed rather than the previous one.
      id = R2.id.MVerticalScrollView;
      // findViewInChildren returning null is the only failure signal; bind does no other checking
      // of the result.
      MyVerticalScrollView verticalScrollView = ViewFinder.findViewInChildren(rootView, id);
      if (verticalScrollView == null) {
        break missingId;
      }

      id = R2.id.MyHScrollView_date;
      MyHorizontalScrollView dateScrollView = ViewFinder.findViewInChildren(rootView, id);
      if (dateScrollView == null) {
        break missingId;
      }

      id = R2.id.MyHScrollView_head;
      MyHorizontalScrollView headScrollView = ViewFinder.findViewInChildren(rootView, id);
      if (headScrollView == null) {
        break missingId;
      }

      id = R2.id.MyHScrollView_time;
      MyHorizontalScrollView timeScrollView = ViewFinder.findViewInChildren(rootView, id);
      if (timeScrollView == null) {
        break missingId;
      }

      id = R2.id.banner;
      CourseBannerView banner = ViewFinder.findViewInChildren(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R2.id.bottom_bar;
      RelativeLayout bottomBar = ViewFinder.findViewInChildren(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R2.id.im_tea_nation;
      ImageView teaNationImage = ViewFinder.findViewInChildren(rootView, id);
      if (teaNationImage == null) {
        break missingId;
      }

      id = R2.id.iv_bookClass_star;
      StarView starView = ViewFinder.findViewInChildren(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R2.id.iv_question_mark;
      ImageView questionMarkImage = ViewFinder.findViewInChildren(rootView, id);
      if (questionMarkImage == null) {
        break missingId;
      }

      id = R2.id.iv_student_like;
      TextView studentLikeView = ViewFinder.findViewInChildren(rootView, id);
      if (studentLikeView == null) {
        break missingId;
      }

      id = R2.id.iv_teacher_photo;
      WebImageView teacherPhoto = ViewFinder.findViewInChildren(rootView, id);
      if (teacherPhoto == null) {
        break missingId;
      }

      id = R2.id.iv_teacher_score;
      TextView teacherScoreView = ViewFinder.findViewInChildren(rootView, id);
      if (teacherScoreView == null) {
        break missingId;
      }

      id = R2.id.iv_teadetail_close;
      TextView teadetailCloseView = ViewFinder.findViewInChildren(rootView, id);
      if (teadetailCloseView == null) {
        break missingId;
      }

      id = R2.id.iv_teadetail_introduce;
      PlayVoiceView teadetailIntroduce = ViewFinder.findViewInChildren(rootView, id);
      if (teadetailIntroduce == null) {
        break missingId;
      }

      id = R2.id.iv_teadetail_open;
      TextView teadetailOpenView = ViewFinder.findViewInChildren(rootView, id);
      if (teadetailOpenView == null) {
        break missingId;
      }

      // Lookup order follows the constructor's parameters, not the layout's nesting, so it also
      // decides which id is reported when more than one is missing.
      id = R2.id.ll_seaname_noresult;
      LinearLayout seanameNoresultLayout = ViewFinder.findViewInChildren(rootView, id);
      if (seanameNoresultLayout == null) {
        break missingId;
      }

      id = R2.id.ll_teacher_detail;
      LinearLayout teacherDetailLayout = ViewFinder.findViewInChildren(rootView, id);
      if (teacherDetailLayout == null) {
        break missingId;
      }

      id = R2.id.ll_teainfo;
      RelativeLayout teainfoLayout = ViewFinder.findViewInChildren(rootView, id);
      if (teainfoLayout == null) {
        break missingId;
      }

      id = R2.id.mDateView;
      DatePickerView dateView = ViewFinder.findViewInChildren(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R2.id.mTimeView_head;
      TimePickerView timeHeadView = ViewFinder.findViewInChildren(rootView, id);
      if (timeHeadView == null) {
        break missingId;
      }

      id = R2.id.mTimeView_time;
      TimePickerView timeTimeView = ViewFinder.findViewInChildren(rootView, id);
      if (timeTimeView == null) {
        break missingId;
      }

      id = R2.id.rl_tea_introduce;
      RelativeLayout introduceLayout = ViewFinder.findViewInChildren(rootView, id);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R2.id.rl_teacher_detail_bespoke_table;
      RelativeLayout bespokeTableLayout = ViewFinder.findViewInChildren(rootView, id);
      if (bespokeTableLayout == null) {
        break missingId;
      }

      id = R2.id.rl_txt_introduce;
      LinearLayout txtIntroduceLayout = ViewFinder.findViewInChildren(rootView, id);
      if (txtIntroduceLayout == null) {
        break missingId;
      }

      // A missing list view is fatal here like any other; no view in this bind is optional.
      id = R2.id.teacher_attend_activity_listview;
      MyListView attendActivityListView = ViewFinder.findViewInChildren(rootView, id);
      if (attendActivityListView == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_51talk_comment;
      LinearLayout commentLayout = ViewFinder.findViewInChildren(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_archive;
      LinearLayout archiveLayout = ViewFinder.findViewInChildren(rootView, id);
      if (archiveLayout == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_archive_good_at;
      TextView archiveGoodAtView = ViewFinder.findViewInChildren(rootView, id);
      if (archiveGoodAtView == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_archive_item_good_at;
      LinearLayout archiveItemGoodAtLayout = ViewFinder.findViewInChildren(rootView, id);
      if (archiveItemGoodAtLayout == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_archive_item_name;
      LinearLayout archiveItemNameLayout = ViewFinder.findViewInChildren(rootView, id);
      if (archiveItemNameLayout == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_archive_item_school;
      LinearLayout archiveItemSchoolLayout = ViewFinder.findViewInChildren(rootView, id);
      if (archiveItemSchoolLayout == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_archive_item_self_introduce;
      LinearLayout archiveItemSelfIntroduceLayout = ViewFinder.findViewInChildren(rootView, id);
      if (archiveItemSelfIntroduceLayout == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_archive_name_value;
      TextView archiveNameValueView = ViewFinder.findViewInChildren(rootView, id);
      if (archiveNameValueView == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_archive_school;
      TextView archiveSchoolView = ViewFinder.findViewInChildren(rootView, id);
      if (archiveSchoolView == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_archive_self_introduce;
      TextView archiveSelfIntroduceView = ViewFinder.findViewInChildren(rootView, id);
      if (archiveSelfIntroduceView == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_archive_title;
      TextView archiveTitleView = ViewFinder.findViewInChildren(rootView, id);
      if (archiveTitleView == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_base_info_header;
      LinearLayout baseInfoHeaderLayout = ViewFinder.findViewInChildren(rootView, id);
      if (baseInfoHeaderLayout == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_book_lesson_fixed_header_tip_group;
      RelativeLayout bookLessonFixedHeaderTipGroup = ViewFinder.findViewInChildren(rootView, id);
      if (bookLessonFixedHeaderTipGroup == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_book_lesson_speak;
      ImageView bookLessonSpeakImage = ViewFinder.findViewInChildren(rootView, id);
      if (bookLessonSpeakImage == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_book_lesson_tip_group;
      RelativeLayout bookLessonTipGroup = ViewFinder.findViewInChildren(rootView, id);
      if (bookLessonTipGroup == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_book_lesson_tip_text_view;
      MarqueeTextView bookLessonTipTextView = ViewFinder.findViewInChildren(rootView, id);
      if (bookLessonTipTextView == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_fixed_header_book_lesson_speak;
      ImageView fixedHeaderBookLessonSpeakImage = ViewFinder.findViewInChildren(rootView, id);
      if (fixedHeaderBookLessonSpeakImage == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_fixed_header_book_lesson_tip_text_view;
      MarqueeTextView fixedHeaderBookLessonTipTextView = ViewFinder.findViewInChildren(rootView, id);
      if (fixedHeaderBookLessonTipTextView == null) {
        break missingId;
      }

      id = R2.id.teacher_info_detail_show_diploma;
      TextView showDiplomaView = ViewFinder.findViewInChildren(rootView, id);
      if (showDiplomaView == null) {
        break missingId;
      }

      // Found as a plain View first, because it is the root of a nested layout rather than a
      // widget used directly.
      id = R2.id.teacher_info_detail_tags;
      View teacherInfoTagsView = ViewFinder.findViewInChildren(rootView, id);
      if (teacherInfoTagsView == null) {
        break missingId;
      }
      // Built only after the null check, so TeacherDetailTagBinding.bind never receives null; its
      // own lookups run inside this one, before the remaining ids here are checked.
      TeacherDetailTagBinding teacherInfoTags = TeacherDetailTagBinding.bind(teacherInfoTagsView);

      id = R2.id.teacher_tags;
      SequentialLayout teacherTags = ViewFinder.findViewInChildren(rootView, id);
      if (teacherTags == null) {
        break missingId;
      }

      id = R2.id.topbar;
      BaseTalkTopBar topbar = ViewFinder.findViewInChildren(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R2.id.tv_detail_teadesc3;
      TextView detailTeadesc3View = ViewFinder.findViewInChildren(rootView, id);
      if (detailTeadesc3View == null) {
        break missingId;
      }

      id = R2.id.tv_seaname_noti;
      TextView seanameNotiView = ViewFinder.findViewInChildren(rootView, id);
      if (seanameNotiView == null) {
        break missingId;
      }

      id = R2.id.tv_selected_classnum;
      TextView selectedClassnumView = ViewFinder.findViewInChildren(rootView, id);
      if (selectedClassnumView == null) {
        break missingId;
      }

      id = R2.id.tv_sure_order;
      TextView sureOrderView = ViewFinder.findViewInChildren(rootView, id);
      if (sureOrderView == null) {
        break missingId;
      }

      id = R2.id.tv_tags;
      SequentialLayout tagsView = ViewFinder.findViewInChildren(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R2.id.tv_teacher_detail_bespoke_title;
      TextView teacherDetailBespokeTitleView = ViewFinder.findViewInChildren(rootView, id);
      if (teacherDetailBespokeTitleView == null) {
        break missingId;
      }

      id = R2.id.tv_teacher_detail_tip;
      TextView teacherDetailTipView = ViewFinder.findViewInChildren(rootView, id);
      if (teacherDetailTipView == null) {
        break missingId;
      }

      id = R2.id.tv_teadetail_commentNum;
      TextView teadetailCommentNumView = ViewFinder.findViewInChildren(rootView, id);
      if (teadetailCommentNumView == null) {
        break missingId;
      }

      id = R2.id.tv_teadetail_name;
      TextView teadetailNameView = ViewFinder.findViewInChildren(rootView, id);
      if (teadetailNameView == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds does control reach the return, so every local passed
      // below is non-null.
      id = R2.id.v_teacher_detail_bespoke_gap;
      View bespokeGapView = ViewFinder.findViewInChildren(rootView, id);
      if (bespokeGapView == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the one point where a root of the wrong class fails, with
      // ClassCastException rather than the missing-view exception below.
      return new ActivityTeacherDetailBinding((RelativeLayout) rootView, verticalScrollView,
          dateScrollView, headScrollView, timeScrollView, banner, bottomBar, teaNationImage,
          starView, questionMarkImage, studentLikeView, teacherPhoto, teacherScoreView,
          teadetailCloseView, teadetailIntroduce, teadetailOpenView, seanameNoresultLayout,
          teacherDetailLayout, teainfoLayout, dateView, timeHeadView, timeTimeView, introduceLayout,
          bespokeTableLayout, txtIntroduceLayout, attendActivityListView, commentLayout,
          archiveLayout, archiveGoodAtView, archiveItemGoodAtLayout, archiveItemNameLayout,
          archiveItemSchoolLayout, archiveItemSelfIntroduceLayout, archiveNameValueView,
          archiveSchoolView, archiveSelfIntroduceView, archiveTitleView, baseInfoHeaderLayout,
          bookLessonFixedHeaderTipGroup, bookLessonSpeakImage, bookLessonTipGroup,
          bookLessonTipTextView, fixedHeaderBookLessonSpeakImage, fixedHeaderBookLessonTipTextView,
          showDiplomaView, teacherInfoTags, teacherTags, topbar, detailTeadesc3View, seanameNotiView,
          selectedClassnumView, sureOrderView, tagsView, teacherDetailBespokeTitleView,
          teacherDetailTipView, teadetailCommentNumView, teadetailNameView, bespokeGapView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; a caller cannot tell from
    // the type alone which view was absent, only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

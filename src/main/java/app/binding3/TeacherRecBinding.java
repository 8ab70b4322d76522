/*
 * Binds the teacher-recommendation fragment layout, exposing fifteen child views found by id plus
 * the ConstraintLayout root. The views are a mix of platform widgets, a Lottie animation view and
 * the app's own widget classes. The inflate overloads build the tree and pass it to bind, which
 * looks up each id in a fixed order, casts it to the declared type and constructs the binding only
 * when every lookup succeeds. A missing id stops the process with a NullPointerException naming
 * it, and a view of the wrong class fails its cast.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.view.PlayVoiceView;

import app.res.R2;

public final class TeacherRecBinding implements ViewBinding {

  /**
   * The root ConstraintLayout; rootLayout refers to the very same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StarView ivBookClassStar;

  /**
   * The field name is spelled differently from its id, iv_evalute_photo, so searching the field
   * name will not find the id.
   */
  @NonNull
  public final WebImageView ivEvaluatePhoto;

  @NonNull
  public final ImageView ivQuestionMark;

  /**
   * The view under iv_tea_collect must be a LottieAnimationView or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivTeaCollect;

  @NonNull
  public final WebImageView ivTeacherPhoto;

  @NonNull
  public final PlayVoiceView ivTeadetailIntroduce;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvBespoke;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvEvaluteInfo;

  @NonNull
  public final TextView tvSelectedEvaluteTitle;

  /**
   * Declared as SequentialLayout, not TextView; bind casts the view under tv_tags to that type.
   */
  @NonNull
  public final SequentialLayout tvTags;

  @NonNull
  public final TextView tvTeadetailName;

  @NonNull
  public final TextView tvTeadtailLike;

  @NonNull
  public final TextView tvTeadtailLikeText;

  @NonNull
  public final TextView tvUserComment;

  /**
   * Private so instances only come from bind, after all fifteen lookups have returned non-null
   * views.
   */
  private TeacherRecBinding(@NonNull ConstraintLayout rootView,
      @NonNull StarView ivBookClassStar, @NonNull WebImageView ivEvaluatePhoto,
      @NonNull ImageView ivQuestionMark, @NonNull LottieAnimationView ivTeaCollect,
      @NonNull WebImageView ivTeacherPhoto, @NonNull PlayVoiceView ivTeadetailIntroduce,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvBespoke,
      @NonNull TextView tvCollectNum, @NonNull TextView tvEvaluteInfo,
      @NonNull TextView tvSelectedEvaluteTitle, @NonNull SequentialLayout tvTags,
      @NonNull TextView tvTeadetailName, @NonNull TextView tvTeadtailLike,
      @NonNull TextView tvTeadtailLikeText, @NonNull TextView tvUserComment) {
    this.rootView = rootView;
    this.ivBookClassStar = ivBookClassStar;
    this.ivEvaluatePhoto = ivEvaluatePhoto;
    this.ivQuestionMark = ivQuestionMark;
    this.ivTeaCollect = ivTeaCollect;
    this.ivTeacherPhoto = ivTeacherPhoto;
    this.ivTeadetailIntroduce = ivTeadetailIntroduce;
    this.rootLayout = rootLayout;
    this.tvBespoke = tvBespoke;
    this.tvCollectNum = tvCollectNum;
    this.tvEvaluteInfo = tvEvaluteInfo;
    this.tvSelectedEvaluteTitle = tvSelectedEvaluteTitle;
    this.tvTags = tvTags;
    this.tvTeadetailName = tvTeadetailName;
    this.tvTeadtailLike = tvTeadtailLike;
    this.tvTeadtailLikeText = tvTeadtailLikeText;
    this.tvUserComment = tvUserComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherRecBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is a separate step, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R2.layout.fragment_teacher_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherRecBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      // Views are checked in this order, and the first one absent ends the search. For example, if
      // both tv_bespoke and tv_user_comment are missing, the message names tv_bespoke, because it
      // comes first.
      id = R2.id.iv_bookClass_star;
      StarView ivBookClassStar = (StarView) ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassStar == null) {
        break missingId;
      }

      // Each cast assumes its id resolves to the declared class. A mismatch throws
      // ClassCastException rather than the missing-view error below.
      id = R2.id.iv_evalute_photo;
      WebImageView ivEvaluatePhoto = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluatePhoto == null) {
        break missingId;
      }

      id = R2.id.iv_question_mark;
      ImageView ivQuestionMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R2.id.iv_tea_collect;
      LottieAnimationView ivTeaCollect = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeaCollect == null) {
        break missingId;
      }

      id = R2.id.iv_teacher_photo;
      WebImageView ivTeacherPhoto = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherPhoto == null) {
        break missingId;
      }

      id = R2.id.iv_teadetail_introduce;
      PlayVoiceView ivTeadetailIntroduce = (PlayVoiceView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeadetailIntroduce == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; if the root is not a ConstraintLayout, this
      // throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R2.id.tv_bespoke;
      TextView tvBespoke = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBespoke == null) {
        break missingId;
      }

      id = R2.id.tv_collect_num;
      TextView tvCollectNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R2.id.tv_evalute_info;
      TextView tvEvaluteInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluteInfo == null) {
        break missingId;
      }

      id = R2.id.tv_selected_evalute_title;
      TextView tvSelectedEvaluteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedEvaluteTitle == null) {
        break missingId;
      }

      id = R2.id.tv_tags;
      SequentialLayout tvTags = (SequentialLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R2.id.tv_teadetail_name;
      TextView tvTeadetailName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeadetailName == null) {
        break missingId;
      }

      id = R2.id.tv_teadtail_like;
      TextView tvTeadtailLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeadtailLike == null) {
        break missingId;
      }

      id = R2.id.tv_teadtail_like_text;
      TextView tvTeadtailLikeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeadtailLikeText == null) {
        break missingId;
      }

      id = R2.id.tv_user_comment;
      TextView tvUserComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserComment == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share the
      // TextView type, so a swap would still compile but would attach fields to the wrong views.
      return new TeacherRecBinding((ConstraintLayout) rootView, ivBookClassStar, ivEvaluatePhoto,
          ivQuestionMark, ivTeaCollect, ivTeacherPhoto, ivTeadetailIntroduce, rootLayout, tvBespoke,
          tvCollectNum, tvEvaluteInfo, tvSelectedEvaluteTitle, tvTags, tvTeadetailName,
          tvTeadtailLike, tvTeadtailLikeText, tvUserComment);
    }
    // id holds the first id whose lookup returned null; it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

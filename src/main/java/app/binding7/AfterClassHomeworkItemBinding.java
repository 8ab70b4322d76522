/*
 * Holds direct references to the views of the after-class homework item layout so callers can fill
 * them without repeated lookups. inflate and inflateAttached create the view tree from the layout
 * resource and hand it to bind, which finds nine required descendants by id and builds the
 * binding; bind can also wrap a tree inflated elsewhere. Every field is final and refers into the
 * same tree that getRoot returns.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

import com.gardenor.basiclib.widget.image.WebImageView;

public final class AfterClassHomeworkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root: bind passes the cast rootView for both arguments, so this is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout homeworkItem;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView lessonNameText;

  @NonNull
  public final TextView lessonTagText;

  @NonNull
  public final TextView lessonUnitNameText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final CardView roundCard;

  @NonNull
  public final WebImageView teacherAvatar;

  @NonNull
  public final TextView teacherNameText;

  private AfterClassHomeworkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout afterClassHomeworkItem, @NonNull TextView dateTextView,
      @NonNull View diver, @NonNull TextView lessonNameTextView, @NonNull TextView lessonTag,
      @NonNull TextView lessonUnitNameTextView, @NonNull TextView reviewTv,
      @NonNull CardView roundCardView, @NonNull WebImageView teacherAvatar,
      @NonNull TextView teacherName) {
    this.root = rootView;
    this.homeworkItem = afterClassHomeworkItem;
    this.dateText = dateTextView;
    this.divider = diver;
    this.lessonNameText = lessonNameTextView;
    this.lessonTagText = lessonTag;
    this.lessonUnitNameText = lessonUnitNameTextView;
    this.reviewText = reviewTv;
    this.roundCard = roundCardView;
    this.teacherAvatar = teacherAvatar;
    this.teacherNameText = teacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AfterClassHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static AfterClassHomeworkItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view by hand; when attachToParent is true, parent must be non-null or addView throws.
    View view = inflater.inflate(R2.layout.view_after_class_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AfterClassHomeworkItemBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; because each lookup assigns it inline, after a
    // failed lookup it names exactly the view that was missing.
    int id;
    ConstraintLayout afterClassHomeworkItem = (ConstraintLayout) rootView;
    // Each lookup searches the descendants of rootView, and the nested checks stop at the first
    // null, so later ids are never queried. A found view of another class fails its cast with
    // ClassCastException instead of reaching the missing-view path.
    TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.date_text_view);
    if (dateTextView != null) {
      View diver = ViewBindings.findChildViewById(rootView, id = R2.id.diver);
      if (diver != null) {
        TextView lessonNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.lesson_name_text_view);
        if (lessonNameTextView != null) {
          TextView lessonTag = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.lesson_tag);
          if (lessonTag != null) {
            TextView lessonUnitNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.lesson_unit_name_text_view);
            if (lessonUnitNameTextView != null) {
              TextView reviewTv = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.review_tv);
              if (reviewTv != null) {
                CardView roundCardView = (CardView) ViewBindings.findChildViewById(rootView, id = R2.id.roundCardView);
                if (roundCardView != null) {
                  WebImageView teacherAvatar = (WebImageView) ViewBindings.findChildViewById(rootView, id = R2.id.teacher_avatar);
                  if (teacherAvatar != null) {
                    TextView teacherName = (TextView) ViewBindings.findChildViewById(rootView, id = R2.id.teacher_name);
                    if (teacherName != null) {
                      return new AfterClassHomeworkItemBinding((ConstraintLayout) rootView, afterClassHomeworkItem, dateTextView, diver, lessonNameTextView, lessonTag, lessonUnitNameTextView, reviewTv, roundCardView, teacherAvatar, teacherName);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if date_text_view is found but diver is not, id still equals R2.id.diver, so the
    // message carries the full resource name of diver.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an exception rather than returned as null, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

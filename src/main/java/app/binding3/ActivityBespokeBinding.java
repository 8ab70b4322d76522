/*
 * Binds the views of the bespoke activity layout to typed, non-null fields, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up sixteen children by resource ID in a fixed order and builds an instance only when every one
 * is found. The first absent ID stops the lookups and is reported by name in a
 * NullPointerException. Every field is final and set once by the private constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.appstub.openclass.view.CourseBannerView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.bespoke.view.BespokePickerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.res.R2;

public final class ActivityBespokeBinding implements ViewBinding {
  /**
   * The inflated layout root, typed as RelativeLayout because bind casts the root to that type;
   * getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the ID MyHScrollView_date, not from an ID matching the field name, so search the
   * layout by that ID when changing this view.
   */
  @NonNull
  public final MyHorizontalScrollView scrollDate;

  @NonNull
  public final CourseBannerView courseBanner;

  @NonNull
  public final ImageView bookLessonSpeak;

  @NonNull
  public final MarqueeTextView bookLessonTip;

  @NonNull
  public final RelativeLayout bookLessonTipGroup;

  @NonNull
  public final BaseTalkTopBar topBar;

  /**
   * Bound from the ID dateView.
   */
  @NonNull
  public final BespokePickerView datePicker;

  @NonNull
  public final FrameLayout bottomBar;

  /**
   * Bound from the ID iv_close.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout timeSpecLayout;

  @NonNull
  public final Button saveDateTime;

  @NonNull
  public final TagFlowLayout timeView;

  /**
   * A second TagFlowLayout, bound from timeView_spec and kept apart from timeView.
   */
  @NonNull
  public final TagFlowLayout timeViewSpec;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSpecTips;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes a constructor call only once all
   * sixteen lookups have returned non-null views.
   */
  private ActivityBespokeBinding(@NonNull RelativeLayout rootView,
      @NonNull MyHorizontalScrollView scrollDate, @NonNull CourseBannerView courseBanner,
      @NonNull ImageView bookLessonSpeak, @NonNull MarqueeTextView bookLessonTip,
      @NonNull RelativeLayout bookLessonTipGroup, @NonNull BaseTalkTopBar topBar,
      @NonNull BespokePickerView datePicker, @NonNull FrameLayout bottomBar,
      @NonNull ImageView closeIcon, @NonNull LinearLayout timeSpecLayout,
      @NonNull Button saveDateTime, @NonNull TagFlowLayout timeView,
      @NonNull TagFlowLayout timeViewSpec, @NonNull TextView tvDate,
      @NonNull TextView tvSpecTips, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.scrollDate = scrollDate;
    this.courseBanner = courseBanner;
    this.bookLessonSpeak = bookLessonSpeak;
    this.bookLessonTip = bookLessonTip;
    this.bookLessonTipGroup = bookLessonTipGroup;
    this.topBar = topBar;
    this.datePicker = datePicker;
    this.bottomBar = bottomBar;
    this.closeIcon = closeIcon;
    this.timeSpecLayout = timeSpecLayout;
    this.saveDateTime = saveDateTime;
    this.timeView = timeView;
    this.timeViewSpec = timeViewSpec;
    this.tvDate = tvDate;
    this.tvSpecTips = tvSpecTips;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root held since bind, with no new lookup or inflation.
    return rootView;
  }

  @NonNull
  public static ActivityBespokeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params generated from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBespokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for it, but attachToRoot is
    // fixed at false. Passing true would make inflate return the parent instead of this layout's
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R2.layout.activity_bespoke_layout, parent, false);
    if (attachToParent) {
      // Attaching happens here instead; with attachToParent true the parent must be non-null, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBespokeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed. Example: if banner is found but bespoke_book_lesson_speak is not, id was
    // last set to bespoke_book_lesson_speak and the message names it.
    int id;
    missingId: {
      id = R2.id.MyHScrollView_date;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the ID. A view found with the wrong type fails on this
      // assignment with ClassCastException, not with the message below.
      MyHorizontalScrollView scrollDate = ViewBindings.findChildViewById(rootView, id);
      if (scrollDate == null) {
        break missingId;
      }

      id = R2.id.banner;
      CourseBannerView courseBanner = ViewBindings.findChildViewById(rootView, id);
      if (courseBanner == null) {
        break missingId;
      }

      id = R2.id.bespoke_book_lesson_speak;
      ImageView bookLessonSpeak = ViewBindings.findChildViewById(rootView, id);
      if (bookLessonSpeak == null) {
        break missingId;
      }

      id = R2.id.bespoke_book_lesson_tip;
      MarqueeTextView bookLessonTip = ViewBindings.findChildViewById(rootView, id);
      if (bookLessonTip == null) {
        break missingId;
      }

      id = R2.id.bespoke_book_lesson_tip_group;
      RelativeLayout bookLessonTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (bookLessonTipGroup == null) {
        break missingId;
      }

      id = R2.id.bespoke_topbar;
      BaseTalkTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R2.id.dateView;
      BespokePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R2.id.fl_bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R2.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R2.id.ll_time_spec;
      LinearLayout timeSpecLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSpecLayout == null) {
        break missingId;
      }

      id = R2.id.save_date_time;
      Button saveDateTime = ViewBindings.findChildViewById(rootView, id);
      if (saveDateTime == null) {
        break missingId;
      }

      id = R2.id.timeView;
      TagFlowLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R2.id.timeView_spec;
      TagFlowLayout timeViewSpec = ViewBindings.findChildViewById(rootView, id);
      if (timeViewSpec == null) {
        break missingId;
      }

      id = R2.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R2.id.tv_spec_tips;
      TextView tvSpecTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTips == null) {
        break missingId;
      }

      id = R2.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a layout with another root type fails with
      // ClassCastException even though every child was found.
      return new ActivityBespokeBinding((RelativeLayout) rootView, scrollDate, courseBanner,
          bookLessonSpeak, bookLessonTip, bookLessonTipGroup, topBar, datePicker, bottomBar,
          closeIcon, timeSpecLayout, saveDateTime, timeView, timeViewSpec, tvDate, tvSpecTips,
          tvTime);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Holds typed references to the eighteen child views of the activity_card_before layout and to its
 * ConstraintLayout root, so callers can reach them without their own id lookups. Callers get an
 * instance from inflate, inflateWithParent or bind. The two inflate methods build the view tree
 * and hand its root to bind, which resolves each id in turn and passes the results to the private
 * constructor. Every reference is resolved once, at bind time, and kept in a final field, so the
 * binding stays tied to that one view tree for its whole life.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CardResultView;

/**
 * A view binding class for the layout file <code>activity_card_before.xml</code>.
 */
public final class ActivityCardBeforeBinding implements ViewBinding {

  /**
   * The layout root, which is the very object passed to bind, cast to ConstraintLayout; it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCard;

  @NonNull
  public final TextView cardChat;

  /**
   * Kept as a plain View rather than a TextView, so callers get only View methods on it without a
   * cast.
   */
  @NonNull
  public final View cardLine;

  @NonNull
  public final ImageView cardBottom;

  @NonNull
  public final ImageView cardCalendar;

  @NonNull
  public final TextView cardTime;

  @NonNull
  public final TextView cardWord;

  @NonNull
  public final ImageView cardWhiteLight;

  /**
   * A custom view type from this module; the generic lookup in bind casts the found view to it, so
   * a view under card_result_view of another type fails there with ClassCastException.
   */
  @NonNull
  public final CardResultView cardResultView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cloudBig;

  @NonNull
  public final ImageView cloudSmall1;

  @NonNull
  public final ImageView cloudSmall2;

  @NonNull
  public final ImageView openAttendIntro;

  @NonNull
  public final WebImageView studentAvatar;

  @NonNull
  public final TextView totalCourse;

  /**
   * Resolved from the ll_close id rather than an id that matches its field name, so look for
   * ll_close in the layout when changing this view.
   */
  @NonNull
  public final BaseTalkTopBar topBar;

  /**
   * Takes its arguments in the order bind finds the views, not the order the fields are declared;
   * many parameters share the type ImageView or TextView, so swapping two of them would still
   * compile and would wire a field to the wrong view. Only bind calls it.
   */
  private ActivityCardBeforeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCard,
      @NonNull CardResultView cardResultView, @NonNull ImageView cloudBig,
      @NonNull ImageView cloudSmall1, @NonNull ImageView cloudSmall2,
      @NonNull ImageView cardBottom, @NonNull ImageView cardCalendar,
      @NonNull ImageView cardWhiteLight, @NonNull ImageView close,
      @NonNull ImageView openAttendIntro, @NonNull WebImageView studentAvatar,
      @NonNull BaseTalkTopBar topBar, @NonNull TextView cardChat, @NonNull View cardLine,
      @NonNull TextView cardTime, @NonNull TextView cardWord, @NonNull TextView courseName,
      @NonNull TextView totalCourse) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.cardResultView = cardResultView;
    this.cloudBig = cloudBig;
    this.cloudSmall1 = cloudSmall1;
    this.cloudSmall2 = cloudSmall2;
    this.cardBottom = cardBottom;
    this.cardCalendar = cardCalendar;
    this.cardWhiteLight = cardWhiteLight;
    this.close = close;
    this.openAttendIntro = openAttendIntro;
    this.studentAvatar = studentAvatar;
    this.topBar = topBar;
    this.cardChat = cardChat;
    this.cardLine = cardLine;
    this.cardTime = cardTime;
    this.cardWord = cardWord;
    this.courseName = courseName;
    this.totalCourse = totalCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, so setting this as an activity's content or
    // adding it to a parent uses the bound tree itself.
    return rootView;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @throws NullPointerException when a required view is not found.
   */
  @NonNull
  public static ActivityCardBeforeBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress; each call assigns it inline so that, when that
    // lookup returns null, the message can name the exact resource that was missing.
    int id;

    // Lookups run one after another and the first missing view throws at once; a layout lacking
    // both btn_card and tv_total_course reports only btn_card.
    TextView btnCard = ViewBindings.<TextView>findChildViewById(view, id = R.id.btn_card);
    if (btnCard == null) {
      // getResourceName turns the numeric id back into its resource name so the exception message
      // identifies the missing view.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    CardResultView cardResultView = ViewBindings.<CardResultView>findChildViewById(view, id = R.id.card_result_view);
    if (cardResultView == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    ImageView cloudBig = ViewBindings.<ImageView>findChildViewById(view, id = R.id.im_cloud_big);
    if (cloudBig == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    ImageView cloudSmall1 = ViewBindings.<ImageView>findChildViewById(view, id = R.id.im_cloud_small1);
    if (cloudSmall1 == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    ImageView cloudSmall2 = ViewBindings.<ImageView>findChildViewById(view, id = R.id.im_cloud_small2);
    if (cloudSmall2 == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    ImageView cardBottom = ViewBindings.<ImageView>findChildViewById(view, id = R.id.iv_card_bottom);
    if (cardBottom == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    ImageView cardCalendar = ViewBindings.<ImageView>findChildViewById(view, id = R.id.iv_card_calendar);
    if (cardCalendar == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    ImageView cardWhiteLight = ViewBindings.<ImageView>findChildViewById(view, id = R.id.iv_card_white_light);
    if (cardWhiteLight == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    ImageView close = ViewBindings.<ImageView>findChildViewById(view, id = R.id.iv_close);
    if (close == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    ImageView openAttendIntro = ViewBindings.<ImageView>findChildViewById(view, id = R.id.iv_open_attend_intro);
    if (openAttendIntro == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    // Like every child here, this view is required: each lookup in bind has a null check, so there
    // are no optional fields in this binding.
    WebImageView studentAvatar = ViewBindings.<WebImageView>findChildViewById(view, id = R.id.iv_student_avatar);
    if (studentAvatar == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    BaseTalkTopBar topBar = ViewBindings.<BaseTalkTopBar>findChildViewById(view, id = R.id.ll_close);
    if (topBar == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    TextView cardChat = ViewBindings.<TextView>findChildViewById(view, id = R.id.tv_card_chat);
    if (cardChat == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    // Looked up as a plain View, so whatever widget type tv_card_line has in the layout is
    // accepted here.
    View cardLine = ViewBindings.<View>findChildViewById(view, id = R.id.tv_card_line);
    if (cardLine == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    TextView cardTime = ViewBindings.<TextView>findChildViewById(view, id = R.id.tv_card_time);
    if (cardTime == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    TextView cardWord = ViewBindings.<TextView>findChildViewById(view, id = R.id.tv_card_word);
    if (cardWord == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    TextView courseName = ViewBindings.<TextView>findChildViewById(view, id = R.id.tv_course_name);
    if (courseName == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    TextView totalCourse = ViewBindings.<TextView>findChildViewById(view, id = R.id.tv_total_course);
    if (totalCourse == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root is cast to ConstraintLayout only after all eighteen lookups succeed, so a layout
    // whose root has another type fails here with ClassCastException even when every child was
    // found.
    return new ActivityCardBeforeBinding((ConstraintLayout) view, btnCard, cardResultView, cloudBig,
        cloudSmall1, cloudSmall2, cardBottom, cardCalendar, cardWhiteLight, close, openAttendIntro,
        studentAvatar, topBar, cardChat, cardLine, cardTime, cardWord, courseName, totalCourse);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static ActivityCardBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached anywhere and gets no layout
    // params from a parent; the caller must place getRoot itself.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static ActivityCardBeforeBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean toRoot) {
    // Always inflates with attachToRoot false, even when toRoot is true, and attaches by hand
    // afterwards; a non-null parent still supplies layout params for the root during inflation.
    View root = inflater.inflate(R.layout.activity_card_before, parent, false);
    // toRoot true requires a non-null parent, because addView is called on it directly.
    if (toRoot) {
      parent.addView(root);
    }
    // bind runs after attaching, so when toRoot is true and a view is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }
}

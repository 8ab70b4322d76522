/*
 * Exposes the views of the dialog_attend_intro layout: a RelativeLayout root with an image, a text
 * view, a FrameLayout and a LinearLayout beneath it. The inflate methods build that tree and hand
 * its root to bind, which resolves the four children by id, reuses the root itself as dialogRoot
 * and passes everything to the private constructor.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

/**
 * A view binding class for the layout file <code>dialog_attend_intro.xml</code>.
 */
public final class DialogAttendIntroBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The root view, the same object as rootView, kept public so callers can reach it as a
   * RelativeLayout without going through getRoot.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final TextView title;

  private DialogAttendIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout dialogRoot, @NonNull LinearLayout scrollContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentFrame = contentFrame;
    this.dialogRoot = dialogRoot;
    this.scrollContent = scrollContent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @throws NullPointerException when a required view is not found.
   */
  @NonNull
  public static DialogAttendIntroBinding bind(@NonNull View view) {
    // Assigned inline with each lookup so the exception message can report which resource was
    // missing.
    int id;

    ImageView cancel = ViewBindings.<ImageView>findChildViewById(view, id = R.id.cancel);
    if (cancel == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    FrameLayout contentFrame = ViewBindings.<FrameLayout>findChildViewById(view, id = R.id.fl_content);
    if (contentFrame == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    // Taken from the root by a cast, not a lookup; a root of another type throws
    // ClassCastException here, after cancel and fl_content have already been found.
    RelativeLayout dialogRoot = (RelativeLayout) view;
    LinearLayout scrollContent = ViewBindings.<LinearLayout>findChildViewById(view, id = R.id.scroll_content);
    if (scrollContent == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
    TextView title = ViewBindings.<TextView>findChildViewById(view, id = R.id.tv_title);
    if (title == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // Passes the root twice, once as rootView and once as dialogRoot; the other arguments all have
    // distinct types, so misordering them fails to compile.
    return new DialogAttendIntroBinding((RelativeLayout) view, cancel, contentFrame, dialogRoot,
        scrollContent, title);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static DialogAttendIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given layout params by a
    // parent, so the caller must place getRoot itself.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates a new view and parses it's root layout to instantiate a binding.
   */
  @NonNull
  public static DialogAttendIntroBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean toRoot) {
    // Never attaches during inflation; when toRoot is true the root is added below with addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_attend_intro, parent, false);
    if (toRoot) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }
}

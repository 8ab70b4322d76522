/*
 * Holds typed references to the views of the activity_base layout, whose root is a LinearLayout
 * holding a top bar and two ViewStubs. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. bind resolves every required child
 * by ID and throws on the first one that is absent, so a binding that is returned has all its
 * fields set. baseLayout and getRoot refer to the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import app.resources.R;

public final class ActivityBaseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final BaseTalkTopBar topBar;

  @androidx.annotation.NonNull
  public final ViewStub linkErrorStub;

  @androidx.annotation.NonNull
  public final LinearLayout baseLayout;

  @androidx.annotation.NonNull
  public final ViewStub loadingAnimationStub;

  private ActivityBaseBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull BaseTalkTopBar defTitle,
      @androidx.annotation.NonNull ViewStub linkErrorStub,
      @androidx.annotation.NonNull LinearLayout llBase,
      @androidx.annotation.NonNull ViewStub loadingAnimationStub) {
    this.root = rootView;
    this.topBar = defTitle;
    this.linkErrorStub = linkErrorStub;
    this.baseLayout = llBase;
    this.loadingAnimationStub = loadingAnimationStub;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityBaseBinding bind(@androidx.annotation.NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so that after a break out of the labelled block the
    // exception can name exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.def_title;
      BaseTalkTopBar defTitle = (BaseTalkTopBar) ViewBindings.findChildViewById(rootView, id);
      if (defTitle == null) {
        break missingId;
      }

      id = R.id.link_error_stub;
      ViewStub linkErrorStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (linkErrorStub == null) {
        break missingId;
      }

      // The root serves as the base layout, so this step needs no lookup and cannot fail for a
      // missing ID; a root that is not a LinearLayout fails here with a ClassCastException
      // instead.
      LinearLayout llBase = (LinearLayout) rootView;

      id = R.id.loading_animation_stub;
      ViewStub loadingAnimationStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationStub == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, defTitle, linkErrorStub, llBase,
          loadingAnimationStub);
    }
    // Reached only through a break, with id still holding the failed lookup: if def_title is found
    // but link_error_stub is not, the message names link_error_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ActivityBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityBaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; attaching is
    // then done by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Holds typed references to the views of the activity_base_no_title layout, a LinearLayout root
 * with two ViewStubs and no title bar. A binding comes either from inflating the layout or from
 * passing an already inflated root to bind. bind resolves the two stubs by ID and throws on the
 * first that is absent, so a returned binding has every field set. baseLayout is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class ActivityBaseNoTitleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ViewStub linkErrorStub;

  @androidx.annotation.NonNull
  public final LinearLayout baseLayout;

  @androidx.annotation.NonNull
  public final ViewStub loadingAnimationStub;

  private ActivityBaseNoTitleBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ViewStub linkErrorStub,
      @androidx.annotation.NonNull LinearLayout llBase,
      @androidx.annotation.NonNull ViewStub loadingAnimationStub) {
    this.root = rootView;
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
  public static ActivityBaseNoTitleBinding bind(@androidx.annotation.NonNull View rootView) {
    // Keeps the ID being resolved, so the failure path after the labelled block reports the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.link_error_stub;
      ViewStub linkErrorStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (linkErrorStub == null) {
        break missingId;
      }

      // The root doubles as the base layout and needs no lookup; a root of another view type fails
      // here with a ClassCastException.
      LinearLayout llBase = (LinearLayout) rootView;

      id = R.id.loading_animation_stub;
      ViewStub loadingAnimationStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationStub == null) {
        break missingId;
      }

      return new ActivityBaseNoTitleBinding((LinearLayout) rootView, linkErrorStub, llBase,
          loadingAnimationStub);
    }
    // Only a break reaches this point: if link_error_stub resolves but loading_animation_stub does
    // not, id holds the second ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ActivityBaseNoTitleBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityBaseNoTitleBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached afterwards by hand, so a null
    // parent with attachToParent true throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_base_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

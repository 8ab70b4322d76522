/*
 * Binds the bespoke-filter screen layout, whose root is a BaseTalkTopBar, exposing its FrameLayout
 * content area, its BespokeFilterEditView and the root itself. The inflate overloads build the
 * tree and pass it to bind. bind looks up the two child ids in order and, if either is absent,
 * throws naming it before any instance is made.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.bespoke.view.BespokeFilterEditView;

import app.res.R2;

public final class FilterBespokeBinding implements ViewBinding {

  /**
   * Same object as topBar, because bind assigns both from the one root view.
   */
  @NonNull
  private final BaseTalkTopBar rootView;

  @NonNull
  public final FrameLayout bespokeFilterContent;

  @NonNull
  public final BespokeFilterEditView bespokeFilterTitle;

  @NonNull
  public final BaseTalkTopBar topBar;

  private FilterBespokeBinding(@NonNull BaseTalkTopBar rootView,
      @NonNull FrameLayout bespokeFilterContent,
      @NonNull BespokeFilterEditView bespokeFilterTitle, @NonNull BaseTalkTopBar topBar) {
    this.rootView = rootView;
    this.bespokeFilterContent = bespokeFilterContent;
    this.bespokeFilterTitle = bespokeFilterTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public BaseTalkTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBespokeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and carries no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBespokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is left to the step below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R2.layout.activity_filter_bespoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBespokeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      id = R2.id.bespoke_filter_content;
      FrameLayout bespokeFilterContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bespokeFilterContent == null) {
        break missingId;
      }

      // Cast to the app's own edit-view class, so the view under this id must be that class or a
      // subclass, or a ClassCastException is thrown instead of the missing-view error.
      id = R2.id.bespoke_filter_title;
      BespokeFilterEditView bespokeFilterTitle = (BespokeFilterEditView) ViewBindings.findChildViewById(rootView, id);
      if (bespokeFilterTitle == null) {
        break missingId;
      }

      // topBar needs no lookup because it is the root; a root of any other type makes this cast
      // throw ClassCastException.
      BaseTalkTopBar topBar = (BaseTalkTopBar) rootView;

      return new FilterBespokeBinding((BaseTalkTopBar) rootView, bespokeFilterContent,
          bespokeFilterTitle, topBar);
    }
    // Reached only through a break, so id holds whichever of the two child ids was not found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_tab_bespoke layout, whose root FrameLayout is also its only exposed view, so
 * bind needs no id lookups and root and content are one object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.R2;

public final class TabBespokeBinding implements ViewBinding
 {
  @NonNull
  private final FrameLayout root;
  
  @NonNull
  public final FrameLayout content;
  
  private TabBespokeBinding(@NonNull FrameLayout root, @NonNull FrameLayout content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabBespokeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs rootView to be a FrameLayout; any other type throws ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new TabBespokeBinding(content, content);
  }

  @NonNull
  public static TabBespokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBespokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the new FrameLayout comes back rather than parent; it is
    // added to parent afterwards only when asked.
    View root = inflater.inflate(R2.layout.fragment_tab_bespoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps the v_enterclass_toast layout, whose root is itself a TextView. Binding therefore needs no
 * child lookups, and the root is the only view held.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.classroom.res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Use the static factory methods to create new instances:
 * {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class EnterClassToastBinding implements HasRootView {
  @NonNull
  private final TextView root;

  private EnterClassToastBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static EnterClassToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterClassToastBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.v_enterclass_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterClassToastBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new EnterClassToastBinding((TextView) rootView);
  }
}

/*
 * Binds a title bar layout whose root is a BaseTalkTopBar, exposing a close image and a title text
 * view. getRoot returns the BaseTalkTopBar type, so callers can use it without casting. Both
 * inflate overloads end in bind, which finds each child before calling the private constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.BaseTalkTopBar;

import app.res.R2;

public final class ResultEvaluateTitleBinding implements ViewBinding {
  @NonNull
  private final BaseTalkTopBar rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView resultEvaluateTitle;

  private ResultEvaluateTitleBinding(@NonNull BaseTalkTopBar rootView, @NonNull ImageView ivClose,
      @NonNull TextView resultEvaluateTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.resultEvaluateTitle = resultEvaluateTitle;
  }

  @Override
  @NonNull
  public BaseTalkTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultEvaluateTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The close image is checked before the title, and the first child not found is the one named
    // in the error.
    missingId: {
      id = R2.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R2.id.result_evaluate_title;
      TextView resultEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultEvaluateTitle == null) {
        break missingId;
      }

      // A root of any other class fails this cast with ClassCastException, even when both children
      // are present.
      return new ResultEvaluateTitleBinding((BaseTalkTopBar) rootView, ivClose, resultEvaluateTitle
      );
    }
    // Reached only through a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ResultEvaluateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the title bar gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultEvaluateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params to the title bar root but
    // does not attach it.
    View root = inflater.inflate(R2.layout.activity_result_evaluatea_title, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}

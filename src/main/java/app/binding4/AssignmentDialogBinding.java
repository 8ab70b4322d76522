/*
 * Connects the dialog_assignment layout to typed fields: inflate builds the view tree and passes
 * it to bind, which finds the button and the two text views by id and throws if any one is absent.
 * The result holds the FrameLayout root and its three children, ready for the caller to fill and
 * wire up.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.classroom.res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Use the static factory methods to create new instances:
 * {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class AssignmentDialogBinding implements HasRootView {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final TextView dialogLikeExplainContent;

  @NonNull
  public final TextView dialogLikeExplainTitle;

  private AssignmentDialogBinding(@NonNull FrameLayout root, @NonNull Button btnIKnow,
      @NonNull TextView dialogLikeExplainContent, @NonNull TextView dialogLikeExplainTitle) {
    this.root = root;
    this.btnIKnow = btnIKnow;
    this.dialogLikeExplainContent = dialogLikeExplainContent;
    this.dialogLikeExplainTitle = dialogLikeExplainTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssignmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignmentDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attach set to false so Android can build layout params for the
    // root, while attaching stays under the flag below. With attachToParent true, parent must be
    // non-null.
    final View root = inflater.inflate(R.layout.dialog_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      // Lookups run in a fixed order and stop at the first null, so only the first absent id is
      // reported.
      Button btnIKnow = ViewFinder.findViewInChildren(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.dialog_like_explain_content;
      TextView dialogLikeExplainContent = ViewFinder.findViewInChildren(rootView, id);
      if (dialogLikeExplainContent == null) {
        break missingId;
      }

      id = R.id.dialog_like_explain_title;
      TextView dialogLikeExplainTitle = ViewFinder.findViewInChildren(rootView, id);
      if (dialogLikeExplainTitle == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all three lookups succeed.
      return new AssignmentDialogBinding((FrameLayout) rootView, btnIKnow, dialogLikeExplainContent,
          dialogLikeExplainTitle);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import baseconfig.R2;
import nullness.MaybeNull;
import nullness.NeverNull;

/**
 * Holds the views of question_dlg_layout. The private constructor means every field is non-null
 * once bind succeeds.
 */
public final class QuestionDialogBinding implements HasRootView {
  @NeverNull
  private final RelativeLayout root;

  @NeverNull
  public final TextView answerA;

  @NeverNull
  public final TextView answerB;

  @NeverNull
  public final TextView answerC;

  @NeverNull
  public final ImageView giveup;

  /**
   * Unlike the talk item bindings, this is a child looked up by id, not the root.
   */
  @NeverNull
  public final RelativeLayout layout;

  /**
   * This is typed as plain View, so bind does no cast and any view type with this id passes.
   */
  @NeverNull
  public final View line;

  @NeverNull
  public final TextView title;

  private QuestionDialogBinding(@NeverNull RelativeLayout root, @NeverNull TextView answerA,
      @NeverNull TextView answerB, @NeverNull TextView answerC, @NeverNull ImageView giveup,
      @NeverNull RelativeLayout layout, @NeverNull View line, @NeverNull TextView title) {
    this.root = root;
    this.answerA = answerA;
    this.answerB = answerB;
    this.answerC = answerC;
    this.giveup = giveup;
    this.layout = layout;
    this.line = line;
    this.title = title;
  }

  @Override
  @NeverNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NeverNull
  public static QuestionDialogBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater never attaches by itself, so the view is added at most once.
   */
  @NeverNull
  public static QuestionDialogBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.question_dlg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static QuestionDialogBinding bind(@NeverNull View rootView) {
    // This holds the id of the lookup in progress, so the exception after the block names the
    // first missing view in the order below.
    int id;
    missingId: {
      id = R2.id.answerA;
      TextView answerA = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (answerA == null) {
        break missingId;
      }

      id = R2.id.answerB;
      TextView answerB = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (answerB == null) {
        break missingId;
      }

      id = R2.id.answerC;
      TextView answerC = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (answerC == null) {
        break missingId;
      }

      id = R2.id.giveup;
      ImageView giveup = (ImageView) ViewFinder.findViewInChildren(rootView, id);
      if (giveup == null) {
        break missingId;
      }

      id = R2.id.layout;
      // A view with this id that is not a RelativeLayout throws ClassCastException before the null
      // check.
      RelativeLayout layout = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R2.id.line;
      View line = ViewFinder.findViewInChildren(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R2.id.title;
      TextView title = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found. A root that is not a
      // RelativeLayout throws ClassCastException.
      return new QuestionDialogBinding((RelativeLayout) rootView, answerA, answerB, answerC, giveup,
          layout, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

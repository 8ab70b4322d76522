/*
 * Binds the seven child views of a RelativeLayout question-dialog layout to typed fields. inflate
 * builds the tree, optionally adds it to a parent, and passes its root to bind. bind looks each ID
 * up in a fixed order, including a separate RelativeLayout under its own ID. It either returns an
 * instance with every field set or throws a NullPointerException naming the first ID it could not
 * find.
 */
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
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class QuestionDialogBinding implements HasRootView {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView answerA;

  @NonNull
  public final TextView answerB;

  @NonNull
  public final TextView answerC;

  @NonNull
  public final ImageView giveup;

  /**
   * Found by its own ID lookup in bind rather than taken from rootView, so it is a separate
   * reference from root.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as plain View, so bind applies no cast and any view class under this ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it calls it only once all seven views are found.
   */
  private QuestionDialogBinding(@NonNull RelativeLayout root, @NonNull TextView answerA,
      @NonNull TextView answerB, @NonNull TextView answerC, @NonNull ImageView giveup,
      @NonNull RelativeLayout layout, @NonNull View line, @NonNull TextView title) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R2.layout.question_dlg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id unchanged since that lookup, so only the first
    // missing view is reported.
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

      return new QuestionDialogBinding((RelativeLayout) rootView, answerA, answerB, answerC, giveup,
          layout, line, title);
    }
    // getResourceName maps the failed ID to its resource name for the message; the failure
    // surfaces as a NullPointerException from bind or either inflate overload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

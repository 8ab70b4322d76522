/*
 * Binds the task_choice_spell layout: a RelativeLayout root with two flow layouts, an image view,
 * a title container and a plain view. inflate creates the tree and passes it to bind, which
 * resolves the five children by ID in declaration order. Success yields an instance with all
 * fields set; failure throws a NullPointerException naming the first missing ID. getRoot exposes
 * the root with its concrete RelativeLayout type.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.FlowLabelLayout;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskChoiceSpellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FlowLabelLayout flLetterBreak;

  @NonNull
  public final FlowLabelLayout flLetterSort;

  @NonNull
  public final RecycleImageView rivWord;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only path to an instance runs through bind and its null checks.
   */
  private TaskChoiceSpellBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FlowLabelLayout flLetterBreak, @NonNull FlowLabelLayout flLetterSort,
      @NonNull RecycleImageView rivWord, @NonNull RelativeLayout rlTitle, @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.flLetterBreak = flLetterBreak;
    this.flLetterSort = flLetterSort;
    this.rivWord = rivWord;
    this.rlTitle = rlTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TaskChoiceSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and its XML layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskChoiceSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_choice_spell, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskChoiceSpellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_letter_break;
      // flLetterBreak and flLetterSort share the FlowLabelLayout class but are found by distinct
      // IDs; a view of another class under either ID throws ClassCastException here.
      FlowLabelLayout flLetterBreak = (FlowLabelLayout)ViewBindings.findChildViewById(rootView, id);
      if (flLetterBreak == null) {
        break missingId;
      }

      id = R.id.fl_letter_sort;
      FlowLabelLayout flLetterSort = (FlowLabelLayout)ViewBindings.findChildViewById(rootView, id);
      if (flLetterSort == null) {
        break missingId;
      }

      id = R.id.riv_word;
      RecycleImageView rivWord = (RecycleImageView)ViewBindings.findChildViewById(rootView, id);
      if (rivWord == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Bound without a cast, so this step fails only when the ID is absent.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new TaskChoiceSpellBinding((RelativeLayout) rootView, flLetterBreak, flLetterSort,
          rivWord, rlTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

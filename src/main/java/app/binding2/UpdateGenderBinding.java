/*
 * Binds the gender-choice screen: two checkboxes with their rows and labels plus a save button
 * under a LinearLayout root. inflate creates R2.layout.activity_update_gender and passes the
 * result to bind, which finds the seven children by id in a fixed order. A missing child ends
 * binding with an exception naming its id, so a returned instance has every field populated.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R2;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UpdateGenderBinding implements HasRootView {
  @NonNull private final LinearLayout root;

  @NonNull public final CheckBox cbMan;

  @NonNull public final CheckBox cbWoman;

  @NonNull public final RelativeLayout rlMan;

  @NonNull public final RelativeLayout rlWoman;

  @NonNull public final Button saveButton;

  @NonNull public final TextView textViewMan;

  @NonNull public final TextView textViewWoman;

  private UpdateGenderBinding(@NonNull LinearLayout root, @NonNull CheckBox cbMan,
      @NonNull CheckBox cbWoman, @NonNull RelativeLayout rlMan, @NonNull RelativeLayout rlWoman,
      @NonNull Button saveButton, @NonNull TextView textViewMan,
      @NonNull TextView textViewWoman) {
    this.root = root;
    this.cbMan = cbMan;
    this.cbWoman = cbWoman;
    this.rlMan = rlMan;
    this.rlWoman = rlWoman;
    this.saveButton = saveButton;
    this.textViewMan = textViewMan;
    this.textViewWoman = textViewWoman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, leaving it to the caller to place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters; attaching happens
    // in the next step.
    View root = inflater.inflate(R2.layout.activity_update_gender, parent, false);
    // True here with a null parent causes a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateGenderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The man checkbox is checked first, so if several views are missing the error names cb_man.
      id = R2.id.cb_man;
      CheckBox cbMan = (CheckBox) ViewFinder.findViewInChildren(rootView, id);
      if (cbMan == null) {
        break missingId;
      }

      id = R2.id.cb_woman;
      CheckBox cbWoman = (CheckBox) ViewFinder.findViewInChildren(rootView, id);
      if (cbWoman == null) {
        break missingId;
      }

      id = R2.id.rl_man;
      RelativeLayout rlMan = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
      if (rlMan == null) {
        break missingId;
      }

      id = R2.id.rl_woman;
      RelativeLayout rlWoman = (RelativeLayout) ViewFinder.findViewInChildren(rootView, id);
      if (rlWoman == null) {
        break missingId;
      }

      // The resource id is save while the field is saveButton, so searching the layout for the
      // field name will not find this view.
      id = R2.id.save;
      Button saveButton = (Button) ViewFinder.findViewInChildren(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R2.id.textView_man;
      TextView textViewMan = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (textViewMan == null) {
        break missingId;
      }

      id = R2.id.textView_woman;
      TextView textViewWoman = (TextView) ViewFinder.findViewInChildren(rootView, id);
      if (textViewWoman == null) {
        break missingId;
      }

      // Every child was found; the root must also be a LinearLayout or this cast throws
      // ClassCastException.
      return new UpdateGenderBinding((LinearLayout) rootView, cbMan, cbWoman, rlMan, rlWoman,
          saveButton, textViewMan, textViewWoman);
    }
    // The id left from the failing step is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

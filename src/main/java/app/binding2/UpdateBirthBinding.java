/*
 * Binds the activity_update_birth layout, whose root is a RelativeLayout rather than a
 * LinearLayout. bind takes the root itself as container, then finds rl_update_birth, save,
 * text_edit and tv_bir in that order. It throws a NullPointerException with the first absent id.
 * inflate only builds the tree and delegates to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class UpdateBirthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view; bind takes it by cast, not by id, so getRoot and this field
   * return one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout rlUpdateBirth;

  /**
   * Filled from id save.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView tvBir;

  private UpdateBirthBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull RelativeLayout rlUpdateBirth, @NonNull Button saveButton,
      @NonNull TextView textEdit, @NonNull TextView tvBir) {
    this.rootView = rootView;
    this.container = container;
    this.rlUpdateBirth = rlUpdateBirth;
    this.saveButton = saveButton;
    this.textEdit = textEdit;
    this.tvBir = tvBir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the RelativeLayout root; a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R2.layout.activity_update_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBirthBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // No lookup is used here because findChildViewById searches the root's children. The root is
      // instead reached by casting rootView, which fails with a ClassCastException if it is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R2.id.rl_update_birth;
      RelativeLayout rlUpdateBirth = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateBirth == null) {
        break missingId;
      }

      id = R2.id.save;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R2.id.text_edit;
      TextView textEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R2.id.tv_bir;
      TextView tvBir = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBir == null) {
        break missingId;
      }

      return new UpdateBirthBinding((RelativeLayout) rootView, container, rlUpdateBirth, saveButton,
          textEdit, tvBir);
    }
    // Reached only after a break. id then holds, for example, R2.id.text_edit when rl_update_birth
    // and save were found but text_edit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

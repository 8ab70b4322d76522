/*
 * Binds the nickname editing screen: a linear root with an edit field, a delete icon, a save
 * button and a text view. bind finds the four children in order and builds the binding only when
 * all exist, reporting the first absent id otherwise.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;

public final class UpdateNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText nickEdit;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView nickText;

  private UpdateNickBinding(@NonNull LinearLayout rootLayout, @NonNull EditText nickEdit,
                            @NonNull ImageView deleteImage, @NonNull Button saveButton,
                            @NonNull TextView nick_text) {
    this.rootLayout = rootLayout;
    this.nickEdit = nickEdit;
    this.deleteIcon = deleteImage;
    this.saveButton = saveButton;
    this.nickText = nick_text;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UpdateNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateNickBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching follows separately, so a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_update_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateNickBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup nests the next, and that nesting order decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.nick_edit;
      EditText nickEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickEdit != null) {
        id = R.id.nick_edit_del;
        ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
        if (deleteImage != null) {
          id = R.id.nick_save;
          // The generic lookup's result is cast at this assignment, so a view with id nick_save
          // that is not a Button throws ClassCastException here.
          Button saveButton = ViewBindings.findChildViewById(rootView, id);
          if (saveButton != null) {
            id = R.id.nick_text;
            TextView nickText = ViewBindings.findChildViewById(rootView, id);
            if (nickText != null) {
              return new UpdateNickBinding((LinearLayout) rootView, nickEdit, deleteImage, saveButton, nickText);
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

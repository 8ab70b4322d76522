/*
 * Wraps the agreement dialog layout so its LinearLayout root and three TextViews can be reached as
 * typed fields. The inflate methods build the view tree and always hand it to bind. bind then
 * resolves each child by id in a fixed order, and it builds the binding only when all three are
 * found. If any is absent, bind throws an exception that names the first missing id.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.login.LoginRes;

public final class AgreementDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView exitText;

  /**
   * Parameters follow bind's lookup order, not field order. All three are TextViews, so swapping
   * two still compiles but wires the wrong view.
   */
  private AgreementDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogContent,
      @NonNull TextView agreeText, @NonNull TextView exitText) {
    this.root = rootView;
    this.agreeText = agreeText;
    this.dialogContent = dialogContent;
    this.exitText = exitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AgreementDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that lookup. For example, if dialog_content
    // and tv_agree resolve but tv_exit does not, the message names tv_exit.
    missingId: {
      id = LoginRes.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = LoginRes.id.tv_agree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = LoginRes.id.tv_exit;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new AgreementDialogBinding((LinearLayout) rootView, dialogContent, agreeText, exitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent instead of the new
    // view, and bind needs the new view.
    View root = inflater.inflate(LoginRes.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

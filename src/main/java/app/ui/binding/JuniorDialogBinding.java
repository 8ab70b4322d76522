/*
 * Binds ten child views of the junior_dialog_layout layout to typed fields under a RelativeLayout
 * root; these include a title text, a message text, two buttons and several panels. Callers get an
 * instance from either inflate overload or from bind on an existing root, and both inflate paths
 * end in bind. bind looks up the IDs one by one in field order and returns only when all ten
 * exist; otherwise it throws an exception naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class JuniorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  /**
   * Typed as ImageView even though its ID starts with cb; bind casts whatever has ID cb_no_remind
   * to ImageView, so swapping it for a CheckBox in the layout would make that cast fail.
   */
  @NonNull
  public final ImageView cbNoRemind;

  @NonNull
  public final LinearLayout contentPanel;

  /**
   * bind finds this view and cbNoRemind separately and does not check that one contains the other.
   */
  @NonNull
  public final LinearLayout llCbRemind;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout parentPanel;

  /**
   * Unlike the other panels this one is a RelativeLayout; the cast in bind depends on the layout
   * keeping that type.
   */
  @NonNull
  public final RelativeLayout titleTemplate;

  @NonNull
  public final TextView tvNoRemind;

  /**
   * Only bind calls this, after every view has been found, so no argument is null.
   */
  private JuniorDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertTitle,
      @NonNull Button button1, @NonNull Button button2, @NonNull ImageView cbNoRemind,
      @NonNull LinearLayout contentPanel, @NonNull LinearLayout llCbRemind,
      @NonNull TextView message, @NonNull LinearLayout parentPanel,
      @NonNull RelativeLayout titleTemplate, @NonNull TextView tvNoRemind) {
    this.root = rootView;
    this.alertTitle = alertTitle;
    this.button1 = button1;
    this.button2 = button2;
    this.cbNoRemind = cbNoRemind;
    this.contentPanel = contentPanel;
    this.llCbRemind = llCbRemind;
    this.message = message;
    this.parentPanel = parentPanel;
    this.titleTemplate = titleTemplate;
    this.tvNoRemind = tvNoRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static JuniorDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, on failure, the exception message names the failing
    // ID.
    int id;
    id = R.id.alertTitle;
    TextView alertTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (alertTitle != null) {
      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button1 != null) {
        id = R.id.button2;
        Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button2 != null) {
          id = R.id.cb_no_remind;
          ImageView cbNoRemind = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (cbNoRemind != null) {
            id = R.id.contentPanel;
            LinearLayout contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentPanel != null) {
              id = R.id.ll_cb_remind;
              LinearLayout llCbRemind = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (llCbRemind != null) {
                id = R.id.message;
                TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (message != null) {
                  id = R.id.parentPanel;
                  LinearLayout parentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                  if (parentPanel != null) {
                    id = R.id.title_template;
                    RelativeLayout titleTemplate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (titleTemplate != null) {
                      id = R.id.tv_no_remind;
                      TextView tvNoRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (tvNoRemind != null) {
                        // All ten lookups succeeded; the root is cast to RelativeLayout, which
                        // throws ClassCastException for any other root type.
                        return new JuniorDialogBinding((RelativeLayout) rootView, alertTitle,
                            button1, button2, cbNoRemind, contentPanel, llCbRemind, message, parentPanel,
                            titleTemplate, tvNoRemind);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if message is absent, alertTitle through llCbRemind were found, id equals
    // R.id.message, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JuniorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JuniorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout parameters, since attachToRoot is false; addView
    // below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.junior_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

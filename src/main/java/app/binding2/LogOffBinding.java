/*
 * Wraps the activity_log_off layout: a ScrollView root over six required children. These are the
 * logoff and title TextViews, a check ImageView with its checkText label, and two LinearLayouts,
 * tip and tipContent. Both inflate overloads build the tree and hand it to bind. bind resolves
 * each child in a fixed order and constructs the binding only after all six are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LogOffBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  /**
   * Bound from btn_logoff as a TextView, so only TextView methods are available on it unless
   * callers cast.
   */
  @NonNull
  public final TextView logoff;

  @NonNull
  public final ImageView check;

  /**
   * tip and tipContent come from two different ids, ll_tip and ll_tip_content, and are separate
   * views.
   */
  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final LinearLayout tipContent;

  @NonNull
  public final TextView checkText;

  /**
   * Bound from tv_logoff_title.
   */
  @NonNull
  public final TextView title;

  private LogOffBinding(@NonNull ScrollView root, @NonNull TextView logoff,
      @NonNull ImageView check, @NonNull LinearLayout tip, @NonNull LinearLayout tipContent,
      @NonNull TextView checkText, @NonNull TextView title) {
    this.root = root;
    this.logoff = logoff;
    this.check = check;
    this.tip = tip;
    this.tipContent = tipContent;
    this.checkText = checkText;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LogOffBinding bind(@NonNull View view) {
    int id;
    // The order is btn_logoff, iv_check, ll_tip, ll_tip_content, tv_check_text, tv_logoff_title.
    // The first miss ends the search. For example, if the first three are found but ll_tip_content
    // is not, id stays at ll_tip_content and the last two are never looked up.
    missingId: {
      id = com.gardenor.account.R2.id.btn_logoff;
      TextView logoff = ViewBindings.findChildViewById(view, id);
      if (logoff == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.iv_check;
      ImageView check = ViewBindings.findChildViewById(view, id);
      if (check == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.ll_tip;
      LinearLayout tip = ViewBindings.findChildViewById(view, id);
      if (tip == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.ll_tip_content;
      LinearLayout tipContent = ViewBindings.findChildViewById(view, id);
      if (tipContent == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.tv_check_text;
      TextView checkText = ViewBindings.findChildViewById(view, id);
      if (checkText == null) {
        break missingId;
      }

      id = com.gardenor.account.R2.id.tv_logoff_title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check, so the layout's top-level view must be a
      // ScrollView.
      return new LogOffBinding((ScrollView) view, logoff, check, tip, tipContent, checkText,
          title);
    }
    String missingId = view.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the full resource name of whichever id
    // was being searched when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; attaching happens by hand afterwards,
    // and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(com.gardenor.account.R2.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

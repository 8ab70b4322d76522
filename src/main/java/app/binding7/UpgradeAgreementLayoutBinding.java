/*
 * Binds the agree label, close image, content text and title of a layout whose root is a
 * LinearLayout. A caller gets an instance through inflate or by passing an existing root to bind.
 * Either way bind must find all four children by id or it throws, naming the first one missing, so
 * the public fields are never null afterwards.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.R2;

public final class UpgradeAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private UpgradeAgreementLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull ImageView close, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeAgreementLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run agree, close, content, title. If close and title are both absent, the error
    // names only close, since the block is left at the first null.
    missingId: {
      id = R2.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R2.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R2.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R2.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, which can happen only after
      // all four children were found.
      return new UpgradeAgreementLayoutBinding((LinearLayout) rootView, agree, close, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpgradeAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from the
    // parent. The root is added only in the next step, and only when asked.
    final View view = inflater.inflate(R2.layout.upgrade_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}

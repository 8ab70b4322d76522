/*
 * Binds a layout whose root is itself a TextView, so no child lookups are needed; the root is
 * exposed a second time as text.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.account.R2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GoSettingBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private GoSettingBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static GoSettingBinding bind(@NonNull View view) {
    // Whatever the annotation says, a null view is rejected here with the message rootView.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a TextView. Root and text
    // then share one instance, so a change through either affects the same view.
    TextView textView = (TextView) view;
    return new GoSettingBinding(textView, textView);
  }

  @NonNull
  public static GoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.btn_go_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.account.R2;

import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;

/**
 * The whole layout is a single TextView, exposed both as root and as text.
 */
public final class GoSettingBinding implements c_2 {
  @i0_2
  private final TextView root;

  @i0_2
  public final TextView text;

  private GoSettingBinding(@i0_2 TextView root, @i0_2 TextView text) {
    this.root = root;
    this.text = text;
  }

  @i0_2
  @Override
  public TextView getRoot() {
    return root;
  }

  @i0_2
  public static GoSettingBinding bind(@i0_2 View view) {
    // This layout has no child lookups, so this check is what turns a null view into the named
    // exception.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView. root and text then refer to the
    // same instance.
    TextView textView = (TextView) view;
    return new GoSettingBinding(textView, textView);
  }

  @i0_2
  public static GoSettingBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static GoSettingBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.btn_go_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

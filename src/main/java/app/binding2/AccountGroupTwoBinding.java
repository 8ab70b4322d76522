/*
 * Wraps an inflated layout whose root must be a LinearLayout. inflate builds the tree detached,
 * adds it to parent only when asked, then hands it to bind, which casts the root and looks up no
 * children.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gardenor.account.R;

/**
 * Binds tab_account_group_two, the layout included by activity_main_tab_account. Nothing below its root is looked up.
 */
public final class AccountGroupTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AccountGroupTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountGroupTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGroupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.tab_account_group_two, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountGroupTwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new AccountGroupTwoBinding((LinearLayout) rootView);
  }
}

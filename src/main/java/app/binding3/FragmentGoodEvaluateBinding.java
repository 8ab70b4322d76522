/*
 * Binds the fragment_good_evaluate layout, whose root must be a LinearLayout holding a
 * ListViewFinal under lv_good_list. inflate and inflateWithParent inflate that layout and pass the
 * root to bind. bind checks the one required view and throws, naming its id, when the view is
 * absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;

import app.res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGoodEvaluateBinding implements ViewBinding
{
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to lv_good_list; the view found must be a ListViewFinal, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ListViewFinal goodList;

  private FragmentGoodEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ListViewFinal goodList) {
    this.rootView = rootView;
    this.goodList = goodList;
  }

  @NonNull
  public static FragmentGoodEvaluateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
            id = R.id.lv_good_list;
      ListViewFinal goodList = ViewBindings.findChildViewById(rootView, id);
      if(goodList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing lv_good_list is reported
      // before a wrong root type would be.
      return new FragmentGoodEvaluateBinding((LinearLayout) rootView, goodList);
    }

    // The thrown message carries the id's package:type/entry name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGoodEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodEvaluateBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params, and attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_good_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

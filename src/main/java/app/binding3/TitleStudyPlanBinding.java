/*
 * Binds the title_study_plan layout, whose RelativeLayout root must contain a TextView under the
 * id title. The inflate methods inflate that layout and pass its root to bind. bind returns the
 * binding or throws a NullPointerException naming the absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleStudyPlanBinding implements ViewBinding
{
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the id title and looked up among the root's descendants, so the root's own id is not
   * what is matched.
   */
  @NonNull
  public final TextView titleText;

  private TitleStudyPlanBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public static TitleStudyPlanBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
            id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if(titleText == null) {
        break missingId;
      }

      // Casting the root happens after the lookup, so a missing title is reported ahead of a wrong
      // root type.
      return new TitleStudyPlanBinding((RelativeLayout) rootView, titleText);
    }

    // The message uses the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TitleStudyPlanBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only shapes layout params, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.title_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the titlebar_btn_study_plan layout, whose RelativeLayout root must contain a Button under
 * btn_appoint_course. The inflate methods inflate that layout and pass the root to bind. bind
 * checks that one view and either builds the binding or throws, naming the missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitlebarStudyPlanBinding implements ViewBinding
{
  /**
   * Bound to btn_appoint_course; a view of another type under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button appointButton;

  @NonNull
  private final RelativeLayout rootView;

  private TitlebarStudyPlanBinding(@NonNull RelativeLayout rootView, @NonNull Button appointButton) {
    this.rootView = rootView;
    this.appointButton = appointButton;
  }

  @NonNull
  public static TitlebarStudyPlanBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
            id = R.id.btn_appoint_course;
      Button appointButton = ViewBindings.findChildViewById(rootView, id);
      if(appointButton == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a missing button is reported before a
      // wrong root type would be.
      return new TitlebarStudyPlanBinding((RelativeLayout) rootView, appointButton);
    }

    // Converts the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitlebarStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TitlebarStudyPlanBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.titlebar_btn_study_plan, parent, false);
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

package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.res.R;
import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for titlebar_btn_study_plan: a RelativeLayout root with the required Button
 * btn_appoint_course.
 */
public final class TitlebarStudyPlanBinding implements c_2
{
  @i0_2
  public final Button appointButton;

  @i0_2
  private final RelativeLayout rootView;

  private TitlebarStudyPlanBinding(@i0_2 RelativeLayout rootView, @i0_2 Button appointButton) {
    this.rootView = rootView;
    this.appointButton = appointButton;
  }

  /**
   * The cast to RelativeLayout runs only after the button is found, so a missing button is
   * reported before a wrong root type.
   */
  @i0_2
  public static TitlebarStudyPlanBinding bind(@i0_2 View rootView) {
        // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
            id = R.id.btn_appoint_course;
      Button appointButton = d_2.a(rootView, id);
      if(appointButton == null) {
        break missingId;
      }

      return new TitlebarStudyPlanBinding((RelativeLayout) rootView, appointButton);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @i0_2
  public static TitlebarStudyPlanBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is then called on it. With
   * it false, parent may be null and only affects layout params.
   */
  @i0_2
  public static TitlebarStudyPlanBinding inflateWithParent(@i0_2 LayoutInflater inflater,
                                                           @j0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.titlebar_btn_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @i0_2
  public RelativeLayout getRoot() {
    return rootView;
  }
}

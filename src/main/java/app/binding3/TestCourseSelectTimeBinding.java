/*
 * Binds the test-course time-selection layout: a LinearLayout root with a Button, two GridViews, a
 * LinearLayout controller row, a TextView, a plain indicator View and a ViewPager. The inflate
 * overloads pass the new tree to bind. bind looks up seven ids in order and constructs the binding
 * only if all are found; otherwise it throws, naming the first absent one. Unlike some bindings,
 * the root is reachable only through getRoot, not through a public field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.R2;

public final class TestCourseSelectTimeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * gvDate and gvWeek share the GridView type, so the constructor call and the parameter list must
   * keep them in the same order; swapping them would still compile.
   */
  @NonNull
  public final GridView gvDate;

  @NonNull
  public final GridView gvWeek;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final TextView tvYyr;

  /**
   * A plain View, so bind applies no cast and accepts any view class under v_indication.
   */
  @NonNull
  public final View vIndication;

  @NonNull
  public final ViewPager vpItems;

  private TestCourseSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull GridView gvDate, @NonNull GridView gvWeek, @NonNull LinearLayout llController,
      @NonNull TextView tvYyr, @NonNull View vIndication, @NonNull ViewPager vpItems) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.gvDate = gvDate;
    this.gvWeek = gvWeek;
    this.llController = llController;
    this.tvYyr = tvYyr;
    this.vIndication = vIndication;
    this.vpItems = vpItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCourseSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCourseSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params; addView below runs
    // only when requested and needs a non-null parent.
    View root = inflater.inflate(R2.layout.activity_test_course_seletime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCourseSelectTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      // btn_next is checked first. If btn_next and vp_items are both absent, the exception names
      // btn_next, because the search stops at the first miss.
      id = R2.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R2.id.gv_date;
      GridView gvDate = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gvDate == null) {
        break missingId;
      }

      id = R2.id.gv_week;
      GridView gvWeek = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gvWeek == null) {
        break missingId;
      }

      id = R2.id.ll_controller;
      LinearLayout llController = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R2.id.tv_yyr;
      TextView tvYyr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYyr == null) {
        break missingId;
      }

      id = R2.id.v_indication;
      View vIndication = ViewBindings.findChildViewById(rootView, id);
      if (vIndication == null) {
        break missingId;
      }

      id = R2.id.vp_items;
      // Cast to the androidx ViewPager, so the layout must use that class or a subclass under
      // vp_items.
      ViewPager vpItems = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpItems == null) {
        break missingId;
      }

      // The root is cast without a lookup; if it is not a LinearLayout, this throws
      // ClassCastException.
      return new TestCourseSelectTimeBinding((LinearLayout) rootView, btnNext, gvDate, gvWeek,
          llController, tvYyr, vIndication, vpItems);
    }
    // id is the id whose lookup failed, turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

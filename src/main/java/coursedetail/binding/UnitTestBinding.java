/*
 * Binds view_iur_detail_unit_test, a LinearLayout root with three TextViews under ids
 * iur_detail_ut_course_name, iur_detail_ut_test_tv and iur_detail_ut_title_tv. The inflate methods
 * build the tree and pass it to bind. bind finds the three views in that order and returns a
 * binding only if all of them exist. Otherwise it throws, naming the first id it could not find.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.coursedetail.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnitTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final TextView titleTv;

  private UnitTestBinding(@NonNull LinearLayout root, @NonNull TextView courseName,
      @NonNull TextView testTv, @NonNull TextView titleTv) {
    this.root = root;
    this.courseName = courseName;
    this.testTv = testTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UnitTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout params while
    // the flag decides attachment; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_iur_detail_unit_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iur_detail_ut_course_name;
      TextView courseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.iur_detail_ut_test_tv;
      TextView testTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.iur_detail_ut_title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All three fields are TextViews, so swapping these arguments would compile but bind the
      // wrong views; the root cast throws if the layout root is not a LinearLayout.
      return new UnitTestBinding((LinearLayout) rootView, courseName, testTv, titleTv);
    }
    // id holds the lookup that failed. If only the title view is missing, the message ends with
    // id/iur_detail_ut_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_diligent_student_award_list to a holder of its FrameLayout root and one ListView,
 * rvList, found by ID. inflate creates the view tree and delegates to bind.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.R2;

public final class DiligentStudentAwardListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ListView rvList;

  private DiligentStudentAwardListBinding(@NonNull FrameLayout rootView, @NonNull ListView rvList) {
    this.root = rootView;
    this.rvList = rvList;
  }

  @NonNull
  public static DiligentStudentAwardListBinding bind(@NonNull View rootView) {
    ListView rvList;

    int id;
    id = R2.id.rv_list;
    // If the layout lacks rv_list, bind throws NullPointerException naming the resource, so a
    // renamed or removed ID surfaces at bind time rather than on first use.
    rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens after the lookup, so a missing rv_list is reported before a wrong root
    // type would be.
    return new DiligentStudentAwardListBinding((FrameLayout) rootView, rvList);
  }

  @NonNull
  public static DiligentStudentAwardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiligentStudentAwardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.activity_diligent_student_award_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}

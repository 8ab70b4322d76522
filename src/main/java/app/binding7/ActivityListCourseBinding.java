/*
 * Binds the activity_list_course layout to typed fields. inflate builds the view tree from
 * R2.layout.activity_list_course, optionally adds it to a parent, and hands the root to bind. bind
 * resolves each required child by ID and stops at the first one that is absent. The root
 * RelativeLayout doubles as llTitle, so one object is reachable through two fields. All fields are
 * final, and instances come only from bind or inflate.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import app.res2.R2;

public final class ActivityListCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final Button btnTopSetting;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final MarqueeTextView tvTopTips;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final ListViewFinal rvCourseList;

  /**
   * Private, so every instance comes from bind after each argument has been found. Parameters map
   * one-to-one onto the final fields.
   */
  private ActivityListCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llTitle, @NonNull Button mBtnTopSetting,
      @NonNull RelativeLayout mRlHead, @NonNull MarqueeTextView mTvTopTips,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull ListViewFinal rvCourseList) {
    this.root = rootView;
    this.llTitle = llTitle;
    this.btnTopSetting = mBtnTopSetting;
    this.rlHead = mRlHead;
    this.tvTopTips = mTvTopTips;
    this.ptrRvLayout = ptrRvLayout;
    this.rvCourseList = rvCourseList;
  }

  @NonNull
  public static ActivityListCourseBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the layout's top-level view is not a RelativeLayout,
    // and it does so before any child lookup runs.
    RelativeLayout rootView_ = (RelativeLayout) rootView;

    RelativeLayout llTitle;
    Button btnTopSetting;
    RelativeLayout rlHead;
    MarqueeTextView tvTopTips;
    PtrClassicFrameLayout ptrRvLayout;
    ListViewFinal rvCourseList;

    int id;
    // llTitle is the root view itself rather than a child, so it is taken from the cast root
    // instead of being looked up by ID.
    llTitle = rootView_;

    // Lookups run in a fixed order and the first missing view throws, so later IDs are never
    // checked. The message carries getResourceName's package:type/entry form, for example ending
    // in id/mBtnTopSetting.
    id = R2.id.mBtnTopSetting;
    btnTopSetting = ViewBindings.findChildViewById(rootView, id);
    if (btnTopSetting == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.mRlHead;
    rlHead = ViewBindings.findChildViewById(rootView, id);
    if (rlHead == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.mTvTopTips;
    tvTopTips = ViewBindings.findChildViewById(rootView, id);
    if (tvTopTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.ptr_rv_layout;
    ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
    if (ptrRvLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.rv_course_list;
    rvCourseList = ViewBindings.findChildViewById(rootView, id);
    if (rvCourseList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityListCourseBinding(rootView_, llTitle, btnTopSetting, rlHead, tvTopTips, ptrRvLayout, rvCourseList);
  }

  @NonNull
  public static ActivityListCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching is done separately, so bind always receives the inflated root rather than the
    // parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R2.layout.activity_list_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}

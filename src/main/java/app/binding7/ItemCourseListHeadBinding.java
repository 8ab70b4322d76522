/*
 * Binds item_course_list_head. bind resolves a Button, a RelativeLayout and a MarqueeTextView by
 * their IDs beneath the root RelativeLayout. inflate produces that tree from the layout resource
 * before calling bind. The constructor is private, so instances come only from these two
 * factories, with all views present.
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
import app.res2.R2;

public final class ItemCourseListHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final RelativeLayout rlCalendarHead;

  @NonNull
  public final MarqueeTextView tvTips;

  /**
   * Parameter names carry an m prefix that the public fields drop; the assignments map mBtnSetting
   * to btnSetting, and likewise for the other two.
   */
  private ItemCourseListHeadBinding(@NonNull RelativeLayout rootView, @NonNull Button mBtnSetting,
      @NonNull RelativeLayout mRlCalendarHead, @NonNull MarqueeTextView mTvTips) {
    this.root = rootView;
    this.btnSetting = mBtnSetting;
    this.rlCalendarHead = mRlCalendarHead;
    this.tvTips = mTvTips;
  }

  @NonNull
  public static ItemCourseListHeadBinding bind(@NonNull View rootView) {
    Button btnSetting;
    RelativeLayout rlCalendarHead;
    MarqueeTextView tvTips;

    int id;
    // Each lookup is followed by a null check that throws with the resource name. For example, a
    // layout without mTvTips fails only after mBtnSetting and mRlCalendarHead were found.
    id = R2.id.mBtnSetting;
    btnSetting = ViewBindings.findChildViewById(rootView, id);
    if (btnSetting == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.mRlCalendarHead;
    rlCalendarHead = ViewBindings.findChildViewById(rootView, id);
    if (rlCalendarHead == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R2.id.mTvTips;
    tvTips = ViewBindings.findChildViewById(rootView, id);
    if (tvTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The RelativeLayout cast comes last, so a wrong root type surfaces as ClassCastException only
    // after all three children are found.
    return new ItemCourseListHeadBinding((RelativeLayout) rootView, btnSetting, rlCalendarHead, tvTips);
  }

  @NonNull
  public static ItemCourseListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R2.layout.item_course_list_head, parent, false);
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

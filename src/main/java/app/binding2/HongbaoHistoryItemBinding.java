/*
 * Binds a layout whose root is a RelativeLayout and exposes three TextViews and one plain View as
 * final fields. Both inflate methods end in bind. bind looks up the four ids in order and only
 * then calls the private constructor, so a returned binding has no null fields. The first id it
 * cannot find is reported in a NullPointerException instead.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

public final class HongbaoHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvHongbaoMoney;

  @NonNull
  public final TextView tvHongbaoTime;

  @NonNull
  public final TextView tvHongbaoTitle;

  /**
   * This field is typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewLine;

  private HongbaoHistoryItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvHongbaoMoney, @NonNull TextView tvHongbaoTime,
      @NonNull TextView tvHongbaoTitle, @NonNull View viewLine) {
    this.root = root;
    this.tvHongbaoMoney = tvHongbaoMoney;
    this.tvHongbaoTime = tvHongbaoTime;
    this.tvHongbaoTitle = tvHongbaoTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HongbaoHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HongbaoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the returned view is the layout
    // root. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R2.layout.item_hongbao_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HongbaoHistoryItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it naming the view that was not
            // found.
            id = R2.id.tv_hongbao_money;
            TextView tvHongbaoMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvHongbaoMoney == null) {
                break missingId;
            }

            id = R2.id.tv_hongbao_time;
            TextView tvHongbaoTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHongbaoTime == null) {
                break missingId;
            }

            id = R2.id.tv_hongbao_title;
            TextView tvHongbaoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHongbaoTitle == null) {
                break missingId;
            }

            id = R2.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. Any other root type throws
            // ClassCastException here, after all four lookups have passed.
            return new HongbaoHistoryItemBinding((RelativeLayout) rootView, tvHongbaoMoney,
                    tvHongbaoTime, tvHongbaoTitle, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

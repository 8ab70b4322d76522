/*
 * Binds an activity list item with a LinearLayout root to its icon, tag container and three text
 * views. Both inflate methods inflate without attaching, optionally add the root to the parent,
 * and pass it to bind. bind looks up the five children in a fixed order and returns a full
 * instance or throws a NullPointerException naming the first missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R2;

public final class TeaDetailAttendActivitiesItemBinding implements ViewBinding {
  /**
   * The item root, typed LinearLayout because bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from iv_activity_dec_h5, not from an ID matching the field name.
   */
  @NonNull
  public final ImageView activityIcon;

  /**
   * Bound from rl_activity_tag; the container holding the tag view.
   */
  @NonNull
  public final RelativeLayout activityTagLayout;

  /**
   * Bound from tv_activity_dec.
   */
  @NonNull
  public final TextView tvActivityDec;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvActivityTag;

  private TeaDetailAttendActivitiesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityIcon, @NonNull RelativeLayout activityTagLayout,
      @NonNull TextView tvActivityDec, @NonNull TextView tvActivityName,
      @NonNull TextView tvActivityTag) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.activityTagLayout = activityTagLayout;
    this.tvActivityDec = tvActivityDec;
    this.tvActivityName = tvActivityName;
    this.tvActivityTag = tvActivityTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaDetailAttendActivitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaDetailAttendActivitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind needs;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R2.layout.tea_detail_attend_activities_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaDetailAttendActivitiesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when several IDs are absent this is the one named.
      id = R2.id.iv_activity_dec_h5;
      ImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R2.id.rl_activity_tag;
      RelativeLayout activityTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityTagLayout == null) {
        break missingId;
      }

      id = R2.id.tv_activity_dec;
      TextView tvActivityDec = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDec == null) {
        break missingId;
      }

      id = R2.id.tv_activity_name;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R2.id.tv_activity_tag;
      TextView tvActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTag == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type fails here with ClassCastException after
      // all lookups succeed.
      return new TeaDetailAttendActivitiesItemBinding((LinearLayout) rootView, activityIcon,
          activityTagLayout, tvActivityDec, tvActivityName, tvActivityTag);
    }
    // id holds the last ID attempted, which is the one that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

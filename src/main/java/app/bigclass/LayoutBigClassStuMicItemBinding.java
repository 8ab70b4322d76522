/*
 * Binds one row of the student-mic list to typed fields: a LinearLayout root with an ImageView
 * ivMic and the TextViews tvMeTag and tvName. inflate passes the inflated row to bind. bind
 * requires all three children and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.bigclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBigClassStuMicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final TextView tvMeTag;

  @NonNull
  public final TextView tvName;

  private LayoutBigClassStuMicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMic,
      @NonNull TextView tvMeTag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMic = ivMic;
    this.tvMeTag = tvMeTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigClassStuMicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigClassStuMicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToRoot false gives the row layout params from that parent
    // without adding it; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(com.gardenor.bigclass.R.layout.layout_big_class_stu_mic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigClassStuMicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order is iv_mic, tv_me_tag, tv_name; a row lacking both tv_me_tag and tv_name reports
    // tv_me_tag.
    missingId: {
      id = com.gardenor.bigclass.R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = com.gardenor.bigclass.R.id.tv_me_tag;
      TextView tvMeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMeTag == null) {
        break missingId;
      }

      id = com.gardenor.bigclass.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though all
      // three children were found.
      return new LayoutBigClassStuMicItemBinding((LinearLayout) rootView, ivMic, tvMeTag, tvName);
    }
    // Each break follows an assignment to id, so only an id set in the block can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small feature-item layout, a LinearLayout root holding a name label and a number label,
 * to typed fields. inflate and inflateAndAttach inflate the layout and pass its root to bind. bind
 * looks up both labels and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import resources.R;

public final class BeimeiFeatureItemBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private BeimeiFeatureItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeimeiFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static BeimeiFeatureItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout parameters; attachment happens by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.beimei_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BeimeiFeatureItemBinding.bind(root);
  }

  @NonNull
  public static BeimeiFeatureItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // name is checked before number, so if both are missing the error reports name.
      id = R.id.name;
      TextView tvName = ViewFinder.findViewInChildren(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.number;
      TextView tvNumber = ViewFinder.findViewInChildren(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root itself is not looked up; the cast fails with ClassCastException unless the
      // layout's top view is a LinearLayout.
      return new BeimeiFeatureItemBinding((LinearLayout) rootView, tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

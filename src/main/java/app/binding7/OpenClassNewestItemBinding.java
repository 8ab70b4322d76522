/*
 * Wraps the v2_newest_openclass_pad layout so callers reach its root LinearLayout and four child
 * views through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, and bind can also be given a view that was inflated elsewhere. bind resolves each child by
 * id in a fixed order and builds a binding only when every one is found; otherwise it throws.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class OpenClassNewestItemBinding implements HasRootView {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SequentialLayout slClassLabel;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final WebImageView wivClassIcon;

  private OpenClassNewestItemBinding(@NonNull LinearLayout root,
      @NonNull SequentialLayout slClassLabel, @NonNull TextView tvClassName,
      @NonNull TextView tvClassTime, @NonNull WebImageView wivClassIcon) {
    this.root = root;
    this.slClassLabel = slClassLabel;
    this.tvClassName = tvClassName;
    this.tvClassTime = tvClassTime;
    this.wivClassIcon = wivClassIcon;
  }

  /**
   * The covariant LinearLayout return lets callers use the root as a LinearLayout without a cast,
   * while code that only knows HasRootView still reaches it through the interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassNewestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassNewestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching happens by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.v2_newest_openclass_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassNewestItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being checked, so when a break leaves this labelled block
    // it names exactly the lookup that came back null.
    missingId: {
      id = R.id.sl_class_label;
      SequentialLayout slClassLabel = ViewFinder.findViewInChildren(rootView, id);
      if (slClassLabel == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewFinder.findViewInChildren(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_time;
      TextView tvClassTime = ViewFinder.findViewInChildren(rootView, id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = R.id.wiv_class_icon;
      WebImageView wivClassIcon = ViewFinder.findViewInChildren(rootView, id);
      if (wivClassIcon == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new OpenClassNewestItemBinding((LinearLayout) rootView, slClassLabel, tvClassName,
          tvClassTime, wivClassIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

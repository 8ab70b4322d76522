/*
 * Binds a layout with a LinearLayout root that holds a SequentialLayout, two text views and a
 * WebImageView. bind resolves the four children by id in declaration order and throws a
 * NullPointerException carrying the resource name of the first one absent. Both inflate overloads
 * end in bind, so every path yields either a complete binding or that exception.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.R2;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class V2NewestOpenclassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SequentialLayout classLabel;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classTime;

  @NonNull
  public final WebImageView classIcon;

  /**
   * className and classTime share a type, so swapping their arguments would still compile but
   * would bind the two labels the wrong way round.
   */
  private V2NewestOpenclassBinding(@NonNull LinearLayout rootView,
      @NonNull SequentialLayout slClassLabel, @NonNull TextView tvClassName,
      @NonNull TextView tvClassTime, @NonNull WebImageView wivClassIcon) {
    this.rootView = rootView;
    this.classLabel = slClassLabel;
    this.className = tvClassName;
    this.classTime = tvClassTime;
    this.classIcon = wivClassIcon;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2NewestOpenclassBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If, say, tv_class_time is missing, the break leaves id equal
    // to that id and wiv_class_icon is never searched.
    missingId: {
      id = R2.id.sl_class_label;
      SequentialLayout classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R2.id.tv_class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R2.id.tv_class_time;
      TextView classTime = ViewBindings.findChildViewById(rootView, id);
      if (classTime == null) {
        break missingId;
      }

      id = R2.id.wiv_class_icon;
      WebImageView classIcon = ViewBindings.findChildViewById(rootView, id);
      if (classIcon == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new V2NewestOpenclassBinding((LinearLayout) rootView, classLabel, className, classTime,
          classIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static V2NewestOpenclassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2NewestOpenclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView call below throw
    // NullPointerException.
    final View view = inflater.inflate(R2.layout.v2_newest_openclass, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}

/*
 * Wraps a RelativeLayout that contains three WheelView children, found by id in bind under the
 * names day, month and year. The inflate overloads create the tree from the layout resource and
 * pass it to bind. A missing wheel ends binding with a NullPointerException that names the missing
 * id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.wheel.WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BirthSelWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView monthWheel;

  /**
   * This is the same object getRoot returns, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final WheelView yearWheel;

  private BirthSelWheelBinding(@NonNull RelativeLayout root, @NonNull WheelView dayWheel,
      @NonNull WheelView monthWheel, @NonNull RelativeLayout container,
      @NonNull WheelView yearWheel) {
    this.root = root;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.container = container;
    this.yearWheel = yearWheel;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BirthSelWheelBinding bind(@NonNull View view) {
    int id;
    // Lookups run day, month, then year, and id is set before each one. A break therefore leaves
    // the id of the first absent view for the error message.
    missingId: {
      id = R2.id.day;
      WheelView dayWheel = ViewBindings.findChildViewById(view, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R2.id.month;
      WheelView monthWheel = ViewBindings.findChildViewById(view, id);
      if (monthWheel == null) {
        break missingId;
      }

      // The root view doubles as the container
      RelativeLayout container = (RelativeLayout) view;

      id = R2.id.year;
      WheelView yearWheel = ViewBindings.findChildViewById(view, id);
      if (yearWheel == null) {
        break missingId;
      }

      // container is passed twice, filling both the root slot and the container slot.
      return new BirthSelWheelBinding(container, dayWheel, monthWheel, container, yearWheel);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BirthSelWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthSelWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout attributes resolve against it. Attaching is done
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R2.layout.birth_sel_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

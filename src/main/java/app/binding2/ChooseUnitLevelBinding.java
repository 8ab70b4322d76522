/*
 * Binds a RelativeLayout that holds a LinearLayout, a submit TextView, a plain View and a
 * WheelView. bind resolves the four children by id in that order and throws a NullPointerException
 * naming the first one that is missing. inflate builds the tree from its layout resource before
 * calling bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R2;
import com.gardenor.basiclib.widget.wheel.WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseUnitLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView submitText;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fillView;

  @NonNull
  public final WheelView wheelView;

  private ChooseUnitLevelBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout contentLayout, @NonNull TextView submitText, @NonNull View fillView,
      @NonNull WheelView wheelView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.submitText = submitText;
    this.fillView = fillView;
    this.wheelView = wheelView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChooseUnitLevelBinding bind(@NonNull View view) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the absent child. For
    // example, a layout lacking v_fill stops after tv_submit succeeds and reports v_fill.
    missingId: {
      id = R2.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R2.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(view, id);
      if (submitText == null) {
        break missingId;
      }

      id = R2.id.v_fill;
      View fillView = ViewBindings.findChildViewById(view, id);
      if (fillView == null) {
        break missingId;
      }

      id = R2.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(view, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException here
      // even when every child was found.
      return new ChooseUnitLevelBinding((RelativeLayout) view, contentLayout, submitText, fillView,
          wheelView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseUnitLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseUnitLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView below is called on it
    // directly.
    View root = inflater.inflate(R2.layout.ui_choose_unit_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

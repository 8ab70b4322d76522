/*
 * Binds a small layout whose RelativeLayout root holds one required TextView. bind looks up only
 * btn_ok and casts the root, storing it twice: as rootView for getRoot and as the public
 * rootLayout. Both fields therefore refer to the same view.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import openclass.R;

public final class LayoutOnekeyAppointBottomBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RelativeLayout rootLayout;

  private LayoutOnekeyAppointBottomBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOk, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnekeyAppointBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnekeyAppointBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_onekeyappoint_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutOnekeyAppointBottomBtnBinding.bind(root);
  }

  @NonNull
  public static LayoutOnekeyAppointBottomBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // There is no lookup here, so a wrong root type shows up as ClassCastException rather than
      // the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new LayoutOnekeyAppointBottomBtnBinding((RelativeLayout) rootView, btnOk, rootLayout);
    }
    // Only btn_ok can reach this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

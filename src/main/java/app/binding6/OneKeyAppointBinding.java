/*
 * Binds the activity_onekey_appoint layout to typed fields: a RelativeLayout root holding a
 * TextView, two RelativeLayout sections and a list view. Callers go through inflate, which loads
 * the layout unattached, optionally attaches it and then calls bind. Alternatively they call bind
 * directly on an existing root. bind resolves all four children before building the holder, whose
 * fields are final.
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

import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

import openclass.R;

public final class OneKeyAppointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the btn_ok ID, searched only among this root's descendants, so a view with the same
   * ID elsewhere is not picked up.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RelativeLayout rlBtnAppoint;

  @NonNull
  public final RelativeLayout rlHasRecommend;

  @NonNull
  public final RecyclerViewFinal rvOnekeyList;

  private OneKeyAppointBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull RelativeLayout rlBtnAppoint, @NonNull RelativeLayout rlHasRecommend,
      @NonNull RecyclerViewFinal rvOnekeyList) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rlBtnAppoint = rlBtnAppoint;
    this.rlHasRecommend = rlHasRecommend;
    this.rvOnekeyList = rvOnekeyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneKeyAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneKeyAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onekey_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OneKeyAppointBinding.bind(root);
  }

  @NonNull
  public static OneKeyAppointBinding bind(@NonNull View rootView) {
    // Each step records its ID first, so a break out of missingId leaves id on the child that was
    // absent; for example, rl_has_recommend when only that section is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rl_btn_appoint;
      RelativeLayout rlBtnAppoint = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnAppoint == null) {
        break missingId;
      }

      id = R.id.rl_has_recommend;
      RelativeLayout rlHasRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlHasRecommend == null) {
        break missingId;
      }

      id = R.id.rv_onekey_list;
      RecyclerViewFinal rvOnekeyList = ViewBindings.findChildViewById(rootView, id);
      if (rvOnekeyList == null) {
        break missingId;
      }

      return new OneKeyAppointBinding((RelativeLayout) rootView, btnOk, rlBtnAppoint,
          rlHasRecommend, rvOnekeyList);
    }
    // getResourceName supplies the full resource name for the message. The NullPointerException
    // stops binding instead of returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

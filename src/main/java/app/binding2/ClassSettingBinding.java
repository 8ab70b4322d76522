/*
 * Binds the class settings screen: a linear root containing two switches, one for the camera and
 * one for H5 audio, each with a text label. bind looks up each child by id in a fixed order and
 * returns a binding only when all four exist; otherwise it reports the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.ielse.view.SwitchView;

import com.gardenor.account.R;

public final class ClassSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Refers to the same LinearLayout as rootLayout, so getRoot and this field give the same view.
   */
  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final SwitchView cameraSwitch;

  @NonNull
  public final SwitchView h5AudioSwitch;

  @NonNull
  public final TextView cameraLabel;

  @NonNull
  public final TextView h5AudioLabel;

  private ClassSettingBinding(@NonNull LinearLayout rootLayout,
                              @NonNull LinearLayout root,
                              @NonNull SwitchView switch_camera,
                              @NonNull SwitchView swithc_h5_audio,
                              @NonNull TextView camerasw_text,
                              @NonNull TextView h5audiosw_text) {
    this.rootLayout = rootLayout;
    this.switchContainer = root;
    this.cameraSwitch = switch_camera;
    this.h5AudioSwitch = swithc_h5_audio;
    this.cameraLabel = camerasw_text;
    this.h5AudioLabel = h5audiosw_text;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ClassSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassSettingBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes layout parameters; with attachToParent true
    // the root is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_class_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even when every child exists.
      LinearLayout root = (LinearLayout) rootView;
      // id is reassigned before each lookup and left as is on failure; for example, if both
      // switches are found but tv_camera_switch is not, id stays R.id.tv_camera_switch.
      id = R.id.sw_camera_switch;
      SwitchView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera != null) {
        id = R.id.sw_h5_audio_switch;
        SwitchView h5AudioSwitch = ViewBindings.findChildViewById(rootView, id);
        if (h5AudioSwitch != null) {
          id = R.id.tv_camera_switch;
          TextView cameraSwText = ViewBindings.findChildViewById(rootView, id);
          if (cameraSwText != null) {
            id = R.id.tv_h5_audio_switch;
            TextView h5AudioSwText = ViewBindings.findChildViewById(rootView, id);
            if (h5AudioSwText != null) {
              return new ClassSettingBinding((LinearLayout) rootView, root, switchCamera, h5AudioSwitch, cameraSwText, h5AudioSwText);
            }
          }
        }
      }
      // Falls through to the error path whenever any of the nested checks fails.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

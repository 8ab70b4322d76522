/*
 * Binds the call-back details dialog layout to typed fields: a phone input, a day tag layout, a
 * time tag layout and a confirm text view inside a ScrollView root. Both inflate overloads create
 * the layout and pass its root to bind. bind looks up each child by id in a fixed order and throws
 * on the first one absent, so any returned instance has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import baseconfig.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 *@name 回呼信息填写 对话框
 */
public final class CallBackDialogBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TagFlowLayout dayTagLayout;

  @NonNull
  public final TagFlowLayout timeTagLayout;

  @NonNull
  public final TextView okButton;

  private CallBackDialogBinding(@NonNull ScrollView rootView, @NonNull EditText phoneInput,
      @NonNull TagFlowLayout dayTagLayout, @NonNull TagFlowLayout timeTagLayout,
      @NonNull TextView okButton) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.dayTagLayout = dayTagLayout;
    this.timeTagLayout = timeTagLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the inflater derive the root's layout params from
    // it. Attaching happens below only on request, and a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.dialog_call_back_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallBackDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set. For example, if et_phone is found but tfl_day
    // is not, the exception names tfl_day and the later ids are never searched.
    missingId: {
      id = R.id.et_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.tfl_day;
      TagFlowLayout dayTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayTagLayout == null) {
        break missingId;
      }

      id = R.id.tfl_time;
      TagFlowLayout timeTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new CallBackDialogBinding((ScrollView) rootView, phoneInput, dayTagLayout,
          timeTagLayout, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

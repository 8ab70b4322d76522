/*
 * Holds typed references to two image views and a text view from the
 * fragment_bespoke_h5_bar_layout layout. inflate always hands the new root to bind. bind resolves
 * iv_answer, iv_sel and tv_desc in that order and throws a NullPointerException naming the first
 * absent one. The binding stores nothing else, so it is tied to the one view tree it was built
 * from.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBespokeH5BarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvDesc;

  private FragmentBespokeH5BarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnswer,
      @NonNull ImageView ivSel, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivSel = ivSel;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBespokeH5BarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBespokeH5BarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done by addView below, and that call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bespoke_h5_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBespokeH5BarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_answer;
      // If the view found under this ID is not an ImageView, this cast raises ClassCastException
      // rather than a missing-view error.
      ImageView ivAnswer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView ivSel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new FragmentBespokeH5BarBinding((LinearLayout) rootView, ivAnswer, ivSel, tvDesc);
    }
    // If only tv_desc is missing, the two image lookups pass, id ends as R.id.tv_desc and that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

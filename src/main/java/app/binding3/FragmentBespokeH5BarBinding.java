package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;

/**
 * Binding for fragment_bespoke_h5_bar_layout. All three child views must exist or bind throws.
 */
public final class FragmentBespokeH5BarBinding implements c_2 {
  @i0_2
  private final LinearLayout rootView;

  @i0_2
  public final ImageView ivAnswer;

  @i0_2
  public final ImageView ivSel;

  @i0_2
  public final TextView tvDesc;

  private FragmentBespokeH5BarBinding(@i0_2 LinearLayout rootView, @i0_2 ImageView ivAnswer,
      @i0_2 ImageView ivSel, @i0_2 TextView tvDesc) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivSel = ivSel;
    this.tvDesc = tvDesc;
  }

  @Override
  @i0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @i0_2
  public static FragmentBespokeH5BarBinding inflate(@i0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0_2
  public static FragmentBespokeH5BarBinding inflate(@i0_2 LayoutInflater inflater,
      @j0_2 ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the explicit addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bespoke_h5_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0_2
  public static FragmentBespokeH5BarBinding bind(@i0_2 View rootView) {
    int id;
    // Any null lookup breaks to one shared throw, with id still holding the failing view's id.
    // Order is iv_answer, iv_sel, then tv_desc.
    missingId: {
      id = R.id.iv_answer;
      ImageView ivAnswer = (ImageView) d_2.a(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_sel;
      ImageView ivSel = (ImageView) d_2.a(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) d_2.a(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new FragmentBespokeH5BarBinding((LinearLayout) rootView, ivAnswer, ivSel, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

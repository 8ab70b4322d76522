/*
 * Binds item_activity_seljcthir, an item layout with a RelativeLayout root, to nine typed views.
 * inflate inflates it and passes the root to bind, which checks each id in field order and builds
 * the binding only when all nine are found. Its ids overlap with SelectSectionItemBinding's, but
 * it has no iv_seal, ll_tag or right_arrow, and it binds course_flag as an ImageView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res.R;

/**
 * Provides access to the view hierarchy without reflection.
 */
public final class SelectThirdItemBinding implements HasRootView {
  /** The view controlled by the binding. */
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from cb_selsecjc_Item, the same id name the section item binding uses.
   */
  @NonNull
  public final ImageView cbSelsecjcItem;

  /**
   * An ImageView here, unlike the TextView bound from course_flag in SelectSectionItemBinding.
   */
  @NonNull
  public final ImageView courseFlag;

  @NonNull
  public final ImageView ivSecjcNext;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as plain View, so no subclass methods are available through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSeljcSecname;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvSeljcSecname;

  @NonNull
  public final TextView tvSeljcSecnameCn;

  /**
   * Private, so every instance comes from bind with all nine views already checked for null.
   */
  private SelectThirdItemBinding(@NonNull RelativeLayout root, @NonNull ImageView cbSelsecjcItem,
      @NonNull ImageView courseFlag, @NonNull ImageView ivSecjcNext,
      @NonNull RelativeLayout layout, @NonNull View line,
      @NonNull LinearLayout llSeljcSecname, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvSeljcSecname, @NonNull TextView tvSeljcSecnameCn) {
    this.root = root;
    this.cbSelsecjcItem = cbSelsecjcItem;
    this.courseFlag = courseFlag;
    this.ivSecjcNext = ivSecjcNext;
    this.layout = layout;
    this.line = line;
    this.llSeljcSecname = llSeljcSecname;
    this.rlContent = rlContent;
    this.tvSeljcSecname = tvSeljcSecname;
    this.tvSeljcSecnameCn = tvSeljcSecnameCn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectThirdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectThirdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching follows separately and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_seljcthir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectThirdItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in field order, so with several views missing, only the first, starting with
      // cb_selsecjc_Item, is reported.
      id = R.id.cb_selsecjc_Item;
      ImageView cbSelsecjcItem = ViewFinder.findViewInChildren(rootView, id);
      if (cbSelsecjcItem == null) {
        break missingId;
      }

      id = R.id.course_flag;
      ImageView courseFlag = ViewFinder.findViewInChildren(rootView, id);
      if (courseFlag == null) {
        break missingId;
      }

      id = R.id.iv_secjc_next;
      ImageView ivSecjcNext = ViewFinder.findViewInChildren(rootView, id);
      if (ivSecjcNext == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewFinder.findViewInChildren(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findViewInChildren(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_seljc_secname;
      LinearLayout llSeljcSecname = ViewFinder.findViewInChildren(rootView, id);
      if (llSeljcSecname == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewFinder.findViewInChildren(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_seljc_secname;
      TextView tvSeljcSecname = ViewFinder.findViewInChildren(rootView, id);
      if (tvSeljcSecname == null) {
        break missingId;
      }

      id = R.id.tv_seljc_secname_cn;
      TextView tvSeljcSecnameCn = ViewFinder.findViewInChildren(rootView, id);
      if (tvSeljcSecnameCn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the item root is not a RelativeLayout, for
      // example when a section item view is passed in by mistake.
      return new SelectThirdItemBinding((RelativeLayout) rootView, cbSelsecjcItem, courseFlag,
          ivSecjcNext, layout, line, llSeljcSecname, rlContent, tvSeljcSecname, tvSeljcSecnameCn);
    }
    // id holds the lookup that returned null, and getResourceName makes it readable for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_activity_seljcsec, an item layout with a LinearLayout root, to twelve typed view
 * fields. inflate inflates it, optionally against a parent, and passes the root to bind. bind
 * resolves every required id in field order before the private constructor stores them, and the
 * first id that cannot be resolved aborts with a NullPointerException naming it. Many ids here are
 * the same as those in SelectThirdItemBinding, but three views and some types differ.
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
public final class SelectSectionItemBinding implements HasRootView {
  /** The view controlled by the binding. */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView cbSelsecjcItem;

  /**
   * Typed TextView here, while SelectThirdItemBinding binds the same id name course_flag as an
   * ImageView, so the two item layouts cannot be swapped for each other.
   */
  @NonNull
  public final TextView courseFlag;

  @NonNull
  public final ImageView ivSeal;

  @NonNull
  public final ImageView ivSecjcNext;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as plain View, so the binding exposes no subclass methods for line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSeljcSecname;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvSeljcSecname;

  @NonNull
  public final TextView tvSeljcSecnameCn;

  /**
   * Private, so instances come only from bind, after all twelve lookups have succeeded.
   */
  private SelectSectionItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView cbSelsecjcItem, @NonNull TextView courseFlag, @NonNull ImageView ivSeal,
      @NonNull ImageView ivSecjcNext, @NonNull RelativeLayout layout, @NonNull View line,
      @NonNull LinearLayout llSeljcSecname, @NonNull LinearLayout llTag,
      @NonNull ImageView rightArrow, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvSeljcSecname, @NonNull TextView tvSeljcSecnameCn) {
    this.root = root;
    this.cbSelsecjcItem = cbSelsecjcItem;
    this.courseFlag = courseFlag;
    this.ivSeal = ivSeal;
    this.ivSecjcNext = ivSecjcNext;
    this.layout = layout;
    this.line = line;
    this.llSeljcSecname = llSeljcSecname;
    this.llTag = llTag;
    this.rightArrow = rightArrow;
    this.rlContent = rlContent;
    this.tvSeljcSecname = tvSeljcSecname;
    this.tvSeljcSecnameCn = tvSeljcSecnameCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not the parent. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_activity_seljcsec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSectionItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup. Because each check breaks out immediately, an item missing both
      // cb_selsecjc_Item and tv_seljc_secname_cn reports only cb_selsecjc_Item.
      id = R.id.cb_selsecjc_Item;
      ImageView cbSelsecjcItem = ViewFinder.findViewInChildren(rootView, id);
      if (cbSelsecjcItem == null) {
        break missingId;
      }

      id = R.id.course_flag;
      TextView courseFlag = ViewFinder.findViewInChildren(rootView, id);
      if (courseFlag == null) {
        break missingId;
      }

      id = R.id.iv_seal;
      ImageView ivSeal = ViewFinder.findViewInChildren(rootView, id);
      if (ivSeal == null) {
        break missingId;
      }

      id = R.id.iv_secjc_next;
      ImageView ivSecjcNext = ViewFinder.findViewInChildren(rootView, id);
      if (ivSecjcNext == null) {
        break missingId;
      }

      // The id is named layout, and the field of the same name is a RelativeLayout inside the
      // root, not the root itself.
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

      id = R.id.ll_tag;
      LinearLayout llTag = ViewFinder.findViewInChildren(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewFinder.findViewInChildren(rootView, id);
      if (rightArrow == null) {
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

      // The cast throws ClassCastException if the item root is not a LinearLayout.
      return new SelectSectionItemBinding((LinearLayout) rootView, cbSelsecjcItem, courseFlag,
          ivSeal, ivSecjcNext, layout, line, llSeljcSecname, llTag, rightArrow, rlContent,
          tvSeljcSecname, tvSeljcSecnameCn);
    }
    // Reached only through a break. id is the failed lookup, converted to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

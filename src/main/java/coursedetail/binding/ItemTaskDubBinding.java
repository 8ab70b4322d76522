/*
 * Binds the item_task_dub layout, a LinearLayout root holding eight child views, to typed fields.
 * inflate builds the tree from the layout resource and passes it to bind. bind resolves each child
 * by ID in declaration order and builds the binding only when all are found; otherwise it throws
 * with the resource name of the first missing ID. Fields are public and final and set once, so
 * callers can read them directly for the life of the binding.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class ItemTaskDubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View ivDot;

  @NonNull
  public final RecycleImageView ivIcon;

  @NonNull
  public final View ivIconLayer;

  @NonNull
  public final RelativeLayout rlEn;

  @NonNull
  public final KeyWordTextView tvCurEn;

  @NonNull
  public final KeyWordTextView tvEn;

  @NonNull
  public final CustomTextView tvSentensCount;

  @NonNull
  public final CustomTextView tvSentensIdx;

  private ItemTaskDubBinding(@NonNull LinearLayout rootLayout, @NonNull View ivDot,
      @NonNull RecycleImageView ivIcon, @NonNull View ivIconLayer, @NonNull RelativeLayout rlEn,
      @NonNull KeyWordTextView tvCurEn, @NonNull KeyWordTextView tvEn,
      @NonNull CustomTextView tvSentensCount, @NonNull CustomTextView tvSentensIdx) {
    this.rootLayout = rootLayout;
    this.ivDot = ivDot;
    this.ivIcon = ivIcon;
    this.ivIconLayer = ivIconLayer;
    this.rlEn = rlEn;
    this.tvCurEn = tvCurEn;
    this.tvEn = tvEn;
    this.tvSentensCount = tvSentensCount;
    this.tvSentensIdx = tvSentensIdx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTaskDubBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, and its XML layout parameters are not applied because no
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true; the addView below does the
    // attaching, so inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item_task_dub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mIvDot;
      // No cast is applied to this view, unlike the typed lookups that follow, so only absence can
      // fail this step and any view class may carry this ID.
      View ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.mIvIcon;
      RecycleImageView ivIcon = (RecycleImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mIvIconLayer;
      View ivIconLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLayer == null) {
        break missingId;
      }

      id = R.id.mRlEn;
      RelativeLayout rlEn = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
      if (rlEn == null) {
        break missingId;
      }

      id = R.id.mTvCurEn;
      // tvCurEn and tvEn are separate lookups of two IDs of the same KeyWordTextView class; if
      // either is absent, the error names that one alone.
      KeyWordTextView tvCurEn = (KeyWordTextView)ViewBindings.findChildViewById(rootView, id);
      if (tvCurEn == null) {
        break missingId;
      }

      id = R.id.mTvEn;
      KeyWordTextView tvEn = (KeyWordTextView)ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.mTvSentensCount;
      CustomTextView tvSentensCount = (CustomTextView)ViewBindings.findChildViewById(rootView, id);
      if (tvSentensCount == null) {
        break missingId;
      }

      id = R.id.mTvSentensIdx;
      CustomTextView tvSentensIdx = (CustomTextView)ViewBindings.findChildViewById(rootView, id);
      if (tvSentensIdx == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the bound tree's root to be one; getRoot then
      // returns it with that narrower type.
      return new ItemTaskDubBinding((LinearLayout) rootView, ivDot, ivIcon, ivIconLayer, rlEn,
          tvCurEn, tvEn, tvSentensCount, tvSentensIdx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import nullness.MaybeNull;
import nullness.NeverNull;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import resources.R;

/**
 * Binds item_user_ext_info: a LinearLayout root with eight required child views.
 */
public final class ItemUserExtInfoBinding implements HasRootView {
  @NeverNull
  private final LinearLayout rootView;

  @NeverNull
  public final Button btnNext;

  @NeverNull
  public final ImageView ivBack;

  @NeverNull
  public final LinearLayout llItems;

  @NeverNull
  public final LinearLayout llTitle;

  @NeverNull
  public final LinearLayout llTop;

  @NeverNull
  public final ScrollView scrollView;

  @NeverNull
  public final TextView tvDesc;

  @NeverNull
  public final TextView tvItemsHeader;

  /**
   * The constructor is private; only bind creates instances, after every lookup has succeeded.
   */
  private ItemUserExtInfoBinding(@NeverNull LinearLayout rootView, @NeverNull Button btnNext,
      @NeverNull ImageView ivBack, @NeverNull LinearLayout llItems, @NeverNull LinearLayout llTitle,
      @NeverNull LinearLayout llTop, @NeverNull ScrollView scrollView, @NeverNull TextView tvDesc,
      @NeverNull TextView tvItemsHeader) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.llItems = llItems;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvItemsHeader = tvItemsHeader;
  }

  @Override
  @NeverNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static ItemUserExtInfoBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NeverNull
  public static ItemUserExtInfoBinding inflateAndAttach(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_ext_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view throws with the root already in
    // parent.
    return ItemUserExtInfoBinding.bind(root);
  }

  @NeverNull
  public static ItemUserExtInfoBinding bind(@NeverNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run from btn_next to tv_items_header, and the first missing id in that order is
    // reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewFinder.findViewInChildren(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewFinder.findViewInChildren(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_items;
      LinearLayout llItems = ViewFinder.findViewInChildren(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewFinder.findViewInChildren(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewFinder.findViewInChildren(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewFinder.findViewInChildren(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewFinder.findViewInChildren(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_items_header;
      TextView tvItemsHeader = ViewFinder.findViewInChildren(rootView, id);
      if (tvItemsHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new ItemUserExtInfoBinding((LinearLayout) rootView, btnNext, ivBack, llItems, llTitle,
          llTop, scrollView, tvDesc, tvItemsHeader);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never see a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

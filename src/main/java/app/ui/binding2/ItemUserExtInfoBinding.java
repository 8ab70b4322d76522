/*
 * Binds a layout to typed fields: a next button, a back icon, description and items-header texts,
 * a scroll view and three LinearLayout sections named items, title and top. inflate and
 * inflateAndAttach inflate the layout and pass its root to bind. bind resolves the eight child
 * views by id in a fixed order and throws a NullPointerException naming the first it cannot find.
 * Only bind calls the private constructor, so no field of an instance is null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import resources.R;

public final class ItemUserExtInfoBinding implements HasRootView {
  /**
   * Root of the layout; bind casts the view it gets to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only this container is bound; its own children, if any, get no fields here.
   */
  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvItemsHeader;

  private ItemUserExtInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivBack, @NonNull LinearLayout llItems, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTop, @NonNull ScrollView scrollView, @NonNull TextView tvDesc,
      @NonNull TextView tvItemsHeader) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserExtInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ItemUserExtInfoBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root rather than the parent;
    // attaching, if asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_ext_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemUserExtInfoBinding.bind(root);
  }

  @NonNull
  public static ItemUserExtInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order runs from btn_next to tv_items_header, so when several views are missing the
    // error names the one earliest in this sequence.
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

      return new ItemUserExtInfoBinding((LinearLayout) rootView, btnNext, ivBack, llItems, llTitle,
          llTop, scrollView, tvDesc, tvItemsHeader);
    }
    // getResourceName gives the full resource name of the missing id, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

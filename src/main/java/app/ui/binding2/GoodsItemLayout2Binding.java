/*
 * Binds a goods-item layout to typed fields: top and bottom lines, an image, a title, a category,
 * a description and a feature title. It also holds new and old prices with a strike view, a more
 * label and its layout, and detail and overall layouts. inflate and inflateAndAttach inflate the
 * layout and pass its root to bind, which resolves fourteen child views by id in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. container is not looked
 * up; it is the root view itself, so getRoot and container return the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import resources.R;

public final class GoodsItemLayout2Binding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView tvFeatureTitle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final RelativeLayout overallLayout;

  /**
   * Not a child lookup: bind stores the root here, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View strikeLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTopLine;

  private GoodsItemLayout2Binding(@NonNull RelativeLayout rootView, @NonNull View viewBottomLine,
      @NonNull TextView tvCategory, @NonNull TextView tvDescription,
      @NonNull RelativeLayout detailLayout, @NonNull TextView tvFeatureTitle,
      @NonNull ImageView ivImg, @NonNull TextView tvMore, @NonNull RelativeLayout moreLayout,
      @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice,
      @NonNull RelativeLayout overallLayout, @NonNull RelativeLayout container,
      @NonNull View strikeLine, @NonNull TextView tvTitle, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.viewBottomLine = viewBottomLine;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.detailLayout = detailLayout;
    this.tvFeatureTitle = tvFeatureTitle;
    this.ivImg = ivImg;
    this.tvMore = tvMore;
    this.moreLayout = moreLayout;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.overallLayout = overallLayout;
    this.container = container;
    this.strikeLine = strikeLine;
    this.tvTitle = tvTitle;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static GoodsItemLayout2Binding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout's own root; the parent, when
    // given, still shapes its layout parameters.
    View root = inflater.inflate(R.layout.goods_item_layout2, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return GoodsItemLayout2Binding.bind(root);
  }

  @NonNull
  public static GoodsItemLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, and each sets id first. The exception
    // therefore names the earliest missing view; for example, it reports bottom_line when both
    // bottom_line and top_line are absent.
    missingId: {
      id = R.id.bottom_line;
      View viewBottomLine = ViewFinder.findViewInChildren(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.category;
      TextView tvCategory = ViewFinder.findViewInChildren(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.description;
      TextView tvDescription = ViewFinder.findViewInChildren(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      RelativeLayout detailLayout = ViewFinder.findViewInChildren(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.feature_title;
      TextView tvFeatureTitle = ViewFinder.findViewInChildren(rootView, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView ivImg = ViewFinder.findViewInChildren(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.more;
      TextView tvMore = ViewFinder.findViewInChildren(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = ViewFinder.findViewInChildren(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView tvNewPrice = ViewFinder.findViewInChildren(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView tvOldPrice = ViewFinder.findViewInChildren(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.overall_layout;
      RelativeLayout overallLayout = ViewFinder.findViewInChildren(rootView, id);
      if (overallLayout == null) {
        break missingId;
      }

      // This root cast sits between the overall_layout and strike lookups. It throws
      // ClassCastException rather than breaking if the root is not a RelativeLayout, so a wrong
      // root type surfaces only after the first eleven lookups pass.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.strike;
      View strikeLine = ViewFinder.findViewInChildren(rootView, id);
      if (strikeLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = ViewFinder.findViewInChildren(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.top_line;
      View viewTopLine = ViewFinder.findViewInChildren(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the new instance is null.
      return new GoodsItemLayout2Binding((RelativeLayout) rootView, viewBottomLine, tvCategory,
          tvDescription, detailLayout, tvFeatureTitle, ivImg, tvMore, moreLayout, tvNewPrice,
          tvOldPrice, overallLayout, container, strikeLine, tvTitle, viewTopLine);
    }
    // Maps the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

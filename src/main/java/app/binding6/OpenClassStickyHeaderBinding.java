/*
 * Binds the sticky header bar above the course list: a filter button, two dividers, a title list
 * and an appointed label, with the root RelativeLayout reused as container. inflate creates the
 * header layout and passes its root to bind. bind checks five ids in a fixed order and either
 * returns the filled binding or throws for the first one absent.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import openclass.R;

import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

/**
 * 吸顶悬浮栏布局<br>
 * {@link R.layout#layout_openclass_sticky_header}
 */
public final class OpenClassStickyHeaderBinding implements ViewBinding {
  /**
   * Root RelativeLayout; container holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerViewFinal titlesList;

  @NonNull
  public final TextView tvAppointed;

  private OpenClassStickyHeaderBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView btnFilter, @NonNull View divider1, @NonNull View divider2,
      @NonNull RelativeLayout container, @NonNull RecyclerViewFinal titlesList,
      @NonNull TextView tvAppointed) {
    this.rootLayout = rootLayout;
    this.btnFilter = btnFilter;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.container = container;
    this.titlesList = titlesList;
    this.tvAppointed = tvAppointed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OpenClassStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is unattached; when attachToParent is true, the root is added afterwards, so parent
   * must not be null then.
   */
  @NonNull
  public static OpenClassStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_openclass_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassStickyHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Because id is overwritten before each lookup, the break leaves the failing id in place. With
    // divider_2 missing, the message names divider_2, and titles and tv_appointed go unchecked.
    missingId: {
      id = R.id.btn_filter_openclass;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Cast from the root, so this step neither looks anything up nor changes id.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.titles;
      RecyclerViewFinal titlesList = ViewBindings.findChildViewById(rootView, id);
      if (titlesList == null) {
        break missingId;
      }

      id = R.id.tv_appointed;
      TextView tvAppointed = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointed == null) {
        break missingId;
      }

      return new OpenClassStickyHeaderBinding((RelativeLayout) rootView, btnFilter, divider1,
          divider2, container, titlesList, tvAppointed);
    }
    // getResourceName turns the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

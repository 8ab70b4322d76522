/*
 * Binds the itemview_youth_tools layout by inflating it straight into a caller-supplied parent,
 * then looking up four required child views under that parent. Unlike the other bindings here, the
 * root held is the parent itself, not a newly created view, and bind accepts any View as root
 * without a cast.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.classroom.res.R;

import androidx.annotation.NonNull;

public final class YouthToolsItemBinding implements HasRootView {
  @NonNull
  private final View root;

  @NonNull
  public final View centerView1;

  @NonNull
  public final ImageView imToolsIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEn;

  private YouthToolsItemBinding(@NonNull View root, @NonNull View centerView1,
      @NonNull ImageView imToolsIcon, @NonNull TextView tvTitle, @NonNull TextView tvTitleEn) {
    this.root = root;
    this.centerView1 = centerView1;
    this.imToolsIcon = imToolsIcon;
    this.tvTitle = tvTitle;
    this.tvTitleEn = tvTitleEn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static YouthToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory: the layout's contents go directly into it and it becomes the
    // binding's root. Null is therefore rejected up front, despite the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. Its return value is unused because
    // bind works on parent.
    inflater.inflate(R.layout.itemview_youth_tools,
                       parent);
    return bind(parent);
  }

  @NonNull
  public static YouthToolsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The first of the four ids that is absent ends the lookups and is the one named in the
      // error.
      id = R.id.center_view_1;
      View centerView1 = ViewFinder.findViewInChildren(rootView, id);
      if (centerView1 == null) {
        break missingId;
      }

      id = R.id.im_tools_icon;
      ImageView imToolsIcon = ViewFinder.findViewInChildren(rootView, id);
      if (imToolsIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findViewInChildren(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_en;
      TextView tvTitleEn = ViewFinder.findViewInChildren(rootView, id);
      if (tvTitleEn == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any view type passed to bind can serve as the root.
      return new YouthToolsItemBinding(rootView, centerView1, imToolsIcon, tvTitle, tvTitleEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

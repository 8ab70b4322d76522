/*
 * Binds a title bar layout with left and right groups, each paired with an image view and a text
 * view, plus tvTitle, gifView and an inner RelativeLayout, llTitleNormal. inflate builds the tree
 * and passes it to bind. bind looks up nine children by ID and stops at the first absent one,
 * naming it in a NullPointerException. The root fills two slots: it is stored as the private root
 * and as the public llTitle, so both refer to the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

public final class TitleBarBinding implements ViewBinding {
  /**
   * Same object as llTitle, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout left;

  /**
   * Not a child lookup; bind sets this to the root view itself.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout llTitleNormal;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only once bind has found all nine children.
   */
  private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView gifView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout left,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout llTitleNormal,
      @NonNull LinearLayout right, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.gifView = gifView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.left = left;
    this.llTitle = llTitle;
    this.llTitleNormal = llTitleNormal;
    this.right = right;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. Attaching is done
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Holds the current ID, so after a break it names the view that was not found.
    int id;
    // Each null lookup breaks to the throw after this block, skipping construction. For example, a
    // missing right group means tvLeft, tvRight and tvTitle are never searched.
    missingId:  {
      id = R.id.gif_view;
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // Taken by cast instead of by ID lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after four lookups have passed.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.ll_title_normal;
      RelativeLayout llTitleNormal = ViewBindings.findChildViewById(rootView, id);
      if (llTitleNormal == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the root parameter, so root and llTitle end up as the same
      // instance.
      return new TitleBarBinding((LinearLayout) rootView, gifView, ivLeft, ivRight, left, llTitle,
          llTitleNormal, right, tvLeft, tvRight, tvTitle);
    }
    // Converts the ID into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to eight child views of an inflated layout rooted at a RelativeLayout.
 * The inflate overloads produce the root view and hand it to bind, which searches for the children
 * in a fixed order and stops at the first ID it cannot find, throwing with that ID's resource
 * name. Every field is final and set once in the private constructor, so an instance exists only
 * when all eight children were found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import res.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class JcTypeLayoutBinding implements HasRootView {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView classPic;

  @NonNull
  public final LinearLayout jcLayout;

  /**
   * Bound from the line ID and typed as a plain View, so whatever view class sits at that ID is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView promotionText;

  /**
   * Private so the only way to get an instance is through bind, which checks every child first.
   */
  private JcTypeLayoutBinding(@NonNull final RelativeLayout root, @NonNull final ImageView check,
      @NonNull final ImageView classPic, @NonNull final LinearLayout jcLayout,
      @NonNull final View divider, @NonNull final TextView nameText, @NonNull final ImageView next,
      @NonNull final TextView percentText, @NonNull final TextView promotionText) {
    this.root = root;
    this.check = check;
    this.classPic = classPic;
    this.jcLayout = jcLayout;
    this.divider = divider;
    this.nameText = nameText;
    this.next = next;
    this.percentText = percentText;
    this.promotionText = promotionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static JcTypeLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, so the root is left to the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JcTypeLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root layout params suited to
    // that parent; the manual addView below then attaches it only on request, and needs a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.jc_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JcTypeLayoutBinding bind(@NonNull final View rootView) {
    // Each lookup first stores its ID here, so when a lookup returns null the failure branch can
    // name exactly that view.
    int id;
    // missing resource IDs will throw NullPointerException 
    id = R.id.iv_check;
    final ImageView check = ViewFinder.findViewInChildren(rootView, id);
    // Each null check guards the next lookup, so once one view is missing the later IDs are never
    // searched: if iv_class_pic is missing, the search stops there and id still holds
    // iv_class_pic.
    if (check != null) {
      id = R.id.iv_class_pic;
      final ImageView classPic = ViewFinder.findViewInChildren(rootView, id);
      if (classPic != null) {
        id = R.id.jcLayout;
        final LinearLayout jcLayout = ViewFinder.findViewInChildren(rootView, id);
        if (jcLayout != null) {
          id = R.id.line;
          final View divider = ViewFinder.findViewInChildren(rootView, id);
          if (divider != null) {
            id = R.id.name;
            final TextView nameText = ViewFinder.findViewInChildren(rootView, id);
            if (nameText != null) {
              id = R.id.next;
              final ImageView next = ViewFinder.findViewInChildren(rootView, id);
              if (next != null) {
                id = R.id.percent;
                final TextView percentText = ViewFinder.findViewInChildren(rootView, id);
                if (percentText != null) {
                  id = R.id.promotion;
                  final TextView promotionText = ViewFinder.findViewInChildren(rootView, id);
                  if (promotionText != null) {
                    // The cast of the root happens only after all eight children are found; a root
                    // of another type throws ClassCastException instead of the missing-view error.
                    return new JcTypeLayoutBinding((RelativeLayout) rootView, check, classPic, jcLayout, divider, nameText, next, percentText, promotionText);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups returned null; getResourceName turns the integer ID
    // into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

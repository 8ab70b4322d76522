/*
 * Binds the selfdialog_reportissueresult_holder layout, a LinearLayout root with three FrameLayout
 * slots for content, footer and header. inflate builds the tree, and bind finds the three slots
 * and exposes the root a second time as holderRootContainer.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class ReportIssueResultHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout contentViewContainer;

  @NonNull
  public final FrameLayout holderFooterContainer;

  @NonNull
  public final FrameLayout holderHeaderContainer;

  /**
   * The same object getRoot returns, kept as its own field rather than looked up.
   */
  @NonNull
  public final LinearLayout holderRootContainer;

  private ReportIssueResultHolderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentViewContainer, @NonNull FrameLayout holderFooterContainer,
      @NonNull FrameLayout holderHeaderContainer, @NonNull LinearLayout holderRootContainer) {
    this.root = rootView;
    this.contentViewContainer = contentViewContainer;
    this.holderFooterContainer = holderFooterContainer;
    this.holderHeaderContainer = holderHeaderContainer;
    this.holderRootContainer = holderRootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportIssueResultHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportIssueResultHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root unattached; attachToParent true adds it to parent, which must then
    // not be null.
    View root = inflater.inflate(R.layout.selfdialog_reportissueresult_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportIssueResultHolderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // Lookups go content, footer, header. With footer and header both absent, id holds
    // R.id.holder_footer_container on exit, so the message names the footer slot.
    missingId: {
      id = R.id.content_view_container;
      FrameLayout contentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentViewContainer == null) {
        break missingId;
      }

      id = R.id.holder_footer_container;
      FrameLayout holderFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (holderFooterContainer == null) {
        break missingId;
      }

      id = R.id.holder_header_container;
      FrameLayout holderHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (holderHeaderContainer == null) {
        break missingId;
      }

      // The root itself is the fourth required view, so no lookup can fail for it; only a root of
      // another type fails, with ClassCastException from this cast.
      LinearLayout holderRootContainer = (LinearLayout) rootView;

      return new ReportIssueResultHolderBinding((LinearLayout) rootView, contentViewContainer,
          holderFooterContainer, holderHeaderContainer, holderRootContainer);
    }
    // Reached only after a break, with id still set to the slot that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_diligent_student_ward_top_card layout to final public fields; its RelativeLayout
 * root has fifteen required children. These are containers, a ProgressBar, several TextViews, an
 * ImageView and four views typed only as View. The inflate overloads build the tree and hand its
 * root to bind. bind looks the children up one by one in a fixed order, keeps the current id in a
 * local, and throws on the first missing one. A binding exists only when every child was found.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.R2;

public final class DiligentWardTopCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRule;

    /**
     * Typed as View, so any widget with the line_1 id satisfies the lookup; only a missing id can
     * make it fail, never a type mismatch.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout llDescItem;

    @NonNull
    public final LinearLayout llProgressIcon;

    @NonNull
    public final RelativeLayout llTopTitle;

    @NonNull
    public final RelativeLayout llTopTitleGroup;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSubtitleDesc;

    @NonNull
    public final TextView tvTitleDesc;

    @NonNull
    public final View viewDialog;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewSpace;

    /**
     * Arguments are positional, and several share a type, such as the four TextViews and the three
     * plain Views. Swapping two same-typed arguments in bind's call would still compile but would
     * put the wrong view in a field. This parameter list and that call must therefore stay in the
     * same order. The pb parameter fills the progressBar field.
     */
    private DiligentWardTopCardBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView ivRule, @NonNull View line1, @NonNull LinearLayout llDescItem,
        @NonNull LinearLayout llProgressIcon, @NonNull RelativeLayout llTopTitle,
        @NonNull RelativeLayout llTopTitleGroup, @NonNull ProgressBar pb,
        @NonNull RelativeLayout rlProgress, @NonNull TextView tvProgress,
        @NonNull TextView tvStatus, @NonNull TextView tvSubtitleDesc,
        @NonNull TextView tvTitleDesc, @NonNull View viewDialog, @NonNull View viewDivider,
        @NonNull View viewSpace) {
        this.rootView = rootView;
        this.ivRule = ivRule;
        this.line1 = line1;
        this.llDescItem = llDescItem;
        this.llProgressIcon = llProgressIcon;
        this.llTopTitle = llTopTitle;
        this.llTopTitleGroup = llTopTitleGroup;
        this.progressBar = pb;
        this.rlProgress = rlProgress;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
        this.tvSubtitleDesc = tvSubtitleDesc;
        this.tvTitleDesc = tvTitleDesc;
        this.viewDialog = viewDialog;
        this.viewDivider = viewDivider;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiligentWardTopCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // There are fifteen lookups, and each sets id before the search. Example: if view_dialog
        // is missing, the first twelve succeed, id becomes R2.id.view_dialog and the break fires;
        // view_divider and view_space are never searched.
        missingId: {
            id = R2.id.iv_rule;
            ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
            if (ivRule == null) {
                break missingId;
            }

            id = R2.id.line_1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R2.id.ll_desc_item;
            LinearLayout llDescItem = ViewBindings.findChildViewById(rootView, id);
            if (llDescItem == null) {
                break missingId;
            }

            id = R2.id.ll_progress_icon;
            LinearLayout llProgressIcon = ViewBindings.findChildViewById(rootView, id);
            if (llProgressIcon == null) {
                break missingId;
            }

            id = R2.id.ll_top_title;
            // findChildViewById returns a generic type, so the cast to RelativeLayout happens on
            // this assignment. If the view with this id is another kind of widget, bind throws
            // ClassCastException here rather than the missing-view error.
            RelativeLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTopTitle == null) {
                break missingId;
            }

            id = R2.id.ll_top_title_group;
            RelativeLayout llTopTitleGroup = ViewBindings.findChildViewById(rootView, id);
            if (llTopTitleGroup == null) {
                break missingId;
            }

            id = R2.id.pb;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R2.id.rl_progress;
            RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R2.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R2.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R2.id.tv_subtitle_desc;
            TextView tvSubtitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitleDesc == null) {
                break missingId;
            }

            id = R2.id.tv_title_desc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            id = R2.id.view_dialog;
            View viewDialog = ViewBindings.findChildViewById(rootView, id);
            if (viewDialog == null) {
                break missingId;
            }

            id = R2.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R2.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the bound root is a RelativeLayout.
            return new DiligentWardTopCardBinding((RelativeLayout) rootView, ivRule, line1,
                llDescItem, llProgressIcon, llTopTitle, llTopTitleGroup, progressBar, rlProgress,
                tvProgress, tvStatus, tvSubtitleDesc, tvTitleDesc, viewDialog, viewDivider,
                viewSpace);
        }
        // Only a break reaches here, so id names the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DiligentWardTopCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiligentWardTopCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below so that bind receives the inflated root. A non-null
        // parent is still used here for layout params.
        View root = inflater.inflate(R2.layout.item_diligent_student_ward_top_card, parent, false);
        // If attachToParent is true and parent is null, the call fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

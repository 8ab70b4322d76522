/*
 * Wraps the item_diligent_student_ward_head layout, rooted at a RelativeLayout, and exposes an
 * image, a title container and four text views. inflate creates the tree and passes it to bind.
 * bind resolves each child by ID in field order and builds the binding only after all six lookups
 * succeed. A missing child ends the chain and raises an exception that names its ID.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StudentWardHeadBinding implements HasRootView {
    @NonNull
    private final RelativeLayout root;

    /**
     * Holds the view with ID iv_monkey.
     */
    @NonNull
    public final ImageView monkeyImage;

    /**
     * Holds the view with ID ll_target_title.
     */
    @NonNull
    public final LinearLayout targetTitleLayout;

    /**
     * Typed as a TextView, with ID mBtnHistory, so the XML element must be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView historyButton;

    @NonNull
    public final TextView descHeadSubtitle;

    @NonNull
    public final TextView descHeadTitle;

    /**
     * Holds the view with ID tv_tager_title.
     */
    @NonNull
    public final TextView tagerTitle;

    /**
     * Four parameters are TextViews, so their order must match the call in bind exactly.
     */
    private StudentWardHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMonkey,
            @NonNull LinearLayout llTargetTitle, @NonNull TextView mBtnHistory,
            @NonNull TextView tvDescHeadSubtitle, @NonNull TextView tvDescHeadTitle,
            @NonNull TextView tvTagerTitle) {
        this.root = rootView;
        this.monkeyImage = ivMonkey;
        this.targetTitleLayout = llTargetTitle;
        this.historyButton = mBtnHistory;
        this.descHeadSubtitle = tvDescHeadSubtitle;
        this.descHeadTitle = tvDescHeadTitle;
        this.tagerTitle = tvTagerTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static StudentWardHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudentWardHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attachment happens below and only on
        // request, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_diligent_student_ward_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudentWardHeadBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the ID of the view that was not
        // found.
        int id;
        missingId:   {
            id = R.id.iv_monkey;
            ImageView monkeyImage = ViewFinder.findViewInChildren(rootView, id);
            if (monkeyImage == null) {
                break missingId;
            }

            id = R.id.ll_target_title;
            LinearLayout targetTitleLayout = ViewFinder.findViewInChildren(rootView, id);
            if (targetTitleLayout == null) {
                break missingId;
            }

            id = R.id.mBtnHistory;
            TextView historyButton = ViewFinder.findViewInChildren(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            id = R.id.tv_desc_head_subtitle;
            TextView descHeadSubtitle = ViewFinder.findViewInChildren(rootView, id);
            if (descHeadSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_desc_head_title;
            TextView descHeadTitle = ViewFinder.findViewInChildren(rootView, id);
            if (descHeadTitle == null) {
                break missingId;
            }

            id = R.id.tv_tager_title;
            TextView tagerTitle = ViewFinder.findViewInChildren(rootView, id);
            if (tagerTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new StudentWardHeadBinding((RelativeLayout) rootView, monkeyImage, targetTitleLayout, historyButton, descHeadSubtitle, descHeadTitle, tagerTitle);
        }
        // Example: if mBtnHistory is absent, the first two lookups succeed, id equals
        // R.id.mBtnHistory, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

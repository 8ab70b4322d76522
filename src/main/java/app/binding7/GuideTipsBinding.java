/*
 * Wraps the layout_guide30_tips layout, rooted at a FrameLayout, and exposes a bubble container, a
 * monkey image and three text views. inflate builds the view tree and passes its root to bind.
 * bind fetches the five children by ID in order and constructs the binding only when all five are
 * found. Otherwise it throws with the name of the first missing ID.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;
import app.res2.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardenor.course.schedule.guideview.BubbleLayout;

public final class GuideTipsBinding implements HasRootView {
    @NonNull
    private final FrameLayout root;

    /**
     * Holds the view with ID guide_bubbleview, typed as the custom BubbleLayout.
     */
    @NonNull
    public final BubbleLayout guideBubble;

    @NonNull
    public final ImageView monkeyImage;

    /**
     * Holds the view with ID tv_guide_go_next.
     */
    @NonNull
    public final TextView goNextText;

    /**
     * Holds the view with ID tv_guide_skip.
     */
    @NonNull
    public final TextView skipText;

    /**
     * Holds the view with ID tv_tipsview.
     */
    @NonNull
    public final TextView tipsText;

    /**
     * Three parameters are TextViews, so their order must match the call in bind.
     */
    private GuideTipsBinding(@NonNull FrameLayout rootView,
            @NonNull BubbleLayout guideBubbleview, @NonNull ImageView ivMonkey,
            @NonNull TextView tvGuideGoNext, @NonNull TextView tvGuideSkip,
            @NonNull TextView tvTipsview) {
        this.root = rootView;
        this.guideBubble = guideBubbleview;
        this.monkeyImage = ivMonkey;
        this.goNextText = tvGuideGoNext;
        this.skipText = tvGuideSkip;
        this.tipsText = tvTipsview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static GuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attachment happens below and only
        // when requested.
        View root = inflater.inflate(R.layout.layout_guide30_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideTipsBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the error can name it after a break.
        int id;
        missingId:   {
            id = R.id.guide_bubbleview;
            BubbleLayout guideBubble = ViewFinder.findViewInChildren(rootView, id);
            if (guideBubble == null) {
                break missingId;
            }

            id = R.id.iv_monkey;
            ImageView monkeyImage = ViewFinder.findViewInChildren(rootView, id);
            if (monkeyImage == null) {
                break missingId;
            }

            id = R.id.tv_guide_go_next;
            TextView goNextText = ViewFinder.findViewInChildren(rootView, id);
            if (goNextText == null) {
                break missingId;
            }

            id = R.id.tv_guide_skip;
            TextView skipText = ViewFinder.findViewInChildren(rootView, id);
            if (skipText == null) {
                break missingId;
            }

            id = R.id.tv_tipsview;
            TextView tipsText = ViewFinder.findViewInChildren(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a FrameLayout.
            return new GuideTipsBinding((FrameLayout) rootView, guideBubble, monkeyImage, goNextText, skipText, tipsText);
        }
        // Example: if tv_guide_skip is absent, id is R.id.tv_guide_skip and the message shows its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

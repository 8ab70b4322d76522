/*
 * Gathers the views of a sentence screen under a linear layout root: a scroll view, a sentence
 * container, a control layout, loop and play-whole images, the play-whole layout and a top line.
 * inflate creates the tree and hands its root to bind, which searches for the seven children by ID
 * in a fixed order and stops at the first one missing. Only a complete set yields a binding. An
 * incomplete one raises a NullPointerException naming the ID that broke the search.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class PreSentenceNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView loopImage;

    /**
     * Bound to the layout ID; lookups search only below this binding's root, so another layout's
     * use of the same ID does not interfere.
     */
    @NonNull
    public final LinearLayout controlLayout;

    @NonNull
    public final LinearLayout sentenceContainer;

    @NonNull
    public final ImageView playWholeImage;

    @NonNull
    public final RelativeLayout playWholeLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Plain View with no cast, so any widget type under top_line satisfies the lookup.
     */
    @NonNull
    public final View topLine;

    private PreSentenceNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView loopImage,
            @NonNull LinearLayout controlLayout, @NonNull LinearLayout sentenceContainer,
            @NonNull ImageView playWholeImage, @NonNull RelativeLayout playWholeLayout,
            @NonNull ScrollView scrollView, @NonNull View topLine) {
        this.rootView = rootView;
        this.loopImage = loopImage;
        this.controlLayout = controlLayout;
        this.sentenceContainer = sentenceContainer;
        this.playWholeImage = playWholeImage;
        this.playWholeLayout = playWholeLayout;
        this.scrollView = scrollView;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreSentenceNewBinding bind(@NonNull View rootView) {
        int id;
        // Order is iv_loop, layout, ll_sentence_container, play_whole_img, play_whole_layout,
        // scroll_view, top_line. With scroll_view absent, id equals scroll_view when the break
        // lands at the throw, even if top_line is absent too.
        missingId: {
            ImageView loopImage;
            id = R.id.iv_loop;
            loopImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loopImage == null) {
                break missingId;
            }

            LinearLayout controlLayout;
            id = R.id.layout;
            controlLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (controlLayout == null) {
                break missingId;
            }

            LinearLayout sentenceContainer;
            id = R.id.ll_sentence_container;
            sentenceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sentenceContainer == null) {
                break missingId;
            }

            ImageView playWholeImage;
            id = R.id.play_whole_img;
            playWholeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playWholeImage == null) {
                break missingId;
            }

            RelativeLayout playWholeLayout;
            id = R.id.play_whole_layout;
            playWholeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (playWholeLayout == null) {
                break missingId;
            }

            ScrollView scrollView;
            id = R.id.scroll_view;
            scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            View topLine;
            id = R.id.top_line;
            topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The root cast to LinearLayout follows all lookups, so the root's own type is checked
            // only once every child has been found.
            return new PreSentenceNewBinding((LinearLayout) rootView, loopImage, controlLayout,
                    sentenceContainer, playWholeImage, playWholeLayout, scrollView, topLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PreSentenceNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreSentenceNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.fragment_pre_sentence_new;
        // Kept false so inflate returns the inflated root; attaching is done separately below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Holds typed references to the views of the item_report_ai_conversation row, so callers do not
 * have to look them up. Instances come only from the static methods: inflate builds the layout and
 * passes its root to bind, and bind can also wrap a root that was inflated elsewhere. bind
 * resolves nine child ids in a fixed order and throws a NullPointerException that names the first
 * id it cannot find, so every public field of a returned instance is non-null. All fields are
 * final and set once in the private constructor, so a binding never changes which views it points
 * to.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.chatgpt.R;

public final class ItemReportAiConversationBinding implements ViewBinding {
    /**
     * Same object as rootLayout. It is kept private and exposed through getRoot, which narrows the
     * ViewBinding return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRootSentence;

    @NonNull
    public final ConstraintLayout clSentenceExplain;

    @NonNull
    public final WebImageView ivHeadIcon;

    @NonNull
    public final ImageView ivIsRight;

    @NonNull
    public final ImageView ivSentenceVoice;

    /**
     * Not found by id: bind casts the root view itself into this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Space spaceLeft;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSentence;

    @NonNull
    public final TextView tvSentenceExplain;

    private ItemReportAiConversationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRootSentence, @NonNull ConstraintLayout clSentenceExplain,
            @NonNull WebImageView ivHeadIcon, @NonNull ImageView ivIsRight,
            @NonNull ImageView ivSentenceVoice, @NonNull ConstraintLayout rootLayout,
            @NonNull Space spaceLeft, @NonNull TextView tvName, @NonNull TextView tvSentence,
            @NonNull TextView tvSentenceExplain) {
        this.rootView = rootView;
        this.clRootSentence = clRootSentence;
        this.clSentenceExplain = clSentenceExplain;
        this.ivHeadIcon = ivHeadIcon;
        this.ivIsRight = ivIsRight;
        this.ivSentenceVoice = ivSentenceVoice;
        this.rootLayout = rootLayout;
        this.spaceLeft = spaceLeft;
        this.tvName = tvName;
        this.tvSentence = tvSentence;
        this.tvSentenceExplain = tvSentenceExplain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportAiConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so a given parent only supplies
     * layout params, and attaching happens afterwards through addView. Passing attachToParent true
     * with a null parent throws a NullPointerException at parent.addView.
     */
    @NonNull
    public static ItemReportAiConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_report_ai_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportAiConversationBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
            id = R.id.cl_root_sentence;
            // findChildViewById is generic, and its result is cast to the local's type at this
            // assignment. A view with this id but another class therefore throws
            // ClassCastException instead of counting as missing.
            ConstraintLayout clRootSentence = ViewBindings.findChildViewById(rootView, id);
            if (clRootSentence == null) {
                break missingId;
            }

            id = R.id.cl_sentence_explain;
            ConstraintLayout clSentenceExplain = ViewBindings.findChildViewById(rootView, id);
            if (clSentenceExplain == null) {
                break missingId;
            }

            id = R.id.iv_head_icon;
            WebImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadIcon == null) {
                break missingId;
            }

            id = R.id.iv_is_right;
            ImageView ivIsRight = ViewBindings.findChildViewById(rootView, id);
            if (ivIsRight == null) {
                break missingId;
            }

            id = R.id.iv_sentence_voice;
            ImageView ivSentenceVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivSentenceVoice == null) {
                break missingId;
            }

            // This cast runs after five lookups. A root that is not a ConstraintLayout throws
            // ClassCastException only if those five ids were all found; a missing one among them
            // is reported first.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.space_left;
            Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
            if (spaceLeft == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sentence;
            TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
            if (tvSentence == null) {
                break missingId;
            }

            id = R.id.tv_sentence_explain;
            TextView tvSentenceExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvSentenceExplain == null) {
                break missingId;
            }

            return new ItemReportAiConversationBinding((ConstraintLayout) rootView, clRootSentence,
                    clSentenceExplain, ivHeadIcon, ivIsRight, ivSentenceVoice, rootLayout, spaceLeft, tvName,
                    tvSentence, tvSentenceExplain);
        }
        // id still holds the value set just before the failed lookup. For example, if
        // cl_root_sentence and cl_sentence_explain are found but iv_head_icon is not, id is
        // R.id.iv_head_icon, and getResourceName turns it into its full package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

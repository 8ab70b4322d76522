/*
 * Binds the R.layout.layout_pick_word_anwser layout: a RelativeLayout root with an ImageView and
 * two TextViews. bind looks up mIvSenSec, mTvSenAnswer and mTvSenSec in that order, throwing for
 * the first one absent, and reuses the root as container instead of searching for it. inflate and
 * inflateAndAttach inflate the layout and hand the root to bind.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

public final class LayoutPickWordAnswerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivSenSec;

    /**
     * Refers to the root view itself, not to a child with its own id.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView tvSenAnswer;

    @NonNull
    public final TextView tvSenSec;

    private LayoutPickWordAnswerBinding(@NonNull RelativeLayout root, @NonNull ImageView ivSenSec,
                                        @NonNull RelativeLayout container, @NonNull TextView tvSenAnswer,
                                        @NonNull TextView tvSenSec) {
        this.root = root;
        this.ivSenSec = ivSenSec;
        this.container = container;
        this.tvSenAnswer = tvSenAnswer;
        this.tvSenSec = tvSenSec;
    }

    @NonNull
    public static LayoutPickWordAnswerBinding bind(@NonNull View view) {
        int id;
        // A missing id leaves this block with id set to it. For example, if only mTvSenSec is
        // absent, the two earlier lookups succeed, id becomes R.id.mTvSenSec, and the message
        // names it.
        missingId:
        {
            id = R.id.mIvSenSec;
            ImageView ivSenSec = ViewBindings.findChildViewById(view, id);
            if (ivSenSec == null) {
                break missingId;
            }

            // Casting here throws ClassCastException for a non-RelativeLayout root, but only after
            // mIvSenSec was found.
            RelativeLayout container = (RelativeLayout) view;
            id = R.id.mTvSenAnswer;
            TextView tvSenAnswer = ViewBindings.findChildViewById(view, id);
            if (tvSenAnswer == null) {
                break missingId;
            }

            id = R.id.mTvSenSec;
            TextView tvSenSec = ViewBindings.findChildViewById(view, id);
            if (tvSenSec == null) {
                break missingId;
            }

            return new LayoutPickWordAnswerBinding((RelativeLayout) view, ivSenSec, container, tvSenAnswer, tvSenSec);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPickWordAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LayoutPickWordAnswerBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent supplies layout params; the addView below attaches,
        // needing a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_pick_word_anwser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}

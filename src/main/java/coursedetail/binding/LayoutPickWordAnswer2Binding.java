/*
 * Binds the R.layout.layout_pick_word_anwser2 layout: a LinearLayout root with two ImageViews and
 * a TextView. bind checks mIvAnswerPic, mIvCheckAnswer and mTvPicSec in turn and throws on the
 * first missing one, naming it. container is not a separate child but the root itself, so
 * container and getRoot() refer to one object. inflate and inflateAndAttach build the layout and
 * pass its root to bind.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;

public final class LayoutPickWordAnswer2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivAnswerPic;

    @NonNull
    public final ImageView ivCheckAnswer;

    /**
     * Same instance as root, so changing layout params or children through either one changes
     * both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvPicSec;

    private LayoutPickWordAnswer2Binding(@NonNull LinearLayout root, @NonNull ImageView ivAnswerPic,
                                         @NonNull ImageView ivCheckAnswer, @NonNull LinearLayout container,
                                         @NonNull TextView tvPicSec) {
        this.root = root;
        this.ivAnswerPic = ivAnswerPic;
        this.ivCheckAnswer = ivCheckAnswer;
        this.container = container;
        this.tvPicSec = tvPicSec;
    }

    @NonNull
    public static LayoutPickWordAnswer2Binding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.mIvAnswerPic;
            ImageView ivAnswerPic = ViewBindings.findChildViewById(view, id);
            if (ivAnswerPic == null) {
                break missingId;
            }

            id = R.id.mIvCheckAnswer;
            ImageView ivCheckAnswer = ViewBindings.findChildViewById(view, id);
            if (ivCheckAnswer == null) {
                break missingId;
            }

            // This cast sits between lookups, so a wrong root type throws ClassCastException only
            // after both image lookups have already succeeded.
            LinearLayout container = (LinearLayout) view;
            id = R.id.mTvPicSec;
            TextView tvPicSec = ViewBindings.findChildViewById(view, id);
            if (tvPicSec == null) {
                break missingId;
            }

            // Passes the root twice, once as root and once as container.
            return new LayoutPickWordAnswer2Binding((LinearLayout) view, ivAnswerPic, ivCheckAnswer, container, tvPicSec);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPickWordAnswer2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LayoutPickWordAnswer2Binding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached but with parent layout params; attaching happens only in the addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_pick_word_anwser2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}

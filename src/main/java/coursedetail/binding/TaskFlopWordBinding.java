/*
 * Binds the flop-word task layout and exposes sixteen child views: a divider, image and word
 * LinearLayouts, an audio ImageView, the four RecycleImageView fields blImage, brImage, tlImage
 * and trImage with a matching RelativeLayout background for each, a KeyWordTextView word, a top
 * RelativeLayout and a CustomTextView task title. Both inflate overloads hand the inflated root to
 * bind, which searches for the children by id one after another. bind builds an instance only
 * after all sixteen are found, so every public field is non-null. If one is absent it throws a
 * NullPointerException naming the first id that failed.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskFlopWordBinding implements ViewBinding {
    /**
     * The root RelativeLayout, private and reachable only through getRoot; bind sets it from the
     * view it was given.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final View divideView;

    @NonNull
    public final LinearLayout imgLayout;

    @NonNull
    public final LinearLayout wordLayout;

    @NonNull
    public final ImageView audioImage;

    @NonNull
    public final RecycleImageView blImage;

    @NonNull
    public final RecycleImageView brImage;

    @NonNull
    public final RecycleImageView tlImage;

    @NonNull
    public final RecycleImageView trImage;

    @NonNull
    public final RelativeLayout blBgLayout;

    @NonNull
    public final RelativeLayout brBgLayout;

    @NonNull
    public final RelativeLayout tlBgLayout;

    @NonNull
    public final RelativeLayout trBgLayout;

    @NonNull
    public final KeyWordTextView wordText;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final CustomTextView taskTitleText;

    /**
     * Private, so the only way to get an instance is through bind, which passes every found view
     * straight through.
     */
    private TaskFlopWordBinding(@NonNull RelativeLayout root, @NonNull View divideView,
            @NonNull LinearLayout imgLayout, @NonNull LinearLayout wordLayout,
            @NonNull ImageView audioImage, @NonNull RecycleImageView blImage,
            @NonNull RecycleImageView brImage, @NonNull RecycleImageView tlImage,
            @NonNull RecycleImageView trImage, @NonNull RelativeLayout blBgLayout,
            @NonNull RelativeLayout brBgLayout, @NonNull RelativeLayout tlBgLayout,
            @NonNull RelativeLayout trBgLayout, @NonNull KeyWordTextView wordText,
            @NonNull RelativeLayout topLayout, @NonNull CustomTextView taskTitleText) {
        this.root = root;
        this.divideView = divideView;
        this.imgLayout = imgLayout;
        this.wordLayout = wordLayout;
        this.audioImage = audioImage;
        this.blImage = blImage;
        this.brImage = brImage;
        this.tlImage = tlImage;
        this.trImage = trImage;
        this.blBgLayout = blBgLayout;
        this.brBgLayout = brBgLayout;
        this.tlBgLayout = tlBgLayout;
        this.trBgLayout = trBgLayout;
        this.wordText = wordText;
        this.topLayout = topLayout;
        this.taskTitleText = taskTitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * No parent is involved, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static TaskFlopWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskFlopWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent, while the inflated view itself is returned; attaching in this call would return
        // parent instead. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_task_flop_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskFlopWordBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves id holding the id just searched and jumps past this labelled
        // block, so the error after the block always names the earliest missing view in this
        // lookup order.
        missingId: {
            id = R.id.divide_view;
            // No cast is applied here because the field is a plain View, so a view of any type
            // with this id satisfies the lookup.
            View divideView = ViewBindings.findChildViewById(rootView, id);
            if (divideView == null) {
                break missingId;
            }

            id = R.id.ll_img;
            // From here each lookup is cast to its field's type; a view with the right id but
            // another type throws ClassCastException rather than the missing-view error.
            LinearLayout imgLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (imgLayout == null) {
                break missingId;
            }

            id = R.id.ll_word;
            LinearLayout wordLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (wordLayout == null) {
                break missingId;
            }

            id = R.id.mIvAudio;
            ImageView audioImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (audioImage == null) {
                break missingId;
            }

            id = R.id.mIvBLImage;
            RecycleImageView blImage = (RecycleImageView)ViewBindings.findChildViewById(rootView, id);
            if (blImage == null) {
                break missingId;
            }

            id = R.id.mIvBRImage;
            RecycleImageView brImage = (RecycleImageView)ViewBindings.findChildViewById(rootView, id);
            if (brImage == null) {
                break missingId;
            }

            id = R.id.mIvTLImage;
            RecycleImageView tlImage = (RecycleImageView)ViewBindings.findChildViewById(rootView, id);
            if (tlImage == null) {
                break missingId;
            }

            id = R.id.mIvTRImage;
            RecycleImageView trImage = (RecycleImageView)ViewBindings.findChildViewById(rootView, id);
            if (trImage == null) {
                break missingId;
            }

            id = R.id.mRlBLBg;
            RelativeLayout blBgLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (blBgLayout == null) {
                break missingId;
            }

            id = R.id.mRlBRBg;
            RelativeLayout brBgLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (brBgLayout == null) {
                break missingId;
            }

            id = R.id.mRlTLBg;
            RelativeLayout tlBgLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (tlBgLayout == null) {
                break missingId;
            }

            id = R.id.mRlTRBg;
            RelativeLayout trBgLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (trBgLayout == null) {
                break missingId;
            }

            id = R.id.mTvWord;
            KeyWordTextView wordText = (KeyWordTextView)ViewBindings.findChildViewById(rootView, id);
            if (wordText == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout topLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The same tv_task_title id is the only child TaskTitleBinding looks up, and there too
            // it is cast to CustomTextView.
            id = R.id.tv_task_title;
            CustomTextView taskTitleText = (CustomTextView)ViewBindings.findChildViewById(rootView, id);
            if (taskTitleText == null) {
                break missingId;
            }

            // Runs only after all sixteen lookups succeed; rootView must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new TaskFlopWordBinding((RelativeLayout) rootView, divideView, imgLayout,
                    wordLayout, audioImage, blImage, brImage, tlImage, trImage, blBgLayout,
                    brBgLayout, tlBgLayout, trBgLayout, wordText, topLayout, taskTitleText);
        }
        // Resolves the saved int id to its resource name so the message shows which view is
        // missing, for example tv_task_title when only the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

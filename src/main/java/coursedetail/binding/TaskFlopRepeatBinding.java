/*
 * Binds the flop-repeat task layout and exposes twelve child views: the RecycleImageView fields
 * blImage, brImage, tlImage and trImage, a RelativeLayout background for each with the matching
 * prefix, two LinearLayout containers, a KeyWordTextView word and a top RelativeLayout. Both
 * inflate overloads pass the new root to bind, which looks up every child by id in a fixed order.
 * Because the constructor is private and only bind calls it, an instance exists only when all
 * twelve views were found with the expected types. If a view is absent, bind throws with the
 * resource name of the first one missing.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskFlopRepeatBinding implements ViewBinding {
    /**
     * The layout's root view, kept private and reached only through getRoot; it is the same object
     * that was passed to bind.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RecycleImageView blImage;

    @NonNull
    public final RecycleImageView brImage;

    @NonNull
    public final RecycleImageView tlImage;

    @NonNull
    public final RecycleImageView trImage;

    @NonNull
    public final LinearLayout imgBgLayout;

    @NonNull
    public final LinearLayout imgsLayout;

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

    /**
     * Stores each reference unchanged; the non-null guarantee comes from bind, which calls this
     * only after every lookup succeeded.
     */
    private TaskFlopRepeatBinding(@NonNull RelativeLayout root, @NonNull RecycleImageView blImage,
            @NonNull RecycleImageView brImage, @NonNull RecycleImageView tlImage,
            @NonNull RecycleImageView trImage, @NonNull LinearLayout imgBgLayout,
            @NonNull LinearLayout imgsLayout, @NonNull RelativeLayout blBgLayout,
            @NonNull RelativeLayout brBgLayout, @NonNull RelativeLayout tlBgLayout,
            @NonNull RelativeLayout trBgLayout, @NonNull KeyWordTextView wordText,
            @NonNull RelativeLayout topLayout) {
        this.root = root;
        this.blImage = blImage;
        this.brImage = brImage;
        this.tlImage = tlImage;
        this.trImage = trImage;
        this.imgBgLayout = imgBgLayout;
        this.imgsLayout = imgsLayout;
        this.blBgLayout = blBgLayout;
        this.brBgLayout = brBgLayout;
        this.tlBgLayout = tlBgLayout;
        this.trBgLayout = trBgLayout;
        this.wordText = wordText;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
     */
    @NonNull
    public static TaskFlopRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskFlopRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields layout params matching parent while
        // still returning the inflated root, which bind needs; inflating with attach set to true
        // would return parent instead. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_task_flop_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskFlopRepeatBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, and a miss breaks out of this labelled block
        // with id unchanged; the code after the block therefore always names the view that failed
        // first, e.g. mIvBRImage when both it and mTvWord are absent.
        missingId: {
            id = R.id.mIvBLImage;
            // The cast assumes the view found under this id is a RecycleImageView; a view of
            // another type with the same id makes bind throw ClassCastException instead of the
            // missing-view error.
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

            id = R.id.mLlBg;
            LinearLayout imgBgLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (imgBgLayout == null) {
                break missingId;
            }

            id = R.id.mLlImgs;
            LinearLayout imgsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (imgsLayout == null) {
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

            // Reached only after all twelve lookups succeed; the root itself must be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new TaskFlopRepeatBinding((RelativeLayout) rootView, blImage, brImage, tlImage,
                    trImage, imgBgLayout, imgsLayout, blBgLayout, brBgLayout, tlBgLayout,
                    trBgLayout, wordText, topLayout);
        }
        // getResourceName resolves the int id saved before the break, so the exception text
        // carries the readable id name of the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

/**
 * Binds R.layout.fragment_task_flop_word. It has the same mIv*Image, mRl*Bg, mTvWord and rl_top
 * views as fragment_task_flop_repeat, but not mLlBg or mLlImgs. It adds divide_view, ll_img,
 * ll_word, mIvAudio and tv_task_title, fifteen required children in all.
 */
public final class TaskFlopWordBinding implements c_2 {
    @i0_2
    private final RelativeLayout root;

    @i0_2
    public final View divideView;

    @i0_2
    public final LinearLayout imgLayout;

    @i0_2
    public final LinearLayout wordLayout;

    @i0_2
    public final ImageView audioImage;

    @i0_2
    public final RecycleImageView blImage;

    @i0_2
    public final RecycleImageView brImage;

    @i0_2
    public final RecycleImageView tlImage;

    @i0_2
    public final RecycleImageView trImage;

    @i0_2
    public final RelativeLayout blBgLayout;

    @i0_2
    public final RelativeLayout brBgLayout;

    @i0_2
    public final RelativeLayout tlBgLayout;

    @i0_2
    public final RelativeLayout trBgLayout;

    @i0_2
    public final KeyWordTextView wordText;

    @i0_2
    public final RelativeLayout topLayout;

    @i0_2
    public final CustomTextView taskTitleText;

    private TaskFlopWordBinding(@i0_2 RelativeLayout root, @i0_2 View divideView,
            @i0_2 LinearLayout imgLayout, @i0_2 LinearLayout wordLayout,
            @i0_2 ImageView audioImage, @i0_2 RecycleImageView blImage,
            @i0_2 RecycleImageView brImage, @i0_2 RecycleImageView tlImage,
            @i0_2 RecycleImageView trImage, @i0_2 RelativeLayout blBgLayout,
            @i0_2 RelativeLayout brBgLayout, @i0_2 RelativeLayout tlBgLayout,
            @i0_2 RelativeLayout trBgLayout, @i0_2 KeyWordTextView wordText,
            @i0_2 RelativeLayout topLayout, @i0_2 CustomTextView taskTitleText) {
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
    @i0_2
    public RelativeLayout getRoot() {
        return root;
    }

    @i0_2
    public static TaskFlopWordBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static TaskFlopWordBinding inflate(@i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root that bind() expects. A
        // non-null parent only supplies layout params unless attachToParent is true; with a null
        // parent, that flag throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_task_flop_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0_2
    public static TaskFlopWordBinding bind(@i0_2 View rootView) {
        // Tracks the id of the lookup in progress. After a break, it names the first missing view
        // in lookup order, and later views are not checked.
        int id;
        missingId: {
            id = R.id.divide_view;
            // divide_view is taken as a plain View with no cast, so any view type under that id is
            // accepted. Every other lookup is cast and throws ClassCastException on a type
            // mismatch rather than reporting a missing id.
            View divideView = d_2.a(rootView, id);
            if (divideView == null) {
                break missingId;
            }

            id = R.id.ll_img;
            LinearLayout imgLayout = (LinearLayout)d_2.a(rootView, id);
            if (imgLayout == null) {
                break missingId;
            }

            id = R.id.ll_word;
            LinearLayout wordLayout = (LinearLayout)d_2.a(rootView, id);
            if (wordLayout == null) {
                break missingId;
            }

            id = R.id.mIvAudio;
            ImageView audioImage = (ImageView)d_2.a(rootView, id);
            if (audioImage == null) {
                break missingId;
            }

            id = R.id.mIvBLImage;
            RecycleImageView blImage = (RecycleImageView)d_2.a(rootView, id);
            if (blImage == null) {
                break missingId;
            }

            id = R.id.mIvBRImage;
            RecycleImageView brImage = (RecycleImageView)d_2.a(rootView, id);
            if (brImage == null) {
                break missingId;
            }

            id = R.id.mIvTLImage;
            RecycleImageView tlImage = (RecycleImageView)d_2.a(rootView, id);
            if (tlImage == null) {
                break missingId;
            }

            id = R.id.mIvTRImage;
            RecycleImageView trImage = (RecycleImageView)d_2.a(rootView, id);
            if (trImage == null) {
                break missingId;
            }

            id = R.id.mRlBLBg;
            RelativeLayout blBgLayout = (RelativeLayout)d_2.a(rootView, id);
            if (blBgLayout == null) {
                break missingId;
            }

            id = R.id.mRlBRBg;
            RelativeLayout brBgLayout = (RelativeLayout)d_2.a(rootView, id);
            if (brBgLayout == null) {
                break missingId;
            }

            id = R.id.mRlTLBg;
            RelativeLayout tlBgLayout = (RelativeLayout)d_2.a(rootView, id);
            if (tlBgLayout == null) {
                break missingId;
            }

            id = R.id.mRlTRBg;
            RelativeLayout trBgLayout = (RelativeLayout)d_2.a(rootView, id);
            if (trBgLayout == null) {
                break missingId;
            }

            id = R.id.mTvWord;
            KeyWordTextView wordText = (KeyWordTextView)d_2.a(rootView, id);
            if (wordText == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout topLayout = (RelativeLayout)d_2.a(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // tv_task_title is looked up last, so it is reported as missing only when all fourteen
            // earlier views were found.
            id = R.id.tv_task_title;
            CustomTextView taskTitleText = (CustomTextView)d_2.a(rootView, id);
            if (taskTitleText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // lookups have already succeeded.
            return new TaskFlopWordBinding((RelativeLayout) rootView, divideView, imgLayout,
                    wordLayout, audioImage, blImage, brImage, tlImage, trImage, blBgLayout,
                    brBgLayout, tlBgLayout, trBgLayout, wordText, topLayout, taskTitleText);
        }
        // Only reached through a break. The resource name is looked up from the failing id so the
        // message is readable, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

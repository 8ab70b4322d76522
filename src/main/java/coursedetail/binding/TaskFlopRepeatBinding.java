package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import c.i0_2;
import c.j0_2;
import app.binding.base.c_2;
import app.binding.base.d_2;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.KeyWordTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

/**
 * Holds the root and twelve child views of R.layout.fragment_task_flop_repeat, all resolved once
 * in bind(). Every field is final, so a binding never mixes views from two inflations.
 */
public final class TaskFlopRepeatBinding implements c_2 {
    @i0_2
    private final RelativeLayout root;

    @i0_2
    public final RecycleImageView blImage;

    @i0_2
    public final RecycleImageView brImage;

    @i0_2
    public final RecycleImageView tlImage;

    @i0_2
    public final RecycleImageView trImage;

    @i0_2
    public final LinearLayout imgBgLayout;

    @i0_2
    public final LinearLayout imgsLayout;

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

    private TaskFlopRepeatBinding(@i0_2 RelativeLayout root, @i0_2 RecycleImageView blImage,
            @i0_2 RecycleImageView brImage, @i0_2 RecycleImageView tlImage,
            @i0_2 RecycleImageView trImage, @i0_2 LinearLayout imgBgLayout,
            @i0_2 LinearLayout imgsLayout, @i0_2 RelativeLayout blBgLayout,
            @i0_2 RelativeLayout brBgLayout, @i0_2 RelativeLayout tlBgLayout,
            @i0_2 RelativeLayout trBgLayout, @i0_2 KeyWordTextView wordText,
            @i0_2 RelativeLayout topLayout) {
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
    @i0_2
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @i0_2
    public static TaskFlopRepeatBinding inflate(@i0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0_2
    public static TaskFlopRepeatBinding inflate(@i0_2 LayoutInflater inflater,
            @j0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root rather than the
        // parent, which is what bind() needs. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_task_flop_repeat, parent, false);
        // With attachToParent true and a null parent, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every child view is required. The first lookup that yields null ends the block, and the
     * method throws instead of returning a partial binding.
     */
    @i0_2
    public static TaskFlopRepeatBinding bind(@i0_2 View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing. Reordering the lookups changes which id is reported when several are
        // missing.
        int id;
        missingId: {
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

            id = R.id.mLlBg;
            LinearLayout imgBgLayout = (LinearLayout)d_2.a(rootView, id);
            if (imgBgLayout == null) {
                break missingId;
            }

            id = R.id.mLlImgs;
            LinearLayout imgsLayout = (LinearLayout)d_2.a(rootView, id);
            if (imgsLayout == null) {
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

            // The root must be a RelativeLayout or this cast throws ClassCastException. Likewise,
            // each lookup result must match its declared type.
            return new TaskFlopRepeatBinding((RelativeLayout) rootView, blImage, brImage, tlImage,
                    trImage, imgBgLayout, imgsLayout, blBgLayout, brBgLayout, tlBgLayout,
                    trBgLayout, wordText, topLayout);
        }
        // Only reached through a break. The message carries the resource name, not the raw integer
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

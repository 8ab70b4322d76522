/*
 * Binds the course review audio layout: a LinearLayout root with four required children, an
 * ImageView, a RelativeLayout, a SeekBar and a TextView. Each inflate overload inflates the layout
 * with parent used only for layout params, attaches it when asked, and passes it to bind. bind
 * looks the children up in a fixed order and constructs the binding only when all four are
 * present, so callers can use every field without null checks. A missing child aborts with a
 * NullPointerException naming its id.
 */
package coursedetail.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

/**
 * Binding for {@code R.layout.activity_course_review_audio}.
 */
public final class ReviewAudioBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Filled from the id iv_paly_audio, and rlPlayAudio from rl_paly_audio; the field names are
     * spelled differently from these ids, so searches by field name will not find the id.
     */
    @NonNull
    public final ImageView ivPlayAudio;

    @NonNull
    public final RelativeLayout rlPlayAudio;

    @NonNull
    public final SeekBar sbReviewAudio;

    @NonNull
    public final TextView tvReviewLen;

    private ReviewAudioBinding(@NonNull LinearLayout root, @NonNull ImageView ivPlayAudio,
        @NonNull RelativeLayout rlPlayAudio, @NonNull SeekBar sbReviewAudio,
        @NonNull TextView tvReviewLen) {
        this.root = root;
        this.ivPlayAudio = ivPlayAudio;
        this.rlPlayAudio = rlPlayAudio;
        this.sbReviewAudio = sbReviewAudio;
        this.tvReviewLen = tvReviewLen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewAudioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_course_review_audio, parent, false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewAudioBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Lookup order is iv_paly_audio, rl_paly_audio, sb_review_audio, tv_review_len. id holds
        // the view being checked, so the first absent view in this order is the one reported.
        missingId: {
            id = R.id.iv_paly_audio;
            ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayAudio == null) {
                break missingId;
            }

            id = R.id.rl_paly_audio;
            // Each local's declared type fixes the expected view class. If the view under
            // rl_paly_audio is not a RelativeLayout, the assignment throws ClassCastException
            // rather than breaking to the missing-view path.
            RelativeLayout rlPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayAudio == null) {
                break missingId;
            }

            id = R.id.sb_review_audio;
            SeekBar sbReviewAudio = ViewBindings.findChildViewById(rootView, id);
            if (sbReviewAudio == null) {
                break missingId;
            }

            id = R.id.tv_review_len;
            TextView tvReviewLen = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewLen == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root cast runs last, after
            // all four children have been found.
            return new ReviewAudioBinding((LinearLayout) rootView, ivPlayAudio, rlPlayAudio,
                sbReviewAudio, tvReviewLen);
        }
        // Only reached through a break. id names the failed lookup, so the message ends in :id/
        // followed by that id's name, for example :id/sb_review_audio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds gpt_record_view: two LineWaveVoiceView waves, an HDCircleProgressView and a FrameLayout
 * status holder under a ConstraintLayout root. inflate builds the tree and calls bind. bind looks
 * the four children up in a fixed order and either returns the holder or throws, naming the first
 * child not found.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.base.HasRootView;
import app.binding.base.ViewFinder;

import com.gardenor.chatgpt.R;
import com.gardenor.chatgpt.view.HDCircleProgressView;
import com.gardenor.chatgpt.view.LineWaveVoiceView;

public final class GptRecordViewBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LineWaveVoiceView imgLeftWave;

    @NonNull
    public final LineWaveVoiceView imgRightWave;

    @NonNull
    public final HDCircleProgressView recordProgress;

    @NonNull
    public final FrameLayout recordStatus;

    private GptRecordViewBinding(@NonNull ConstraintLayout root,
            @NonNull LineWaveVoiceView imgLeftWave, @NonNull LineWaveVoiceView imgRightWave,
            @NonNull HDCircleProgressView recordProgress,
            @NonNull FrameLayout recordStatus) {
        this.root = root;
        this.imgLeftWave = imgLeftWave;
        this.imgRightWave = imgRightWave;
        this.recordProgress = recordProgress;
        this.recordStatus = recordStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GptRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GptRecordViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Adding to it happens below and requires a
        // non-null parent when attachToParent is true.
        View root=inflater.inflate(R.layout.gpt_record_view, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static GptRecordViewBinding bind(@NonNull View rootView) {
        // Set before every lookup, so that after the labeled block it names the view whose lookup
        // failed.
        int id;
        // A null at any depth skips the remaining lookups and leaves the block. For example, with
        // imgRightWave absent, recordProgress and recordStatus are never searched, and the message
        // names R.id.imgRightWave.
        missingId:
        {
            id = R.id.imgLeftWave;

            LineWaveVoiceView imgLeftWave=(LineWaveVoiceView)ViewFinder.findViewInChildren(rootView,id);

            if (imgLeftWave != null) {
                id = R.id.imgRightWave;

                LineWaveVoiceView imgRightWave=(LineWaveVoiceView)ViewFinder.findViewInChildren(rootView,id);

                if (imgRightWave != null) {
                    id = R.id.recordProgress;

                    HDCircleProgressView recordProgress=(HDCircleProgressView)ViewFinder.findViewInChildren(rootView,id);

                    if (recordProgress != null) {
                        id = R.id.recordStatus;

                        FrameLayout recordStatus=(FrameLayout)ViewFinder.findViewInChildren(rootView,id);

                        if (recordStatus != null) {
                            // Reached only when all four children were found. The root is cast, so
                            // a root that is not a ConstraintLayout throws a ClassCastException.
                            return new GptRecordViewBinding((ConstraintLayout) rootView, imgLeftWave, imgRightWave, recordProgress, recordStatus);
                        }

                        // Only a missing recordStatus comes here; earlier misses fall off the end
                        // of their if chains into the same throw.
                        break missingId;
                    }
                }
            }
        }

        // Translates the failing id to its resource entry name for the NullPointerException
        // message.
        String missingId=rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: "+missingId);
    }
}
